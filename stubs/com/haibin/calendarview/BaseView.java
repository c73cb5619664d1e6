// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of MonthView and WeekView: the paints and cell sizes subclasses draw with, the days
 * shown (7 per row), and touch handling (a tap selects the day under it, a horizontal swipe pages,
 * a vertical swipe switches month/week inside a CalendarLayout). For each day, drawing runs
 * onDrawSelected (selected days), then onDrawScheme (marked days, unless onDrawSelected returned
 * false), then onDrawText.
 */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mDelegate;
    final List<Calendar> mItems = new ArrayList<>();

    private final int touchSlop;
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float day = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunar = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        textPaint(mCurMonthTextPaint, 0xFF333333, day);
        textPaint(mOtherMonthTextPaint, 0xFFE1E1E1, day);
        textPaint(mSchemeTextPaint, 0xFF333333, day);
        textPaint(mSelectTextPaint, 0xFFFFFFFF, day);
        textPaint(mCurDayTextPaint, 0xFFFF0000, day);
        textPaint(mCurMonthLunarTextPaint, 0xFFCFCFCF, lunar);
        textPaint(mOtherMonthLunarTextPaint, 0xFFE1E1E1, lunar);
        textPaint(mSchemeLunarTextPaint, 0xFFCFCFCF, lunar);
        textPaint(mSelectedLunarTextPaint, 0xFFFFFFFF, lunar);
        textPaint(mCurDayLunarTextPaint, 0xFFFF0000, lunar);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF489DFF);
        setClickable(true);
    }

    private static void textPaint(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Called before each drawing pass, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Whether the day is selected (in range mode: inside the chosen range). */
    protected boolean isSelected(Calendar calendar) {
        return mDelegate != null && mDelegate.isSelected(calendar);
    }

    abstract int getLineCount();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mDelegate != null ? mDelegate.getItemHeight() * getLineCount() : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || mDelegate == null) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = mDelegate.getItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean selected = isSelected(calendar);
            if (hasScheme) {
                boolean drawScheme = !selected || drawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    // A scheme colour of 0 leaves mSchemePaint with the colour it last had, which
                    // is the previous marked day's colour or the initial one. The library's
                    // MonthView instead falls back to its scheme theme colour.
                    if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                    drawScheme(canvas, calendar, x, y);
                }
            } else if (selected) {
                drawSelected(canvas, calendar, x, y, false);
            }
            drawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * This stub does tap-select, paging and the month/week switch here, all on finger-up, with no
     * animation and no long-press handling. The library's BaseView handles clicks and long clicks,
     * while its ViewPagers do the paging and CalendarLayout handles the vertical drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (mDelegate == null) return true;
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    performClick();
                    Calendar calendar = getCalendarAt(event.getX(), event.getY());
                    if (calendar != null) mDelegate.onClickCalendar(calendar);
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) mDelegate.scrollToNext(true);
                    else mDelegate.scrollToPre(true);
                } else {
                    mDelegate.onVerticalSwipe(dy > 0);
                }
                return true;
            default:
                return true;
        }
    }

    private Calendar getCalendarAt(float x, float y) {
        int width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        int height = mDelegate.getItemHeight();
        if (width <= 0 || height <= 0 || x < getPaddingLeft()) return null;
        int col = (int) ((x - getPaddingLeft()) / width);
        int row = (int) (y / height);
        int index = row * 7 + col;
        return col < 7 && index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
