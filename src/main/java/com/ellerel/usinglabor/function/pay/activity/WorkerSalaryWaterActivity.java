/*
 * Shows a worker's paged salary-payment records for one project, with totals and a month filter.
 * PageHelper drives the loading and calls startPageRequest for each page. Page 1 also resets the
 * totals and fetches them again alongside the list. The top-right menu shows the current month and
 * either opens a month picker or exports receipts. The picker feeds initData, which stores the
 * month and restarts loading from the first page.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.WorkerSalaryFlowBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean2;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.pay.adapter.WorkerWageWaterAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkerSalaryWaterActivity extends BaseActivity implements PageHelper.PageRequest, View.OnClickListener {

    /**
     * Marks "all months"; it is replaced by an empty string in every request and in the export
     * call.
     */
    public static final String allName = "全部";
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.paid_total_tv)
    TextView paidTotalTv;
    @BindView(R.id.unpay_total_tv)
    TextView unpayTotalTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.pay_tv)
    TextView payTv;

    private String title;
    private long workerId;
    private long projectId;
    private String date;

    private PageHelper pageHelper;
    private List<PayRecordBean2> showList = new ArrayList<>();
    private WorkerWageWaterAdapter adapter;
    private int headPosition;


    public static void start(Context content, long projectId, long workerId, String roleName) {
        // A zero worker or project id stops the launch with a toast.
        if (workerId == 0 || projectId == 0) {
            ToastUtil.shortToast("信息缺失");
            return;
        }
        Intent intent = new Intent(content, WorkerSalaryWaterActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workerId", workerId);
        intent.putExtra("title", roleName + "发放明细");
        content.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
        workerId = intent.getLongExtra("workerId", 0);
        title = intent.getStringExtra("title");
    }

    @Override
    protected void init() {
        initHeader(title, true, true);
        initView();
        // PageHelper is created after initView because it needs the adapter, and before initData
        // because initData calls startLoadFrist on it.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);
        initData(allName);

    }

    private void initView() {
        adapter = new WorkerWageWaterAdapter(showList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_salary_flow;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    private void initSummary(final WorkerSalaryFlowBean bean) {
        // A null bean shows "0" in all three totals; page 1 uses this to clear the old figures
        // before the new ones arrive.
        payTv.setText(bean != null ? String.valueOf(bean.totalWageAmount) : "0");
        paidTotalTv.setText(bean != null ? String.valueOf(bean.payAmount) : "0");
        unpayTotalTv.setText(bean != null ? String.valueOf(bean.unPayAmount) : "0");
    }

    @Override
    public void startPageRequest(final PageHelper pageHelper, final int requestCode, final int rollPage, final int page, final int pageSize) {

        // Example: date "全部" sends an empty month, while any other value is passed through
        // unchanged.
        String currentMonth = allName.equals(date) ? "" : date;

        // The totals request runs alongside the list request, and either may finish first.
        if (page == 1) {
            //请求第一页时同时查询汇总信息
            initSummary(null);
            PayHelper.workerSalaryFlowSummary(this, projectId, workerId, currentMonth, (success, msg, result) -> {
                if (success) {
                    initSummary(result);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });


        }
        PayHelper.workerSalaryFlowList(this, projectId, workerId, currentMonth, page, pageSize, (requestSuccess, requestMsg, result) -> {
            if (requestSuccess) {
                // A null or empty page reports CODE_NONE. A failed request reports CODE_FAIL with
                // the server message, and PageHelper handles each case.
                if (result != null && result.size() > 0) {
                    pageHelper.onResult(requestCode, PageHelper.CODE_SUCCEED, result, rollPage, requestMsg);
                } else {

                    pageHelper.onResult(requestCode, PageHelper.CODE_NONE, null, rollPage, requestMsg);

                }

            } else {
                pageHelper.onResult(requestCode, PageHelper.CODE_FAIL, null, rollPage, requestMsg);
            }
        });


    }

    private void initData(String date) {
        setRightIv(true, R.drawable.more4, this);
        // An empty date keeps the current filter and triggers no reload.
        if (!TextUtils.isEmpty(date)) {
            this.date = date;
            pageHelper.startLoadFrist();
        }

    }

    @Override
    public void onClick(View v) {
        showMenu(v);
    }

    public void showMenu(View v) {
        List<String> items = new ArrayList<>();
        // The first item displays the current filter, so tapping it falls into the default branch
        // and opens the month picker.
        String month = !allName.equals(date) ? StringUtils.formatDate(date, 2) : allName;
        items.add(month);
        items.add("凭证下载");
        DialogUtils.showPopupWorkerSetting(this, v, ConstantsColor.dp_40, items, result -> {
            //菜单点击：导出凭证或选择月份
            switch (result) {
                case "凭证下载":
                    // Only records already loaded into the adapter are considered for export, not
                    // unloaded pages.
                    List<PayRecordBean2> data = adapter.getData();
                    // With no loaded records the menu choice does nothing and shows no toast.
                    if (data != null && data.size() > 0) {
                        List<PayRecordBean2> data2 = new ArrayList<>();
                        for (PayRecordBean2 bean : data) {
                            // Only records with manualPaymentType INPUT_TYPE_BIND are exported; if
                            // none remain, a toast is shown instead.
                            if (bean.manualPaymentType == PayAccountBean.INPUT_TYPE_BIND) {
                                data2.add(bean);
                            }
                        }
                        if (data2.size() > 0) {
                            ExportBillEreceiptActivity.start(WorkerSalaryWaterActivity.this, projectId, workerId, allName.equals(date) ? "" : date, title, GsonUtils.toJson(data2));
                        } else {
                            ToastUtil.shortToast("没有可导出凭证");
                        }

                    }
                    break;
                default:
                    // The picker starts on the current filter and can return the "all" value; its
                    // result restarts loading through initData.
                    DialogUtils.showDatePickerAll(WorkerSalaryWaterActivity.this, allName, 2, date, result1 -> {
                        initData(result1);
                    });


                    break;
            }


        });
    }


}
