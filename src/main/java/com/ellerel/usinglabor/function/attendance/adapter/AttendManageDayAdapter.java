/*
 * Turns each worker into one row of a day-level attendance list. A row shows the avatar, the name,
 * either the day's work total or the first punch time, status tags and loan text, and is greyed
 * out when the worker has not signed in. Tapping the avatar opens the user profile; tapping the
 * row opens that worker's attendance details for projectID and the date last passed to setCurDate,
 * which stays null until that call.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.AttendManageBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class AttendManageDayAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    private final long projectID;
    /**
     * Not set by the constructor; rows tapped before setCurDate pass a null date.
     */
    private String date;

    public AttendManageDayAdapter(List<UserBean> list, long projectID) {
        super(R.layout.item_attend_manage_day, list);
        this.projectID = projectID;
    }

    public void setCurDate(String date) {
        this.date = date;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UserBean item) {
        // Regular and overtime work values are summed, so overtime alone still counts as a
        // positive total.
        final float total = item.workValue + item.overtimeWorkValue;
        ImageView headIv = holder.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        headIv.setOnClickListener(view -> UserInfoActivity.start(mContext, item.id));
        // TYPE_NOTHING marks no sign-in at all; it greys the row and hides the count block.
        boolean noSignIn = item.containSignInStatus(AttendManageBean.TYPE_NOTHING);
        // The same test picks all three count views: the total is shown when it is above zero or
        // there is no startTime. For example, total 1.5 shows the formatNum2 value with its unit,
        // while total 0 with a startTime shows the start label, the time formatted by
        // formatTime(startTime, 4) and no unit.
        holder.setGone(R.id.new_tv, item.newFlag)   //今日新增
                .setText(R.id.name_tv, item.getName())
                .setText(R.id.count_type_tv, total > 0 || TextUtils.isEmpty(item.startTime) ? "工天：" : "上班：")
                .setText(R.id.count_tv, total > 0 || TextUtils.isEmpty(item.startTime) ? StringUtils.formatNum2(total)
                        : StringUtils.formatTime(item.startTime, 4))
                .setGone(R.id.count_unit_tv, total > 0 || TextUtils.isEmpty(item.startTime))
                .setGone(R.id.holiday_tag_tv, item.containSignInStatus(AttendManageBean.TYPE_HOLIDAY))   //假期
                .setGone(R.id.nothing_tag_tv, noSignIn)   //没有打卡
                .setGone(R.id.late_tag_tv, item.containSignInStatus(AttendManageBean.TYPE_LATE))   //迟到
                .setGone(R.id.early_tag_tv, item.containSignInStatus(AttendManageBean.TYPE_EARLY))   //早退
                .setGone(R.id.absent_tag_tv, item.containSignInStatus(AttendManageBean.TYPE_ABSENT))  //缺卡
                .setGone(R.id.loan_status_tv, item.haveLoan())
                .setText(R.id.loan_status_tv, item.getLoanText())
                .setGone(R.id.count_ll, !noSignIn)
                .setBackgroundColor(R.id.item_bg_ll, noSignIn ? ConstantsColor.gray_color_10 : ConstantsColor.all_bg_color)
                .setBackgroundColor(R.id.line_v, !noSignIn ? ConstantsColor.split_line2 : Color.WHITE);

        holder.itemView.setOnClickListener(view ->  //进入出勤详情页面
                WorkerAttendDetailsActivity.start(mContext, projectID, item.id,
                        item.getName(), date));
    }
}
