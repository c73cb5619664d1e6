/*
 * Binds OrderBean rows to the item_audit_dispatch layout. Its convert reads no field of the item
 * and only sets a click listener on the row view, replacing any listener left from an earlier
 * bind.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class AuditDispatchAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {


    public AuditDispatchAdapter(List<OrderBean> data) {
        super(R.layout.item_audit_dispatch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.itemView.setOnClickListener(v -> {

        });

    }
}
