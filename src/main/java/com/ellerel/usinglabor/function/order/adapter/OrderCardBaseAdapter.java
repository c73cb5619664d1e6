/*
 * Binds read-only order preview cards from OrderBean: type, title, status and its colour, process,
 * pricing, members, location, remark, manager, cost and output progress, and a cover built from
 * the attachments. The piece and subpackage sections exclude each other and are switched by
 * item.isPiece(). Taps that open dialogs (other working time, more workers) go through the
 * Activity held by the adapter, while the sub-process, image and photo screens use the adapter
 * context.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

/**
 * 功能描述：预览工单列表
 */
public class OrderCardBaseAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Kept for the OrderBean actions that take an Activity rather than a Context.
     */
    private final Activity activity;

    public OrderCardBaseAdapter(Activity activity, List<OrderBean> list) {
        super(R.layout.item_order_preview, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        String type2 = item.getType(false);
        // The header, output and attendance sections of the shared layout are always hidden in
        // this preview.
        helper.
                setGone(R.id.head_title_ll, false)
                .setGone(R.id.output_ll, false)
                .setGone(R.id.attend_ll, false)
                .setGone(R.id.attend_tv, false)

                .setText(R.id.type2_tv, type2)//类型
                .setGone(R.id.type2_tv, !TextUtils.isEmpty(type2))
                .setText(R.id.order_name_tv, item.orderTitle)//名称
                .setText(R.id.status_tv, item.getStatusText())//状态
                .setTextColor(R.id.status_tv, item.getStatusColor())//状态颜色
                .setText(R.id.order_process_tv, item.getProcessName())//工序名称
                .setOnClickListener(R.id.sub_process_details_ll, v -> {
                    item.lookSubTask(mContext);
                })
                .setVisible(R.id.sub_process_details_ll, item.haveSubTask())//查看子工序按钮

                .setGone(R.id.order_piece_ll, item.isPiece())//计件
                .setText(R.id.order_time_tv, item.getTimeStr())//计件时间
                .setVisible(R.id.other_onduty_ll, item.haveOtherTime() && item.haveOtherTimeData())//非常规 上班
                .setGone(R.id.order_subpackage_ll, !item.isPiece())//分包
                .setText(R.id.order_price_tv, item.unitPrice + "元")//金额
                .setText(R.id.order_count_tv, item.workAmount + item.unit)//数量

                .setText(R.id.order_total_tv, item.getMemberStr(false))//人员
                .setText(R.id.order_position_tv, item.getLocalStr())//位置
                .setText(R.id.order_remark_tv, item.remark)
                .setText(R.id.order_manager_tv, item.getOrderManagerName())

                .setGone(R.id.cover_iv, item.enclosureList != null && item.enclosureList.size() > 0)//是否显示封面

                .setText(R.id.cost_progress_tv, item.costProcess + "%")//成本
.setTextColor(R.id.cost_progress_tv,item.exceedCostFlag?ConstantsColor.red_color_51:ConstantsColor.content_color)
                .setGone(R.id.over_cost_tv,item.exceedCostFlag)
                .setText(R.id.work_progress_tv, "产值进度：" + item.constructionProcess + "%")//产值进度
        ;
        // The selected state marks piece orders so the type tag can be styled differently.
        helper.getView(R.id.type2_tv).setSelected(item.isPiece());
        helper.getView(R.id.other_onduty_ll).setOnClickListener(v -> {
            item.lookOtherTime(activity);
        });

        TextView more_worker_tv = helper.getView(R.id.more_worker_tv);
        ViewUtils.setUnderline(more_worker_tv, "查看人员");
        more_worker_tv.setOnClickListener(v -> {
            item.lookMoreWorker(activity, false);
        });

        ImageView cover_iv = helper.getView(R.id.cover_iv);//封面
        TextView cover_total_tv = helper.getView(R.id.cover_total_tv);//封面数量
        CardView cover_cv = helper.getView(R.id.cover_cv);//封面
        // haveEnclosure() decides whether cover_cv shows. When it does, the first attachment loads
        // with corner radius 10, three images read "共3张", and a tap opens the whole list in
        // PhotoActivity.
        if (item.haveEnclosure()) {//封面
            ImageLoadUtils.loadCornersImage(mContext, item.enclosureList.get(0), cover_iv, 10);
            cover_total_tv.setText("共" + item.enclosureList.size() + "张");
            cover_cv.setOnClickListener(v -> {
                PhotoActivity.start(mContext, item.enclosureList);
            });
            cover_cv.setVisibility(View.VISIBLE);
        } else {
            cover_cv.setVisibility(View.GONE);
        }

    }


}
