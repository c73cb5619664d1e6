/*
 * Shows the same grouped wage record list as the plain wage water adapter, with its own layout
 * plus a per-record check icon and a download button. Grouping compares each record's getDateTitle
 * with the previous one, so records sharing a date title must be adjacent. The check icon only
 * mirrors item.isChecked; taps on tvDownload and date_ll go to the adapter's child click listener,
 * which has to update the flag and rebind the row.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean2;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class WorkerWageWaterExportAdapter extends MYBaseQuickAdapter<PayRecordBean2, BaseViewHolder> {
    /**
     * 判断当前位置是否是某分组的第一个位置
     */
    public boolean isFirstInGroup(int position) {
        // Position 0 always starts a group; a later position starts one only when the previous
        // title is non-empty and differs, so titles X, X, Y mark positions 0 and 2.
        if (position == 0) {
            return true;
        }

        String prevGroup = mData.get(position - 1).getDateTitle();
        String currGroup = mData.get(position).getDateTitle();

        return !TextUtils.isEmpty(prevGroup) && !prevGroup.equals(currGroup);
    }

    public WorkerWageWaterExportAdapter(List<PayRecordBean2> list) {
        super(R.layout.item_worker_wagewater_export, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean2 item) {
        LinearLayout groupLl = helper.getView(R.id.group_ll);
        TextView dateTitleTv = helper.getView(R.id.date_title_tv);
        TextView countTv = helper.getView(R.id.count_tv);
        // The header shows the group title and the first record's totalPayAmount.
        if (isFirstInGroup(helper.getAdapterPosition())) {
            groupLl.setVisibility(View.VISIBLE);
            dateTitleTv.setText(item.getDateTitle());
            countTv.setText("共计: ".concat(StringUtils.formatNum2(item.totalPayAmount)));
            helper.addOnClickListener(R.id.date_ll);
        } else {
            // Reset on every bind because holders are recycled.
            groupLl.setVisibility(View.GONE);
        }
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        String type = item.getTypeText();
        helper.setText(R.id.remark_tv, item.remark)
                .setText(R.id.input_flag_tv, type)
                .setGone(R.id.input_flag_tv, !TextUtils.isEmpty(type))
                .setText(R.id.name_tv, item.realName)
                .setText(R.id.date_tv, StringUtils.formatDate(item.startTime, 4))
                .setText(R.id.salary_tv, StringUtils.formatNum2(item.wagesAmount))
                .setText(R.id.staus_tv, item.wagesTypeName);

        // The icon is redrawn from isChecked on each bind, so a change to the flag shows only
        // after the row is rebound.
        helper.setImageResource(R.id.ivCheck,item.isChecked?R.drawable.export_check:R.drawable.export_uncheck);
        helper.addOnClickListener(R.id.tvDownload);
    }
}
