/*
 * Binds child orders as compact rows inside a parent order card, showing index, title, type,
 * status, dispatcher and member text. Tapping a row opens that order's details. Both constructor
 * flags are fixed for the adapter's life: mode 1 gives gray row backgrounds and any other mode
 * gives white ones. operateAble, together with the bean's settingFlag, decides whether the
 * settings icon appears.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;

import java.util.List;

public class OrderTaskSubAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {

    private final int mode;
    private final boolean operateAble;

    public OrderTaskSubAdapter(@Nullable List<OrderBean> data, int mode,boolean operateAble) {
        super(R.layout.item_order_home_task_sub, data);
        this.mode = mode;
        this.operateAble = operateAble;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        String type = item.getType(true);

        // After a menu action the callback rebinds only this row, so its status and labels refresh
        // without redrawing the parent card.
        helper
                .setText(R.id.order_index_tv, item.getTilte())
                .setText(R.id.order_name_tv, item.orderTitle)
                .setText(R.id.type_tv, type).setGone(R.id.type_tv, !TextUtils.isEmpty(type))
                .setText(R.id.status_tv, item.getStatusText())
                .setTextColor(R.id.status_tv, item.getStatusColor())
                .setBackgroundRes(R.id.status_tv, item.getStatusBG())
                .setOnClickListener(R.id.setting_iv, v -> item.showMenuTask(mContext, item, (type1, value) -> notifyItemChanged(helper.getAbsoluteAdapterPosition())))
                .setGone(R.id.setting_iv, item.settingFlag && operateAble)
                .setText(R.id.send_order_name_tv,"派工人：" + item.getOrderManagerName())
                .setText(R.id.order_total_tv, item.getMemberStr(false))

                .setBackgroundRes(R.id.bg_ll, mode == 1 ? R.drawable.shape_gray_bg_10 : R.drawable.shape_white_bg_10);

        // The listener is set on every bind, so a recycled row opens the order it now shows.
        helper.itemView.setOnClickListener(v -> OrderDetailsActivity.start(mContext, item.projectOrderId, false, false));
    }
}
