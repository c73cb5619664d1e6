/*
 * Lists each sub-project's payroll summary: member count with the 人 suffix, total paid amount
 * formatted by StringUtils.formatNum2, and the number of paid workers. Tapping a row opens the pay
 * screen for that project.
 */
package com.ellerel.usinglabor.function.summary.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.pay.activity.PayProjectActivity;

import java.util.List;

public class ProjectSalaryAdapter extends MYBaseQuickAdapter<SummarySubPrjBean, BaseViewHolder> {

    public ProjectSalaryAdapter(List<SummarySubPrjBean> dataList) {
        super(R.layout.item_summary_prjsalary, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummarySubPrjBean item) {
        helper.setText(R.id.prj_name_tv, item.projectName)
                .setText(R.id.total_tv, item.memberCount + "人")
                .setText(R.id.total_money_tv, StringUtils.formatNum2(item.totalPayAmount))
                .setText(R.id.total_worker_tv, String.valueOf(item.payUserCount));
        // Each bind replaces the click listener, so a recycled row always opens the project it
        // currently shows.
        helper.itemView.setOnClickListener(v -> PayProjectActivity.start(mContext, item.projectId));
    }

}
