/*
 * Relays a wheel selection to DialogUtils._lambda$datePicker$20 with nine values captured at
 * construction plus the newly selected index. Unlike DatePickerFullItemSelectedListener, it
 * carries no day wheel or extra list.
 */
package com.ellerel.usinglabor.common.utils;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public final class DatePickerItemSelectedListener implements OnItemSelectedListener {
    private final List yearList;

    private final List monthList;

    /**
     * Constant for this listener's life; the per-event index arrives separately as the last
     * argument.
     */
    private final int selectedIndex;

    private final WheelView yearWheel;

    private final List dayList;

    private final List hourList;

    private final List minuteList;

    private final WheelView monthWheel;

    private final List secondList;

    public DatePickerItemSelectedListener(List yearList, List monthList, int selectedIndex, WheelView yearWheel, List dayList, List hourList, List minuteList, WheelView monthWheel, List secondList) {
        this.yearList = yearList;
        this.monthList = monthList;
        this.selectedIndex = selectedIndex;
        this.yearWheel = yearWheel;
        this.dayList = dayList;
        this.hourList = hourList;
        this.minuteList = minuteList;
        this.monthWheel = monthWheel;
        this.secondList = secondList;
    }

    @Override
    public final void onItemSelected(int index) {
        // Argument order must match the static method's parameters exactly; the lists are raw and
        // share a type, so a swap would still compile.
        DialogUtils._lambda$datePicker$20(this.yearList, this.monthList, this.selectedIndex, this.yearWheel, this.dayList, this.hourList, this.minuteList, this.monthWheel, this.secondList, index);
    }
}
