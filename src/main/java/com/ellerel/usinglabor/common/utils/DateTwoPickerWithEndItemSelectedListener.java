/*
 * Forwards each wheel selection to DialogUtils._lambda$dateTwoPicker$26 with the captured lists
 * and the month and day wheels. It differs from DateTwoPickerItemSelectedListener only in also
 * carrying dayWheel and secondList and in calling the $26 variant.
 */
package com.ellerel.usinglabor.common.utils;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public final class DateTwoPickerWithEndItemSelectedListener implements OnItemSelectedListener {
    private final List yearList;

    private final List monthList;

    private final WheelView monthWheel;

    private final List dayList;

    private final List hourList;

    private final List minuteList;

    private final WheelView dayWheel;

    private final List secondList;

    /**
     * Takes references, not copies, so later changes to these lists by the creating code are seen
     * when a selection arrives.
     */
    public DateTwoPickerWithEndItemSelectedListener(List yearList, List monthList, WheelView monthWheel, List dayList, List hourList, List minuteList, WheelView dayWheel, List secondList) {
        this.yearList = yearList;
        this.monthList = monthList;
        this.monthWheel = monthWheel;
        this.dayList = dayList;
        this.hourList = hourList;
        this.minuteList = minuteList;
        this.dayWheel = dayWheel;
        this.secondList = secondList;
    }

    @Override
    public final void onItemSelected(int index) {
        DialogUtils._lambda$dateTwoPicker$26(this.yearList, this.monthList, this.monthWheel, this.dayList, this.hourList, this.minuteList, this.dayWheel, this.secondList, index);
    }
}
