/*
 * Lists the work processes of one project for one day. Each row shows output value as a percentage
 * of current cost and the sign-in count, and tapping it opens that process's day tasks.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.order.activity.OrderProcessDayTaskActivity;

import java.util.List;

public class OrderProcessAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {

    private long projectId;
    /**
     * Read when a row is tapped, so setWorkDay changes the day that opens even for rows that are
     * already bound.
     */
    private String date;

    public void setWorkDay(String workDay) {
        date = workDay;
    }

    public OrderProcessAdapter(List<OrderBean> list, long projectId, String workDay) {
        super(R.layout.item_order_home_process, list);
        this.projectId = projectId;
        date = workDay;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        // The percentage is truncated, not rounded: 450 of 600 gives 75.0 and shows "75%". A zero
        // cost leaves it at 0%. At 100% or more the row gets the first background, and below that
        // the second.
        double rate = 0;
        if (item.currentCostAmount != 0)
            rate = (item.totalProductionValueAmount * 100) / item.currentCostAmount;
        int rateNum = (int) rate;
        int info = item.signInNum;
        holder
                .setText(R.id.name_tv, item.getProcessName())
                .setText(R.id.rate_tv, rateNum + "%")
                .setText(R.id.info_tv, info + "");

        if (rateNum >= 100) {
            holder.setBackgroundRes(R.id.llRound, R.drawable.hz_task_4ed490);
        } else {
            holder.setBackgroundRes(R.id.llRound, R.drawable.hz_task_fd2932);
        }
        holder.itemView.setOnClickListener(v -> {
            OrderProcessDayTaskActivity.start(
                    mContext, projectId, date,
                    item.getProcessId(), item.getProcessName());
        });
    }
}
