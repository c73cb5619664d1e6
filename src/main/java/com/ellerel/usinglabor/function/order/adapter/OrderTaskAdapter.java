/*
 * Binds each order to a full order card in a list and nests the order's child orders in a second
 * list inside the card. The mode and pickCount given at construction decide what every card shows.
 * A pickCount other than zero shows a pick icon: radio style for 1, multi-select otherwise. Mode 3
 * hides the index number and the tap-to-details action, and only mode 1 shows the settings, pause,
 * resume and modify actions. Folding a card, or finishing a menu or pause/resume dialog, runs the
 * bean's own method and then rebinds just that row with notifyItemChanged.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;
import com.ellerel.usinglabor.function.order.activity.OrderNewActivity;
import com.ellerel.usinglabor.function.order.activity.WuXiaoOrderListActivity;

import java.util.List;

public class OrderTaskAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {

    private final Activity activity;
    /**
     * True whenever pickCount is not zero, and drives whether the pick icon is shown on every
     * card.
     */
    private final boolean pick;
    private final int pickCount;
    /**
     * Read through showNum, operateAble and preview; 3 and 1 are the only values the code treats
     * specially.
     */
    private final int mode;

    private boolean showNum() {
        return mode != 3;
    }

    /**
     * Only mode 1 lets the card offer settings, pause, resume and modify, and lets its child rows
     * show their settings icon.
     */
    private boolean operateAble() {
        return mode == 1;
    }

    private boolean preview() {
        return mode != 3;
    }

    public OrderTaskAdapter(Activity activity, @Nullable List<OrderBean> data, int pickCount, int mode) {
        super(R.layout.item_order_card, data);
        this.activity = activity;
        this.pickCount = pickCount;
        this.pick = pickCount != 0;//是否可选
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        ImageView pickIv = helper.getView(R.id.pick_iv);
        // A pickCount of 1 means single choice, so it gets the radio drawable; any other count
        // gets the multi-select drawable. The selected state is read from the bean, so rebinding a
        // recycled holder restores it.
        pickIv.setImageResource(pickCount == 1 ? R.drawable.selector_radio1_iv : R.drawable.selector_pick_multi_iv);
        pickIv.setSelected(item.getSelected());

        String type = item.getType(false);
        boolean haveSubTask = item.haveSubTask();
        boolean expand = item.getExpand();

        //当前预算费用（总产值费用）   生产产值
        int currentRate = 0;
        // The rate is production value as a percentage of current cost, truncated to int, and
        // stays 0 when the cost is zero so there is no division by zero. For example, 4500 against
        // 6000 gives 75.
        if (item.currentCostAmount!=0){
            currentRate = (int) (item.totalProductionValueAmount * 100 / item.currentCostAmount);
        }

        TextView sendOrderRateTv = helper.getView(R.id.send_order_rate_tv);
        ProgressBar pbBaoLiang = helper.getView(R.id.pbBaoLiang);
        ProgressBar pbDianGong = helper.getView(R.id.pbDianGong);

        // Styling is green once production value has reached current cost and red otherwise; with
        // both at zero the card is green, since 0 >= 0.
        if (item.totalProductionValueAmount>=item.currentCostAmount){
            sendOrderRateTv.setTextColor(ContextCompat.getColor(mContext,R.color.green_color_1));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_progressbar_green1));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_progressbar_green1));

            helper.setImageResource(R.id.ivRateState, R.drawable.hz_rate_up);
        }else {
            sendOrderRateTv.setTextColor(ContextCompat.getColor(mContext,R.color.red_color_46));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_progressbar_red46));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_progressbar_red46));

            helper.setImageResource(R.id.ivRateState,R.drawable.hz_rate_down);
        }

        // The member text is split on spaces, and its first token is shown as the manager name
        // below.
        String[] arr = item.getMemberStr(false).toString().split(" ");

		// Cards shown inside WuXiaoOrderListActivity get status 3 written into the bean itself
		// before the status text, colour and background getters below are called.
		if (mContext instanceof WuXiaoOrderListActivity){
			item.setOrderStatus(3);
		}

        // Amounts of 10000 or more are shown in 万 with two decimals, so 12345 becomes 1.23万;
        // smaller amounts are shown as they are, followed by 元. Both progress bars measure against
        // preCostAmount, one for production value and one for current cost, and show 0 when
        // preCostAmount is zero. For example, 2500 of 10000 gives 25%.
        helper
                .setGone(R.id.pick_iv, pick)
                .setText(R.id.order_index_tv, item.getTilte())
                .setGone(R.id.order_index_tv, showNum())
                .setText(R.id.order_name_tv, item.orderTitle)
                .setText(R.id.type_tv, type)
                .setGone(R.id.type_tv, !TextUtils.isEmpty(type))
                .setText(R.id.manager_tv, arr.length > 0 ? arr[0] : "")
                .setGone(R.id.tvSplit, arr.length > 0)
                .setTextColor(R.id.manager_tv, ContextCompat.getColor(mContext,R.color.red_color_46))
                .setText(R.id.status_tv, item.getStatusText())
                .setTextColor(R.id.status_tv, item.getStatusColor())
                .setBackgroundRes(R.id.status_tv, item.getStatusBG())
                .setText(R.id.send_order_name_tv, "派工：" + item.getOrderManagerName())
                .setText(R.id.send_order_daka_tv, item.signInNum + "人")
                .setText(R.id.send_order_rate_tv, currentRate + "%")

                .setText(R.id.tvBaoLiang, "报量产值进度(" + (item.totalProductionValueAmount >= 10000 ?
                        String.format("%.2f", item.totalProductionValueAmount / 10000d) + "万)" : item.totalProductionValueAmount + "元)"))
                .setProgress(R.id.pbBaoLiang, item.preCostAmount == 0 ? 0 : (int) (item.totalProductionValueAmount * 100 / item.preCostAmount))
                .setText(R.id.tvBaoLiangRate, (item.preCostAmount == 0 ? 0 : (int) (item.totalProductionValueAmount * 100 / item.preCostAmount)) + "%")

                .setText(R.id.tvDianGong, "点工产值进度("+(item.currentCostAmount>=10000 ?"" +
                                String.format("%.2f", (item.currentCostAmount / 10000d)) +"万)":item.currentCostAmount+"元)"))
                .setProgress(R.id.pbDianGong, (item.preCostAmount == 0 ? 0 : (int) (item.currentCostAmount *100/ item.preCostAmount)))
                .setText(R.id.tvDianGongRate,(item.preCostAmount == 0 ? 0 : (int) (item.currentCostAmount *100/ item.preCostAmount))+"%")


                .setText(R.id.order_total_tv, item.getMemberStr(false))
                .setText(R.id.fold_tv, expand ? "收起子工单" : "展开子工单")
                .setImageResource(R.id.fold_iv, expand ? R.drawable.arrows2_down_gray : R.drawable.arrows2_up_gray)
                .setGone(R.id.fold_ll, haveSubTask)
                .setOnClickListener(R.id.fold_ll, v -> {
                    // Flips the bean's own expand flag and rebinds only this row, so the fold
                    // text, arrow and sub list visibility follow the new state.
                    item.expand(!item.getExpand());
                    notifyItemChanged(helper.getAbsoluteAdapterPosition());
                })
                .setGone(R.id.line, expand && haveSubTask)
                .setGone(R.id.sub_rv, expand && haveSubTask)
                .setOnClickListener(R.id.setting_ll, v -> item.showMenuTask(mContext, item, (type1, value) -> {
                    //菜单操作后刷新卡片
                    notifyItemChanged(helper.getAbsoluteAdapterPosition());
                }))
                .setOnClickListener(R.id.tvPause, v -> item.updateOperateDialog(mContext, OrderBean.TYPE_STOP, new DialogUtils.BoolenCallBack() {
                    @Override
                    public void onResult(boolean agree) {
                        // The row is rebound whatever the dialog answer is.
                        notifyItemChanged(helper.getAbsoluteAdapterPosition());
                    }
                }))
                .setOnClickListener(R.id.tvResume, v -> item.updateOperateDialog(mContext, OrderBean.TYPE_START, new DialogUtils.BoolenCallBack() {
                    @Override
                    public void onResult(boolean agree) {
                        notifyItemChanged(helper.getAbsoluteAdapterPosition());
                    }
                }))
                .setOnClickListener(R.id.tvModify, v -> OrderNewActivity.startChange(mContext, item.projectId, item.workDay, item.projectOrderId))
                .setGone(R.id.setting_ll, item.settingFlag && operateAble())
                .setGone(R.id.tvPause, item.start() && item.settingFlag && operateAble())
                .setGone(R.id.tvResume, item.stop() && item.settingFlag && operateAble())
                .setGone(R.id.tvModify, item.changeAble() && item.settingFlag && operateAble())

                .addOnClickListener(R.id.pick_iv);
        // Outside mode 3 the whole card opens order details, passing whether picking is on and
        // whether the list belongs to WuXiaoOrderListActivity.
        if (preview()) {
            helper.getView(R.id.order_ll).setOnClickListener(v -> OrderDetailsActivity.start(mContext, item.projectOrderId, pick, false,mContext instanceof WuXiaoOrderListActivity));
        }

        RecyclerView subRv = helper.getView(R.id.sub_rv);
        // A recycled holder keeps its sub adapter, so only the child list is swapped in. The first
        // bind builds the adapter with mode 1 (gray rows) and this adapter's operate flag.
        if (subRv.getAdapter() instanceof OrderTaskSubAdapter) {
            ((OrderTaskSubAdapter) subRv.getAdapter()).setNewData(item.childOrderList);
        } else {
            OrderTaskSubAdapter adapter = new OrderTaskSubAdapter(item.childOrderList, 1, operateAble());
            subRv.setLayoutManager(new LinearLayoutManager(mContext));
            subRv.setAdapter(adapter);
        }
    }

}
