/*
 * Draws a ring chart in which each list item is an arc whose sweep is its userWagesRate taken as a
 * percentage of 360 degrees. setSourceColor writes stroke width, color, start and sweep angles
 * into the beans themselves, stores the list and requests a redraw. onDraw only replays those
 * stored values in list order. onMeasure forces a square, and onSizeChanged insets the arc bounds
 * to fit the widest stroke.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class MultiWidthCircleView extends View {

    public static final int RADIUS = ConstantsColor.dp_44;

    /**
     * Stroke widths by position. The first five items take entries 0 to 4, and every later item
     * uses the last entry.
     */
    public static final int[] WIDTH_DB = new int[]{
            ConstantsColor.dp_36,
            ConstantsColor.dp_32,
            ConstantsColor.dp_28,
            ConstantsColor.dp_24,
            ConstantsColor.dp_20,
            ConstantsColor.dp_16};
    /**
     * Fixed colors for the first five items, matched by index to the widths above.
     */
    public static final int[] COLOR_MAIN_DB = new int[]{
            0xff13d5ba,
            0xffffa4a4,
            0xff70ff99,
            0xff2f1dff,
            0xffff64b9,
    };
    /**
     * Pool from which items past the fifth pick a random color, so their colors can change between
     * calls and may repeat.
     */
    public static final int[] COLOR_DB = new int[]{
            0xffffcc99,
            0xffccff99,
            0xffcccccc,
            0xff99cccc,
            0xffffcccc,
            0xffff9966,
            0xffff6666,
            0xff99cc99,
            0xffffff99,
            0xffccccff,
            0xffccffff,
            0xffffffcc,
            0xffccffcc,
            0xff99ccff,
            0xff66cccc,
            0xff66cc99,
            0xff336666,
            0xff999999,
            0xff0099cc,
            0xff663366,
            0xff6699cc,
            0xff333366,
            0xff666699,
            0xff99cc66,
            0xff666600,
            0xff663300,
            0xff006633,
            0xff660033,
            0xffcc6600,
            0xffcccc33,
            0xff996633,
            0xff996600,
            0xffcccc00,
            0xffcc9900,
            0xff339999,
            0xff009999,
            0xff990033,
            0xffff9900,
            0xff99cc99,
            0xff336699,
    };
    private Paint mPaint;
    private RectF rectF;
    /**
     * Running start angle. -90 puts the first arc at the top, because Canvas angles count
     * clockwise from the three o'clock position.
     */
    private float startAngle = -90f;

    public MultiWidthCircleView(Context context) {
        this(context, null);
    }

    public MultiWidthCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MultiWidthCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpize = MeasureSpec.getSize(heightMeasureSpec);

        // Uses the smaller of the two spec sizes for both sides and ignores the spec modes.
        if (widthSpize >= heightSpize) {
            setMeasuredDimension(heightSpize, heightSpize);
        } else {
            setMeasuredDimension(widthSpize, widthSpize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the oval by half the widest stroke. A stroke is centered on its path, so without
        // this inset half of the thickest ring would fall outside the view and be clipped.
        rectF = new RectF(WIDTH_DB[0] / 2,
                WIDTH_DB[0] / 2,
                w - WIDTH_DB[0] / 2,
                h - WIDTH_DB[0] / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setSourceColor has supplied a non-empty list.
        if (payList != null && payList.size() > 0) {
            for (SummarySubPrjBean bean : payList) {
                mPaint.setStrokeWidth(bean.widthDIY);
                mPaint.setColor(bean.colorDIY);
                canvas.drawArc(rectF, bean.startAngleDIY, bean.sweepAngleDIY, false, mPaint);
            }
        }
    }

    private List<SummarySubPrjBean> payList;

    public List<SummarySubPrjBean> setSourceColor(List<SummarySubPrjBean> mlist) {
        if (mlist != null) {
            // Reset on every call so each new list is laid out from the top rather than continuing
            // after the previous one.
            startAngle = -90f;
            for (int i = 0; i < mlist.size(); i++) {
                if (i < COLOR_MAIN_DB.length) {
                    mlist.get(i).widthDIY = WIDTH_DB[i];
                    mlist.get(i).colorDIY = COLOR_MAIN_DB[i];
                } else {
                    mlist.get(i).widthDIY = WIDTH_DB[5];
                    mlist.get(i).colorDIY = COLOR_DB[StringUtils.getRandomRange(0, COLOR_DB.length)];
                }
                mlist.get(i).startAngleDIY = startAngle;
                // Example: a rate of 25 gives 25*360/100 = 90 degrees. With the first arc starting
                // at -90, the next one starts at 0. Rates summing to 100 close the ring.
                mlist.get(i).sweepAngleDIY = mlist.get(i).userWagesRate * 360.0F / 100.0F;
                startAngle += mlist.get(i).sweepAngleDIY;
            }

            invalidate();
        }
        // Stored even when null. A null list leaves onDraw nothing to draw at the next redraw.
        payList = mlist;
        // Returns the same list, now carrying the computed colors and angles for the caller to
        // read.
        return mlist;
    }

}
