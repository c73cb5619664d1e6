/*
 * Lists workers in a project's policy details and marks each one as insured (查看保单, yellow) or
 * failed (投保失败, red). policyFlag is set together with the data through setDataStatus. It decides
 * whether a failed worker shows a retry button in place of the start time. Clicks on the status
 * and retry labels go to the child-click listener.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyPrjDetailsWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    private boolean policyFlag;

    public PolicyPrjDetailsWorkerAdapter(List<UserBean> data) {
        super(R.layout.item_policy_prj_worker, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserBean item) {

        // For example, a failed worker with policyFlag true shows retry and hides the time. With
        // policyFlag false, the time shows even for a failed worker.
        final boolean isRetry = !item.policySucceed() && policyFlag;

        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.status_tv, item.policySucceed() ? "查看保单" : "投保失败")
                .setTextColor(R.id.status_tv, item.policySucceed() ? ConstantsColor.yellow_color_4 : ConstantsColor.red_color_7)
                .setText(R.id.time_tv, item.effectStartTime)
                .setGone(R.id.time_tv, !isRetry)
                .setGone(R.id.retry_tv, isRetry)
                .addOnClickListener(R.id.status_tv, R.id.retry_tv);
    }

    public void setDataStatus(List<UserBean> data, boolean policyFlag) {
        this.policyFlag = policyFlag;
        // The flag is stored before setNewData, so the redraw that call starts already sees it.
        setNewData(data);
    }
}
