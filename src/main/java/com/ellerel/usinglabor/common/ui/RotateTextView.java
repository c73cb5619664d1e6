/*
 * Text view that draws its content rotated 45 degrees counterclockwise about the centre of its
 * measured box.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    public static final int degrees = -45;
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating the canvas before super.onDraw applies the turn to all of the text, while the
        // layout size stays unrotated.
        canvas.rotate(degrees, getMeasuredWidth()/2, getMeasuredHeight()/2);
        super.onDraw(canvas);
    }
}
