/*
 * Shows a paged list of one project's attendance applications, either still in progress or
 * finished, chosen by the type given to newInstance. The factory stores the project ID and type as
 * arguments, and initArguments reads the same keys back. initView connects the adapter to the
 * recycler view. The first show creates the PageHelper, which calls startPageRequest for each
 * page, and each AttendHelper response is turned into a helper result code. A cancel event from
 * the event bus reloads from the first page.
 */
package com.ellerel.usinglabor.function.apply.fragment;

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
import com.ellerel.usinglabor.function.apply.activity.AttendApproveActivity;
import com.ellerel.usinglabor.function.apply.adapter.AttendApplyAdapter;

public class MineAttendApplyFragment extends BaseFragment implements PageHelper.PageRequest  {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    private AttendApplyAdapter adapter;
    /**
     * Only TYPE_FINISH is ever compared, so any type other than 2 requests the in-progress list.
     */
    public static final int TYPE_ING = 1;
    public static final int TYPE_FINISH = 2;
    private long projectID;
    private int type;
    private PageHelper pageHelper;

    /**
     * The bundle keys here must match the ones read in initArguments, or both values fall back to
     * zero.
     */
    public static MineAttendApplyFragment newInstance(long projectID, int type) {
        MineAttendApplyFragment fragment = new MineAttendApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("projectID", projectID);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_rv_paging;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent, so a fragment built without newInstance
        // queries project 0.
        projectID = savedInstanceState.getLong("projectID");
        type = savedInstanceState.getInt("type");
    }

    @Override
    protected void init(View view,Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View view) {
        // The adapter starts with no data; rows arrive later through the PageHelper. It uses
        // projectID, so the arguments must already have been read.
        adapter = new AttendApplyAdapter(null, projectID, AttendApproveActivity.ENTER_APPLY);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setBackgroundColor(ConstantsColor.all_bg_color);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
        // Adds a top padding of dp_7 so the first row does not touch the top edge.
        ViewUtils.setViewPadding(contentRv, 0, ConstantsColor.dp_7, 0, 0);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true registers the fragment on the event bus, which is how onReceiveEvent gets
        // the cancel event.
        return true;
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Paging starts only on first show, so pageHelper stays null until then; the request
        // callback relies on it being set.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestType, int pageType, int pageNum, int pageSize) {
        // The flag is true only for TYPE_FINISH; for example, type 1 passes false. requestType and
        // pageType are handed back unchanged so the helper can match the response to its request.
        AttendHelper.attendApplyList(mActivity, projectID, TYPE_FINISH == type, pageNum, pageSize, (success, message, data) -> {
            // A success with an empty or null list is reported as CODE_NONE, so the helper treats
            // it as no more data rather than a failure.
            if (success) {
                if (data != null && data.size() > 0) {
                    pageHelper.onResult(requestType, PageHelper.CODE_SUCCEED, data,pageType, message);
                } else {
                    pageHelper.onResult(requestType, PageHelper.CODE_NONE, null, pageType, message);
                }
            } else {
                pageHelper.onResult(requestType, PageHelper.CODE_FAIL, null,pageType, message);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // Event 20041 reloads from the first page; one that arrives before the fragment was first
        // shown is ignored, and the first show loads page one.
        if (msg.code == EventMessage.ATTEND_APPLY_CANCEL_EVENT && pageHelper != null) {
            pageHelper.startLoadFrist();
        }
    }

}
