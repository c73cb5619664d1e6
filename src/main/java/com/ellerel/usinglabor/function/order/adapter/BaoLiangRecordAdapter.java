/*
 * Shows one history row per BaoLiangRecordBean, with the report date, the reporter and role, the
 * reported value, the efficiency and the remark. When there are attachments, it also shows the
 * file count and the first file's name. The efficiency decides the arrow icon and the colour of
 * the rate text.
 */
package com.ellerel.usinglabor.function.order.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.order.bean.BaoLiangRecordBean;

/**
 * 报量
 */
public class BaoLiangRecordAdapter extends BaseQuickAdapter<BaoLiangRecordBean, BaseViewHolder> {
    public BaoLiangRecordAdapter() {
        super(R.layout.item_bao_liang_record);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaoLiangRecordBean item) {
        int fileCount = 0;
        if (item.enclosureList != null && item.enclosureList.size() > 0) {
            fileCount = item.enclosureList.size();
        }
        // Dashes in the date become slashes, and a null date is passed through unchanged. The
        // document label takes the part after the last "/" of the first attachment path, so
        // "a/b/report.pdf" shows "附件:report.pdf". A path with no "/" is shown whole. fl is always
        // hidden, and tvDocName is shown only when fileCount is above 0.
        helper.setText(R.id.order_count_tv, item.reportProductionDate != null ? item.reportProductionDate.replace("-", "/") : item.reportProductionDate)
                .setText(R.id.order_price_tv, item.reportProductionUserName + "(" + item.roleName + ")")
                .setText(R.id.bao_liang_total_tv, item.productionValue + item.projectUnit)
                .setText(R.id.send_order_rate_tv, item.projectOrderEfficiency + "%")
                .setText(R.id.tv_tips, item.remark)
                .setGone(R.id.fl, false)
                .setText(R.id.tvCount, "" + fileCount)
                .setGone(R.id.tvDocName, fileCount > 0)
                .setText(R.id.tvDocName, fileCount > 0 ? "附件:" + item.enclosureList.get(0).split("/")[item.enclosureList.get(0).split("/").length - 1] : "附件");

        // An efficiency of 100 or more counts as met: 100 gives the up arrow in green, and 99.9
        // gives the down arrow in red. Both branches set the icon and colour so recycled rows are
        // reset.
        if (item.projectOrderEfficiency >= 100f) {
            helper.setImageResource(R.id.ivRateState, R.drawable.hz_rate_up);
            helper.setTextColor(R.id.send_order_rate_tv, ContextCompat.getColor(mContext, R.color.green_color_1));
        } else {
            helper.setImageResource(R.id.ivRateState, R.drawable.hz_rate_down);
            helper.setTextColor(R.id.send_order_rate_tv, ContextCompat.getColor(mContext, R.color.red_color_46));
        }


    }
}
