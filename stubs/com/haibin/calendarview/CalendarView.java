// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month/week calendar: a WeekBar over either a MonthView (month mode) or a WeekView (week mode),
 * plus a month grid for one year (showYearSelectLayout). Taps select days, horizontal swipes and
 * scrollToPre/Next page, and the listeners report selections, month, year and mode changes.
 *
 * <p>The drawing classes come from the layout attributes below, read by name from the app's own
 * attrs (a stand-in has no resources), so the app must declare them in res/values/attrs.xml:
 * {@code month_view}, {@code week_view}, {@code week_bar_view} (format string: the fully qualified
 * name of a MonthView / WeekView / WeekBar subclass with a public (Context) constructor; the
 * stand-in's own plain drawing is used when absent), {@code calendar_height} (format dimension:
 * height of one row of days, default 56dp), {@code week_start_with} (format integer: 1 Sunday
 * first (default), 2 Monday, 7 Saturday) and {@code calendar_show_mode} (format integer: 0 month
 * and week (default), 1 week only, 2 month only).
 *
 * <p>Select modes: default (one day always selected, today at first; paging selects the 1st of the
 * month or today), single (no day until one is tapped; tapping it again clears it) and range (two
 * taps give the first and last day).
 */
public class CalendarView extends FrameLayout {

    private static final int MODE_DEFAULT = 0;
    private static final int MODE_SINGLE = 1;
    private static final int MODE_RANGE = 2;

    private final LinearLayout content;
    private final WeekBar weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private final LinearLayout yearLayout;
    private final TextView yearTitle;

    private final int itemHeight;
    private final int weekStart;
    private final int showMode;
    private boolean monthMode;

    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    private final Calendar today;
    private Calendar shown;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int selectMode = MODE_DEFAULT;
    private int yearShown;
    private final Map<String, Calendar> schemes = new HashMap<>();
    CalendarLayout parentLayout;

    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;
    private OnViewChangeListener onViewChangeListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = CalendarUtil.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shown = today;
        selected = today;

        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        TypedArray a = styled(context, attrs, "calendar_height");
        itemHeight = a != null ? a.getDimensionPixelSize(0, defaultHeight) : defaultHeight;
        if (a != null) a.recycle();
        weekStart = intAttr(context, attrs, "week_start_with", 1);
        showMode = intAttr(context, attrs, "calendar_show_mode", 0);
        monthMode = showMode != 1;

        String barClass = stringAttr(context, attrs, "week_bar_view");
        String monthClass = stringAttr(context, attrs, "month_view");
        String weekClass = stringAttr(context, attrs, "week_view");
        weekBar = TextUtils.isEmpty(barClass) ? new WeekBar(context) : create(context, barClass, WeekBar.class);
        monthView = TextUtils.isEmpty(monthClass) ? new PlainMonthView(context) : create(context, monthClass, MonthView.class);
        weekView = TextUtils.isEmpty(weekClass) ? new PlainWeekView(context) : create(context, weekClass, WeekView.class);
        monthView.mDelegate = this;
        weekView.mDelegate = this;

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(weekView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        yearLayout.setBackgroundColor(0xFFFFFFFF);
        yearLayout.setClickable(true);
        yearLayout.setVisibility(GONE);
        LinearLayout header = new LinearLayout(context);
        header.addView(yearButton(context, "‹", v -> changeShownYear(-1)), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        yearTitle = yearButton(context, "", null);
        header.addView(yearTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        header.addView(yearButton(context, "›", v -> changeShownYear(1)), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        yearLayout.addView(header);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final int month = row * 3 + col + 1;
                line.addView(yearButton(context, month + "月", v -> onMonthPicked(month)),
                        new LinearLayout.LayoutParams(0, itemHeight, 1));
            }
            yearLayout.addView(line);
        }
        addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        weekBar.onWeekStartChange(weekStart);
        refresh();
        weekBar.onDateSelected(selected, weekStart, false);
    }

    // ---------------- listeners ----------------

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    // ---------------- public API ----------------

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Days outside [min, max] cannot be selected or paged to. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        shown = clamp(shown);
        if (selectMode == MODE_DEFAULT) selected = clamp(selected);
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        addSchemeDate(map);
    }

    public void addSchemeDate(Map<String, Calendar> map) {
        if (map != null) schemes.putAll(map);
        refresh();
    }

    public void setSelectSingleMode() {
        setSelectMode(MODE_SINGLE);
    }

    public void setSelectRangeMode() {
        setSelectMode(MODE_RANGE);
    }

    private void setSelectMode(int mode) {
        selectMode = mode;
        selected = null;
        rangeStart = null;
        rangeEnd = null;
        refresh();
    }

