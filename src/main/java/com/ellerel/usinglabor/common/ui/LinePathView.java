/*
 * Records finger strokes as smoothed quadratic curves. The stroke in progress lives in path and is
 * drawn over the cached bitmap on every frame; on finger up it is painted into the bitmap for
 * good. The bitmap is recreated empty on every size change, so strokes, clear and save reach it
 * only after the first layout. isTouched tracks whether any move has been drawn since the last
 * reset.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指轨迹画在缓存位图上，save 把位图写成 PNG
 */
public class LinePathView extends View {

    private final Paint paint = new Paint();
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX, lastY;
    /**
     * 是否已经签过名
     */
    private boolean isTouched = false;
    /**
     * Transparent unless setBackColor is called, so the saved PNG keeps an empty background.
     */
    private int backColor = Color.TRANSPARENT;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size creates no bitmap, since Bitmap.createBitmap rejects dimensions of zero.
        if (w <= 0 || h <= 0) return;
        // A resize starts a new, empty pad.
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(backColor);
        isTouched = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) canvas.drawBitmap(cacheBitmap, 0, 0, null);
        // The unfinished stroke is drawn live on top; it only reaches the bitmap on finger up.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint is the end, which
                // smooths the line. For example, from (0,0) to a touch at (10,20) the curve ends
                // at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // Only a move marks the pad as signed. A tap alone leaves getTouched false, though
                // the up step still paints its path into the bitmap.
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                // cacheCanvas is null before the first layout, and the stroke is then lost when
                // path is reset below.
                if (cacheCanvas != null) cacheCanvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true;
    }

    /**
     * 设置背景色，已画的内容被清除
     */
    public void setBackColor(int backColor) {
        this.backColor = backColor;
        clear();
    }

    /**
     * 清除画板
     */
    public void clear() {
        if (cacheBitmap != null) {
            // eraseColor fills every pixel, so a transparent background gives a fully transparent
            // image.
            cacheBitmap.eraseColor(backColor);
        }
        path.reset();
        isTouched = false;
        invalidate();
    }

    public boolean getTouched() {
        return isTouched;
    }

    /**
     * 保存签名为 PNG，已存在的文件被覆盖。Failures are only printed.
     */
    public void save(String path) {
        // Before the first layout nothing is written, and the caller gets no signal of that.
        if (cacheBitmap == null) return;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
