/*
 * Lists the workers in a correction summary, showing each one's current normal and overtime worked
 * values and, only when they differ, the new value. The new value comes from unifyData when it is
 * not null and from the worker's own DIY fields otherwise. The last row gets a bottom-rounded
 * background and no divider.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class CorrectionWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    //统一修改的工天，为空时使用各人自己的修改值
    private final UserBean unifyData;

    public CorrectionWorkerAdapter(List<UserBean> data, UserBean unifyData) {
        super(R.layout.item_correction_worker, data);
        this.unifyData = unifyData;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        int position = helper.getAbsoluteAdapterPosition();
        // Uses the adapter's current data size, so the last-row styling depends on the list at
        // bind time.
        boolean isLast = position == mData.size() - 1;

        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv, item.getName());
        LinearLayout itemLl = helper.getView(R.id.item_bg_ll);
        if (isLast) {
            itemLl.setBackgroundResource(R.drawable.shape_white_miss_top_bg_10);
        } else {
            itemLl.setBackgroundColor(Color.WHITE);
        }
        helper.getView(R.id.division).setVisibility(isLast ? View.GONE : View.VISIBLE);

        LinearLayout timeLl1 = helper.getView(R.id.time1_ll);
        TextView countTv = helper.getView(R.id.count1_tv);
        TextView countTvNew = helper.getView(R.id.count_change1_tv);

        LinearLayout timeLl2 = helper.getView(R.id.time2_ll);
        TextView countTv2 = helper.getView(R.id.count2_tv);
        TextView countTvNew2 = helper.getView(R.id.count_change2_tv);

        // Exact float comparison: with unifyData.workValueDIY 0.5 and item.workValue 1, the row
        // shows "1个" and "0.5个"; equal values hide the time block.
        boolean isModifyWorkValue = getChangeWorkValue(item) != item.workValue;
        boolean isModifyOvertimeWorkValue = getChangeOvertimeWorkValue(item) != item.overtimeWorkValue;
        timeLl1.setVisibility(isModifyWorkValue ? View.VISIBLE : View.GONE);
        countTv.setText(StringUtils.formatNum2(item.workValue).concat("个"));
        countTvNew.setVisibility(isModifyWorkValue ? View.VISIBLE : View.GONE);
        countTvNew.setText(StringUtils.formatNum2(getChangeWorkValue(item)).concat("个"));
        timeLl2.setVisibility(isModifyOvertimeWorkValue ? View.VISIBLE : View.GONE);
        countTv2.setText(StringUtils.formatNum2(item.overtimeWorkValue).concat("个"));
        countTvNew2.setVisibility(isModifyOvertimeWorkValue ? View.VISIBLE : View.GONE);
        countTvNew2.setText(StringUtils.formatNum2(getChangeOvertimeWorkValue(item)).concat("个"));
    }

    /**
     * Returns the unified value for every row when unifyData is set, ignoring the worker's own
     * edit.
     */
    private float getChangeWorkValue(UserBean item) {
        return unifyData != null ? unifyData.workValueDIY : item.workValueDIY;
    }

    private float getChangeOvertimeWorkValue(UserBean item) {
        return unifyData != null ? unifyData.overtimeWorkValueDIY : item.overtimeWorkValueDIY;
    }
}
