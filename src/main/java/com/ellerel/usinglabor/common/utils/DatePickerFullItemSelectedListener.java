/*
 * Forwards each wheel selection from a date picker to DialogUtils._lambda$datePicker$19, along
 * with the lists and wheels captured when the listener was built. The fields keep references to
 * the creator's lists and WheelView objects, so the static method works on the live picker objects
 * rather than on snapshots.
 */
package com.ellerel.usinglabor.common.utils;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public final class DatePickerFullItemSelectedListener implements OnItemSelectedListener {
    /**
     * Raw List: element types are not checked here, so the static method and the creating code
     * must agree on what each list holds.
     */
    private final List yearList;

    private final List monthList;

    /**
     * Fixed at construction, unlike the index passed to onItemSelected, which changes with each
     * selection.
     */
    private final int selectedIndex;

    private final WheelView yearWheel;

    private final List dayList;

    private final List hourList;

    private final List minuteList;

    private final WheelView monthWheel;

    private final List secondList;

    private final WheelView dayWheel;

    private final List extraList;

    public DatePickerFullItemSelectedListener(List yearList, List monthList, int selectedIndex, WheelView yearWheel, List dayList, List hourList, List minuteList, WheelView monthWheel, List secondList, WheelView dayWheel, List extraList) {
        this.yearList = yearList;
        this.monthList = monthList;
        this.selectedIndex = selectedIndex;
        this.yearWheel = yearWheel;
        this.dayList = dayList;
        this.hourList = hourList;
        this.minuteList = minuteList;
        this.monthWheel = monthWheel;
        this.secondList = secondList;
        this.dayWheel = dayWheel;
        this.extraList = extraList;
    }

    @Override
    public final void onItemSelected(int index) {
        DialogUtils._lambda$datePicker$19(this.yearList, this.monthList, this.selectedIndex, this.yearWheel, this.dayList, this.hourList, this.minuteList, this.monthWheel, this.secondList, this.dayWheel, this.extraList, index);
    }
}
