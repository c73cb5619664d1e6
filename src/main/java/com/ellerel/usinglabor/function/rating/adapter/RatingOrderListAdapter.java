/*
 * Shows one row per work day of a project: the day as a title, a nested vertical list of that
 * day's orders drawn by EvaluateTaskAdapter, and an evaluate button. The button opens
 * RatingOrderActivity for the project id given to the constructor and that day.
 */
package com.ellerel.usinglabor.function.rating.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RatingOrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.order.adapter.EvaluateTaskAdapter;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderActivity;

import java.util.List;

public class RatingOrderListAdapter extends MYBaseQuickAdapter<RatingOrderBean, BaseViewHolder> {
    private final long projectID;

    public RatingOrderListAdapter(long projectID, List<RatingOrderBean> data) {
        super(R.layout.item_rating_orderlist, data);
        this.projectID = projectID;
    }

    @Override
    protected void convert(BaseViewHolder holder, RatingOrderBean item) {
        holder.setText(R.id.date_title_tv, item.workDay);
        View rating_tv = holder.getView(R.id.evaluate_tv);
        // The listener captures the item from this bind and is replaced on every rebind, so a
        // recycled row opens the day it now shows.
        rating_tv.setOnClickListener(v -> {

            RatingOrderActivity.start(mContext, projectID, item.workDay);
        });

        RecyclerView view = holder.getView(R.id.content_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A new layout manager and adapter are set on every bind because the nested list is reused
        // across days.
        view.setLayoutManager(layoutManager);
        EvaluateTaskAdapter taskadapter = new EvaluateTaskAdapter(item.orderList);
        view.setAdapter(taskadapter);
    }
}
