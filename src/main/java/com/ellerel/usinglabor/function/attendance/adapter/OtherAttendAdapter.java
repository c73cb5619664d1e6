/*
 * Lists time-detail entries for a noon continuous shift or an overtime period, showing the time
 * range, the overtime ratio and how many worked days are credited; noon entries also show the
 * total normal worked days passed to the constructor.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class OtherAttendAdapter extends MYBaseQuickAdapter<SigninMonthlyBean.TimeDetailBean, BaseViewHolder> {

    private final float workValue;

    public OtherAttendAdapter(List<SigninMonthlyBean.TimeDetailBean> data, float workValue) {
        super(R.layout.item_other_attend, data);
        this.workValue = workValue;
    }

    @Override
    protected void convert(BaseViewHolder helper, SigninMonthlyBean.TimeDetailBean item) {
        // A noon entry from 12:00 to 13:00 with workValue 0.1 and a total of 1.1 shows
        // "午休连班：12:00-13:00" and "0.1工天记入上班工天，合计1.1上班工天"; other entries use overtimeWorkValue and
        // omit the total.
        helper.setText(R.id.text1_tv, (item.isNoon() ? "午休连班：" : "加班") + item.startTime + "-" + item.endTime)
                .setText(R.id.text2_tv, "工时倍数：" + item.overtimeRatio + "倍")
                .setText(R.id.text3_tv, (item.isNoon() ? item.workValue : item.overtimeWorkValue) + "工天记入" + (item.isNoon() ? "上班" : "加班") + "工天" + (item.isNoon() ? "，合计" + workValue + "上班工天" : ""));
    }
}
