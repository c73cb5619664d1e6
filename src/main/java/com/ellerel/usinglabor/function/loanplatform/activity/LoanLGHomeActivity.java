/*
 * Routes the user to the right loan screen and, once the loan is approved, shows the totals and a
 * paged payment record list. The static start asks the server through PayHelper.loansQuery and
 * opens this activity only when auditSucceed is true; otherwise it opens the intro or the
 * apply-result screen. init sets up the header and list, then initData fetches the totals into
 * lgdData and starts paging, and PageHelper calls startPageRequest for each page. The buttons read
 * lgdData and do nothing until the totals request has succeeded.
 */
package com.ellerel.usinglabor.function.loanplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.salary.LoansHomeBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.loanplatform.adapter.LoanLGUserRecordAdapter;

/**
 * 灵工贷主页面
 */
public class LoanLGHomeActivity extends BaseActivity implements PageHelper.PageRequest, View.OnClickListener {

    @BindView(R.id.total_user_tv)
    TextView totalUserTv;
    @BindView(R.id.total_available_tv)
    TextView totalAvailableTv;
    @BindView(R.id.total_pay_tv)
    TextView totalPayTv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private long projectID;
    private LoansHomeBean lgdData;
    private LoanLGUserRecordAdapter adapter;

    /**
     * Uses the project id currently held by ProjectHelper.
     */
    public static void start(Context context) {
        start(context, ProjectHelper.getCurPrjId());
    }

    /**
     * The screen opens only after the asynchronous reply arrives. auditSucceed is checked before
     * noApply, and every other status, such as failed or in progress, goes to the apply-result
     * screen with the bean. A failed request only shows a toast.
     */
    public static void start(Context context, long projectID) {
        PayHelper.loansQuery(context, projectID, (isSucceed, message, data) -> {
            if (isSucceed) {
                if (data.auditSucceed()) {
                    startActivity(context, projectID);
                } else if (data.noApply()) {
                    LoanLGIntroActivity.start(context, projectID, data);
                } else {
                    LoanLGApplyResultActivity.start(context, projectID, data);
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Kept private so this screen is reached only through start's status check.
     */
    private static void startActivity(Context context, long projectID) {
        Intent intent = new Intent(context, LoanLGHomeActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected void init() {
        initHeader("灵工贷", true);
        setRightTv("去还款", false, this);
        // A color int of 0 has zero alpha, which makes the header fully transparent.
        headerLayout.setBackgroundColor(0);
        // The adapter starts with no data; PageHelper fills it from startPageRequest.
        adapter = new LoanLGUserRecordAdapter(null);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        initData();
    }

    private void initData() {
        // The totals request and the first page load run independently, so their callbacks may
        // arrive in either order.
        PayHelper.loansHome(this, projectID, (isSucceed, message, data) -> {
            if (isSucceed) {
                lgdData = data;
                totalUserTv.setText(StringUtils.formatNum2(data.totalBorrowAmount));
                totalAvailableTv.setText(StringUtils.formatNum2(data.balanceAmount));
             totalPayTv.setText(StringUtils.formatNum2(data.payAmount));
            } else {
                ToastUtil.shortToast(message);
            }
        });
        // startLoadFrist triggers the first startPageRequest through the request set here.
        PageHelper.init().setView(easylayout, adapter)
                .setRequest(this).startLoadFrist();
    }

    @OnClick({R.id.use_iv, R.id.user_hint_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.use_iv:
                todoAlipay();
                break;
            case R.id.user_hint_tv:
                // Guarded because lgdData stays null until the totals reply succeeds.
                if (lgdData != null) {
                    LoanLGUserGuideActivity.start(this, lgdData.getGotoURL());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        todoAlipay();
    }

    private void todoAlipay() {
        if (lgdData != null) {
            lgdData.gotoAlipay(this);
        }
    }

    // ------------- 列表数据处理 -----------------
    @Override
    public void startPageRequest(PageHelper helper, int type, int pageType, int pageNum, int pageSize) {
        // pageNum and pageSize are passed straight to the server; type and pageType are echoed
        // back so PageHelper can match the reply to the load it started.
        PayHelper.paymentRecordList(this, projectID, pageNum, pageSize, (isSucceed, message, data) -> {
            if (isSucceed) {
                // An empty or absent page is reported as CODE_NONE and not as an error.
                if (null == data || null == data.rows || data.rows.size() <= 0) {
                    helper.onResult(type, PageHelper.CODE_NONE, null, pageType, message);
                } else {
                    helper.onResult(type, PageHelper.CODE_SUCCEED, data.rows, pageType, message);
                }
            } else {
                helper.onResult(type, PageHelper.CODE_FAIL, null, pageType, message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loans_lg_home;
    }
}
