/*
 * Connects CalendarFragment's view fields to an inflated root and routes clicks on tv_month_day
 * and fl_current to onViewClicked, and unbind reverses the connection. The constructor fails at
 * once if any required id is missing or has the wrong type. unbind may run only once, and it nulls
 * every field so the fragment's null checks turn later calls into no-ops.
 */
package com.ellerel.usinglabor.function.calendar.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ellerel.usinglabor.R;

public class CalendarFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which is how a second unbind is detected.
     */
    private CalendarFragment target;

    /**
     * Kept so unbind can detach the click listeners after the fragment's fields are nulled.
     */
    private View tvMonthDayView;
    private View flCurrentView;

    public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error message thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'tvMonthDay' and method 'onViewClicked'");
        target.tvMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
        tvMonthDayView = view;
        // The debouncing listener filters out rapid repeated clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
        target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
        target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_current, "field 'flCurrent' and method 'onViewClicked'");
        target.flCurrent = Utils.castView(view, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
        flCurrentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
        target.bgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'bgLl'", LinearLayout.class);
        target.containerFloatingFl = Utils.findRequiredViewAsType(source, R.id.container_floating_fl, "field 'containerFloatingFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CalendarFragment target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonthDay = null;
        target.tvYear = null;
        target.tvLunar = null;
        target.ibCalendar = null;
        target.tvCurrentDay = null;
        target.flCurrent = null;
        target.rlTool = null;
        target.calendarLayout = null;
        target.calendarView = null;
        target.containerFl = null;
        target.bgLl = null;
        target.containerFloatingFl = null;

        // Removing the listeners keeps the views from holding the fragment through them.
        tvMonthDayView.setOnClickListener(null);
        tvMonthDayView = null;
        flCurrentView.setOnClickListener(null);
        flCurrentView = null;
    }
}
