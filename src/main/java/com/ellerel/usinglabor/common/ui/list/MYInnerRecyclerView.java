/*
 * A RecyclerView meant to sit inside another scrolling parent. It caps its own height from a
 * layout attribute and decides on each touch event whether the parent may intercept. onScrolled
 * records the last scroll direction and whether each direction can still scroll. On DOWN, MOVE and
 * SCROLL events, checkInterceptReset reads those flags: it keeps the gesture while the list can
 * move and hands it to the parent once an edge is reached. On release, a list resting at an edge
 * is scrolled slightly back inward, and the parent may intercept again. A fling toward the top
 * records its velocity, which is cleared once the list settles at its top.
 */
package com.ellerel.usinglabor.common.ui.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.MYLog;

public class MYInnerRecyclerView extends RecyclerView {

    private static final String mTag = "Inner";
    private int mMaxHeight;
    private int mVelocity = 0;
    private boolean isStartFling = false;
    private int totalDy = 0;
    private LinearLayoutManager linearManager;

    public MYInnerRecyclerView(Context context) {
        this(context, null);
    }

    public MYInnerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYInnerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MYHeightRecyclerView);
        // Reads the first attribute of the MYHeightRecyclerView styleable. When it is absent,
        // mMaxHeight stays 0. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are also not positive, so
        // none of these values applies a cap.
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST lets the list be shorter than mMaxHeight but never taller. For example, with a
        // 300 px cap and ten 50 px rows, it measures at 300 px and scrolls inside that height.
        heightSpec = mMaxHeight > 0
                ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }


    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            linearManager = (LinearLayoutManager) layout;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case SCROLL_STATE_DRAGGING:
                break;
            case SCROLL_STATE_IDLE:
                // Settling to idle is the only scroll state that has an effect here; see
                // dispatchParentFling.
                dispatchParentFling();
                break;
            case SCROLL_STATE_SETTLING:
                break;
        }
    }

    private boolean upScroll, downScroll, onTop, onBottom, upScrollAble, downScrollAble;

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // When dy is 0, both direction flags become false, so a horizontal-only scroll clears any
        // recorded vertical direction.
        upScroll = dy < 0;
        downScroll = dy > 0;
        onTop = false;
        onBottom = false;
        upScrollAble = canScrollVertically(-1);// true 表示可以向上滚动
        downScrollAble = canScrollVertically(1);// true 表示可以向下滚动
        MYLog.i(mTag, "上滑（" + upScroll + "）------下滑（" + downScroll + "）");
    }

    public boolean isScrollEnd() {
        return !canScrollVertically(1);
    }

    public boolean isScrollTop() {
        return !canScrollVertically(-1);
    }

    /**
     * 是否可以拦截
     *
     * @return true：请求父布局不拦截；false：已滑到边界，交给父布局处理
     */
    private boolean checkInterceptReset() {
        boolean should = true;
        // For example, if upScroll is true and upScrollAble is false, the direction flips to
        // downward, onTop is set, and false lets the parent intercept. Because this branch sets
        // downScroll, a list that cannot scroll either way also enters the next branch and ends
        // with both onTop and onBottom true.
        if (upScroll) {// 向上滑动且已到顶部
            if (!upScrollAble) {
                upScroll = false;
                downScroll = true;
                onTop = true;
                should = false;
            }
        }
        if (downScroll) {// 向下滑动且已到底部
            if (!downScrollAble) {
                upScroll = true;
                downScroll = false;
                onBottom = true;
                should = false;
            }
        }


        MYLog.i(mTag, "上滑（" + upScroll + "）可上滑（" + upScrollAble + "）------下滑（" + downScroll + "）可下滑（" + downScrollAble + "）===>是否拦截 " + should);
        return should;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // true stops the parent from stealing the gesture. The flags come from the last
                // onScrolled call, so the decision reflects earlier movement, not this event.
                getParent().requestDisallowInterceptTouchEvent(checkInterceptReset());
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(checkInterceptReset());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // Scrolls by ConstantsColor.dp_1 away from the edge just reached. When the list
                // can move, this also reruns onScrolled and refreshes the direction and ability
                // flags.
                if (onTop) {
                    scrollBy(0, ConstantsColor.dp_1);
                } else if (onBottom) {
                    scrollBy(0, -ConstantsColor.dp_1);
                }
                MYLog.i(mTag, "dispatchTouchEvent(MYInnerRecyclerView.java:148)   停止了，不拦截了~~~~~~~~~~~~~");
                MYLog.i(mTag, "dispatchTouchEvent(MYInnerRecyclerView.java:148)   停止了，不拦截了~~~~~~~~~~~~~");
                MYLog.i(mTag, "dispatchTouchEvent(MYInnerRecyclerView.java:148)   停止了，不拦截了~~~~~~~~~~~~~");
                // Every release, cancel or outside touch returns interception to the parent,
                // whatever the flags say.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_SCROLL:
                getParent().requestDisallowInterceptTouchEvent(checkInterceptReset());
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dispatchParentFling() {
        // Acts only when the list can no longer scroll up, that is, when it is resting at its top.
        if (!isScrollTop()) { // 未到顶部时不处理
            return;
        }

        // Clears the stored upward-fling velocity and totalDy. Nothing is passed on to the parent
        // here.
        if (mVelocity != 0) { // 在顶部且有惯性速度，重置
            totalDy = 0;
            mVelocity = 0;
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A detached view reports no fling and leaves mVelocity as it was.
        if (!isAttachedToWindow()) {
            return false;
        }
        boolean flinged = super.fling(velocityX, velocityY);
        // Only a fling that RecyclerView accepted and that has a negative vertical velocity
        // (toward the top) is recorded. Any other result resets mVelocity to 0.
        if (flinged && velocityY < 0) {
            isStartFling = true;
            mVelocity = velocityY;
        } else {
            mVelocity = 0;
        }
        return flinged;
    }


}
