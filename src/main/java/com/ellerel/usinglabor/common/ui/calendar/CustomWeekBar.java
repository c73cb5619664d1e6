/*
 * Provides the weekday header row for the calendar library's week view, inflated from
 * custom_week_bar onto a white background. onWeekStartChange relabels every child for the
 * configured first day of the week. onDateSelected moves the selected state from the previously
 * selected child to the new one.
 */
package com.ellerel.usinglabor.common.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.ellerel.usinglabor.R;

/**
 * 常用于周视图的顶部的WeekBar
 */
public class CustomWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears child 0 before marking the new child.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * @param calendar    calendar
     * @param dayType     配置的开始星期
     * @param isClick     是否是点击事件
     */
    @Override
    protected void onDateSelected(Calendar calendar, int dayType, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int currentSelectedIndex = getViewIndexByCalendar(calendar, dayType);
        // Assumes the inflated layout has a child at every index getViewIndexByCalendar can
        // return.
        getChildAt(currentSelectedIndex).setSelected(true);
        mPreSelectedIndex = currentSelectedIndex;
    }

    /**
     *
     * @param dayType 配置的开始星期
     */
    @Override
    protected void onWeekStartChange(int dayType) {
        // Every child of the inflated layout must be a TextView, or this cast throws.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekString(i, dayType));
        }
    }

    /**
     * 星期
     *
     * @param index   0 - 6
     * @param dayType 配置的开始星期
     * @return 星期几
     */
    private String getWeekString(int index, int dayType) {
        // The array is read from resources on each call and must hold seven entries in the order
        // that dayType 1 expects.
        String[] array = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (dayType == 1) {
            return array[index];
        } else if (dayType == 2) {
            // Shifts the labels one step forward: index 0 gives array[1], and index 6 wraps to
            // array[0].
            return array[index == 6 ? 0 : index + 1];
        } else {
            // Shifts the labels one step back for any other dayType: index 0 gives array[6], and
            // index 1 gives array[0].
            return array[index == 0 ? 6 : index - 1];
        }
    }
}
