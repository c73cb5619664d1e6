/*
 * Shows the worker's salary screen through two separate data paths. Summary amounts and the
 * receiving account are fetched from workerSalaryHome on every onResume. The paged list is driven
 * by PageHelper, which calls startPageRequest for each page and takes the rows back through
 * loadResultDefault. The account row opens ReceiptAccountListActivity, and the project row opens
 * ProjectSalaryListActivity.
 */
package com.ellerel.usinglabor.function.salary.actiivty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.salary.MySalaryBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.account.activity.ReceiptAccountListActivity;
import com.ellerel.usinglabor.function.salary.adapter.SalaryListAdapter;

/**
 * 我的工资（工人端）：已领/未领总额与本月金额、收款账户，以及按页列出的到账记录（点击看到账详情）。
 */
public class MySalaryActivity extends BaseActivity implements PageHelper.PageRequest {

    private TextView payAmountTv;
    private TextView unPayAmountTv;
    private TextView monthPayAmountTv;
    private TextView monthUnPayAmountTv;
    private TextView accountTv;
    private EasyRefreshLayout easylayout;
    private RecyclerView contentRv;

    private SalaryListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySalaryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_salary;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    private void bindViews() {
        payAmountTv = findViewById(R.id.pay_amount_tv);
        unPayAmountTv = findViewById(R.id.un_pay_amount_tv);
        monthPayAmountTv = findViewById(R.id.month_pay_amount_tv);
        monthUnPayAmountTv = findViewById(R.id.month_un_pay_amount_tv);
        accountTv = findViewById(R.id.account_tv);
        easylayout = findViewById(R.id.easylayout);
        contentRv = findViewById(R.id.content_rv);
        // Both rows share onViewClicked, which branches on the view id.
        findViewById(R.id.account_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.project_ll).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("我的工资", true, true);
        // The adapter starts with no data. PageHelper fills it as pages arrive.
        adapter = new SalaryListAdapter(null);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        // Wires the refresh layout and adapter to this class as the page source, then requests the
        // first page.
        PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiving account may have been changed on the account screen.
        PayHelper.workerSalaryHome(this, StringUtils.getToday(), (success, tips, bean) -> {
            if (success) {
                // A successful reply with a null bean leaves the previously shown amounts in
                // place.
                if (bean != null) inflate(bean);
            } else {
                ToastUtil.shortToast(tips);
            }
        });
    }

    private void inflate(MySalaryBean bean) {
        payAmountTv.setText(StringUtils.formatNum2(bean.payAmount));
        unPayAmountTv.setText(StringUtils.formatNum2(bean.unPayAmount));
        monthPayAmountTv.setText(StringUtils.formatNum2(bean.monthTotalPayAmount));
        monthUnPayAmountTv.setText(StringUtils.formatNum2(bean.monthUnPayAmount));
        // Shows "去设置" when no receiving account is set.
        accountTv.setText(TextUtils.isEmpty(bean.receiptPayAccount) ? "去设置" : bean.receiptPayAccount);
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.account_ll) {
            ReceiptAccountListActivity.start(this);
        } else {
            ProjectSalaryListActivity.start(this);
        }
    }

    @Override
    public void startPageRequest(PageHelper helper, int type, int loadType, int pageIndex, int pageSize) {
        // A null bean passes null rows to the helper. type and loadType are handed back unchanged
        // so PageHelper can match the result to its request.
        PayHelper.salaryMonthList(this, "", pageIndex, pageSize, (success, tips, bean) ->
                helper.loadResultDefault(type, loadType, success, tips, bean != null ? bean.rows : null));
    }
}
