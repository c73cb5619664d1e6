/*
 * Shows payment records as cards, one per PolicyPlanBean, with plan, sum insured, premium, user,
 * organisation, creation time and project count. Each card holds a nested RecyclerView that lists
 * the plan's infoJsonList through PolicyPlanSubItemAdapter. Taps on the details area, the
 * project-count area and the add-project button go to the child-click listener, and the owning
 * screen handles them.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyPayRecordAdapter extends MYBaseQuickAdapter<PolicyPlanBean, BaseViewHolder> {

    public PolicyPayRecordAdapter(List<PolicyPlanBean> data) {
        super(R.layout.item_insure_pay_record, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PolicyPlanBean item) {
        helper.setText(R.id.insure_version_tv, item.productPlanName)
                .setText(R.id.insure_limit_tv, item.sumInsuredAmountText)
                .setText(R.id.insure_money_tv, item.premiumAmountText)
                .setText(R.id.insure_user_tv, item.getUserName())
                .setText(R.id.insure_org_tv, item.orgName)
                .setText(R.id.insure_time_tv, item.createTime)
                .setText(R.id.insure_prj_count_tv, item.projectCount + "个项目")
                .addOnClickListener(R.id.insure_details_ll, R.id.insure_prj_count_ll, R.id.add_prj_tv);

        RecyclerView contentRv = helper.getView(R.id.content_rv);
        // A new sub-adapter and layout manager are built on every bind, so a recycled card shows
        // this item's entries and not those of the card it last held.
        PolicyPlanSubItemAdapter adapter = new PolicyPlanSubItemAdapter(item.infoJsonList);
        contentRv.setLayoutManager(new LinearLayoutManager(mContext));
        contentRv.setAdapter(adapter);

    }
}
