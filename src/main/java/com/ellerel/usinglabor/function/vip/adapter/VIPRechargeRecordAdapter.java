/*
 * Renders each VIP purchase record into an item row and decides which row carries the toggle for
 * invalid records. The activity sets haveInvalid and showInvalid before each notifyDataSetChanged.
 * convert reads showInvalid for the arrow's selected state, and reads haveInvalid through isFoot.
 */
package com.ellerel.usinglabor.function.vip.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayRecordBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;

import java.util.List;

public class VIPRechargeRecordAdapter extends MYBaseQuickAdapter<VIPPayRecordBean, BaseViewHolder> {

    private boolean showInvalid;
    private boolean haveInvalid;

    public void setHaveInvalid(boolean haveInvalid) {
        this.haveInvalid = haveInvalid;
    }

    public boolean isShowInvalid() {
        return showInvalid;
    }

    public void setShowInvalid(boolean showInvalid) {
        this.showInvalid = showInvalid;
    }

    public VIPRechargeRecordAdapter(List<VIPPayRecordBean> data) {
        super(R.layout.item_vip_recharge_record, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VIPPayRecordBean item) {
        helper.setText(R.id.project_name_tv, item.projectName)
                .setText(R.id.price_tv, item.amount)
                .setText(R.id.status_tv, item.getStatusText())
                .setTextColor(R.id.status_tv, item.getStatusColor())

                .setText(R.id.recharger_name_tv, item.purchaseUserName)
                .setText(R.id.recharger_content_tv, item.remark)
                .setGone(R.id.recharger_content_ll, !TextUtils.isEmpty(item.remark))
                .setText(R.id.recharger_time_tv, item.purchaseTime)

                .setText(R.id.recharger_indate_tv, item.startTime + " 至 " + item.endTime)
                .setGone(R.id.recharger_indate_ll, item.showIndate())
                .setText(R.id.recharger_type_tv, item.getTypeName())
                .setText(R.id.recharger_company_tv, item.purchaserName)
                .setGone(R.id.recharger_company_ll, !TextUtils.isEmpty(item.purchaserName))

                .setGone(R.id.refund_tv, item.refundFlag)
                .setOnClickListener(R.id.refund_tv, view -> {
                    // The refund dialog needs an Activity, so a tap does nothing when the
                    // adapter's context is any other kind of Context.
                    if (mContext instanceof Activity) {
                        DialogUtils.showVIPRefund((Activity) mContext);
                    }
                })
                .setGone(R.id.more_ll, isFoot(helper, item))
                .addOnClickListener(R.id.more_ll)
        ;
        // The selected state follows the list-wide showInvalid flag and is set again on every
        // bound row.
        helper.getView(R.id.arrow_iv).setSelected(showInvalid);
    }

    /**
     * Returns true for the last valid record when invalid ones exist. With rows A, B, C where only
     * C is invalid, B at position 1 qualifies because the next row is invalid. With C hidden, B
     * qualifies as the last row. If every record is invalid, no row gets the toggle.
     */
    private boolean isFoot(BaseViewHolder helper, VIPPayRecordBean item) {
        if (item.invalid()) {
            // 已失效的
            return false;
        } else if (haveInvalid) {
            // 有失效的 并且到底部了
            int position = helper.getAbsoluteAdapterPosition();
            return position == getData().size() - 1 || getData().get(position + 1).invalid();
        } else {
            return false;
        }
    }
}
