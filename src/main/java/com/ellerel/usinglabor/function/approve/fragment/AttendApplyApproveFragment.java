/*
 * Shows a paged, pull-to-refresh list of attendance applications for approval in one project.
 * newInstance stores the project id and list type as arguments, initArguments reads them back, and
 * init builds the list view with an empty adapter. The first time the fragment is shown, a
 * PageHelper is built around the refresh layout and adapter and loads page one. Each page request
 * goes to AttendHelper, and its callback is turned into a PageHelper result code. An approve event
 * from the event bus reloads from the first page once the helper exists.
 */
package com.ellerel.usinglabor.function.approve.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.AttendHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.apply.adapter.AttendApplyAdapter;

public class AttendApplyApproveFragment extends BaseFragment implements PageHelper.PageRequest {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Values accepted as type by newInstance; the request only compares type with TYPE_FINISH, so
     * any other value asks for the other list.
     */
    public static final int TYPE_ING = 1;
    public static final int TYPE_FINISH = 2;

    private long projectID;
    private int type;

    /**
     * Stays null until onFirstShow, so every use outside the page callbacks has to check it first.
     */
    private PageHelper pageHelper;
    private AttendApplyAdapter adapter;

    /**
     * The bundle keys must match those read in initArguments; keeping them in arguments lets the
     * values survive when the system recreates the fragment.
     */
    public static AttendApplyApproveFragment newInstance(long id, int type) {
        AttendApplyApproveFragment fragment = new AttendApplyApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("projectID", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to the event bus so that onReceiveEvent below receives ATTEND_APPROVE_EVENT.
        return true;
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle getters return 0 for a missing key, so a fragment made without newInstance gets
        // project 0 and a type that is not TYPE_FINISH.
        projectID = bundle.getLong("projectID");
        type = bundle.getInt("type");
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View view) {
        // The adapter starts with no rows; rows arrive through PageHelper results once the first
        // page loads.
        adapter = new AttendApplyAdapter(null, projectID, TYPE_FINISH);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setBackgroundColor(ConstantsColor.all_bg_color);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
        ViewUtils.setViewPadding(contentRv, 0, ConstantsColor.dp_7, 0, 0);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Built here and not in init, after init has already created the adapter and the refresh
        // layout is bound.
        pageHelper = PageHelper.init()
                .setView(easylayout, adapter)
                .setRequest(this)
                .startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, final int requestCode, int pageStatus, int pageNum, int pageSize) {
        // The boolean is true only for TYPE_FINISH; CODE_SUCCEED means rows, CODE_NONE means an
        // empty page, CODE_FAIL means failure.
        AttendHelper.approveAttendList(mActivity, projectID, TYPE_FINISH == type, pageNum, pageSize, (data, msg, listBean) -> {
            // requestCode and pageStatus from the request are passed back unchanged with each
            // result; data is the success flag, and msg goes along in every case.
            if (data) {
                if (listBean != null && listBean.size() > 0) {
                    pageHelper.onResult(requestCode, PageHelper.CODE_SUCCEED, listBean, pageStatus, msg);
                } else {
                    pageHelper.onResult(requestCode, PageHelper.CODE_NONE, null, pageStatus, msg);
                }
            } else {
                pageHelper.onResult(requestCode, PageHelper.CODE_FAIL, null, pageStatus, msg);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            // pageHelper is null if this event arrives before the fragment was first shown; the
            // first show loads the list then.
            case EventMessage.ATTEND_APPROVE_EVENT:
                if (pageHelper != null) {
                    pageHelper.startLoadFrist();
                }
                break;
        }
    }
}
