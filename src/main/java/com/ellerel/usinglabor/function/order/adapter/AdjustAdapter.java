/*
 * Binds each OrderBean row to the item_adjust layout. Its convert reads no field of the item and
 * always sets the worker name and worker time text to the empty string.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class AdjustAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {


    public AdjustAdapter(List<OrderBean> data) {
        super(R.layout.item_adjust, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.worker_name_tv, "")
                .setText(R.id.worker_time_tv, "");

    }
}
