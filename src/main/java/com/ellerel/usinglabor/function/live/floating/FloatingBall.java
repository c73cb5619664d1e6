/*
 * A fixed-size round View that paints a filled circle with bold white text centred on it. Every
 * constructor calls init, which sets the size and both paints once, and onMeasure and onDraw read
 * only those fields.
 */
package com.ellerel.usinglabor.function.live.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.FileUtils;

/**
 * 圆形view
 */

public class FloatingBall extends View {
    public FloatingBall(Context context) {
        super(context);
        init();
    }

    public FloatingBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Paint ballPaint;

    public int width = 150;
    public int height = 150;
    private Bitmap bitmap;
    private Paint textPaint;
    private String text = "上班中";
    private boolean isDrag;

    public void init() {
        // This overwrites the 150-pixel field defaults, so after construction the size comes from
        // ConstantsColor.dp_39.
        width = ConstantsColor.dp_39;
        height = ConstantsColor.dp_39;
        ballPaint = new Paint();
        ballPaint.setColor(ConstantsColor.app_primary_color_50);
        ballPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setTextSize(ConstantsColor.sp_10);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        test();
    }

    private void test(){
        new Thread(() -> {
            try {
                while (true){
                    Thread.sleep(1000 * 30);
                    FileUtils.appendContent("浮动球存活 " , Constants.UOLOAD_GPS_PATH);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent measure specs are ignored: the view asks for exactly width by height, whatever
        // room the layout offers.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre and radius use integer division, so an odd width such as 117 gives 58 and the
        // circle sits half a pixel off centre.
        canvas.drawCircle(width / 2, height / 2, width / 2, ballPaint);
        // Subtracting half the measured text width from the centre centres the text horizontally.
        float startx = width / 2 - textPaint.measureText(text) / 2;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this shifts the baseline down by half the
        // glyph box to centre the text vertically; ascent -30 and descent 8 give 11, putting the
        // baseline 11 pixels below the middle.
        float y = -(fontMetrics.descent + fontMetrics.ascent) / 2;
        canvas.drawText(text, startx, height / 2 + y, textPaint);
    }

    //移动球
    public void setDragState(boolean isDrag) {
        this.isDrag = isDrag;
        invalidate();
    }
}
