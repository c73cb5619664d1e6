/*
 * Lists sign-in records grouped by day for order details, and each day row builds its own
 * OrderAttendRecordAdapter for that day's entries. The piece flag hides the date and its marker
 * for the whole list.
 */
package com.ellerel.usinglabor.function.order.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 功能描述：工单详情 签到记录
 */
public class OrderAttendAdapter extends MYBaseQuickAdapter<OrderBean.WorkSignInRecordBean, BaseViewHolder> {
    private boolean piece;

    /**
     * The flag is read during binding, so it must be set before rows are shown, or be followed by
     * a refresh to take effect.
     */
    public void setPiece(boolean piece) {
        this.piece = piece;
    }

    public OrderAttendAdapter(List<OrderBean.WorkSignInRecordBean> list) {
        super(R.layout.item_order_attend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.WorkSignInRecordBean item) {
        helper
                .setGone(R.id.flag_fl, !piece)
                .setGone(R.id.date_tv, !piece)//日期
                .setText(R.id.date_tv, item.workDay);
        RecyclerView content_rv = helper.getView(R.id.content_rv);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // shows only the current day's signInRecordList.
        content_rv.setLayoutManager(new LinearLayoutManager(mContext));
        OrderAttendRecordAdapter orderAttendRecordAdapter = new OrderAttendRecordAdapter(item.signInRecordList);
        content_rv.setAdapter(orderAttendRecordAdapter);
    }


}
