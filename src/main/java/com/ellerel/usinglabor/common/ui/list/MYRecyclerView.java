/*
 * A RecyclerView whose height can be capped, either from the same styleable attribute as at
 * creation or later through setMaxHeight. Scroll state changes reach a ScrollStateListener through
 * ScrollListener, which uses preState to filter out repeats. ImageAutoLoadScrollListener pauses
 * Glide requests for the view's context while the list moves and resumes them when it stops.
 */
package com.ellerel.usinglabor.common.ui.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellerel.usinglabor.R;

/**
 * 功能：控制RecyclerView的高度
 */
public class MYRecyclerView extends RecyclerView {

    // ---------------  设置change状态的回调------------------------------------------------------------------
    public interface ScrollStateListener {
        /**
         * isStart is false when the list becomes idle and true on every change into a dragging or
         * settling state.
         */
        void onScrollStateChanged(boolean isStart);
    }

    protected static String mTag = "MYRecyclerView";

    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and height is uncapped until
     * setMaxHeight is called.
     */
    public MYRecyclerView(Context context) {
        super(context);
    }

    public MYRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MYRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    // 记录View的最大高度
    private int mMaxHeight;

    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MYHeightRecyclerView);
        mMaxHeight = attributes.getLayoutDimension(0, mMaxHeight); //获取自定义属性最大高度
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 最大高度不为0
        if (mMaxHeight > 0) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /**
     * 上一次的滚动状态
     */
    private int preState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * requestLayout makes onMeasure run again with the new cap; a value of 0 or below removes the
     * cap.
     */
    public void setMaxHeight(int mMaxHeight) {
        this.mMaxHeight = mMaxHeight;
        requestLayout();
    }

    /**
     * Each call adds a new scroll listener; earlier ones stay registered.
     */
    public void setScrollStateListener(final ScrollStateListener scrollChangeListener) {
        this.addOnScrollListener(new ScrollListener(scrollChangeListener));
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {
        private final ScrollStateListener scrollStateListener;

        public ScrollListener(ScrollStateListener scrollStateListener) {
            this.scrollStateListener = scrollStateListener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // preState belongs to the view and persists between callbacks. IDLE to DRAGGING
            // reports true, DRAGGING to SETTLING reports true again, SETTLING to IDLE reports
            // false, and a repeated state reports nothing.
            if (preState != newState) {
                preState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollStateListener.onScrollStateChanged(false);
                } else {
                    scrollStateListener.onScrollStateChanged(true);
                }
            }
        }
    }

    // -----------------  recyclerView 滚动加载图片 start--------------------------------------------------------

    /**
     * 加载图片
     */
    public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        /**
         * Being an inner class, getContext refers to the enclosing view's context, so the pause
         * and resume act on that context's Glide requests. Any exception is printed and swallowed
         * so the scroll callback still returns.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {

                // 当屏幕停止滚动时加载图片
                case SCROLL_STATE_IDLE:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // 当屏幕滚动且用户使用的触碰或手指还在屏幕上时停止加载
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // 由于用户的操作，屏幕产生惯性滑动时停止加载
                case RecyclerView.SCROLL_STATE_SETTLING:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
