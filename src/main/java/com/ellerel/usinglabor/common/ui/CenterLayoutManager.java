/*
 * Linear layout manager whose smooth scrolls end with the target item centered in the list.
 * smoothScrollToPosition builds a CenterSmoothScroller on each call. Once the target view is laid
 * out, calculateDtToFit returns the offset between the center of the view and the center of the
 * visible box, and calculateSpeedPerPixel sets how fast that distance is covered.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private static class CenterSmoothScroller extends LinearSmoothScroller {

        private float speed = 320;
        private Context context;

        public CenterSmoothScroller(Context context) {
            super(context);
            this.context = context;
        }

        int itemWidth = 0;
        int screenWidth = 0;
        /**
         * Records the target's measured width, then lets LinearSmoothScroller compute the final
         * action, which uses calculateDtToFit.
         */
        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            itemWidth = targetView.getMeasuredWidth();
            super.onTargetFound(targetView, state, action);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
            // offset that puts the view's center on the box's center
            int distance = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            return distance;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel: at 480 dpi each pixel takes 1/3 ms, so 300 px take
            // 100 ms.
            return 160f / displayMetrics.densityDpi;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // A new scroller is made on each call because each one targets a single position.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setSpeed(speed);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private float speed = 320;
    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
