/*
 * A bottom-sheet month calendar in single-select mode, with arrow buttons that page through
 * months, a year-month caption and optional scheme marks. The constructor inflates the layout,
 * then initData sets the mode, the caption and a default range from the previous month to the next
 * month. Callers may replace that range with setCalendarRange1 or setCalendarRange2, which also
 * store the bounds that onMonthChange uses to enable or disable the arrows. Builder edits the
 * dialog's views directly, and create wires the left text to cancel and the right text to cancel
 * and then report the selection.
 */
package com.ellerel.usinglabor.function.clouds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.net.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomCalendarDialog extends BottomSheetDialog implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {
    private TextView tvLeft;
    private TextView tvMid;
    private TextView tvRight;
    private CalendarView calendarView;
    private ImageView imgLeft;
    private ImageView imgRight;
    private TextView tvYearAndMonth;
    private ChooseListener listener;
    /**
     * Scheme marks keyed by string. The map starts empty, so the addSchemeDate call in initData
     * marks nothing until setlMap supplies a map.
     */
    private Map<String, Calendar> lMap = new HashMap<>();

    public BottomCalendarDialog(Context context) {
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


    /**
     * The caption is the year, the year character, the month and the month character.
     * setCalendarRange runs before initListener, so its scrollToCurrent call happens before this
     * dialog registers as the month listener.
     */
    private void initData() {
        calendarView.setSelectSingleMode();
        int mYear = calendarView.getCurYear();
        int mMonth = calendarView.getCurMonth();
        tvYearAndMonth.setText(mYear + "年" + mMonth + "月");
        calendarView.addSchemeDate(lMap);
        setCalendarRange();

        initListener();
    }


    /**
     * Replaces the stored map and hands the new one to the calendar's addSchemeDate.
     */
    public void setlMap(Map<String, Calendar> lMap) {
        this.lMap = lMap;
        if (calendarView != null) {
            calendarView.addSchemeDate(lMap);
        }
    }


    /**
     * The arrows page one month at a time with animation (the true argument). Month changes are
     * reported to onMonthChange, which updates the caption and the arrow states.
     */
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
     * Default bounds run from the first day of the month before today to the last day of the month
     * after today. MONTH is zero-based, hence the +1. Example: in January, subtracting a month
     * moves minCalendar to December of the previous year, so minYear drops by one and minMonth
     * becomes 12. These bounds are kept in locals only, so the minYear to maxDay fields are left
     * untouched here.
     */
    private void setCalendarRange() {
        java.util.Calendar minCalendar = java.util.Calendar.getInstance();
        minCalendar.setTime(new Date());
        minCalendar.add(java.util.Calendar.MONTH, -1);
        int minYear = minCalendar.get(java.util.Calendar.YEAR);
        int minMonth = minCalendar.get(java.util.Calendar.MONTH) + 1;
        int minDay = minCalendar.getActualMinimum(java.util.Calendar.DAY_OF_MONTH);

        java.util.Calendar maxCalendar = java.util.Calendar.getInstance();
        maxCalendar.setTime(new Date());
        maxCalendar.add(java.util.Calendar.MONTH, 1);
        int maxYear = maxCalendar.get(java.util.Calendar.YEAR);
        int maxMonth = maxCalendar.get(java.util.Calendar.MONTH) + 1;
        int maxDay = maxCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
        calendarView.scrollToCurrent();
    }

    /**
     * Written only by setCalendarRange1 and setCalendarRange2 and compared in onMonthChange. They
     * hold 0 until one of those two methods runs.
     */
    int minYear;
    int minMonth;
    int minDay;
    int maxYear;
    int maxMonth;
    int maxDay;

    /**
     * Sets the range from the same month and day ten years ago up to today and stores it in the
     * fields. Example: on day 15 of month 6 of year Y, the range runs from Y-10, month 6, day 15
     * to Y, month 6, with the day from DateUtil.getCurrentDay.
     */
    public void setCalendarRange1() {
        java.util.Calendar minCalendar = java.util.Calendar.getInstance();
        minCalendar.setTime(new Date());
        minYear = minCalendar.get(java.util.Calendar.YEAR)-10;
        minMonth = minCalendar.get(java.util.Calendar.MONTH) + 1;
        minDay = minCalendar.get(java.util.Calendar.DAY_OF_MONTH);

        java.util.Calendar maxCalendar = java.util.Calendar.getInstance();
        maxCalendar.setTime(new Date());
        maxYear = maxCalendar.get(java.util.Calendar.YEAR);
        // current year and month of today, so the range ends today
        maxMonth = maxCalendar.get(java.util.Calendar.MONTH) + 1;
        maxDay = DateUtil.getCurrentDay();

        calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
        calendarView.scrollToCurrent();
    }


    /**
     * Sets the range from today to the last day of the month after today, one hundred years ahead.
     * Example: in month 12 of year Y, adding a month gives month 1 of Y+1, so the upper bound
     * becomes month 1 of Y+101 with maxDay 31, taken from that January's length.
     */
    public void setCalendarRange2() {
        java.util.Calendar minCalendar = java.util.Calendar.getInstance();
        minCalendar.setTime(new Date());
        minYear = minCalendar.get(java.util.Calendar.YEAR);
        minMonth = minCalendar.get(java.util.Calendar.MONTH) + 1;
        minDay = DateUtil.getCurrentDay();

        java.util.Calendar maxCalendar = java.util.Calendar.getInstance();
        maxCalendar.setTime(new Date());
        maxCalendar.add(java.util.Calendar.MONTH, 1);
        maxYear = maxCalendar.get(java.util.Calendar.YEAR)+100;
        maxMonth = maxCalendar.get(java.util.Calendar.MONTH) + 1;
        maxDay = maxCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
        calendarView.scrollToCurrent();
    }

    /**
     * Out-of-range taps and selection changes are ignored here. The selection is read from
     * calendarView only when the right text is tapped.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 选择监听
     * @param calendar
     * @param isClick  true点击 false 滑动
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
    }


    /**
     * Updates the caption, then compares the shown month with the stored bounds. For the right
     * arrow, a year below maxYear enables it, a later year disables it, and in maxYear itself only
     * months before maxMonth enable it. Example: with maxYear Y and maxMonth 6, the right arrow is
     * enabled on month 5 of Y and disabled on month 6. The left arrow mirrors this against minYear
     * and minMonth. A listener set through the Builder is notified last.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvYearAndMonth.setText(year + "年" + month + "月");
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        calendar.add(java.util.Calendar.MONTH, 1);
        calendar.get(java.util.Calendar.MONTH);
        calendar.get(java.util.Calendar.YEAR);

        if (year < maxYear) {
            imgRight.setEnabled(true);
        } else if (year > maxYear) {
            imgRight.setEnabled(false);
        } else {
            imgRight.setEnabled(month >= maxMonth ? false : true);
        }

        java.util.Calendar calendar1 = java.util.Calendar.getInstance();
        calendar1.add(java.util.Calendar.MONTH, -1);
        calendar1.get(java.util.Calendar.MONTH);
        calendar1.get(java.util.Calendar.YEAR);
        if (year > minYear) {
            imgLeft.setEnabled(true);
        } else if (year < minYear) {
            imgLeft.setEnabled(false);
        } else {
            imgLeft.setEnabled(month <= minMonth ? false : true);
        }

        if (listener != null) {
            listener.onMonthChange(year, month);
        }
    }

    /**
     * The dialog is created in the constructor, so each setter changes the dialog's views
     * immediately. create attaches the button handlers and returns that same instance each time it
     * is called.
     */
    public static class Builder {
        private Context context;
        private BottomCalendarDialog dialog;
        private ChooseListener listener;


        public Builder(Context context) {
            this.context = context;
            dialog = new BottomCalendarDialog(context);
        }

        /**
         * Only this setter makes tvMid visible. Without a title, tvMid keeps the visibility the
         * layout gives it.
         */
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

        public Builder setSelectCalendar(Calendar start, Calendar end) {
            dialog.calendarView.setSelectCalendarRange(start, end);
            return this;
        }

        /**
         * The listener is stored on both the dialog and the builder. The dialog's copy receives
         * the forwarded onMonthChange calls, and the right text's handler reads the builder's copy
         * when it is tapped.
         */
        public Builder setOnChooseListener(ChooseListener listener) {
            this.listener = listener;
            dialog.listener = listener;
            return this;
        }

        // 点击外部取消
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        // 下拉取消
        public Builder setPullDownCancelable(boolean cancel) {
            // Finds the Material design_bottom_sheet container through the dialog's delegate.
            // Passing false stops the sheet from being hidden by dragging it down.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
            behavior.setHideable(cancel);
            return this;
        }

        /**
         * The left text only cancels. The right text cancels first and then reports the range list
         * and the selected calendar. Because the handler reads the builder's listener at click
         * time, a listener set after create is still used.
         */
        public BottomCalendarDialog create() {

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

        /**
         * Returns the builder without changing anything.
         */
        public Builder setEnd() {
            return this;
        }


    }


    /**
     * onMonthChange is called after each change of the shown month, once the arrows are updated.
     * onChoose is called only from the right text.
     */
    public interface ChooseListener {
        void onMonthChange(int year, int month);

        void onChoose(List<Calendar> startAndEnd, Calendar clickCalendar);
    }

}
