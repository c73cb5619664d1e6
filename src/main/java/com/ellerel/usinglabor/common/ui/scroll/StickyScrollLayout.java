/*
 * Vertical LinearLayout that acts as a nested-scrolling parent and scrolls itself up to a fold
 * limit before a nested child gets the motion. onFinishInflate looks up the optional children
 * named by attributes, onMeasure resizes the unfixed child, and onSizeChanged calls calInnerHeight
 * to set mCanScrollFoldY. Vertical pre-scroll events are taken with scrollBy while the layout can
 * still fold or unfold, and the scrollTo override clamps every position into 0..mCanScrollFoldY
 * and reports progress to the listener.
 */
package com.ellerel.usinglabor.common.ui.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.MYLog;

/**
 * <pre>
 *     desc   : 滚动嵌套父布局
 * </pre>
 */
public class StickyScrollLayout extends LinearLayout implements NestedScrollingParent2 {

    public static final int ORIENTATION = LinearLayout.VERTICAL;
    private NestedScrollingParentHelper mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
    /**
     * Largest scrollY this layout may reach, set by calInnerHeight; while it is 0 (before the
     * first size change) canUp is false and scrollTo clamps to 0, so nothing folds.
     */
    private float mCanScrollFoldY = 0;

    /**
     * A value of 0 means the attribute was not set, so the matching view is never looked up and
     * stays null.
     */
    private int scrollListenerLayoutId1, scrollLayoutId, scrollExtraLayoutId, fixedLayoutId, unfixedLayoutId;
    private boolean scrollExtraType; // false内部扣除scrollExtraLayout，true外部加上scrollExtraLayout
    /**
     * Pixel distance from getDimension, added to or subtracted from the fold limit according to
     * scrollExtraType.
     */
    private float scrollOuterExtraSize;

    private View scrollListenerLayoutV1, scrollLayoutV, scrollExtraLayoutV, fixedLayoutV, unfixedLayoutV;
    /**
     * Measured height of the first listener layout, used as the divisor for its progress.
     */
    private float scrollListenerY1;

    private ScrollChangeListener mScrollChangeListener;


    public StickyScrollLayout(Context context) {
        this(context, null);
    }

