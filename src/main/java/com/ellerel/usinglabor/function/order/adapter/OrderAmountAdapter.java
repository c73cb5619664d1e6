/*
 * Shows one amount record per row: the amount followed by "平方", its date text, and the daily rate
 * followed by "%". The constructor only sets the layout, so the data list is supplied later
 * through the base adapter.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.AmountValueInfoBean;

public class OrderAmountAdapter extends BaseQuickAdapter<AmountValueInfoBean, BaseViewHolder> {


    public OrderAmountAdapter() {
        super(R.layout.item_amount_value);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmountValueInfoBean item) {
        helper.setText(R.id.tvSize, item.amountValue+"平方");
        helper.setText(R.id.tvDate, item.amountValueData);
        helper.setText(R.id.tvRate, item.dayAmountRate+"%");
    }

}
