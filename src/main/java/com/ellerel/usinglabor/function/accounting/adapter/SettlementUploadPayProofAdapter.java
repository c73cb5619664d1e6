/*
 * Shows the items of one settlement as read-only rows of type, title and total with a 元 suffix.
 * The total is formatted by StringUtils.formatNum2. No click listeners are registered.
 */
package com.ellerel.usinglabor.function.accounting.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

/**
 * 上传凭证：结算明细（类型、标题、金额），只读。
 */
public class SettlementUploadPayProofAdapter extends MYBaseQuickAdapter<SettlementBean.SettlementItemBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data and every row binds from it.
     */
    public SettlementUploadPayProofAdapter(List<SettlementBean.SettlementItemBean> data) {
        super(R.layout.item_settlement_upload_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementBean.SettlementItemBean item) {
        // Spending rows show a minus sign, as the settlement totals subtract them.
        helper.setText(R.id.type_tv, item.getTypeString())
                .setText(R.id.title_tv, item.getTitle())
                .setText(R.id.total_tv, (item.isOut() ? "-" : "") + StringUtils.formatNum2(item.getTotal()) + "元");
    }
}
