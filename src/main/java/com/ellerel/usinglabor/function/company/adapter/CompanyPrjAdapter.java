/*
 * Binds each ProjectBean to the shared item_company row layout for one organisation's project
 * list. Payment state from PrjBean.isPaid and MyProjectAdapter decides whether the pay action and
 * status flag appear, and the finish flag hides both. Tapping the row opens project details, and
 * the pay area opens recharge for the project. The workbench area posts a PICK_PROJECT event
 * carrying the projectId once LoginHelper.checkAuth passes.
 */
package com.ellerel.usinglabor.function.company.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.companymenu.project.activity.CompanyProjectDetailsActivity;
import com.ellerel.usinglabor.function.vip.activity.VIPRechargeActivity;
import com.ellerel.usinglabor.project.adapter.MyProjectAdapter;

import java.util.List;

public class CompanyPrjAdapter extends MYBaseQuickAdapter<ProjectBean, BaseViewHolder> {

    private final long orgId;
    /**
     * When true, the pay action and the status flag are hidden on every row.
     */
    private final boolean finish;

    public CompanyPrjAdapter(List<ProjectBean> data, long orgId, boolean finish) {
        super(R.layout.item_company, data);
        this.orgId = orgId;
        this.finish = finish;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // The pay area is visible only when the list is not finished and the project is unpaid for
        // its purchaseType and purchaseEndTime. For example, an unfinished unpaid project shows
        // it, while a finished list never does. The workbench area is always shown.
        helper.setText(R.id.name_tv, item.name)
                .setGone(R.id.name_iv, false)
                .setText(R.id.ceo_tv, "项目负责人：" + item.getManagerName())
                .setText(R.id.details_tv, "去付费")
                .setGone(R.id.details_iv, false)
                .setGone(R.id.details_ll, !finish && !PrjBean.isPaid(item.purchaseType, item.purchaseEndTime))
                .setOnClickListener(R.id.details_ll, view -> {
                    VIPRechargeActivity.start(mContext, item.projectId);
                })
                .setGone(R.id.workbench_ll, true)
                .setOnClickListener(R.id.workbench_ll, view -> {
                    if (LoginHelper.checkAuth(mContext, true, "")) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, item.projectId));
                    }
                })
                .setText(R.id.flag_tv, MyProjectAdapter.getButtonText(item.purchaseType, item.purchaseEndTime, false))
                .setBackgroundRes(R.id.flag_tv, MyProjectAdapter.getButtonBackgroun(item.purchaseType, item.purchaseEndTime))
                .setGone(R.id.flag_tv, !finish);
        // The whole-row tap opens details with the item's own orgId and projectId.
        helper.itemView.setOnClickListener(view -> {
            CompanyProjectDetailsActivity.start(mContext, item.orgId, item.projectId);
        });
    }
}
