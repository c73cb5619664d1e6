/*
 * Lists the user's insurance policy orders as cards, one per PolicyOrderBean, filling in plan
 * name, insured person, period, organisation, policy number, premium and sum insured. The status
 * icon comes from item.policy(): true picks insure_ing and false picks insure_due. Tapping the
 * details button opens PolicyDetailsOrderActivity with the order's policyId.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.policy.activity.PolicyDetailsOrderActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyMyAdapter extends MYBaseQuickAdapter<PolicyOrderBean, BaseViewHolder> {

    public PolicyMyAdapter(List<PolicyOrderBean> data) {
        super(R.layout.item_insure_list, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PolicyOrderBean item) {
        // The product name is a fixed string and is the same for every row; only the plan name
        // below it comes from the item.
        helper.setText(R.id.insure_name_tv, "灵活用工意外险")
                .setText(R.id.insure_version_tv, item.productPlanName)
                .setImageResource(R.id.insure_status_iv, item.policy() ? R.drawable.insure_ing : R.drawable.insure_due)
                .setText(R.id.insure_user_tv, item.getRecognizeeName())
                .setText(R.id.insure_indate_tv, item.getPeriod())
                .setText(R.id.insure_main_tv, item.orgName)
                .setText(R.id.insure_no_tv, item.policyNo)
                .setText(R.id.insure_money_tv, item.premiumAmountText)
                .setText(R.id.insure_limit_tv, item.sumInsuredAmountText)
                .setOnClickListener(R.id.details_tv, view -> {
                    PolicyDetailsOrderActivity.start(mContext, item.policyId);
                });
    }
}
