/*
 * Draws a filled circular badge with a count centered in it, or nothing when the count is zero or
 * below. init reads colors and text size from the MYRedPoint styled attributes and builds the two
 * paints once. onSizeChanged records the center that onDraw uses, and setTotal and refreshTotal
 * change the count and request a redraw.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

public class MYRedPoint extends View{

    private int mBGColor = Color.RED;
    private int mHintTVColor = Color.WHITE;
    private float mHintTVSzie;

    private Paint mBgPaint, mHintPaint;
    /**
     * Half the view's width and height, set in onSizeChanged. cneterX is also used as the circle
     * radius, so the circle spans the full width.
     */
    private int cneterX, centerY;

    /**
     * When false only the circle is drawn. setShowNum does not call invalidate, so a change
     * appears on the next redraw.
     */
    private boolean showNum = true;

    /**需要显示的数字*/
    private int total;

    public MYRedPoint(Context context) {
        this(context,null);
    }

    public MYRedPoint(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MYRedPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MYRedPoint);

        // styleable indices: 0 = background color, 1 = text color, 2 = text size
        mBGColor = ta.getColor(0, mBGColor);
        mHintTVColor = ta.getColor(1, mHintTVColor);
        mHintTVSzie = ta.getDimension(2, ScreenUtil.sp2px(10f));

        // The TypedArray is released right after reading; later code uses only the copied fields.
        ta.recycle();

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(mBGColor);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        mHintPaint = new Paint();
        mHintPaint.setAntiAlias(true);
        mHintPaint.setStyle(Paint.Style.FILL);
        mHintPaint.setColor(mHintTVColor);
        mHintPaint.setTextSize(mHintTVSzie);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cneterX = w/2;
        centerY = h/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative count shows no badge. Drawing TRANSPARENT in the default blend mode
        // leaves the canvas unchanged.
        if (total>0) {
            canvas.drawCircle(cneterX,centerY,cneterX,mBgPaint);
            if (showNum) {
                drawTextWithCenter(canvas,cneterX,centerY,String.valueOf(total),mHintPaint);
            }
        }else{
            canvas.drawColor(Color.TRANSPARENT);
        }
    }
    /**绘制文字*/
    private void drawTextWithCenter(Canvas canvas, int x, int y, String pr, Paint child_paint) {
        float fontWith = child_paint.measureText(pr);
        Paint.FontMetrics fontMetrics = child_paint.getFontMetrics();
        // Puts the middle of the font's top-to-bottom box on y. Example: top=-12, bottom=3, y=20
        // gives 20+7.5-3=24.5, so the box runs from 12.5 to 27.5, centered at 20.
        float baseLine = y + (fontMetrics.bottom-fontMetrics.top)/2-fontMetrics.bottom;
        // Shifts the start left by half the measured width so the text is centered horizontally on
        // x.
        canvas.drawText(pr,x-fontWith/2,baseLine,child_paint);
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }

    public void setTotal(int total) {
        // Caps the value at 99 so at most two digits are shown. Negative values pass through and
        // hide the badge.
        this.total = Math.min(total,99);
        invalidate();
    }
    /**
     * Steps the stored count up or down by one and redraws. Reaching zero hides the badge on the
     * next draw.
     */
    public void refreshTotal(boolean add) {
        if (add) {
            total += 1;
        }else {
            total -= 1;
        }
        invalidate();
    }
}
