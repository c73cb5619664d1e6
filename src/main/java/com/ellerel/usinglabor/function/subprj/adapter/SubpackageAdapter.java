/*
 * Binds a list of subpackage orders to three row layouts: bidding, awaiting confirmation, and a
 * shared progress layout that view types 2, 4, 8 and 16 all use. convert picks a bind method by
 * view type, then sets a row click that opens a screen chosen by isMine and the item status. Every
 * progress row sizes its bar from one shared width, maxProgressLength. That width is measured from
 * the first laid-out bar and cached, and calProgress scales it by the item's progress. filter
 * drops items whose status has no layout registered in the constructor.
 */
package com.ellerel.usinglabor.function.subprj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.subprj.activity.SubpackageApplyActivity;
import com.ellerel.usinglabor.function.subprj.activity.SubpackageDetailsActivity;
import com.ellerel.usinglabor.function.subprj.activity.TenderActivity;
import com.ellerel.usinglabor.function.subprj.activity.UnderwayActivity;

import java.util.List;

public class SubpackageAdapter extends BaseMultiItemQuickAdapter<SubpackageBean, BaseViewHolder> {

    /**
     * Set only in the constructor. When true, a row click always opens the apply screen in
     * mine-look mode, whatever the status.
     */
    private final boolean isMine;
    /**
     * Pixel width of the progress background, shared by all rows. It stays 0 until the first bar
     * has been laid out and measured, after which every later row uses the cached value at once.
     */
    private int maxProgressLength;

    public SubpackageAdapter(List<SubpackageBean> list, boolean isMine) {
        super(list);
        // Four type keys map to item_subpackage_progress, so bindCompleted writes views that come
        // from the same layout as bindProgress.
        addItemType(0, R.layout.item_subpackage_bidding);
        addItemType(1, R.layout.item_subpackage_beconfirm);
        addItemType(8, R.layout.item_subpackage_progress);
        addItemType(2, R.layout.item_subpackage_progress);
        addItemType(16, R.layout.item_subpackage_progress);
        addItemType(4, R.layout.item_subpackage_progress);
        this.isMine = isMine;
    }

    public void initEmptyView(Context context, ViewGroup vg) {
        setEmptyView(ViewUtils.getEmptyView(context, 0, vg, null));
    }

