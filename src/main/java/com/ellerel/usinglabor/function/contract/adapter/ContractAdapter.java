/*
 * Renders contract cards with project name, contract number and creation time, plus a colored
 * status badge, on a white or gray card chosen once per adapter. The static setContractStatus sets
 * the badge text and background from the status code and whether the row's own side must sign; it
 * takes a bare TextView so other adapters can reuse it. Tapping a card opens
 * ContractDetailsActivity for the row's project and contract.
 */
package com.ellerel.usinglabor.function.contract.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.contract.activity.ContractDetailsActivity;

import java.util.List;

public class ContractAdapter extends MYBaseQuickAdapter<ContractBean, BaseViewHolder> {
    /**
     * Fixed at construction and applied to every row; true picks shape_white_bg_10, false picks
     * shape_gray_bg_10.
     */
    private final boolean isWhiteBG;

    public ContractAdapter(List<ContractBean> data, boolean isWhiteBG) {
        super(R.layout.item_contract, data);
        this.isWhiteBG = isWhiteBG;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {

        // The background is set on each bind rather than in the layout, so one item layout serves
        // both card colors.
        helper.getView(R.id.bg_ll).setBackgroundResource(isWhiteBG ? R.drawable.shape_white_bg_10 : R.drawable.shape_gray_bg_10);

        helper.setText(R.id.contract_name_tv, item.projectName)
                .setText(R.id.contract_no_tv, "合同编号：" + item.contractId)
                .setText(R.id.contract_time_tv, "签署时间：" + item.createTime);
        // 1待签署 2进行中 3已结束
        setContractStatus(helper.getView(R.id.contract_status_tv), item.contractStatus, item.isSelf());
        // STATUS_BEEFFECTIVE opens details in sign mode and every other status in look mode, so the
        // two cases can be told apart.
        helper.itemView.setOnClickListener(view -> ContractDetailsActivity
                .start(mContext, item.projectId, item.contractId, item.contractStatus == ContractBean.STATUS_BEEFFECTIVE ? ContractDetailsActivity.MODE_SIGN : ContractDetailsActivity.MODE_LOOK));
    }

    /**
     * 设置合同状态
     *
     * @param view           控件
     * @param contractStatus 合同状态
     * @param isSelf         是否为自己
     */
    public static void setContractStatus(TextView view, int contractStatus, boolean isSelf) {
        // A null view is ignored. Any other status hides the badge entirely.
        if (view != null) {
            // Visibility is reset first because a recycled view may have been hidden by the
            // default branch for an earlier row.
            view.setVisibility(View.VISIBLE);
            switch (contractStatus) {
                case ContractBean.STATUS_COMPLETED: // 已结束
                    view.setText("已结束");
                    view.setBackgroundResource(R.drawable.contract_status_purple);
                    break;
                case ContractBean.STATUS_EFFECTIVE: // 进行中
                    view.setText("进行中");
                    view.setBackgroundResource(R.drawable.contract_status_yellow);
                    break;
                // Only this status depends on isSelf; for example, status STATUS_BEEFFECTIVE with
                // isSelf false gives "待对方签署" on the blue drawable, and with isSelf true gives
                // "待签署" on the cyan one.
                case ContractBean.STATUS_BEEFFECTIVE: // 待签署
                    if (isSelf) {
                        view.setText("待签署");
                        view.setBackgroundResource(R.drawable.contract_status_cyan);
                    } else {
                        view.setText("待对方签署");
                        view.setBackgroundResource(R.drawable.contract_status_blue);
                    }
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }

    }
}
