/*
 * A RecyclerView that can cap its measured height from a layout attribute and that tracks vertical
 * scroll direction and edge state. onScrolled records the direction and whether more scrolling is
 * possible. Each down, move or scroll event then runs checkInterceptReset, which flips the flags
 * and marks onTop or onBottom when the list is pressed against an edge. On gesture end, a marked
 * edge gets a small scroll away from it. fling stores the velocity of a fling toward the top in
 * mVelocity, and returning to idle at the top clears it.
 */
package com.ellerel.usinglabor.common.ui.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.MYLog;

public class MYOuterRecyclerView extends RecyclerView {

    private static final String mTag = "Inner";

    /**
     * Holds velocityY of the last fling that super accepted, but only when it is negative;
     * otherwise 0.
     */
    private int mVelocity = 0;
    private boolean isStartFling = false;

    private boolean onTop;
    private boolean onBottom;
    private boolean upScroll;
    private boolean downScroll;
    private boolean upScrollAble;
    private boolean downScrollAble;

    private int totalDy = 0;

    public MYOuterRecyclerView(Context context) {
        this(context, null);
    }

    public MYOuterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYOuterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    // 记录View的最大高度
    private int mMaxHeight;

    /**
     * Index 0 is read with the current 0 as its default, so a missing attribute, match_parent (-1)
     * or wrap_content (-2) leaves no positive cap.
     */
    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MYHeightRecyclerView);
        mMaxHeight = attributes.getLayoutDimension(0, mMaxHeight); //获取自定义属性最大高度
        attributes.recycle();
    }

    /**
     * With a 600px cap, 900px of content measures 600 and 300px of content measures 300; in this
     * branch the parent's height spec is dropped.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 最大高度不为0
        if (mMaxHeight > 0) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchParentFling();
        }
    }

    /**
     * Clearing onTop and onBottom here means any scroll, including the nudge on gesture end,
     * cancels an earlier edge mark.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        upScroll = dy < 0;
        downScroll = dy > 0;
        onTop = false;
        onBottom = false;
        upScrollAble = this.canScrollVertically(-1);
        downScrollAble = this.canScrollVertically(1);
        MYLog.i(mTag, "上滑（" + upScroll + "）------下滑（" + downScroll + "）");
    }

    public boolean isScrollEnd() {
        return !canScrollVertically(1);
    }

    public boolean isScrollTop() {
        return !canScrollVertically(-1);
    }


    /**
     * At the top with upScroll true and upScrollAble false, the flags become downScroll and onTop
     * and the result is false. The checks run in sequence, so in a list that cannot scroll either
     * way both onTop and onBottom end up set.
     */
    private boolean checkInterceptReset() {
        boolean intercept = true;

        if (upScroll && !upScrollAble) {
            upScroll = false;
            downScroll = true;
            onTop = true;
            intercept = false;
        }

        if (downScroll && !downScrollAble) {
            upScroll = true;
            downScroll = false;
            onBottom = true;
            intercept = false;
        }

        MYLog.i(mTag, "上滑（" + upScroll + "）" +
                "可上滑（" + upScrollAble + "）" +
                "------下滑（" + downScroll + "）" +
                "可下滑（" + downScrollAble + "）" +
                "===>是否拦截 " + intercept);
        return intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                checkInterceptReset();
                break;
            case MotionEvent.ACTION_MOVE:
                checkInterceptReset();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // A positive dy scrolls toward the end, moving the content off the top edge by
                // ConstantsColor.dp_1 pixels; a negative dy backs away from the bottom.
                if (onTop) {
                    this.scrollBy(0, ConstantsColor.dp_1);
                } else if (onBottom) {
                    this.scrollBy(0, -ConstantsColor.dp_1);
                }
                break;
            case MotionEvent.ACTION_SCROLL:
                checkInterceptReset();
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(e);
    }

    /**
     * Only when idle at the top with a nonzero stored velocity are totalDy and mVelocity reset to
     * 0.
     */
    private void dispatchParentFling() {
        if (isScrollTop()) {
            if (mVelocity != 0) {
                // 表示已到头，重置内部参数为0
                totalDy = 0;
                mVelocity = 0;
            }
        }
    }

    /**
     * If super accepts a velocityY of -3000, mVelocity becomes -3000 and isStartFling is set;
     * 2500, or any rejected fling, stores 0.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!isAttachedToWindow()) {
            return false;
        }
        boolean flingInvoked = super.fling(velocityX, velocityY);
        if (flingInvoked) {
            // 上滑
            if (velocityY < 0) {
                isStartFling = true;
                mVelocity = velocityY;
            } else {
                mVelocity = 0;
            }
        } else {
            mVelocity = 0;
        }

        return flingInvoked;
    }

}
