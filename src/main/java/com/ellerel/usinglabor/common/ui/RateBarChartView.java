/*
 * Draws one point of a percentage line chart: a dot at the current rate and segments toward the
 * left and right edges, each with a darker shadow line dp_5 lower, plus an optional rate label in
 * a rounded box. setRate turns the three rates into y positions inside a fixed area dp_96 high and
 * calls invalidate. onDraw then draws from these cached positions, where -1 means that neighbour
 * is absent.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ellerel.usinglabor.common.constants.ConstantsColor;

public class RateBarChartView extends View {

    public static final int COLOR_LINE = 0xFF00FFFA;
    public static final int COLOR_CIRCLE = 0xFFFFBFBF;

    /**
     * When true, onDraw also draws the rate label above or below the dot.
     */
    private boolean pick;
    /**
     * y coordinates counted down from the top; prevHeight and nextHeight are -1 when there is no
     * neighbour.
     */
    private int prevHeight;
    private int curHeight;
    private int nextHeight;
    private int width;
    private int height;
    private int middle;

    private String rateText;

    private Paint mPaint;

    public RateBarChartView(Context context) {
        this(context,null);
    }

    public RateBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(ConstantsColor.dp_2);
        mPaint.setTextSize(ConstantsColor.sp_11);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(100);
        // Drawing uses these constants rather than the measured size of the view.
        width = ConstantsColor.dp_49;
        middle = width/2;
        height = ConstantsColor.dp_96;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The previous point's segment ends at the right edge (x = width), and the next point's
        // segment ends at the left edge (x = 0).
        if(prevHeight >= 0){
            mPaint.setColor(COLOR_LINE);
            canvas.drawLine(middle, curHeight,width,prevHeight,mPaint);
            mPaint.setColor(ConstantsColor.black_5);
            canvas.drawLine(middle, curHeight + ConstantsColor.dp_5,width,prevHeight + ConstantsColor.dp_5,mPaint);
        }
        if(nextHeight >= 0){
            mPaint.setColor(COLOR_LINE);
            canvas.drawLine(middle, curHeight,0,nextHeight,mPaint);
            mPaint.setColor(ConstantsColor.black_5);
            canvas.drawLine(middle, curHeight + ConstantsColor.dp_5,0,nextHeight + ConstantsColor.dp_5,mPaint);
        }

        mPaint.setColor(COLOR_CIRCLE);
        canvas.drawCircle(middle, curHeight, ConstantsColor.dp_4, mPaint);

        if(pick){
            drawRate(canvas, middle, curHeight, rateText);
        }

    }

    private void drawRate(Canvas canvas, int middle, int curHeight, String rate) {
        if(!TextUtils.isEmpty(rate)){
            float textWidth = mPaint.measureText(rate);
            //获取文字高度
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            float textHeight = (fontMetrics.bottom - fontMetrics.top);
            float baseline = 0;

            // If there is room above the dot, the label sits dp_10 above it; otherwise it goes
            // below by a full text height plus dp_3.
            if(this.curHeight > textHeight + ConstantsColor.dp_4){
                baseline = curHeight - ConstantsColor.dp_10;
            }else{
                baseline = curHeight + textHeight + ConstantsColor.dp_3;
            }

            mPaint.setColor(ConstantsColor.black_50);

            // The box is dp_19 to each side of middle, and it runs from dp_4 above to dp_10 below
            // the point half a text height above the baseline.
            canvas.drawRoundRect(
                    middle - ConstantsColor.dp_19, baseline - textHeight/2 - ConstantsColor.dp_4,
                    middle + ConstantsColor.dp_19, baseline - textHeight/2 + ConstantsColor.dp_10,
                    ConstantsColor.dp_4, ConstantsColor.dp_4,
                    mPaint
            );

            // The shared paint still holds the box colour, so white must be set again before the
            // text.
            mPaint.setColor(Color.WHITE);
            canvas.drawText(rate, middle - textWidth/2, baseline, mPaint);
        }
    }

    public void setRate(float prevRate, float currentRate, float nextRate, boolean pick) {
        this.pick = pick;
        // Rounds to three decimals, e.g. 12.34567 gives "12.346%".
        this.rateText = (float) Math.round(currentRate * 1000) / 1000  + "%";

        if(prevRate >= 0){
            // The edge endpoint uses the average of the two rates, e.g. height 96 with rates 40
            // and 60 gives 96 / 100 * 50 = 48.
            this.prevHeight = (int) (height * 1.0f/100 * (100 - (prevRate + currentRate)/2));
        }else{
            this.prevHeight = -1;
        }

        // Higher rates sit nearer the top, e.g. rate 25 with height 96 gives y = 72.
        this.curHeight = (int) (height * 1.0f/100 * (100 - currentRate));

        if(nextRate >= 0){
            this.nextHeight = (int) (height * 1.0f/100 * (100 - (nextRate + currentRate)/2));
        }else{
            this.nextHeight = -1;
        }


        invalidate();
    }
}
