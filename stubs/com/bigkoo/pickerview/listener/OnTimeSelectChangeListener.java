// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** The time picker's wheels moved to another date. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
