// Stand-in for CameraLibrary (cjt2325), written from the app's calls; there is no camera, captures are blank.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cjt2325.cameralibrary.listener.CaptureListener;

/**
 * Round shutter button. A tap (or performClick) takes a picture; holding it for at least
 * LONG_PRESS_MS records, reported on release: recordShort below MIN_RECORD_MS, else recordEnd
 * with the held time, at most the set duration. Features: 257 pictures only, 258 video only,
 * 259 both.
 */
public class CaptureButton extends View {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;
    private static final long LONG_PRESS_MS = 500;
    private static final long MIN_RECORD_MS = 1500;

    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int features = BUTTON_STATE_BOTH;
    private int duration = 10000;
    private boolean needBan;
    private long downTime;
    private CaptureListener captureListener;

    public CaptureButton(Context context, int size) {
        super(context);
        this.size = size;
        paint.setColor(Color.WHITE);
    }

    public void setButtonFeatures(int features) {
        this.features = features;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNeedBan(boolean needBan) {
        this.needBan = needBan;
    }

    public void setCaptureLisenter(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public void resetState() {
        downTime = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * 0.8f, paint);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (captureListener != null && features != BUTTON_STATE_ONLY_RECORDER) captureListener.takePictures();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP && downTime > 0) {
            long held = SystemClock.uptimeMillis() - downTime;
            downTime = 0;
            boolean record = features == BUTTON_STATE_ONLY_RECORDER || (features == BUTTON_STATE_BOTH && held >= LONG_PRESS_MS);
            if (!record) {
                performClick();
            } else if (captureListener != null) {
                // Here recording starts only once the button is released, and a hold past the
                // duration is merely clamped; the library starts recording when the press turns
                // long and ends it by itself when the duration runs out.
                captureListener.recordStart();
                if (held < MIN_RECORD_MS) {
                    captureListener.recordShort(held);
                } else {
                    captureListener.recordEnd(Math.min(held, duration));
                }
            }
        }
        return true;
    }
}
