/*
 * A daily sign-in rate entry that a list can mark as selected.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.bean.Selected;

public class SummaryAttendRateBean implements Comparable<SummaryAttendRateBean>, Selected {
    public String workDay;
    public float signInRate;

    private boolean selectedDIY;

    @Override
    public int compareTo(SummaryAttendRateBean o) {
        // Compares the other entry's workDay to this one, reversing string order, so sorting puts
        // larger workDay strings first.
        return o.workDay.compareTo(workDay);
    }

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedDIY = selected;
    }
}
