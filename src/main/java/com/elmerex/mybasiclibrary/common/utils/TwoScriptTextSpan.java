/*
 * Replaces a text range with two strings stacked vertically, taken from the comma-separated parts
 * of the range. getSize reserves the width of the whole range, measured with the span's paint.
 * draw lays the first part above the baseline and the second on it, right-aligned at a shared
 * edge. Both steps use a paint copy that applies fontSize, so the host paint keeps its settings.
 */
package com.elmerex.mybasiclibrary.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 上下两行文字的span，文字以逗号分隔，第一段画在上方，第二段画在基线上
 */
public class TwoScriptTextSpan extends ReplacementSpan {

    /**
     * Set only by the three-argument constructor; otherwise it stays 0, which matches none of the
     * ScriptPosition constants.
     */
    @ScriptPosition
    private int position;



    //文字尺寸
    private int fontSize = -1;
    //为true时字号按屏幕密度换算
    private boolean isSp;


    public TwoScriptTextSpan(int fontSize, boolean isSp) {
        this.fontSize = fontSize;
        this.isSp = isSp;
    }

    public TwoScriptTextSpan(int fontSize, boolean isSp, int position) {
        this.fontSize = fontSize;
        this.isSp = isSp;
        this.position = position;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width includes both parts and the comma, so it covers x + minWidth + maxWidth, where
        // both drawn parts end.
        return (int) getCustomTextPaint(paint).measureText(text,start,end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = getCustomTextPaint(paint);

        // The range must contain a comma with text after it, otherwise subStrings[1] throws.
        String[] subStrings = text.subSequence(start,end).toString().split(",");
        String firstString =subStrings[0];
        String secondStrng = subStrings[1];

        float firstWidth = textPaint.measureText(firstString);
        float secondWidth = textPaint.measureText(secondStrng);
        float maxWidth = Math.max(firstWidth,secondWidth);
        float minWidth = Math.min(firstWidth,secondWidth);
        // Both parts end at x + minWidth + maxWidth. For widths 10 and 30: the first starts at
        // x+10+20 = x+30 and the second at x+10+0 = x+10, so both end at x+40.
        float firstTextX = x + minWidth +(maxWidth-firstWidth);
        // The first part sits a third of the line height above the baseline, e.g. 20 px up when
        // bottom minus top is 60.
        canvas.drawText(firstString,firstTextX,y-(bottom-top)/3f,textPaint);
        float secondTextX =x + minWidth +(maxWidth-secondWidth);
        canvas.drawText(secondStrng,secondTextX,y,textPaint);

    }

    /**
     * 获取定制化的TextPaint
     * @param paint
     * @return
     */
    private TextPaint getCustomTextPaint(Paint paint){
        // A copy is made so that changing its text size leaves the caller's paint unchanged.
        TextPaint textPaint =  new TextPaint(paint);
        if (paint instanceof TextPaint) {
            textPaint.set((TextPaint) paint);
        }
        if (fontSize != -1 ){
            // With isSp the size is multiplied by the paint's density, e.g. 12 at density 3 gives
            // 36 px; otherwise it is taken as pixels. A value of -1 keeps the host size.
            textPaint.setTextSize(isSp ? fontSize * textPaint.density : fontSize);
        }
        return textPaint;
    }






    /**
     * Annotation members are implicitly public static final, giving constants meant as values for
     * position.
     */
    public @interface ScriptPosition{
        int LEFT_TOP=1;
        int LEFT_BOTTOM=2;
        int RIGHT_TOP=3;
        int RIGHT_BOTTOM=4;
    }

}
