/*
 * Replaces a run of text with two comma-separated pieces drawn one above the other, optionally at
 * its own text size. getSize and draw both build their paint through getCustomTextPaint, so the
 * reserved width and the drawn glyphs use the same size. The reserved width is that of the whole
 * raw text, comma included. The two pieces are right-aligned to each other within that space.
 */
package com.ellerel.usinglabor.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwoScriptTextSpan extends ReplacementSpan {
    // 指定字号
    private int fontSize = -1;
    // 是否是sp
    private boolean isSp;
    // 上标文字显示的位置
    @ScriptPosition
    private int position;

    public TwoScriptTextSpan(int fontSize, boolean isSp) {
        this.fontSize = fontSize;
        this.isSp = isSp;
    }

    public TwoScriptTextSpan(int fontSize, boolean isSp, @ScriptPosition int position) {
        this.fontSize = fontSize;
        this.isSp = isSp;
        this.position = position;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        TextPaint textPaint = getCustomTextPaint(paint);
        // Measures the raw substring including the comma, which is wider than either piece drawn
        // alone.
        return (int) textPaint.measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        TextPaint textPaint = getCustomTextPaint(paint);
        String source = text.subSequence(start, end).toString();
        // 以逗号分隔上下两段文字
        String[] textArr = source.split(",");
        // 左边文字可能比padding的文字还短, 不过无所谓
        float textLeftWidth = textPaint.measureText(textArr[0]);
        // 右边的文字可能比padding的文字还短, 不过无所谓
        float textRightWidth = textPaint.measureText(textArr[1]);
        float width = Math.max(textLeftWidth, textRightWidth);
        float padding = Math.min(textLeftWidth, textRightWidth);
        // Example: left width 20, right width 10 gives width 20 and padding 10, so left starts at
        // x+10 and right at x+20, and both end at x+30. The upper piece is raised by a third of
        // the line height.
        canvas.drawText(textArr[0], x + padding + (width - textLeftWidth), y - (bottom - top) / 3.0f, textPaint);
        canvas.drawText(textArr[1], x + padding + (width - textRightWidth), y, textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // A copy is made so the host paint's size is not changed for the surrounding text.
        TextPaint paint = new TextPaint(srcPaint);
        if (srcPaint instanceof TextPaint) {
            paint.set((TextPaint) srcPaint);
        }
        // 指定字号，字号通过 sp 转为 px
        if (fontSize != -1) {
            // When isSp is true the size is multiplied by density, so 12 at density 3 gives 36px.
            paint.setTextSize(isSp ? fontSize * paint.density : fontSize);
        }
        return paint;
    }

    /**
     * Allowed values for position.
     */
    @IntDef(value = {ScriptPosition.LEFT_TOP, ScriptPosition.LEFT_BOTTOM, ScriptPosition.RIGHT_TOP, ScriptPosition
            .RIGHT_BOTTOM})
    public @interface ScriptPosition {
        int LEFT_TOP = 1;
        int LEFT_BOTTOM = 2;
        int RIGHT_TOP = 3;
        int RIGHT_BOTTOM = 4;
    }

}
