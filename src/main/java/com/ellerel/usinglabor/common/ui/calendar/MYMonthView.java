/*
 * Draws every day cell as a rounded background tinted from the day's scheme color, a border when
 * the day is selected or is today, the day number, a label line and an optional round badge. All
 * of this happens in onDrawText, while onDrawScheme and onDrawSelected draw nothing. The scheme
 * string is split on "-" into a badge code and a label. The paints are shared by all cells, so
 * each color is set just before the draw that uses it.
 */
package com.ellerel.usinglabor.common.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.MYLog;

public class MYMonthView extends MonthView {

    public static final int dp_1 = ConstantsColor.dp_1;
    public static final int dp_2 = ConstantsColor.dp_2;
    public static final int dp_5 = ConstantsColor.dp_5;

    private int orderTypeRadius = ConstantsColor.dp_6;

    /**
     * Used for both the badge circle and its text, so onDrawText switches its color between the
     * two draws.
     */
    protected Paint orderTypePaint = new Paint(); //画笔对象

    protected Paint bgPaint ;
    protected Paint borderPaint ;

    public MYMonthView(Context context) {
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
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing and returns true, because the selection border is drawn in onDrawText from
        // its isSelected flag.
        return true;

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifts the day number by a seventh of the cell height so the label fits below it: with
        // mItemHeight 70 the number sits 10 px above mTextBaseLine + y.
        int cy = y - mItemHeight / 7;
        // Going by the calls, isCurrentMon is true for today's cell and isCurrentDay is true for
        // days in the shown month.
        boolean isCurrentMon = calendar.isCurrentDay();
        boolean isCurrentDay = calendar.isCurrentMonth();
        String lunar ="";
        String day = String.valueOf(calendar.getDay());
        String orderType = calendar.getScheme();
        // A missing scheme and the "记" scheme both mean no badge and no label.
        if (TextUtils.isEmpty(orderType) || "记".equals(orderType)) {
            orderType = "";
        }
        String code = "";
        if (!TextUtils.isEmpty(orderType)) {
            // "X-abc" gives code "X" and label "abc", and "X" alone gives an empty label. Any
            // parts after the second are ignored.
            String split[] = orderType.split("-");
            code = split.length>0 ? split[0] : "";
            lunar = split.length>1 ? split[1] : "";
        }

        MYLog.i("mTag", "onDrawText(MYMonthView.java:131)   scheme " + orderType);

        // Without a scheme the color lookups below receive 0.
        int schemeColor = 0;
        if (hasScheme){
            schemeColor = calendar.getSchemeColor();
        }

        //框
        RectF rectF2 = new RectF(x + dp_1, y + dp_1, x + mItemWidth - dp_1, y+ mItemHeight -dp_1);
        // The border's dp_2 stroke is centred on this dp_2 inset, so its outer edge meets the dp_1
        // background rectangle.
        RectF rectF3 = new RectF(x + dp_2, y + dp_2, x + mItemWidth - dp_2, y+ mItemHeight -dp_2);

        //背景色
        bgPaint.setColor(SigninMonthlyBean.getBGStatusColor(schemeColor));
        canvas.drawRoundRect(rectF2, dp_5, dp_5, bgPaint);

        // Selection wins over today. Both use the same rectangle and differ only in color, which
        // must be set each time because borderPaint is shared.
        if (isSelected){

            borderPaint.setColor(ConstantsColor.app_primary_color);
            canvas.drawRoundRect(rectF3, dp_5, dp_5, borderPaint);
        }else if (isCurrentMon){
            //选中的是 当天

            borderPaint.setColor(ConstantsColor.purple7_color);
            canvas.drawRoundRect(rectF3, dp_5, dp_5, borderPaint);
        }

        int statusColor = SigninMonthlyBean.getStatusColor(schemeColor);
        // This recolors the library's current-month paint for every cell; days outside the month
        // use mOtherMonthTextPaint and keep its color.
        mCurMonthTextPaint.setColor(statusColor);
        canvas.drawText(day, cx, mTextBaseLine + cy, isCurrentDay ? mCurMonthTextPaint : mOtherMonthTextPaint);

        if (isCurrentDay) {
            // The label is drawn only for days in the shown month. With an empty label the fixed
            // placeholder text is drawn in the hometab_n color.
            mCurMonthLunarTextPaint.setColor( TextUtils.isEmpty(lunar) ? ConstantsColor.hometab_n: statusColor);
            canvas.drawText(TextUtils.isEmpty(lunar) ? "未派工" : lunar, cx, mTextBaseLine + y + mItemHeight / 8, mCurMonthLunarTextPaint);
        }

        if (!TextUtils.isEmpty(code)) {
            orderTypePaint.setColor(ConstantsColor.app_primary_color); //设置画笔的颜色
            // The badge sits dp_15 right of the cell centre and dp_10 below the cell top.
            canvas.drawCircle(cx + ConstantsColor.dp_15, y + ConstantsColor.dp_10, orderTypeRadius, orderTypePaint);
            orderTypePaint.setColor(Color.WHITE);
            drawCenterText(canvas, cx + ConstantsColor.dp_15, y + ConstantsColor.dp_10, code);
        }
    }

    /**
     * Centres changeDay on (cx, cy) using orderTypePaint's current size and color, and does
     * nothing for an empty string.
     */
    private void drawCenterText(Canvas canvas, int cx, int cy, String changeDay){
        if (!TextUtils.isEmpty(changeDay)){
            float dayWidth  = orderTypePaint.measureText(changeDay);
            Paint.FontMetrics fontMetrics = orderTypePaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // The paint aligns text from the left, so a 10 px wide code starts 5 px left of cx.
            // Half the font height minus dp_3 drops the baseline to about the circle's middle.
            canvas.drawText(changeDay, cx - dayWidth / 2, cy + fontHeight/2 - ConstantsColor.dp_3, orderTypePaint);
        }

    }
}
