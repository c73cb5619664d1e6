// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time wheels for the columns switched on by the type array (year 1900-2100, month, day of
 * that month, hour, minute, second). Columns left out keep the initial date's value. Moving a
 * wheel reports the new date to the change listener; confirm reports it to the select listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar calendar = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) calendar.setTimeInMillis(options.date.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            final int column = i;
            wheels[i] = addWheel(LABELS[i]);
            wheels[i].setOnItemSelectedListener(index -> onWheelMoved(column, index));
        }
        fill();
    }

    private int min(int column) {
        return column == 0 ? START_YEAR : column == 2 ? 1 : 0;
    }

    private int max(int column) {
        switch (column) {
            case 0: return END_YEAR;
            case 1: return 11;
            case 2: return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void fill() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = min(i); v <= max(i); v++) {
                int shown = i == 1 ? v + 1 : v;
                items.add(i == 0 ? String.valueOf(shown) : String.format("%02d", shown));
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(calendar.get(FIELDS[i]) - min(i));
        }
    }

    private void onWheelMoved(int column, int index) {
        if (column == 0 || column == 1) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[column], min(column) + index);
            int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            int dayIndex = calendar.get(Calendar.DAY_OF_MONTH);
            if (wheels[2] != null) {
                List<String> days = new ArrayList<>();
                for (int d = 1; d <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++) days.add(String.format("%02d", d));
                wheels[2].setAdapter(new ArrayWheelAdapter<>(days));
                wheels[2].setCurrentItem(dayIndex - 1);
            }
        } else {
            calendar.set(FIELDS[column], min(column) + index);
        }
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
    }

    @Override
    protected void onConfirm(View v) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }

}
