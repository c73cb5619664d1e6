/*
 * Tracks scroll state from two inputs. Touch events set touching, and every scroll change notifies
 * listeners, setting TOUCH_SCROLL while a finger is down and FLING otherwise. Once the finger
 * lifts or a fingerless scroll occurs, idleCheck polls getScrollY every IDLE_CHECK_DELAY ms and
 * reports IDLE only after two equal samples with no finger down. Listeners hear every position
 * change but only real state transitions, and the pending check is dropped on detach.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * NestedScrollView that reports its scroll position and whether it is idle, dragged or flinging.
 */
public class StateNestedScrollView extends NestedScrollView {

    public enum ScrollState {
        /** 静止 */
        IDLE,
        /** 手指拖动 */
        TOUCH_SCROLL,
        /** 松手后惯性滑动 */
        FLING
    }

    public interface AddScrollChangeListener {
        void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrollState(ScrollState state);
    }

    /**
     * The position is sampled this often after the finger lifts; two equal samples mean idle.
     */
    private static final int IDLE_CHECK_DELAY = 50;

    /**
     * Listeners are kept in the order they were added; adding skips null and duplicates.
     */
    private final List<AddScrollChangeListener> listeners = new ArrayList<>();
    private ScrollState scrollState = ScrollState.IDLE;
    private boolean touching = false;
    private int lastScrollY;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // Example: samples of 1200 then 1200 with no finger down give IDLE. Samples of 1200
            // then 1260 store 1260 and check again 50 ms later.
            if (!touching && getScrollY() == lastScrollY) {
                setScrollState(ScrollState.IDLE);
            } else {
                lastScrollY = getScrollY();
                // The runnable reposts itself, so polling continues until the position settles.
                postDelayed(this, IDLE_CHECK_DELAY);
            }
        }
    };

    public StateNestedScrollView(Context context) {
        super(context);
    }

    public StateNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addScrollChangeListener(AddScrollChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (AddScrollChangeListener listener : listeners) {
            listener.onScrollChange(l, t, oldl, oldt);
        }
        // Each scroll step re-enters here, but setScrollState ignores repeats, so listeners hear
        // FLING once per change of state.
        if (touching) {
            setScrollState(ScrollState.TOUCH_SCROLL);
        } else {
            // Moves without a finger down (fling, or scrollTo from code) end when the position
            // stops changing.
            setScrollState(ScrollState.FLING);
            checkIdleLater();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A tap without scrolling leaves the state at IDLE and schedules nothing.
                if (scrollState != ScrollState.IDLE) checkIdleLater();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void checkIdleLater() {
        // Removing first keeps at most one pending check, however often scrolling restarts it.
        removeCallbacks(idleCheck);
        lastScrollY = getScrollY();
        postDelayed(idleCheck, IDLE_CHECK_DELAY);
    }

    private void setScrollState(ScrollState state) {
        if (scrollState == state) return;
        scrollState = state;
        for (AddScrollChangeListener listener : listeners) {
            listener.onScrollState(state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(idleCheck);
        super.onDetachedFromWindow();
    }
}
