/*
 * Shows one paged list of loan requests for a project to approve, either pending or processed
 * depending on type; MineLoanApproveActivity creates one fragment for each case. newInstance packs
 * the project ID and type into arguments, initArguments restores them, and initView builds a
 * LoanApplyAdapter in approve mode, so each row is titled with the item's own title. onFirstShow
 * creates the PageHelper, which calls startPageRequest for each page. That request goes to
 * LoanHelper.loanApproveList, and its reply is reported as succeed, none or fail. The approval
 * event from the event bus reloads the list from the first page.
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

public class MineLoanApproveFragment extends BaseFragment implements PageHelper.PageRequest {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;


    /**
     * The values are stored as arguments so that a recreated fragment restores the same project
     * and list type.
     */
    public static MineLoanApproveFragment newInstance(long projectID, int type) {
        MineLoanApproveFragment instance = new MineLoanApproveFragment();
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
     * Only TYPE_FINISH asks for processed items; the activity passes TYPE_ING for pending and
     * TYPE_FINISH for processed.
     */
    private int type; // 未完成:TYPE_ING 已完成TYPE_FINISH

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        this.projectID = bundle.getLong("projectID");
        // A missing type key reads as 0, which asks for pending items.
        this.type = bundle.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for onReceiveEvent to receive the approval event.
        return true;
    }


    private LoanApplyAdapter adapter;

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView(rootView);
    }

    private void initView(View rootView) {
        // The adapter starts empty; PageHelper fills it as pages load.
        adapter = new LoanApplyAdapter(null, projectID, LoanApplyAdapter.TYPE_APPROVE);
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
        // The PageHelper is built only on first show, so until then pageHelper is null.
        // onReceiveEvent tests for that, and the callback in startPageRequest uses this field.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }


    private PageHelper pageHelper;

    @Override
    public void startPageRequest(PageHelper helper, int token, int last_id, int pageIndex, int pageSize) {
        // Same result mapping as the apply list, with the token echoed for matching.
        LoanHelper.loanApproveList(mActivity, projectID, TYPE_FINISH == type, pageIndex, pageSize, (isSuccess, message, data) -> {
            // A success with at least one item gives CODE_SUCCEED. A success with a null or empty
            // list gives CODE_NONE, with no data. A failure gives CODE_FAIL.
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

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        // Only event 20050 reloads this list; pageHelper is null until the first show, so an
        // earlier event is skipped and the first show loads the list.
        switch (event.code) {
            case EventMessage.LOAN_APPROVE_EVENT:
                if (pageHelper != null) {
                    pageHelper.startLoadFrist();
                }
                break;
        }
    }
}
