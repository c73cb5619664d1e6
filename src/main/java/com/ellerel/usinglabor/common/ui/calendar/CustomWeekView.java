/*
 * Draws each day cell of the calendar library's week view. A selected day gets a filled circle,
 * today gets a light grey circle when it is not selected, and a day with a scheme gets a small dot
 * near the bottom. Every cell gets its day number above a lunar or solar-term line. The
 * constructor configures the paints, and onPreviewHook sets mRadius and the solar-term text size
 * from the library's item size, so mRadius stays 0 until that hook has run. onDrawText recolours
 * the library's shared text paints on every cell.
 */
package com.ellerel.usinglabor.common.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 自定义周视图
 *
 */
public class CustomWeekView extends WeekView {

    /**
     * 事件标记的画笔
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * 事件标记文字的基准线
     */
    private float mSchemeBaseLine;
    /**
     * 今天的背景色
     */
    private Paint mCurrentDayPaint = new Paint();
    /**
     * 事件圆点的画笔
     */
    private Paint mPointPaint = new Paint();

    private Paint mTextPaint = new Paint();

    private Paint mSolarTermTextPaint = new Paint();

    /**
     * 圆点的半径
     */
    private float mPointRadius;

    /**
     * 选中及当天背景圆的半径
     */
    private int mRadius;

    /**
     * 事件标记的偏移
     */
    private int mPadding;

    /**
     * 圆的半径
     */
    private float mCircleRadius;

    public CustomWeekView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        // Only colour and alignment are set here, because onPreviewHook copies the text size from
        // the current-month lunar paint.
        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        /**事件标记颜色：白色**/
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        /**事件标记颜色：红色**/
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);

        /**当天背景颜色：浅灰**/
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);

        mCurrentDayPaint.setColor(0xFFEAEAEA);

        // 圆的半径
        mCircleRadius = dipToPx(getContext(), 7);
        // 事件标记的大小偏移
        mPadding = dipToPx(getContext(), 3);
        // 圆点的半径
        mPointRadius = dipToPx(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // 基准线
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

    }

    @Override
    protected void onPreviewHook() {
        // Matches the solar-term line to the lunar text size, so a solar term differs from a lunar
        // label only in colour.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs before the multiplication: a 110 by 80 item gives 80 / 11 = 7,
        // then 7 * 5 = 35, not 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,  boolean hasScheme) {
        // x is the cell's left edge, so the circle is centred in the cell with the radius from
        // onPreviewHook.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot colour is set on every call, white over the selected fill and grey otherwise,
        // which replaces the red set in the constructor.
        if (isSelected(calendar)) {
            // 选中时
            mPointPaint.setColor(Color.WHITE);
        } else {
            // 未选中时
            mPointPaint.setColor(Color.GRAY);
        }
        // The dot sits three mPadding steps above the cell bottom; with mPadding at 3dp that is
        // 9dp.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifts the day number by a sixth of the item height; a 60px item moves it 10px up, while
        // the lunar line sits 6px below the base line.
        int top = -mItemHeight / 6;
        //当天的背景
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, mItemHeight / 2, mRadius, mCurrentDayPaint);
        }
        // The shared paints are recoloured for each cell before drawing, so only weekend days of
        // the current month get blue, and every other cell resets the paints to grey.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);


            // A solar term takes priority over the scheme lunar colour; the day number uses the
            // other-month paint outside the current month.
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermTextPaint : mSchemeLunarTextPaint);
        } else {
            // Paint priority for the number is today first, then current month, then other month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Paint priority for the lunar line is today first, then a non-empty solar term, then
            // current or other month.
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermTextPaint :
                                    calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpVal   dp值
     */
    private static int dipToPx(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 7dp at density 2.75 gives
        // 19.25 + 0.5 = 19.75, which becomes 19.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
