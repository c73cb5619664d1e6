/*
 * Decides for each gesture whether the drag is horizontal. Once it is, every later move in that
 * gesture is left unintercepted so the child keeps it; otherwise interception is left to
 * SwipeRefreshLayout.
 */
package com.ellerel.usinglabor.common.ui.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新，包着 ParentRecyclerView 用：横向拖动（列表里的 ViewPager2 翻页）不被下拉手势抢走。
 * The pull itself also arrives from the inner lists through ParentRecyclerView's nested scrolling.
 */
public class NestedSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The platform distance a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontalDrag;

    public NestedSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public NestedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) return false;
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example with a slop of 8: a move of dx 20, dy 5 marks the gesture horizontal,
                // while dx 6, dy 1 stays under the slop and the superclass still decides.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
