/*
 * Shows one paged list of loan applications for a project, either unfinished or finished depending
 * on type, and is used as a page that is only created through newInstance. newInstance packs the
 * project ID and type into arguments, initArguments reads them back, and initView builds a
 * LoanApplyAdapter in apply mode. onFirstShow then creates the PageHelper, which calls
 * startPageRequest for each page. Each request goes to LoanHelper.loanApplyList, and its reply is
 * reported to the helper as succeed, none or fail. Cancel and return events from the event bus
 * restart the list from its first page.
 */
package com.ellerel.usinglabor.function.loan.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoanHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.loan.adapter.LoanApplyAdapter;

public class MineLoanApplyFragment extends BaseFragment implements PageHelper.PageRequest {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;


    /**
     * The values go into the arguments Bundle so that they are restored if the system recreates
     * the fragment.
     */
    public static MineLoanApplyFragment newInstance(long projectID, int type) {
        MineLoanApplyFragment instance = new MineLoanApplyFragment();
        Bundle args = new Bundle();
        args.putLong("projectID", projectID);
        args.putInt("type", type);
        instance.setArguments(args);
        return instance;
    }


    private long projectID;
    public static final int TYPE_ING = 1;
    public static final int TYPE_FINISH = 2;
    /**
     * Only TYPE_FINISH turns the finished flag on in startPageRequest; TYPE_ING and any other
     * value request unfinished items.
     */
    private int type; // 未完成:TYPE_ING 已完成TYPE_FINISH

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        this.projectID = bundle.getLong("projectID");
        // A missing key reads as 0, which behaves as unfinished.
        this.type = bundle.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is what lets onReceiveEvent receive the reload events.
        return true;
    }


    private LoanApplyAdapter adapter;

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView(rootView);
    }

    private void initView(View rootView) {
        // The adapter starts with no data, and PageHelper fills it when pages arrive. Apply mode
        // titles every row with the signed-in user's name.
        adapter = new LoanApplyAdapter(null, projectID, LoanApplyAdapter.TYPE_APPLY);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setBackgroundColor(ConstantsColor.all_bg_color);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);

        // Only the top padding is set, to dp_7; the other sides are 0.
        ViewUtils.setViewPadding(contentRv, 0, ConstantsColor.dp_7, 0, 0);

    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // pageHelper stays null until this runs. onReceiveEvent checks for that, and the callback
        // in startPageRequest uses this field rather than its helper parameter.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }


    private PageHelper pageHelper;

    @Override
    public void startPageRequest(PageHelper helper, int token, int last_id, int pageIndex, int pageSize) {
        // The token and last_id pass back unchanged so stale replies can be matched.
        LoanHelper.loanApplyList(mActivity, projectID, TYPE_FINISH == type, pageIndex, pageSize, (isSuccess, message, data) -> {
            // A success with at least one item gives CODE_SUCCEED with the data. A success with a
            // null or empty list gives CODE_NONE. A failure gives CODE_FAIL. The message is passed
            // along in all three cases.
            if (isSuccess) {
                if (data != null && data.size() > 0) {
                    pageHelper.onResult(token, PageHelper.CODE_SUCCEED, data, last_id, message);
                } else {
                    pageHelper.onResult(token, PageHelper.CODE_NONE, null, last_id, message);
                }
            } else {
                pageHelper.onResult(token, PageHelper.CODE_FAIL, null, last_id, message);
            }
        });
    }

    /**
     * Events 20051 and 20052 reload from page one; pageHelper is null before the first show, so an
     * event arriving earlier is ignored and the first show loads page one.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        switch (event.code) {
            case EventMessage.LOAN_APPLY_CANCEL_EVENT:
            case EventMessage.LOAN_APPLY_RETURN_EVENT:
                if (pageHelper != null) pageHelper.startLoadFrist();
                break;
        }
    }
}
