/*
 * Connects AttendChartWorkerActivity's pie chart and seven text views to its fields, either from
 * the window's decor view or from a given root view, and nulls them again in unbind, which works
 * only once.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellerel.usinglabor.R;

public class AttendChartWorkerActivity_ViewBinding implements Unbinder {
    private AttendChartWorkerActivity target;

    public AttendChartWorkerActivity_ViewBinding(AttendChartWorkerActivity target) {
        // Searches the whole window, so the activity's content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AttendChartWorkerActivity_ViewBinding(AttendChartWorkerActivity target,
                                                 View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the field in the error message.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
        target.workTv = Utils.findRequiredViewAsType(source, R.id.work_tv, "field 'workTv'", TextView.class);
        target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'workTimeTv'", TextView.class);
        target.overtimeTv = Utils.findRequiredViewAsType(source, R.id.overtime_tv, "field 'overtimeTv'", TextView.class);
        target.overtimeTimeTv = Utils.findRequiredViewAsType(source, R.id.overtime_time_tv, "field 'overtimeTimeTv'", TextView.class);
        target.lateTv = Utils.findRequiredViewAsType(source, R.id.late_tv, "field 'lateTv'", TextView.class);
        target.earlyTv = Utils.findRequiredViewAsType(source, R.id.early_tv, "field 'earlyTv'", TextView.class);
        target.absentTv = Utils.findRequiredViewAsType(source, R.id.absent_tv, "field 'absentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendChartWorkerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind call reaches the check above and throws.
        this.target = null;

        // After this every view field is null, so a statistics callback that arrives later must
        // not use them.
        target.pieChart = null;
        target.workTv = null;
        target.workTimeTv = null;
        target.overtimeTv = null;
        target.overtimeTimeTv = null;
        target.lateTv = null;
        target.earlyTv = null;
        target.absentTv = null;
    }
}
