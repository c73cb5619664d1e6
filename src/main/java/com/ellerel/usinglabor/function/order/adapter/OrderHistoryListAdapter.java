/*
 * Binds one OrderBean into a history row. The row shows a date header when a description exists,
 * the order title, its per-date index, its type, the first task user's name, and an output-to-cost
 * percentage. It also shows the amount, unit price, cost, and status text with its colour and
 * background. The percentage also picks an up or down icon and a text colour. The use button opens
 * OrderNewActivity in change-only mode with the order's project id, work day and order id.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.function.order.activity.OrderNewActivity;

import java.util.List;

public class OrderHistoryListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderHistoryListAdapter() {
        super(R.layout.item_order_history_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        // Stays empty when projectTaskList is null or empty; otherwise only the first entry's
        // realName is shown.
        String name = "";
        List<UserBean> projectTaskList = item.projectTaskList;
        if (projectTaskList != null && projectTaskList.size() > 0) {
            name = projectTaskList.get(0).realName;
        }
        // setGone shows the date header only when historyDateDesc is non-empty. The 100.0 forces
        // floating division, and the int cast truncates: output 150 over cost 120 gives 125%. A
        // zero cost shows 0%.
        holder.setText(R.id.tvDate, item.historyDateDesc)
                .setGone(R.id.llDate, !TextUtils.isEmpty(item.historyDateDesc))
                .setText(R.id.order_name_tv, item.orderTitle)
                .setText(R.id.order_index_tv, "工单" + item.indexOfDate)
                .setText(R.id.type_tv, item.getType(false) + "-")
                .setText(R.id.send_order_name_tv, name)
                .setText(R.id.send_order_rate_tv, (item.currentCostAmount == 0 ? 0 : ((int) (item.totalProductionValueAmount * 100.0 / item.currentCostAmount)) + "") + "%")
                .setText(R.id.gong_cheng_liang_tv, String.valueOf(item.workAmount + item.unit))
                .setText(R.id.price_tv, item.unitPrice + "元")
                .setText(R.id.cheng_ben_tv, item.currentCostAmount + "元")
                .setText(R.id.status_tv, item.getStatusText())
                .setTextColor(R.id.status_tv, item.getStatusColor())
                .setOnClickListener(R.id.tvUse, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderNewActivity.startOnlyChange(mContext, item.projectId, item.workDay, item.projectOrderId);
                    }
                })
                .setBackgroundRes(R.id.status_tv, item.getStatusBG());
        // Same formula as the text above. A rate of 100 or more, for example 125, gets the up icon
        // and green; 99.9 truncates to 99 and gets the down icon and red.
        int rate = item.currentCostAmount == 0 ? 0 : (int) (item.totalProductionValueAmount * 100.0 / item.currentCostAmount);
        if (rate >= 100) {
            holder.setImageResource(R.id.ivRateState, R.drawable.hz_rate_up);
            holder.setTextColor(R.id.send_order_rate_tv, ContextCompat.getColor(mContext, R.color.green_color_1));
        } else {
            holder.setImageResource(R.id.ivRateState, R.drawable.hz_rate_down);
            holder.setTextColor(R.id.send_order_rate_tv, ContextCompat.getColor(mContext, R.color.red_color_46));
        }
    }
}
