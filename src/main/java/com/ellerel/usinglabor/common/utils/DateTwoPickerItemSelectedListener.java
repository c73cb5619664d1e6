/*
 * Passes the index chosen on a wheel to DialogUtils._lambda$dateTwoPicker$27, together with five
 * lists and the month wheel fixed at construction; the listener itself keeps no changing state.
 */
package com.ellerel.usinglabor.common.utils;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public final class DateTwoPickerItemSelectedListener implements OnItemSelectedListener {
    private final List yearList;

    private final List monthList;

    private final WheelView monthWheel;

    private final List dayList;

    private final List hourList;

    private final List minuteList;

    public DateTwoPickerItemSelectedListener(List yearList, List monthList, WheelView monthWheel, List dayList, List hourList, List minuteList) {
        this.yearList = yearList;
        this.monthList = monthList;
        this.monthWheel = monthWheel;
        this.dayList = dayList;
        this.hourList = hourList;
        this.minuteList = minuteList;
    }

    @Override
    public final void onItemSelected(int index) {
        // The selected index goes last, after the captured values, matching the static method's
        // parameter order.
        DialogUtils._lambda$dateTwoPicker$27(this.yearList, this.monthList, this.monthWheel, this.dayList, this.hourList, this.minuteList, index);
    }
}
