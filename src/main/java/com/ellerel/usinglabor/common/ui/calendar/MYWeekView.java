/*
 * Draws each day of a one-row week strip in the same way as the month cells: a rounded background
 * tinted from the scheme color, a border for the selected day or today, the day number, a label
 * and an optional badge. Vertical positions are measured from the top of the row, because the
 * callbacks pass no y. onDrawText does all the drawing, and the shared paints are recolored before
 * each draw.
 */
package com.ellerel.usinglabor.common.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;

public class MYWeekView extends WeekView {

    public static final int dp_1 = ConstantsColor.dp_1;
    public static final int dp_2 = ConstantsColor.dp_2;
    public static final int dp_5 = ConstantsColor.dp_5;

    private int orderTypeRadius = ConstantsColor.dp_6;

    /**
     * A single paint for the badge circle and its white text, so its color changes between those
     * two draws.
     */
    protected Paint orderTypePaint = new Paint();
    protected Paint bgPaint ;
    protected Paint borderPaint ;

    public MYWeekView(Context context) {
        super(context);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ConstantsColor.purple7_color);
        borderPaint.setStrokeWidth(dp_2);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(ConstantsColor.bule_color_40);
        bgPaint.setStrokeWidth(dp_2);

        orderTypePaint.setAntiAlias(true); //抗锯齿
        orderTypePaint.setStyle(Paint.Style.FILL);
        orderTypePaint.setStrokeWidth(2);
        orderTypePaint.setTextSize(ConstantsColor.sp_8);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Returns true with no drawing, since onDrawText draws the selection border when
        // isSelected is set.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The negative offset raises the day number above mTextBaseLine by a seventh of the cell
        // height: with mItemHeight 70 that is 10 px.
        int cy = -mItemHeight / 7;
        // isCurrentMon holds calendar.isCurrentDay() and marks today, while isCurrentDay holds
        // isCurrentMonth().
        boolean isCurrentMon = calendar.isCurrentDay();
        boolean isCurrentDay = calendar.isCurrentMonth();
        int schemeColor = 0;
        if (hasScheme){
            schemeColor = calendar.getSchemeColor();
        }

        //框
        RectF mSelectRect2 = new RectF(x + dp_1,  dp_1, x + mItemWidth - dp_1,  mItemHeight - dp_1);
        // Inset by dp_2 so the centred dp_2 border stroke reaches out exactly to the dp_1
        // background edge.
        RectF mSelectRect3 = new RectF(x + dp_2,  dp_2, x + mItemWidth - dp_2,  mItemHeight - dp_2);

        bgPaint.setColor(SigninMonthlyBean.getBGStatusColor(schemeColor));
        canvas.drawRoundRect(mSelectRect2, dp_5, dp_5, bgPaint);

        // The primary-color border for a selected day takes precedence over the purple border for
        // today.
        if (isSelected){

            borderPaint.setColor(ConstantsColor.app_primary_color);
            canvas.drawRoundRect(mSelectRect3, dp_5, dp_5, borderPaint);
        }else if (isCurrentMon){
            //选中的是 当天

            borderPaint.setColor(ConstantsColor.purple7_color);
            canvas.drawRoundRect(mSelectRect3, dp_5, dp_5, borderPaint);
        }

        String day = String.valueOf(calendar.getDay());
        String lunar ="";
        String orderType = calendar.getScheme();
        // An empty scheme and the "记" scheme both leave no code and no label.
        if (TextUtils.isEmpty(orderType) || "记".equals(orderType)) {
            orderType = "";
        }
        String code = "";
        if (!TextUtils.isEmpty(orderType)) {
            // "X-abc" splits into badge code "X" and label "abc". Without a "-" the label stays
            // empty and the placeholder is drawn.
            String split[] = orderType.split("-");
            code = split.length>0 ? split[0] : "";
            lunar = split.length>1 ? split[1] : "";
        }

        int statusColor = SigninMonthlyBean.getStatusColor(schemeColor);
        // The library's current-month paint is recolored per cell; days outside the month are
        // drawn with mOtherMonthTextPaint instead.
        mCurMonthTextPaint.setColor(statusColor);
        canvas.drawText(day, cx, mTextBaseLine + cy, isCurrentDay ? mCurMonthTextPaint : mOtherMonthTextPaint);

        if (isCurrentDay) {
            mCurMonthLunarTextPaint.setColor( TextUtils.isEmpty(lunar) ? ConstantsColor.hometab_n: statusColor);
            // Drawn only for days in the shown month, an eighth of the cell height below
            // mTextBaseLine.
            canvas.drawText(TextUtils.isEmpty(lunar) ? "未派工" : lunar, cx, mTextBaseLine + mItemHeight / 8, mCurMonthLunarTextPaint);
        }

        if (!TextUtils.isEmpty(code)) {
            orderTypePaint.setColor(ConstantsColor.app_primary_color); //设置画笔的颜色
            // Badge centre is dp_15 right of the cell centre and dp_10 below the row top.
            canvas.drawCircle(cx + ConstantsColor.dp_15, ConstantsColor.dp_10, orderTypeRadius, orderTypePaint);
            orderTypePaint.setColor(Color.WHITE);
            drawCenterText(canvas, cx + ConstantsColor.dp_15, ConstantsColor.dp_10, code);
        }
    }

    private void drawCenterText(Canvas canvas, int cx, int cy, String changeDay){
        if (!TextUtils.isEmpty(changeDay)){
            float dayWidth  = orderTypePaint.measureText(changeDay);
            Paint.FontMetrics fontMetrics = orderTypePaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Subtracting half the measured width centres the left-aligned text horizontally. Half
            // the font height minus dp_3 places the baseline near cy.
            canvas.drawText(changeDay, cx - dayWidth / 2, cy + fontHeight/2 - ConstantsColor.dp_3, orderTypePaint);
        }

    }
}