    public StickyScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        setOrientation(ORIENTATION);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.StickyScrollLayout);
        scrollListenerLayoutId1 = sa.getResourceId(R.styleable.StickyScrollLayout_scrollListenerLayoutId1, 0);
        scrollLayoutId = sa.getResourceId(R.styleable.StickyScrollLayout_scrollLayoutId, 0);
        scrollExtraType = sa.getBoolean(R.styleable.StickyScrollLayout_scrollExtraType, false);
        scrollExtraLayoutId = sa.getResourceId(R.styleable.StickyScrollLayout_scrollExtraLayoutId, 0);
        scrollOuterExtraSize = sa.getDimension(R.styleable.StickyScrollLayout_scrollOuterExtraSize, 0f);
        fixedLayoutId = sa.getResourceId(R.styleable.StickyScrollLayout_fixedLayoutId, 0);
        unfixedLayoutId = sa.getResourceId(R.styleable.StickyScrollLayout_unfixedLayoutId, 0);
        sa.recycle();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        // Only vertical nested scrolls are accepted, so a horizontal-only child never drives this
        // layout.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type) {
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (ORIENTATION == LinearLayout.VERTICAL) {
            // dy > 0向上滑动, dy < 0向下滑动
            boolean canUp = dy > 0 && getScrollY() < mCanScrollFoldY;
            // Downward moves go to this layout only once the child is at its top, so the child's
            // own content scrolls back first; with scrollY 120 and the list at its top, dy=-30
            // scrolls this layout to 90.
            boolean canDown = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);
            MYLog.i("mTag", "onNestedPreScroll(StickyScrollLayout.java:114)   子view向上滑（" + canUp + "），子view向下滑（" + canDown + "）");
            if (canUp || canDown) {
                scrollBy(0, dy);
                // The whole dy is claimed even when scrollTo clamps the move; at scrollY 190 with
                // a limit of 200, dy=30 moves only 10, yet all 30 are consumed.
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        MYLog.i("mTag", "onNestedScroll(StickyScrollLayout.java:122)   已经向下滑动到头 " + (dyUnconsumed < 0));
        if (ORIENTATION == LinearLayout.VERTICAL) {
            // Downward motion the child could not use unfolds this layout; leftover upward motion
            // is ignored.
            if (dyUnconsumed < 0) scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        mNestedScrollingParentHelper.onStopNestedScroll(target, type);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (scrollListenerLayoutId1 != 0) scrollListenerLayoutV1 = findViewById(scrollListenerLayoutId1);
        if (scrollLayoutId != 0) scrollLayoutV = findViewById(scrollLayoutId);
        if (scrollExtraLayoutId != 0) scrollExtraLayoutV = findViewById(scrollExtraLayoutId);
        if (fixedLayoutId != 0) fixedLayoutV = findViewById(fixedLayoutId);
        if (unfixedLayoutId != 0) unfixedLayoutV = findViewById(unfixedLayoutId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (unfixedLayoutV == null || fixedLayoutV == null) return;
        ViewGroup.LayoutParams lp = unfixedLayoutV.getLayoutParams();
        // The unfixed part gets the full height minus the fixed part, so after folding the fixed
        // part stays in view while the unfixed part fills the rest. This only applies when the
        // unfixed and fixed layouts are both present.
        lp.height = getMeasuredHeight() - fixedLayoutV.getMeasuredHeight();
        unfixedLayoutV.setLayoutParams(lp);
        // Measures again so the new height of the unfixed child takes effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the limit from the current measured heights each time this layout's size
        // changes.
        calInnerHeight(0);
    }

    /**
     * Heights 300 (scroll layout) and 50 (extra layout) with outer extra 20 give 300-50-20=230
     * when scrollExtraType is false and 300+50+20=370 when true; it reads measured heights, so it
     * is meaningful only after measurement.
     */
    public void calInnerHeight(int scrollConsumedSize) {
        float scrollX0 = scrollExtraLayoutV != null ? scrollExtraLayoutV.getMeasuredHeight() : 0;
        // Passing 0 means using the measured height of the scroll layout, or 0 when it is absent.
        // Any other value is used directly as the scroll distance.
        float scrollY1 = scrollConsumedSize == 0 ? (scrollLayoutV != null ? scrollLayoutV.getMeasuredHeight() : 0) : scrollConsumedSize;
        if (scrollExtraType) {
            mCanScrollFoldY = scrollY1 + scrollX0 + scrollOuterExtraSize;
        } else {
            mCanScrollFoldY = scrollY1 - scrollX0 - scrollOuterExtraSize;
        }
        if (scrollListenerLayoutV1 != null) scrollListenerY1 = scrollListenerLayoutV1.getMeasuredHeight();
    }

    @Override
    public void scrollTo(int x, int y) {
        // 计算有效的Y值
        y = (y < 0) ? 0 : y;
        // The cast truncates a fractional limit, so a limit of 230.7 clamps y to 230.
        y = (y > mCanScrollFoldY) ? (int) mCanScrollFoldY : y;
        // 将y透传给回调
        if (null != mScrollChangeListener) {
            if (scrollLayoutId != 0)
                mScrollChangeListener.onScroll(scrollLayoutId, y / mCanScrollFoldY, y, mCanScrollFoldY);
            if (scrollListenerLayoutId1 != 0)
                mScrollChangeListener.onScroll(scrollListenerLayoutId1, Math.min(y / scrollListenerY1, 1), y, scrollListenerY1);
        }
        // 滚动移动的Y
        if (getScrollY() != y) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return mNestedScrollingParentHelper.getNestedScrollAxes();
    }
    public void setScrollChangeListener(ScrollChangeListener mScrollChangeListener) {
        this.mScrollChangeListener = mScrollChangeListener;
    }

    public interface ScrollChangeListener {
        void onScroll(int scrollLayoutId, float scrollProgress, int scrollY, float scrollMaxY);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning false leaves flings to the child.
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

}