    /** In range mode, marks start..end as the selected range. */
    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        if (selectMode != MODE_RANGE || startCalendar == null) return;
        rangeStart = startCalendar;
        rangeEnd = endCalendar != null && CalendarUtil.differ(endCalendar, startCalendar) >= 0 ? endCalendar : null;
        refresh();
    }

    /** In range mode, every day from the first to the last selected day; otherwise empty. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> list = new ArrayList<>();
        if (selectMode != MODE_RANGE || rangeStart == null) return list;
        long start = CalendarUtil.epochDay(rangeStart);
        long end = rangeEnd != null ? CalendarUtil.epochDay(rangeEnd) : start;
        for (long d = start; d <= end; d++) list.add(withSchemes(CalendarUtil.fromEpochDay(d)));
        return list;
    }

    /** The selected day (in range mode the last one tapped), or null. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay(), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Shows the day's month (or week); in the default select mode also selects it. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = CalendarUtil.of(year, month, day);
        if (!isInRange(target)) return;
        yearLayout.setVisibility(GONE);
        content.setVisibility(VISIBLE);
        showAndSelect(target, target);
    }

    /**
     * The smoothScroll argument is ignored here, in scrollToNext and in scrollToCalendar: this
     * stub swaps the shown days at once, while the library animates its pager when the argument is
     * true.
     */
    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    /** Shows the twelve months of the year to pick one from. */
    public void showYearSelectLayout(int year) {
        yearShown = year;
        yearTitle.setText(String.valueOf(year));
        content.setVisibility(INVISIBLE);
        yearLayout.setVisibility(VISIBLE);
        if (onYearChangeListener != null) onYearChangeListener.onYearChange(year);
    }

    // ---------------- package API (views, CalendarLayout) ----------------

    int getItemHeight() {
        return itemHeight;
    }

    boolean isMonthMode() {
        return monthMode;
    }

    boolean isSelected(Calendar calendar) {
        if (selectMode == MODE_RANGE) {
            if (rangeStart == null) return false;
            if (rangeEnd == null) return calendar.equals(rangeStart);
            return CalendarUtil.differ(calendar, rangeStart) >= 0 && CalendarUtil.differ(rangeEnd, calendar) >= 0;
        }
        return calendar.equals(selected);
    }

    void setMonthMode(boolean month) {
        if (showMode != 0 || month == monthMode) return;
        monthMode = month;
        if (!month && selected != null && selected.getYear() == shown.getYear() && selected.getMonth() == shown.getMonth()) {
            shown = selected;
        }
        refresh();
        if (onViewChangeListener != null) onViewChangeListener.onViewChange(month);
    }

    void onVerticalSwipe(boolean down) {
        if (parentLayout != null) setMonthMode(down);
    }

    void onClickCalendar(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (onCalendarSelectListener != null) onCalendarSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        switch (selectMode) {
            case MODE_RANGE:
                if (rangeStart == null || rangeEnd != null || CalendarUtil.differ(calendar, rangeStart) < 0) {
                    rangeStart = calendar;
                    rangeEnd = null;
                } else {
                    rangeEnd = calendar;
                }
                selected = calendar;
                break;
            case MODE_SINGLE:
                selected = calendar.equals(selected) ? null : calendar;
                break;
            default:
                selected = calendar;
        }
        boolean monthChanged = monthMode && !sameMonth(calendar, shown);
        if (monthChanged || !monthMode) shown = calendar;
        refresh();
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(shown.getYear(), shown.getMonth());
        }
        if (selected != null) {
            weekBar.onDateSelected(selected, weekStart, true);
            if (onCalendarSelectListener != null) onCalendarSelectListener.onCalendarSelect(selected, true);
        }
    }

    // ---------------- internals ----------------

    private void page(int direction) {
        Calendar target;
        if (monthMode) {
            int index = shown.getYear() * 12 + shown.getMonth() - 1 + direction;
            int year = index / 12, month = index % 12 + 1;
            if (index < minYear * 12 + minMonth - 1 || index > maxYear * 12 + maxMonth - 1) return;
            target = sameMonth(today, CalendarUtil.of(year, month, 1)) ? today : CalendarUtil.of(year, month, 1);
        } else {
            long start = CalendarUtil.epochDay(shown) - CalendarUtil.getWeekIndex(shown, weekStart) + 7L * direction;
            if (start + 6 < minEpochDay() || start > maxEpochDay()) return;
            target = CalendarUtil.fromEpochDay(start + CalendarUtil.getWeekIndex(shown, weekStart));
        }
        showAndSelect(target, clamp(target));
    }

    private void showAndSelect(Calendar show, Calendar select) {
        boolean monthChanged = !sameMonth(show, shown);
        shown = show;
        if (selectMode == MODE_DEFAULT) selected = withSchemes(select);
        refresh();
        if (selectMode == MODE_DEFAULT) {
            Calendar cell = findShownCell(select);
            if (cell != null) selected = cell;
        }
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(shown.getYear(), shown.getMonth());
        }
        if (selectMode == MODE_DEFAULT) {
            weekBar.onDateSelected(selected, weekStart, false);
            if (onCalendarSelectListener != null) onCalendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    private void onMonthPicked(int month) {
        int day = yearShown == today.getYear() && month == today.getMonth() ? today.getDay() : 1;
        Calendar target = clamp(CalendarUtil.of(yearShown, month, day));
        scrollToCalendar(target.getYear(), target.getMonth(), target.getDay(), false);
    }

    private void changeShownYear(int delta) {
        int year = yearShown + delta;
        if (year < minYear || year > maxYear) return;
        showYearSelectLayout(year);
    }

    private void refresh() {
        monthView.mItems.clear();
        Calendar first = CalendarUtil.of(shown.getYear(), shown.getMonth(), 1);
        int offset = CalendarUtil.getWeekIndex(first, weekStart);
        int days = CalendarUtil.getMonthDaysCount(shown.getYear(), shown.getMonth());
        long start = CalendarUtil.epochDay(first) - offset;
        // This builds only as many rows as the month needs. For example, a 28-day month whose 1st
        // falls in the first column gives (0 + 28 + 6) / 7 * 7 = 28 cells, which is four rows. The
        // library, in its default month-view mode, always shows six rows.
        int cells = (offset + days + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) monthView.mItems.add(cell(start + i, shown));
        weekView.mItems.clear();
        long weekFirst = CalendarUtil.epochDay(shown) - CalendarUtil.getWeekIndex(shown, weekStart);
        for (int i = 0; i < 7; i++) weekView.mItems.add(cell(weekFirst + i, shown));
        monthView.setVisibility(monthMode ? VISIBLE : GONE);
        weekView.setVisibility(monthMode ? GONE : VISIBLE);
        monthView.requestLayout();
        monthView.invalidate();
        weekView.requestLayout();
        weekView.invalidate();
    }

    private Calendar cell(long epochDay, Calendar month) {
        Calendar c = withSchemes(CalendarUtil.fromEpochDay(epochDay));
        c.currentMonth = sameMonth(c, month);
        return c;
    }

    private Calendar withSchemes(Calendar c) {
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) c.copySchemes(scheme);
        return c;
    }

    private Calendar findShownCell(Calendar c) {
        for (Calendar item : (monthMode ? monthView : weekView).mItems) {
            if (item.equals(c)) return item;
        }
        return null;
    }

    private static boolean sameMonth(Calendar a, Calendar b) {
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth();
    }

    private long minEpochDay() {
        return CalendarUtil.epochDay(minYear, minMonth, Math.min(minDay, CalendarUtil.getMonthDaysCount(minYear, minMonth)));
    }

    private long maxEpochDay() {
        return CalendarUtil.epochDay(maxYear, maxMonth, Math.min(maxDay, CalendarUtil.getMonthDaysCount(maxYear, maxMonth)));
    }

    private boolean isInRange(Calendar c) {
        long d = CalendarUtil.epochDay(c);
        return d >= minEpochDay() && d <= maxEpochDay();
    }

    private Calendar clamp(Calendar c) {
        if (c == null) return null;
        long d = CalendarUtil.epochDay(c);
        if (d < minEpochDay()) return CalendarUtil.fromEpochDay(minEpochDay());
        if (d > maxEpochDay()) return CalendarUtil.fromEpochDay(maxEpochDay());
        return c;
    }

    private static TextView yearButton(Context context, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        if (listener != null) view.setOnClickListener(listener);
        return view;
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static String stringAttr(Context context, AttributeSet attrs, String name) {
        TypedArray a = styled(context, attrs, name);
        if (a == null) return null;
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private static int intAttr(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = styled(context, attrs, name);
        if (a == null) return defValue;
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    private static <T> T create(Context context, String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("CalendarView cannot create " + type.getSimpleName() + " " + className, e);
        }
    }

    // ---------------- plain drawing used when no class is configured ----------------

    static void drawPlainSelected(BaseView v, Canvas canvas, int x, int y) {
        canvas.drawCircle(x + v.mItemWidth / 2f, y + v.mItemHeight / 2f,
                Math.min(v.mItemWidth, v.mItemHeight) * 0.4f, v.mSelectedPaint);
    }

    static void drawPlainScheme(BaseView v, Canvas canvas, int x, int y) {
        canvas.drawCircle(x + v.mItemWidth / 2f, y + v.mItemHeight * 0.85f, v.mItemHeight / 16f, v.mSchemePaint);
    }

    static void drawPlainText(BaseView v, Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        float cx = x + v.mItemWidth / 2f;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, y + v.mTextBaseLine - v.mItemHeight / 8f,
                isSelected ? v.mSelectTextPaint : calendar.isCurrentDay() ? v.mCurDayTextPaint
                        : calendar.isCurrentMonth() ? v.mCurMonthTextPaint : v.mOtherMonthTextPaint);
        canvas.drawText(calendar.getLunar(), cx, y + v.mTextBaseLine + v.mItemHeight / 5f,
                isSelected ? v.mSelectedLunarTextPaint : calendar.isCurrentDay() ? v.mCurDayLunarTextPaint
                        : calendar.isCurrentMonth() ? v.mCurMonthLunarTextPaint : v.mOtherMonthLunarTextPaint);
    }

    static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            drawPlainSelected(this, canvas, x, y);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            drawPlainScheme(this, canvas, x, y);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            drawPlainText(this, canvas, calendar, x, y, isSelected);
        }
    }

    static final class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            drawPlainSelected(this, canvas, x, 0);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            drawPlainScheme(this, canvas, x, 0);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            drawPlainText(this, canvas, calendar, x, 0, isSelected);
        }
    }
}
