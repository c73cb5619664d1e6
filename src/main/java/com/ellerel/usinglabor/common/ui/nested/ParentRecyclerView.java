package com.ellerel.usinglabor.common.ui.nested;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 外层列表：最后一项里放 ChildRecyclerView（由实现 FindNestedScrollRecyclerView 的适配器给出当前那个）。
 * Scrolling up, this list moves until its end, then the child list scrolls; scrolling down, the
 * child list returns to its top before this list moves. What this list cannot use goes on to its
 * own nested scroll parent (e.g. NestedSwipeRefreshLayout).
 */
public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent3 {

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置纵向布局
     */
    public void initLayoutManager(Context context) {
        // Vertical only; the nested scroll code below uses dy and never dx.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * The child list currently shown, or null when the adapter does not offer one.
     */
    private ChildRecyclerView findCurrentChild() {
        // Asked on every DOWN, so when the adapter switches to another child list, the new one is
        // used.
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof FindNestedScrollRecyclerView) {
            return ((FindNestedScrollRecyclerView) adapter).getCurrentChildRecyclerView();
        }
        return null;
    }

    /**
     * Whether the current gesture started on the visible child list.
     */
    private boolean childGesture;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Decided once per gesture, on DOWN. Later events keep that choice.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            childGesture = false;
            ChildRecyclerView child = findCurrentChild();
            // isShown also rules out a child list hidden through an ancestor.
            if (child != null && child.isShown()) {
                Rect rect = new Rect();
                // Only the visible part of the child list counts; a part scrolled out of view does
                // not.
                childGesture = child.getGlobalVisibleRect(rect) && rect.contains((int) e.getRawX(), (int) e.getRawY());
            }
            // A touch on the child list stops this list's own fling, as a touch on it would.
            if (childGesture) stopScroll();
        }
        // A gesture that starts on the child list is left to it; its drags come back here
        // through nested scrolling.
        return !childGesture && super.onInterceptTouchEvent(e);
    }

    /**
     * Scrolls this list by dy and returns how much it really moved.
     */
    private int scrollSelf(int dy) {
        int before = computeVerticalScrollOffset();
        // scrollBy may move less than asked at either end. The two offsets show how much was
        // really used.
        scrollBy(0, dy);
        // E.g. 30 px from the end, a dy of 50 returns 30, and the caller keeps the other 20.
        return computeVerticalScrollOffset() - before;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only vertical scrolls from the child list are taken; other nested views scroll on their
        // own.
        return target instanceof ChildRecyclerView && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // Opens a nested scroll with this list's own parent so unused distance can be passed on.
        startNestedScroll(axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        // Each start is paired with a stop of the same type.
        stopNestedScroll(type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The outer parent first (e.g. to close a partly pulled refresh circle).
        int[] parentConsumed = new int[2];
        // Whatever the outer parent consumed is taken out of dy before this list uses the rest.
        if (dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
            dy -= parentConsumed[1];
        }
        // With dy > 0 (towards the end), this list moves first while it can. With dy < 0, it moves
        // only once the child list is at its top. Otherwise the child gets all of dy.
        if ((dy > 0 && canScrollVertically(1)) || (dy < 0 && !target.canScrollVertically(-1))) {
            // Only the distance actually moved is reported, so at an end the rest still reaches
            // the child.
            consumed[1] += scrollSelf(dy);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // What the child could not use, e.g. when it hits its top, moves this list. Anything still
        // left goes to the outer parent.
        int used = dyUnconsumed == 0 ? 0 : scrollSelf(dyUnconsumed);
        consumed[1] += used;
        dispatchNestedScroll(0, dyConsumed + used, dxUnconsumed, dyUnconsumed - used, null, type, consumed);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The older signature goes through the one above with a throwaway array.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // This list takes the fling while it can still move in that direction first.
        if ((velocityY > 0 && canScrollVertically(1))
                || (velocityY < 0 && !target.canScrollVertically(-1) && canScrollVertically(-1))) {
            // Returning true stops the child from flinging; the whole velocity goes to this list.
            fling(0, (int) velocityY);
            return true;
        }
        // The child flings instead, and its leftover comes back through onNestedScroll.
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        // Holds the axes recorded in onNestedScrollAccepted, which are cleared again on stop.
        return parentHelper.getNestedScrollAxes();
    }
}
