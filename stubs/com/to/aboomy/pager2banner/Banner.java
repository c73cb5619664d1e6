// Stand-in for pager2banner (com.to.aboomy.pager2banner), written from the app's calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 showing the adapter's items as pages, with an optional indicator at the bottom and
 * automatic turning to the next page (back to the first after the last) every autoTurningTime
 * milliseconds while attached, there is more than one page and no finger is down.
 */
public class Banner extends FrameLayout {

    private final ViewPager2 viewPager;
    private Indicator indicator;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private long autoTurningTime = 3000;
    private boolean touching;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter == null || adapter.getItemCount() <= 1) return;
            // After the last page this stub scrolls back to the first page across all the pages in
            // between, while pager2banner's infinite looping moves forward onto the first page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            postDelayed(this, autoTurningTime);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onItemsChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onItemsChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onItemsChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
                if (outerPageChangeListener != null) outerPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) outerPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) removeView(this.indicator.getView());
        this.indicator = indicator;
        if (indicator != null) {
            int margin = (int) (8 * getResources().getDisplayMetrics().density);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = margin;
            addView(indicator.getView(), lp);
            RecyclerView.Adapter adapter = getAdapter();
            indicator.initIndicatorCount(adapter != null ? adapter.getItemCount() : 0);
        }
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        restartTurning();
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        outerPageChangeListener = listener;
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        viewPager.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        onItemsChanged();
        return this;
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager.getAdapter();
    }

    private void onItemsChanged() {
        RecyclerView.Adapter adapter = getAdapter();
        if (indicator != null) {
            indicator.initIndicatorCount(adapter != null ? adapter.getItemCount() : 0);
            indicator.onPageSelected(viewPager.getCurrentItem());
        }
        restartTurning();
    }

    private void restartTurning() {
        removeCallbacks(turning);
        if (autoTurningTime > 0 && !touching && isAttachedToWindow()) postDelayed(turning, autoTurningTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            removeCallbacks(turning);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            restartTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }
}
