/*
 * Lists the plan's agreements by name, and tapping a row opens WebViewActivity with that entry's
 * name and url.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyProtocolAdapter extends MYBaseQuickAdapter<PolicyPlanBean.AgreementUrlBean, BaseViewHolder> {

    public PolicyProtocolAdapter(List<PolicyPlanBean.AgreementUrlBean> data) {
        super(R.layout.item_insure_protocol, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PolicyPlanBean.AgreementUrlBean item) {
        helper.setText(R.id.protocol_tv, item.name);
        // The listener is set on the whole row, so a tap anywhere on it opens the agreement.
        helper.itemView.setOnClickListener(view -> {
            WebViewActivity.start(mContext, item.name, item.url);
        });
    }
}
