/*
 * Binds each MatterInfoBean into a row, writing its rectificationName into both the type and the
 * name text views.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.MatterInfoBean;

public class OrderMatterAdapter extends BaseQuickAdapter<MatterInfoBean, BaseViewHolder> {
    public OrderMatterAdapter() {
        super(R.layout.item_order_matter);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatterInfoBean item) {
        holder.setText(R.id.tvType, item.rectificationName);
        holder.setText(R.id.tvName, item.rectificationName);
    }
}
