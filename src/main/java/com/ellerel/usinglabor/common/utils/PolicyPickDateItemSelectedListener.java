/*
 * Sends each wheel selection to DialogUtils._lambda$showPolicyPickDate$226 with year, month, day,
 * hour and minute lists and the month wheel captured at construction. Its fields match
 * DateTwoPickerItemSelectedListener's, but it calls a different static method.
 */
package com.ellerel.usinglabor.common.utils;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public final class PolicyPickDateItemSelectedListener implements OnItemSelectedListener {
    private final List yearList;

    private final List monthList;

    /**
     * The only wheel held here; the other captured values are raw lists.
     */
    private final WheelView monthWheel;

    private final List dayList;

    private final List hourList;

    private final List minuteList;

    public PolicyPickDateItemSelectedListener(List yearList, List monthList, WheelView monthWheel, List dayList, List hourList, List minuteList) {
        this.yearList = yearList;
        this.monthList = monthList;
        this.monthWheel = monthWheel;
        this.dayList = dayList;
        this.hourList = hourList;
        this.minuteList = minuteList;
    }

    @Override
    public final void onItemSelected(int index) {
        DialogUtils._lambda$showPolicyPickDate$226(this.yearList, this.monthList, this.monthWheel, this.dayList, this.hourList, this.minuteList, index);
    }
}
