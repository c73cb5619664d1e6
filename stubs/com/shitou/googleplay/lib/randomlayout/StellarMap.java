// Stand-in for StellarMap (com.shitou.googleplay.lib.randomlayout), written from the app's calls.
package com.shitou.googleplay.lib.randomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one group of the adapter's views at a time, each in a randomly chosen free cell of an
 * xRegularity x yRegularity grid (inside the inner padding), centred in its cell and kept inside
 * the map. A fling shows adapter.getNextGroupOnPan, a pinch adapter.getNextGroupOnZoom.
 */
public class StellarMap extends FrameLayout {

    private Adapter adapter;
    private int group = -1;
    private int xRegularity = 4;
    private int yRegularity = 4;
    private int innerLeft, innerTop, innerRight, innerBottom;
    private final List<Integer> cells = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public StellarMap(Context context) {
        this(context, null);
    }

    public StellarMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (adapter == null || scaleDetector.isInProgress()) return false;
                float degrees = (float) Math.toDegrees(Math.atan2(velocityY, velocityX));
                setGroup(adapter.getNextGroupOnPan(group, degrees), true);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale *= detector.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (adapter != null) setGroup(adapter.getNextGroupOnZoom(group, scale > 1f), true);
            }
        });
    }

    public interface Adapter {
        int getGroupCount();

        int getCount(int group);

        View getView(int group, int position, View convertView);

        int getNextGroupOnZoom(int group, boolean isZoomIn);

        int getNextGroupOnPan(int group, float degrees);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        group = -1;
        removeAllViews();
    }

    /** Replaces the shown views with those of the group; animate fades them in. */
    public void setGroup(int group, boolean animate) {
        if (adapter == null || group < 0 || group >= adapter.getGroupCount()) return;
        this.group = group;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(group); i++) {
            View view = adapter.getView(group, i, null);
            if (view == null) continue;
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // This stub only fades the new views in over 300 ms, while the library's StellarMap
            // animates a group change with zoom and fade effects.
            if (animate) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(300).start();
            }
        }
        shuffleCells();
    }

    public void setInnerPadding(int left, int top, int right, int bottom) {
        innerLeft = left;
        innerTop = top;
        innerRight = right;
        innerBottom = bottom;
        requestLayout();
    }

    /** Grid size for placing views: columns and rows. */
    public void setRegularity(int xRegularity, int yRegularity) {
        this.xRegularity = Math.max(1, xRegularity);
        this.yRegularity = Math.max(1, yRegularity);
        shuffleCells();
    }

    private void shuffleCells() {
        cells.clear();
        for (int i = 0; i < xRegularity * yRegularity; i++) cells.add(i);
        Collections.shuffle(cells);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft() + innerLeft;
        int top = getPaddingTop() + innerTop;
        int width = r - l - left - getPaddingRight() - innerRight;
        int height = b - t - top - getPaddingBottom() - innerBottom;
        float cellWidth = width / (float) xRegularity;
        float cellHeight = height / (float) yRegularity;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = cells.get(i % cells.size());
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int cx = (int) (left + (cell % xRegularity + 0.5f) * cellWidth);
            int cy = (int) (top + (cell / xRegularity + 0.5f) * cellHeight);
            int x = Math.max(left, Math.min(cx - w / 2, left + width - w));
            int y = Math.max(top, Math.min(cy - h / 2, top + height - h));
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }
}