    /**
     * Removes items in place and returns the same list, or null for null. After each removal i is
     * stepped back, so the element that shifted into slot i is checked too: statuses [0, 3, 3, 1]
     * become [0, 1].
     */
    public static List<SubpackageBean> filter(List<SubpackageBean> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).status != 0
                        && list.get(i).status != 1
                        && list.get(i).status != 8
                        && list.get(i).status != 2
                        && list.get(i).status != 16
                        && list.get(i).status != 4) {
                    list.remove(i);
                    i--;
                }
            }
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder h, SubpackageBean item) {
        // Any exception from binding or from setting the listener is printed and swallowed, which
        // can leave a row only partly bound.
        try {
            switch (h.getItemViewType()) {
                case 0:
                    bindBidding(h, item);
                    break;
                case 1:
                    bindBeconfirm(h, item);
                    break;
                case 2:
                    bindProgress(h, item);
                    break;
                case 8:
                case 16:
                    bindProgress(h, item);
                    break;
                case 4:
                    bindCompleted(h, item);
                    break;
            }
            // The listener is replaced on every bind, so after recycling it captures the item now
            // shown in the row.
            h.itemView.setOnClickListener(v -> {
                if (isMine) {
                    SubpackageApplyActivity.start(mContext, item.projectPieceOrderId, SubpackageApplyActivity.MODE_MINE_LOOK);
                } else {
                    // Statuses other than the six listed make the click do nothing.
                    switch (item.status) {
                        case 0:
                        case 1:
                            TenderActivity.start(mContext, item.projectPieceOrderId, item.status);
                            break;
                        case 2:
                        case 8:
                        case 16:
                            UnderwayActivity.start(mContext, item.projectPieceOrderId, item.status);
                            break;
                        case 4:
                            SubpackageDetailsActivity.start(mContext, item.projectPieceOrderId, true, item.status);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindBidding(BaseViewHolder h, SubpackageBean item) {
        // In this adapter library, setGone(id, true) shows the view and false hides it, so the +N
        // badge appears only when newCount is above 0.
        h.setText(R.id.name_tv, item.title)
                .setText(R.id.count_worker_tv, String.valueOf(item.totalCount))
                .setText(R.id.new_count_tv, "+" + item.newCount)
                .setGone(R.id.new_count_tv, item.newCount > 0)
                .setText(R.id.duration_tv, item.getTilte());
    }

    private void bindBeconfirm(BaseViewHolder h, SubpackageBean item) {
        h.setText(R.id.name_tv, item.title)
                .setText(R.id.user_name_tv, item.realName)
                .setText(R.id.duration_tv, item.getTilte());
        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) h.getView(R.id.head_iv));
    }

    private void bindProgress(BaseViewHolder h, SubpackageBean item) {
        setStatusIcon(h, item);
        // The overtime label is shown only when isTimeout() is true. setStatusIcon runs first and
        // fills the icon and status text.
        h.setText(R.id.name_tv, item.title)
                .setText(R.id.overtiem_tv, "超时" + item.getOverTimeDay() + "天")
                .setGone(R.id.overtiem_tv, item.isTimeout())
                .setText(R.id.user_name_tv, item.realName);
        setProgress(h, item);
        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) h.getView(R.id.head_iv));
    }

    private void bindCompleted(BaseViewHolder h, SubpackageBean item) {
        // Completed rows reuse the progress layout but skip setStatusIcon: the icon is hidden, and
        // status_tv shows only the overtime text, and only on timeout. overtiem_tv is hidden
        // because status_tv carries that text here.
        h.setText(R.id.title_tv, item.getTilte())
                .setGone(R.id.title_tv, true)
                .setText(R.id.name_tv, item.title)
                .setTextColor(R.id.name_tv, ConstantsColor.hometab_n)

                .setGone(R.id.status_iv, false)
                .setText(R.id.status_tv, "超时" + item.getOverTimeDay() + "天")
                .setTextColor(R.id.status_tv, ConstantsColor.red_color_7)
                .setGone(R.id.status_tv, item.isTimeout())
                .setGone(R.id.overtiem_tv, false)
                .setText(R.id.user_name_tv, item.realName)
                .setTextColor(R.id.user_name_tv, ConstantsColor.hometab_n);
        setProgress(h, item);
        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) h.getView(R.id.head_iv));
    }

    /**
     * Called only from bindProgress. For status 4 the icon is hidden and the text depends on
     * overTimeDay. Zero hides the text; positive shows the overdue text in red. Negative shows the
     * early text with the absolute value, so -3 gives 提前3天.
     */
    private void setStatusIcon(BaseViewHolder h, SubpackageBean item) {
        ImageView statusIv = h.getView(R.id.status_iv);
        TextView statusTv = h.getView(R.id.status_tv);
        int overTimeDay = item.getOverTimeDay();
        statusIv.setVisibility(item.status == 4 ? View.GONE : View.VISIBLE);
        statusTv.setVisibility(item.status == 4 && overTimeDay == 0 ? View.GONE :
                View.VISIBLE);

        if (item.status == 4) {
            if (overTimeDay > 0) {
                statusTv.setText("超时" + overTimeDay + "天");
                statusTv.setTextColor(ConstantsColor.red_color_7);
            } else {
                statusTv.setText("提前" + Math.abs(overTimeDay) + "天");
                statusTv.setTextColor(ConstantsColor.hometab_p);
            }
        } else {
            switch (item.status) {
                case 2:
                    statusIv.setImageResource(R.drawable.setting);
                    statusTv.setText("进行中");
                    statusTv.setTextColor(ConstantsColor.yellow_color_4);
                    break;
                case 8:
                    statusIv.setImageResource(R.drawable.hourglass_yellow);
                    statusTv.setText("未开始");
                    statusTv.setTextColor(ConstantsColor.yellow_color_4);
                    break;
                case 16:
                    statusIv.setImageResource(R.drawable.warning2);
                    statusTv.setText("已超时");
                    statusTv.setTextColor(ConstantsColor.red_color_7);
                    break;
            }
        }
    }

    private void setProgress(BaseViewHolder h, SubpackageBean item) {
        LinearLayout progressBgLl = h.getView(R.id.progress_bg_ll);
        View progressV = h.getView(R.id.progress_v);
        RelativeLayout slipperRl = h.getView(R.id.slipper_rl);
        final ImageView slipperIv = h.getView(R.id.slipper_iv);
        final TextView durationRealTv = h.getView(R.id.duration_real_tv);
        TextView durationPredictTv = h.getView(R.id.duration_predict_tv);

        // The first bind runs before any bar has a width, so it defers to a layout listener. Rows
        // bound before that first layout each register their own listener, and each listener
        // stores the width and draws its own row.
        if (maxProgressLength > 0) {
            calProgress(item, progressBgLl, progressV, slipperRl, slipperIv, durationRealTv, durationPredictTv);
        } else {
            progressBgLl.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            maxProgressLength = progressBgLl.getWidth();
                            calProgress(item, progressBgLl, progressV, slipperRl, slipperIv, durationRealTv,
                                    durationPredictTv);

                            // The listener removes itself after its first call, so later layout
                            // passes do not recompute the bar or reset the width.
                            progressBgLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    private void calProgress(SubpackageBean item, LinearLayout progressBgLl, View progressV, RelativeLayout
            slipperRl, final ImageView slipperIv, TextView durationRealTv, TextView durationPredictTv) {
        // The fill length is the cached width times the item progress; the slider is offset dp_6
        // past the fill. For example, width 300 px and progress 0.4 give 120 px, with the slider
        // at 120 + dp_6.
        int nowLength = (int) (maxProgressLength * item.getProgress());
        //设置进度条宽度
        ViewUtils.setViewWidth(progressV, nowLength);
        ViewUtils.setViewMargins(slipperRl, nowLength + ConstantsColor.dp_6, 0, 0, 0);

        // Colour rule used on this and the next two views: completed (status 4) is gray, otherwise
        // a timed-out item is red, otherwise yellow.
        progressBgLl.setBackgroundResource(item.status == 4 ? R.drawable
                .shape_gray2_bg_10 : R.drawable.shape_yellow1_bg_10);
        progressV.setBackgroundResource(item.status == 4 ? R.drawable.shape_gray5_bg_10
                : item.isTimeout() ? R.drawable.shape_red_bg_10 : R.drawable
                .shape_yellow2_bg_10);
        slipperIv.setImageResource(item.status == 4 ? R.drawable.point_gray
                : item.isTimeout() ? R.drawable.point_red : R.drawable.point_yellow);

        durationRealTv.setText(item.actualDays + "天");
        durationRealTv.setTextColor(item.status == 4 ? ConstantsColor.hometab_n
                : item.isTimeout() ? ConstantsColor.red_color_7 : ConstantsColor.yellow_color_4);
        // The actual-days label is hidden only when progress is exactly 1.0f; the planned-days
        // label always stays.
        durationRealTv.setVisibility(item.getProgress() == 1.0f ? View.GONE : View.VISIBLE);
        durationPredictTv.setText(item.planDays + "天");
    }
}
