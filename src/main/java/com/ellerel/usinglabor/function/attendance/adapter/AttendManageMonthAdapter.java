/*
 * Turns each worker into one card of a month-level attendance summary. A card shows days attended,
 * the summed work value, counts of late, early, missing-card and holiday entries, a new tag and an
 * off-job icon. bg picks one of two card drawables for every row of the list. Tapping the avatar
 * opens the profile; tapping the card opens attendance details with projectID and the date last
 * set through setCurDate, null until then.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.AttendManageBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class AttendManageMonthAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime: true gives white cards, false gives grey-bordered ones.
     */
    private final boolean bg;
    private final long projectID;
    /**
     * Rows tapped before setCurDate pass a null date to WorkerAttendDetailsActivity.
     */
    private String date;

    public AttendManageMonthAdapter(List<UserBean> list, long projectID, boolean bg) {
        super(R.layout.item_attend_manage_month, list);
        this.projectID = projectID;
        this.bg = bg;
    }

    public void setCurDate(String date) {
        this.date = date;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UserBean item) {
        FrameLayout bgFl = holder.getView(R.id.item_bg_fl);
        bgFl.setBackgroundResource(bg ? R.drawable.shape_white_bg_10 : R.drawable.shape_gray_border_10);
        ImageView headIv = holder.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        headIv.setOnClickListener(view -> UserInfoActivity.start(mContext, item.id));
        //迟到次数
        AttendManageBean.DaySummaryBean lateDayBean = item.getSignInStatus(AttendManageBean.TYPE_LATE);
        //早退次数
        AttendManageBean.DaySummaryBean earlyDayBean = item.getSignInStatus(AttendManageBean.TYPE_EARLY);
        //缺卡次数
        AttendManageBean.DaySummaryBean missDayBean = item.getSignInStatus(AttendManageBean.TYPE_ABSENT);
        //假日天数
        AttendManageBean.DaySummaryBean holidayDayBean = item.getSignInStatus(AttendManageBean.TYPE_HOLIDAY);
        holder.setGone(R.id.new_tv, item.newFlag)   //今日新增
                .setText(R.id.name_tv, item.getName())
                .setText(R.id.attend_tv, String.valueOf(item.signInDays))   //出勤天数
                .setText(R.id.total_tv, StringUtils.formatNum2(item.workValue
                        + item.overtimeWorkValue))   //工时
                .setText(R.id.late_tv, String.valueOf(lateDayBean != null
                        ? lateDayBean.signInNum : 0))   //迟到
                .setText(R.id.early_tv, String.valueOf(earlyDayBean != null
                        ? earlyDayBean.signInNum : 0))   //早退
                .setText(R.id.absent_tv, String.valueOf(missDayBean != null
                        ? missDayBean.signInNum : 0))   //缺卡
                .setText(R.id.holiday_tv, String.valueOf(holidayDayBean != null
                        ? holidayDayBean.signInNum : 0))   //假日
                .setVisible(R.id.offjob_iv, item.offJobFlag);

        holder.itemView.setOnClickListener(view ->  //进入出勤详情
                WorkerAttendDetailsActivity.start(mContext, projectID, item.id,
                        item.getName(), date));
    }
}
