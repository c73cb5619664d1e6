// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical container of a CalendarView and the content below it. Inside it, a vertical swipe on
 * the days switches the CalendarView between month (expanded) and week mode.
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView calendarView;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        calendarView = findCalendarView(this);
        if (calendarView != null) calendarView.parentLayout = this;
    }

    private static CalendarView findCalendarView(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendarView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the calendar shows the whole month. */
    public boolean isExpand() {
        return calendarView == null || calendarView.isMonthMode();
    }

    /** Shows the whole month. */
    public void expand() {
        // Switches at once here; the library animates the change.
        if (calendarView != null) calendarView.setMonthMode(true);
    }
}
