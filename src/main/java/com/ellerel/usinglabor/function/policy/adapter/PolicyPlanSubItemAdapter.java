/*
 * Fills the nested list inside each payment-record card, one row per plan-info entry, showing its
 * name and amount text.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyPlanSubItemAdapter extends MYBaseQuickAdapter<PolicyPlanBean.PlanInfoBean, BaseViewHolder> {

    public PolicyPlanSubItemAdapter(List<PolicyPlanBean.PlanInfoBean> data) {
        super(R.layout.item_insure_plan_info, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PolicyPlanBean.PlanInfoBean item) {
        // The remark is not shown in this compact row.
        helper.setText(R.id.insure_info_title_tv, item.name)
                .setText(R.id.insure_info_content_tv, item.amountText);
    }
}
