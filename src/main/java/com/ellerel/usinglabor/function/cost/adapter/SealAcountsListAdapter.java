/*
 * Binds each seal record into a row of period, sealer with time, and income and expense totals;
 * the detail and unseal buttons are registered as child clicks for the host to handle.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SealAcountsRecordBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 封账记录：封账周期、操作人、收支合计；"详情"和"解封"交给宿主的子项点击。
 */
public class SealAcountsListAdapter extends MYBaseQuickAdapter<SealAcountsRecordBean, BaseViewHolder> {

    public SealAcountsListAdapter() {
        super(R.layout.item_seal_acounts_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealAcountsRecordBean item) {
        // A null sealer or create time prints as empty text; the totals go through formatNum2 with
        // the 元 unit appended.
        helper.setText(R.id.tvDate, item.getStartDate() + " 至 " + item.getEndDate())
                .setText(R.id.tvCreate, "封账人：" + (item.getCreateUser() != null ? item.getCreateUser() : "")
                        + "  " + (item.getCreateTime() != null ? item.getCreateTime() : ""))
                .setText(R.id.tvIn, "收入：" + StringUtils.formatNum2(item.getTotalInAmount()) + "元")
                .setText(R.id.tvOut, "支出：" + StringUtils.formatNum2(item.getTotalOutAmount()) + "元")
                .addOnClickListener(R.id.tvDetail, R.id.tvCancel);
    }
}
