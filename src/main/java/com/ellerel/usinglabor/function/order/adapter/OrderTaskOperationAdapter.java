/*
 * Binds orders to a simple card with title, type, status and member text, plus a nested list of
 * child orders that the user can fold open. The card offers no settings or state actions: child
 * rows are built with operation switched off, and tapping the card only opens order details with
 * both flags false. The pick icon mirrors the bean's selection, and its taps are registered
 * through addOnClickListener as child clicks of the adapter.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;

import java.util.List;

public class OrderTaskOperationAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderTaskOperationAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_order_card_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {


        ImageView pickIv = helper.getView(R.id.pick_iv);
        // Selection is kept on the bean, so the icon state survives recycling.
        pickIv.setSelected(item.getSelected());

        String type = item.getType(true);
        boolean haveSubTask = item.haveSubTask();
        boolean expand = item.getExpand();

        // The sub list is shown whenever expand is true, even when the fold control is hidden
        // because there are no children.
        helper
                .setText(R.id.order_index_tv, item.getTilte())

                .setText(R.id.order_name_tv, item.orderTitle)
                .setText(R.id.type_tv, type).setGone(R.id.type_tv, !TextUtils.isEmpty(type))
                .setText(R.id.status_tv, item.getStatusText())
                .setTextColor(R.id.status_tv, item.getStatusColor())
                .setBackgroundRes(R.id.status_tv, item.getStatusBG())

                .setText(R.id.order_total_tv, item.getMemberStr(false))
                .setText(R.id.fold_tv, expand ? "展开" : "收起")
                .setImageResource(R.id.fold_iv, expand ? R.drawable.arrows_up_gray4 : R.drawable.arrows_down_gray4)
                .setGone(R.id.fold_ll, haveSubTask)
                .setOnClickListener(R.id.fold_ll, v -> {
                    // Toggles the bean's expand flag and rebinds this row so the label, arrow and
                    // sub list update together.
                    item.expand(!item.getExpand());
                    notifyItemChanged(helper.getAbsoluteAdapterPosition());
                })

                // 子工单
                .setGone(R.id.sub_rv, expand)
                .addOnClickListener(R.id.pick_iv);

        RecyclerView subRv = helper.getView(R.id.sub_rv);
        // Adapter is made once per holder; later binds swap in the bound item's children, so a
        // recycled holder shows the current children.
        if (!(subRv.getAdapter() instanceof OrderTaskSubAdapter)) {
            OrderTaskSubAdapter adapter = new OrderTaskSubAdapter(item.childOrderList, 1, false);
            subRv.setLayoutManager(new LinearLayoutManager(mContext));
            subRv.setAdapter(adapter);
        } else {
            ((OrderTaskSubAdapter) subRv.getAdapter()).setNewData(item.childOrderList);
        }
        // The listener is set on every bind, so a recycled card opens the order it currently
        // shows.
        helper.getView(R.id.order_ll).setOnClickListener(v -> OrderDetailsActivity.start(mContext, item.projectOrderId, false, false));

    }

}
