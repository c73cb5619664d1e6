/*
 * Binds workbench order cards showing the title, status, process, members and an indicator text,
 * plus a cover from the first attachment when there are any. Tapping the card opens the project's
 * task list, and tapping the cover opens all attachments.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.task.activity.TaskListActivity;

import java.util.List;

/**
 * 功能描述：工作台-工单列表
 */
public class OrderCardWorkbenchAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {


    private Activity activity;

    /**
     * Falls back to the adapter's own context when no Activity was passed, so image loading and
     * navigation still have a context.
     */
    private Context getContext() {
        return activity == null ? mContext : activity;
    }

    public OrderCardWorkbenchAdapter(Activity activity, List<OrderBean> list) {
        super(R.layout.item_order_math, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // The background is always selected, so every card uses its selected style.
        helper.getView(R.id.bg_rl).setSelected(true);
        helper
                .setText(R.id.dispatch_name_tv, item.orderTitle)//工单名称
                .setText(R.id.status_tv, item.getTypeStatusText())//状态
                .setText(R.id.dispatch_place_tv, "工序：" + item.getProcessName())//工序
                .setText(R.id.dispatch_time_tv, item.isPiece() ? "时间：" + item.getTimeStr() : "位置：" + item.getLocalStr())//计件显示时间，否则显示位置
                .setText(R.id.dispatch_total_tv, item.getMemberStr(false))//人员
                .setText(R.id.indicator_tv, item.indicatorDIY)//指标
        ;

        ImageView cover_iv = helper.getView(R.id.cover_iv);//封面
        TextView cover_total_tv = helper.getView(R.id.cover_total_tv);//封面数量
        FrameLayout cover_fl = helper.getView(R.id.cover_fl);//封面
        // A null list and an empty list both hide the cover frame; otherwise three attachments
        // read "共3张".
        if (item.enclosureList != null && !item.enclosureList.isEmpty()) {//封面
            ImageLoadUtils.loadCornersImage(getContext(), item.enclosureList.get(0), cover_iv, 10);
            cover_total_tv.setText("共" + item.enclosureList.size() + "张");
            cover_fl.setVisibility(View.VISIBLE);
            cover_fl.setOnClickListener(v -> {
                PhotoActivity.start(getContext(), item.enclosureList);
            });
        } else {
            cover_fl.setVisibility(View.GONE);
        }

        // Opens the task list for the item's projectId with the flag true, not the single order.
        helper.getView(R.id.order_ll).setOnClickListener(v -> {
            //跳转到工单列表
            TaskListActivity.startSelf(getContext(), item.projectId, true);
        });
    }


}
