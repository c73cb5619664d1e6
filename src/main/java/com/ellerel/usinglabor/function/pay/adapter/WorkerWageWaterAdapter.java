/*
 * Shows wage records grouped by date title. The first record of each group also shows a header
 * with the title and a total. Groups are found on the fly by comparing each record's getDateTitle
 * with the one before it, so records of one group must sit next to each other in the data. Header
 * taps on date_ll reach the adapter's child click listener.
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

public class WorkerWageWaterAdapter extends MYBaseQuickAdapter<PayRecordBean2, BaseViewHolder> {
    public WorkerWageWaterAdapter(List<PayRecordBean2> list) {
        super(R.layout.item_worker_wagewater, list);
    }

    /**
     * 判断当前位置是否是某分组的第一个位置
     */
    public boolean isFirstInGroup(int position) {
        // Example with titles A, A, B: position 0 starts a group by rule, position 1 matches A and
        // does not, and position 2 differs from A and does. When the previous title is empty, the
        // position is never treated as a group start.
        if (position == 0) {
            return true;
        }

        String prevGroup = mData.get(position - 1).getDateTitle();
        String currGroup = mData.get(position).getDateTitle();

        return !TextUtils.isEmpty(prevGroup) && !prevGroup.equals(currGroup);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean2 item) {
        LinearLayout groupLl = helper.getView(R.id.group_ll);
        TextView dateTitleTv = helper.getView(R.id.date_title_tv);
        TextView countTv = helper.getView(R.id.count_tv);
        // The header total is read from the totalPayAmount of the group's first record only.
        if (isFirstInGroup(helper.getAdapterPosition())) {
            groupLl.setVisibility(View.VISIBLE);
            dateTitleTv.setText(item.getDateTitle());
            countTv.setText("共计: ".concat(StringUtils.formatNum2(item.totalPayAmount)));
            helper.addOnClickListener(R.id.date_ll);
        } else {
            // Hidden on each bind because a recycled holder may still show a header from its
            // earlier row.
            groupLl.setVisibility(View.GONE);
        }
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        String type = item.getTypeText();
        // The type label is hidden when getTypeText returns an empty or null string.
        helper.setText(R.id.remark_tv, item.remark)
                .setText(R.id.input_flag_tv, type)
                .setGone(R.id.input_flag_tv, !TextUtils.isEmpty(type))
                .setText(R.id.name_tv, item.realName)
                .setText(R.id.date_tv, StringUtils.formatDate(item.startTime, 4))
                .setText(R.id.salary_tv, StringUtils.formatNum2(item.wagesAmount))
                .setText(R.id.staus_tv, item.wagesTypeName);
    }
}
