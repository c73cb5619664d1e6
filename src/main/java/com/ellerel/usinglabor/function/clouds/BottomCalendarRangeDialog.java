/*
 * A bottom-sheet calendar in range-select mode, with no scheme marks and no month forwarding to
 * callers. The constructor inflates the shared layout, then sets range mode, the caption and fixed
 * bounds, and registers the dialog for selection and month events. Builder sets texts and a
 * preselected span on the dialog's views. create wires the left text to cancel and the right text
 * to cancel and then pass the chosen range to ChooseListener.
 */
package com.ellerel.usinglabor.function.clouds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.CalendarView;
import com.ellerel.usinglabor.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BottomCalendarRangeDialog extends BottomSheetDialog implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {
    /**
     * The view fields are set once in the constructor and then edited directly by Builder, which
     * is nested in this class.
     */
    private TextView tvLeft;
    private TextView tvMid;
    private TextView tvRight;
    private CalendarView calendarView;
    private ImageView imgLeft;
    private ImageView imgRight;
    private TextView tvYearAndMonth;

    public BottomCalendarRangeDialog(Context context) {
        super(context);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_calendar_bottom_pop,null);
        tvLeft = contentView.findViewById(R.id.tvLeft);
        tvMid = contentView.findViewById(R.id.tvMid);
        tvRight = contentView.findViewById(R.id.tvRight);
        calendarView = contentView.findViewById(R.id.calendarView);
        imgLeft = contentView.findViewById(R.id.imgLeft);
        imgRight = contentView.findViewById(R.id.imgRight);
        tvYearAndMonth = contentView.findViewById(R.id.tvYearAndMonth);
        setContentView(contentView);
        initData();
    }


    private void initData() {
        calendarView.setSelectRangeMode();
        int mYear = calendarView.getCurYear();
        int mMonth = calendarView.getCurMonth();
        tvYearAndMonth.setText(mYear + "年" + mMonth + "月");
        setCalendarRange();

        initListener();
    }



    private void initListener() {
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre(true);
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext(true);
            }
        });
    }

    /**
     * The allowed span runs from today's month and day, ten years back, to the last day of the
     * month after today, one hundred years ahead. Example: in month 12 of year Y, maxCalendar
     * rolls to month 1 of Y+1, so the upper bound is month 1 of Y+101, day 31. The lower bound is
     * month 12 of Y-10 on today's day, and the ten-year shift is applied at the setRange call.
     */
    private void setCalendarRange() {
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(new Date());
        int minYear = minCalendar.get(Calendar.YEAR);
        int minMonth = minCalendar.get(Calendar.MONTH) + 1;
        int minDay = minCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(new Date());
        maxCalendar.add(Calendar.MONTH, 1);
        int maxYear = maxCalendar.get(Calendar.YEAR)+100;
        int maxMonth = maxCalendar.get(Calendar.MONTH) + 1;
        int maxDay = maxCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendarView.setRange(minYear-10, minMonth, minDay, maxYear, maxMonth, maxDay);
        calendarView.scrollToCurrent();
    }

    /**
     * Out-of-range taps and selection events are ignored. The selection is read only when the
     * right text is tapped.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }


    /**
     * The bounds are recomputed from the clock on every call, since this class stores none in
     * fields. The right arrow uses the month after today plus one hundred years. The left arrow
     * uses the month before today, in that month's own year, and is disabled on that month and on
     * any earlier one. Example: if today is in month 1, calendar1 rolls back to month 12 of the
     * previous year, so the left arrow stays enabled for every month of the current year.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvYearAndMonth.setText(year + "年" + month + "月");
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.MONTH, 1);
        int maxMonth = calendar.get(Calendar.MONTH) + 1;
        int maxYear = calendar.get(Calendar.YEAR)+100;

        if (year < maxYear) {
            imgRight.setEnabled(true);
        } else if (year > maxYear) {
            imgRight.setEnabled(false);
        } else {
            imgRight.setEnabled(month >= maxMonth ? false : true);
        }

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -1);
        int minMonth = calendar1.get(Calendar.MONTH) + 1;
        int minYear = calendar1.get(Calendar.YEAR);
        if (year > minYear) {
            imgLeft.setEnabled(true);
        } else if (year < minYear) {
            imgLeft.setEnabled(false);
        } else {
            imgLeft.setEnabled(month <= minMonth ? false : true);
        }
    }

    /**
     * Holds a dialog created up front. The setters change its views at once, and create attaches
     * the button handlers and returns that same instance.
     */
    public static class Builder {
        private Context context;
        private BottomCalendarRangeDialog dialog;
        private ChooseListener listener;


        public Builder(Context context) {
            this.context = context;
            dialog = new BottomCalendarRangeDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.tvMid.setVisibility(View.VISIBLE);
            dialog.tvMid.setText(title);
            return this;
        }

        public Builder setLeftButton(String left) {
            dialog.tvLeft.setText(left);
            return this;
        }

        public Builder setRightButton(String right) {
            dialog.tvRight.setText(right);
            return this;
        }

        /**
         * Preselects a span by passing start and end straight to the calendar's
         * setSelectCalendarRange.
         */
        public Builder setSelectCalendar(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
            dialog.calendarView.setSelectCalendarRange(start, end);
            return this;
        }

        /**
         * The listener is kept only on the builder, since this dialog forwards no month changes.
         * The right text's handler reads it when tapped, so setting it after create still takes
         * effect.
         */
        public Builder setOnChooseListener(ChooseListener listener) {
            this.listener = listener;
            return this;
        }

        // 点击外部取消
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        // 下拉取消
        public Builder setPullDownCancelable(boolean cancel) {
            // Finds the Material bottom-sheet container through the dialog's delegate. Passing
            // false stops the sheet from being dragged down to hide.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
            behavior.setHideable(cancel);
            return this;
        }

        /**
         * The left text only cancels. The right text cancels and then, if a listener was set,
         * reports both the selected range list and the selected calendar.
         */
        public BottomCalendarRangeDialog create() {

            dialog.tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (listener != null) {
                        listener.onChoose(dialog.calendarView.getSelectCalendarRange(), dialog.calendarView.getSelectedCalendar());
                    }
                }
            });

            return dialog;
        }

        public Builder setEnd() {
            return this;
        }


    }


    /**
     * The single callback receives the list from getSelectCalendarRange and the calendar from
     * getSelectedCalendar, as they stand when the right text is tapped.
     */
    public interface ChooseListener {
        void onChoose(List<com.haibin.calendarview.Calendar> startAndEnd, com.haibin.calendarview.Calendar clickCalendar);
    }

}
