/*
 * Replaces LinearLayoutManager's smooth scrolling with a scroller that stops once the target
 * item's leading edge lines up with the start of the list. Each call builds a new scroller for the
 * requested position and starts it.
 */
package com.ellerel.usinglabor.common.ui.list;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 只在recycleView.smoothScrollToPosition(position)生效，
 * 如果使用recycleView.scrollToPosition(position)无效。
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Delegates to LinearLayoutManager, whose vector tells the scroller which way the target
         * lies when that item is not yet laid out.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        // 返回的值决定了item移动到什么位置，此处写成item移动到屏幕顶部
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
