/*
 * Shows one summary row per BaoLiangReportDetail: the work process, the wages amount, the planned
 * and reported quantities with their unit, the efficiency and two progress bars. The bars are
 * coloured green or red by comparing the total reported amount with the total wages amount. A tap
 * on tvBl is passed to the adapter's child click listener.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.order.bean.BaoLiangReportDetail;

/**
 * 报量
 */
public class BaoLiangReportAdapter extends BaseQuickAdapter<BaoLiangReportDetail, BaseViewHolder> {

    public BaoLiangReportAdapter() {
        super(R.layout.item_bao_liang_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoLiangReportDetail item) {
        // order_cb_tv shows the raw wages amount, while tvDianGong shows the same amount scaled.
        // Values of 10000 or more are divided by 10000 and printed with two decimals plus 万, so
        // 25000 becomes "2.50万)". Smaller values are printed as they are, followed by 元. Progress
        // values are truncated to int for the bars, but the rate labels keep the full value.
        helper.setText(R.id.tvOrderName, item.workProcessName)
                .setText(R.id.order_cb_tv, String.valueOf(item.totalWagesAmount))
                .setText(R.id.order_count_tv, item.projectAmount + item.projectUnit)
                .setText(R.id.bao_liang_total_tv, item.totalReportProduction + item.projectUnit)
                .setText(R.id.send_order_rate_tv, item.projectOrderEfficiency + "%")
                .setText(R.id.tvBaoLiang, "报量产值进度(" + (item.totalReportProductionAmount >= 10000 ?
                        String.format("%.2f", item.totalReportProductionAmount / 10000f) + "万)" :
                        item.totalReportProductionAmount + "元)"))
                .setProgress(R.id.pbBaoLiang, (int) item.reportProductionAmountPercent)
                .setText(R.id.tvBaoLiangRate, item.reportProductionAmountPercent + "%")
                .setText(R.id.tvDianGong, "点工产值进度(" + (item.totalWagesAmount >= 10000 ?
                        String.format("%.2f", item.totalWagesAmount / 10000f) + "万)" :
                        item.totalWagesAmount + "元)"))
                .setProgress(R.id.pbDianGong, (int) item.payAmountPercent)
                .setText(R.id.tvDianGongRate, item.payAmountPercent + "%");
        TextView tvRate = helper.getView(R.id.send_order_rate_tv);
        ProgressBar pbBaoLiang = helper.getView(R.id.pbBaoLiang);
        ProgressBar pbDianGong = helper.getView(R.id.pbDianGong);

        // Green when the reported amount is at least the wages amount, so equal values count as
        // green. Otherwise the row is red with a down arrow. Every styled view is set in both
        // branches so recycled rows do not keep stale colours.
        if (item.totalReportProductionAmount >= item.totalWagesAmount) {
            tvRate.setTextColor(ContextCompat.getColor(mContext, R.color.green_color_1));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_green1));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_green1));
            helper.setImageResource(R.id.ivRateState, R.drawable.hz_rate_up);
        } else {
            tvRate.setTextColor(ContextCompat.getColor(mContext, R.color.red_color_46));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_red46));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_red46));
            helper.setImageResource(R.id.ivRateState, R.drawable.hz_rate_down);
        }
        // Only tvBl is registered, so it is the only child view that reaches the child click
        // listener.
        helper.addOnClickListener(R.id.tvBl);

    }
}
