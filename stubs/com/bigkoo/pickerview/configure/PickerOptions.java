// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings a picker builder hands to the picker it builds. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    /** Year, month, day, hour, minute, second columns. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public String titleText = "";
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;
    /**
     * The library defaults this to false.
     */
    public boolean isDialog = true;
}
