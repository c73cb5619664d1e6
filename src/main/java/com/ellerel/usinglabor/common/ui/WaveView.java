/*
 * Draws a row of evenly spaced vertical bars centered on the view's middle line, in a repeating
 * height pattern scaled by fiducialHeight. onSizeChanged sets the center, the starting scale
 * (minVolume percent of the height) and how many bars fit. setValue rescales from a sound level
 * and redraws.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ellerel.usinglabor.common.constants.ConstantsColor;

/**
 * 波形视图
 */
public class WaveView extends View {

    private int centerY;
    private int fiducialHeight;
    private int lineColor = ConstantsColor.yellow_color_4;
    private int lineWidth = ConstantsColor.dp_4;
    private int lineSpace = ConstantsColor.dp_8;
    /**
     * Number of bars that fit the width. For example, with 12 pixels per bar and gap, a 300-pixel
     * width fits 25.
     */
    private int maxLineCount;


    private int minVolume = 10;//最低音量（百分比），对应最小震幅

    //绘笔
    Paint paintLine;


    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void init(AttributeSet attrs) {
        paintLine = new Paint();
        paintLine.setStrokeWidth(lineWidth);
        paintLine.setAntiAlias(true);
        paintLine.setColor(lineColor);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerY = h / 2;
        fiducialHeight = (int) (h * minVolume / 100f);
        //获取最大震幅条数
        maxLineCount = w / (lineSpace + lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int s;
        int a;
        int dis;
        for (int i = 0; i < maxLineCount; i++) {
            s = i % 4;
            a = s - 2;
            // Over the cycle of four, a % 2 is 0, -1, 0, 1, so the bars span 1.0, 0.7, 1.0 and 1.3
            // times fiducialHeight in turn.
            dis = (int) (fiducialHeight * (1 + (a % 2 * 0.3)) / 2);

            // Offset by half the stroke width so the first bar's left edge sits at x 0.
            int startX = (lineWidth + lineSpace) * i + lineWidth / 2;
            int startY = centerY - dis;
            int stopY = centerY + dis;
            canvas.drawLine(startX, startY, startX, stopY, paintLine);
        }
    }

    /**
     * 更新波纹高度
     */
    public void setValue(int soundLevel) {
        // Example: level 40 halves to 20, is kept within 10 to 100, and sets the scale to 0.4
        // times centerY. Level 80 is used as is and gives 1.6 times centerY.
        if (soundLevel < 50) {//放大小声音
            soundLevel /= 2;
        }
        int para = (Math.max(soundLevel, minVolume));
        para = Math.min(para, 100);//0~100
        int height = (int) (centerY * (para / 50f));
        fiducialHeight = height;
        invalidate();
    }
}
