/*
 * Binds each view field of AttendMonthlyFragment to its widget in a root view, and later releases
 * those references. The constructor looks up every id in source and casts the view to the field's
 * type. unbind clears the same fields and detaches the target. Construction must come first, and
 * unbind may run only once per instance.
 */
package com.ellerel.usinglabor.function.attendance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ellerel.usinglabor.R;

public class AttendMonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. After that it stays null, which marks the bindings as
   * already cleared.
   */
  private AttendMonthlyFragment target;

  /**
   * source must contain every id below. Butter Knife's findRequiredViewAsType throws if an id is
   * missing or its view is not of the given class, so a layout change that drops or retypes one of
   * these views fails here, at bind time. The quoted string names the field in that error message.
   */
  public AttendMonthlyFragment_ViewBinding(AttendMonthlyFragment target, View source) {
    this.target = target;

    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.arrowsIv = Utils.findRequiredViewAsType(source, R.id.arrows_iv, "field 'arrowsIv'", ImageView.class);
    target.manhourMonthTv = Utils.findRequiredViewAsType(source, R.id.manhour_month_tv, "field 'manhourMonthTv'", TextView.class);
    target.errorMonthTv = Utils.findRequiredViewAsType(source, R.id.error_month_tv, "field 'errorMonthTv'", TextView.class);
    target.absentMonthTv = Utils.findRequiredViewAsType(source, R.id.absent_month_tv, "field 'absentMonthTv'", TextView.class);
    target.salaryMonthTv = Utils.findRequiredViewAsType(source, R.id.salary_month_tv, "field 'salaryMonthTv'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.monthlyLl = Utils.findRequiredViewAsType(source, R.id.monthly_ll, "field 'monthlyLl'", LinearLayout.class);
    target.totalDayTv = Utils.findRequiredViewAsType(source, R.id.total_day_tv, "field 'totalDayTv'", TextView.class);
    target.otherOndutyLl = Utils.findRequiredViewAsType(source, R.id.other_onduty_ll, "field 'otherOndutyLl'", LinearLayout.class);
    target.totalDayOriginTv = Utils.findRequiredViewAsType(source, R.id.total_day_origin_tv, "field 'totalDayOriginTv'", TextView.class);
    target.totalVoertimeTv = Utils.findRequiredViewAsType(source, R.id.total_voertime_tv, "field 'totalVoertimeTv'", TextView.class);
    target.otherOvertimeLl = Utils.findRequiredViewAsType(source, R.id.other_overtime_ll, "field 'otherOvertimeLl'", LinearLayout.class);
    target.totalVoertimeOriginTv = Utils.findRequiredViewAsType(source, R.id.total_voertime_origin_tv, "field 'totalVoertimeOriginTv'", TextView.class);
    target.salaryTodayTv = Utils.findRequiredViewAsType(source, R.id.salary_today_tv, "field 'salaryTodayTv'", TextView.class);
    target.adjustLl = Utils.findRequiredViewAsType(source, R.id.adjust_ll, "field 'adjustLl'", LinearLayout.class);
    target.totalLl = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'totalLl'", LinearLayout.class);
    // totalLine uses the untyped lookup, so the field receives a plain View and any widget class
    // in the layout satisfies it.
    target.totalLine = Utils.findRequiredView(source, R.id.total_line, "field 'totalLine'");
    target.signinTimerangeTv = Utils.findRequiredViewAsType(source, R.id.signin_timerange_tv, "field 'signinTimerangeTv'", TextView.class);
    target.signinCollectTv = Utils.findRequiredViewAsType(source, R.id.signin_collect_tv, "field 'signinCollectTv'", TextView.class);
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRv'", RecyclerView.class);
    target.listLl = Utils.findRequiredViewAsType(source, R.id.list_ll, "field 'listLl'", LinearLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.attendCauseLl = Utils.findRequiredViewAsType(source, R.id.attend_cause_ll, "field 'attendCauseLl'", LinearLayout.class);
    target.attendConfirmTv = Utils.findRequiredViewAsType(source, R.id.attend_confirm_tv, "field 'attendConfirmTv'", TextView.class);
    target.attendOperateLl = Utils.findRequiredViewAsType(source, R.id.attend_operate_ll, "field 'attendOperateLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    AttendMonthlyFragment target = this.target;
    // A second call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of these widgets. Keep this list in step with the
    // constructor's assignments, so that every bound field is also cleared.
    target.mTextMonthDay = null;
    target.arrowsIv = null;
    target.manhourMonthTv = null;
    target.errorMonthTv = null;
    target.absentMonthTv = null;
    target.salaryMonthTv = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.monthlyLl = null;
    target.totalDayTv = null;
    target.otherOndutyLl = null;
    target.totalDayOriginTv = null;
    target.totalVoertimeTv = null;
    target.otherOvertimeLl = null;
    target.totalVoertimeOriginTv = null;
    target.salaryTodayTv = null;
    target.adjustLl = null;
    target.totalLl = null;
    target.totalLine = null;
    target.signinTimerangeTv = null;
    target.signinCollectTv = null;
    target.timeRv = null;
    target.listLl = null;
    target.bottomLl = null;
    target.attendCauseLl = null;
    target.attendConfirmTv = null;
    target.attendOperateLl = null;
  }
}
