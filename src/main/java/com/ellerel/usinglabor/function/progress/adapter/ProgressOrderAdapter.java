/*
 * Renders each WorkProcessCostBean as one item_progress_cost row showing the process name, the
 * dispatch-order count, cumulative attendance days, wages and output value. The adapter keeps the
 * hosting activity and the project ID so that tapping a row's order count opens
 * DialogUtils.showProgressOrderList for that project and the row's workProcessId.
 */
package com.ellerel.usinglabor.function.progress.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectProcessBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class ProgressOrderAdapter extends MYBaseQuickAdapter<ProjectProcessBean.WorkProcessCostBean, BaseViewHolder> {

    private final Activity activity;
    private final long projectID;

    public ProgressOrderAdapter(Activity activity, long projectID, List<ProjectProcessBean.WorkProcessCostBean> list) {
        super(R.layout.item_progress_cost, list);
        this.activity = activity;
        this.projectID = projectID;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectProcessBean.WorkProcessCostBean bean) {
        helper.setText(R.id.name_tv, bean.workProcessName)
                .setText(R.id.order_count_tv, bean.orderNum + "个派工单")
                .setText(R.id.cost_attend_tv, "累计考勤：" + bean.totalWorkValue + "天")
                .setText(R.id.total_cost_tv, "累计工资：" + StringUtils.formatMoney(bean.currentCostAmount))
                .setText(R.id.total_output_tv, "累计产值：" + StringUtils.formatMoney(bean.productionValueAmount));
        // A new listener is set on every bind and replaces the one left on a recycled row. The
        // lambda therefore captures the bean currently shown in this row.
        helper.getView(R.id.order_count_ll).setOnClickListener(v -> DialogUtils.showProgressOrderList(activity, projectID, bean.workProcessId));
    }
}
