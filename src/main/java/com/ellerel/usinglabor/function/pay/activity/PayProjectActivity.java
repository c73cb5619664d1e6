/*
 * Shows one project's wage totals and a per-worker list with a side letter bar. start refuses a
 * project id of 0 with a toast, and otherwise passes the id through the intent for initIntent to
 * read. init sets the header, builds the list around the shared workerList, and then asks
 * PayHelper.payProject for the data. The callback fills the four amount fields, then sorts and
 * appends the workers, refreshes the adapter and links the letter bar to the list.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.PayProjectBean;
import com.ellerel.usinglabor.common.bean.salary.WorkerSalaryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.SideLetterBar;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.pay.adapter.PayProjectAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按项目发工资
 */

public class PayProjectActivity extends BaseActivity {
    @BindView(R.id.unpaid_tv)
    TextView unpaidTv;
    @BindView(R.id.salary_total_tv)
    TextView salaryTotalTv;
    @BindView(R.id.paid_total_tv)
    TextView paidTotalTv;
    @BindView(R.id.paid_exceed_tv)
    TextView paidExceedTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.slb)
    SideLetterBar slb;
    @BindView(R.id.letter_dialog)
    TextView letterDialog;
    /**
     * Wraps workerList directly, so adding to that list and calling notifyDataSetChanged shows the
     * rows without creating a new adapter.
     */
    private PayProjectAdapter adapter;
    private long projectId;
    private List<WorkerSalaryBean> workerList = new ArrayList<>();

    public static void start(Context context, long projectId) {
        // An id of 0 is treated as missing, the same value initIntent falls back to when the extra
        // is absent.
        if (projectId == 0L) {
            ToastUtil.shortToast("项目编号为空");
        } else {
            Intent intent = new Intent(context, PayProjectActivity.class);
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // 0 is returned when the extra is missing; start never sends 0.
        projectId = intent.getLongExtra("projectId", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_project;
    }

    @Override
    protected void init() {
        initHeader("项目工资详情", true, true);
        // initView must run before initData, because the data callback uses adapter and slb, which
        // only exist after initView.
        initView();
        initData();
    }

    private void initView() {
        slb.setVisibility(View.VISIBLE);
        slb.setTextView(letterDialog);
        adapter = new PayProjectAdapter(projectId, workerList);
        // Only the top margin is changed, set to ConstantsColor.dp_7.
        ViewUtils.setViewMargins(contentRv, 0, ConstantsColor.dp_7, 0, 0);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // Sets up the adapter's empty view, which shows while workerList has no rows, for example
        // when the request fails.
        adapter.initEmptyView(this, contentRv);
    }

    private void initData() {
        // On failure the server message is shown as a toast and the page keeps its empty list and
        // layout defaults.
        PayHelper.payProject(this, projectId, (isSuccess, msg, result) -> {
            if (isSuccess) {
                inflatePage(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(PayProjectBean result) {
        // A null result leaves every field as the layout defines it.
        if (result != null) {
            // Each amount is formatted by StringUtils.formatNum2 before display.
            unpaidTv.setText(StringUtils.formatNum2(result.unPayAmount));
            salaryTotalTv.setText(StringUtils.formatNum2(result.totalWageAmount));
            paidTotalTv.setText(StringUtils.formatNum2(result.payAmount));
            paidExceedTv.setText(StringUtils.formatNum2(result.outPayAmount));

            if (result.userAmountList != null) {
                // Sorts the server list in place by WorkerSalaryBean's own ordering before copying
                // it.
                Collections.sort(result.userAmountList);
                // Appends to workerList without clearing it first.
                workerList.addAll(result.userAmountList);
                adapter.notifyDataSetChanged();
                // Links the side letter bar to the list only after the rows are in place, so it
                // sees the final order.
                slb.contactSideBar(workerList, contentRv);
            }
        }
    }
}
