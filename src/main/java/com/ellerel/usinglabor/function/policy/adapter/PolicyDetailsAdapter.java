/*
 * Binds each plan-info entry to one row of the item_policy_details layout, showing its name,
 * amount text and remark in the order of the list passed to the constructor.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyDetailsAdapter extends MYBaseQuickAdapter<PolicyPlanBean.PlanInfoBean, BaseViewHolder> {

    public PolicyDetailsAdapter(List<PolicyPlanBean.PlanInfoBean> data) {
        // Every row uses this one layout, so the adapter has a single item type.
        super(R.layout.item_policy_details, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PolicyPlanBean.PlanInfoBean item) {
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.money_tv, item.amountText)
                .setText(R.id.content_tv, item.remark);
    }
}
