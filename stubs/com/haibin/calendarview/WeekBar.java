// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names above the days. A plain WeekBar shows 7 labels; subclasses add their
 * own 7 children. weekStart is 1 (Sunday first), 2 (Monday first) or 7 (Saturday first).
 * Instantiated by CalendarView through the (Context) constructor.
 */
public class WeekBar extends LinearLayout {

    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if (getClass() == WeekBar.class) {
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < 7; i++) {
                TextView label = new TextView(context);
                label.setGravity(Gravity.CENTER);
                label.setPadding(0, pad, 0, pad);
                addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /** Called when a day is selected. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Called when the week start is set; the plain bar relabels its children. */
    protected void onWeekStartChange(int weekStart) {
        if (getClass() != WeekBar.class) return;
        for (int i = 0; i < getChildCount(); i++) {
            int week = weekStart == 2 ? (i + 1) % 7 : weekStart == 7 ? (i + 6) % 7 : i;
            ((TextView) getChildAt(i)).setText(NAMES[week]);
        }
    }

    /** Index (0-6) of the day's weekday within this bar. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return CalendarUtil.getWeekIndex(calendar, weekStart);
    }
}
