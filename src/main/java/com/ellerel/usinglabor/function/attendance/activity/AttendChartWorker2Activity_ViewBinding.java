/*
 * Connects eleven header and statistic views of AttendChartWorker2Activity to its fields, either
 * from the window's decor view or from a given root view, and nulls them again in unbind.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendChartWorker2Activity_ViewBinding implements Unbinder {
    private AttendChartWorker2Activity target;

    /**
     * Searches the whole window, so the activity's content view has to be set before this
     * constructor runs, or the lookups find nothing.
     */
    public AttendChartWorker2Activity_ViewBinding(AttendChartWorker2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendChartWorker2Activity_ViewBinding(AttendChartWorker2Activity target,
                                                  View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the field name passed in appears in that error message.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.totalPieceTv = Utils.findRequiredViewAsType(source, R.id.total_piece_tv, "field 'totalPieceTv'", TextView.class);
        target.totalTimingTv = Utils.findRequiredViewAsType(source, R.id.total_timing_tv, "field 'totalTimingTv'", TextView.class);
        target.totalSalaryTv = Utils.findRequiredViewAsType(source, R.id.total_salary_tv, "field 'totalSalaryTv'", TextView.class);
        target.attendDayTv = Utils.findRequiredViewAsType(source, R.id.attend_day_tv, "field 'attendDayTv'", TextView.class);
        target.attendWorkTv = Utils.findRequiredViewAsType(source, R.id.attend_work_tv, "field 'attendWorkTv'", TextView.class);
        target.attendExceptionTv = Utils.findRequiredViewAsType(source, R.id.attend_exception_tv, "field 'attendExceptionTv'", TextView.class);
        target.attendLackTv = Utils.findRequiredViewAsType(source, R.id.attend_lack_tv, "field 'attendLackTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendChartWorker2Activity target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this check and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every view field of the activity is null, so code that runs later, such as a
        // request callback from initData, must not use them.
        target.headIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.totalTv = null;
        target.totalPieceTv = null;
        target.totalTimingTv = null;
        target.totalSalaryTv = null;
        target.attendDayTv = null;
        target.attendWorkTv = null;
        target.attendExceptionTv = null;
        target.attendLackTv = null;
    }
}
