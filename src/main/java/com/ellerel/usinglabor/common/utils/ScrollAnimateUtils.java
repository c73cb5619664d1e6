/*
 * Turns a stream of scrolling and stopped events into one start callback and one delayed end
 * callback. All state changes run as messages on mHandler, so they happen in order on the thread
 * that created the instance. startAnimateEnable records whether onScrollAnimate(true) may fire
 * again. onScrollStateChanged feeds events in, and onScrollStateReset forces the end state early.
 */
package com.ellerel.usinglabor.common.utils;

import android.os.Handler;
import android.os.Message;

public class ScrollAnimateUtils {
    /**
     * Delay in milliseconds between a stop and the reset. It is read when the stop message is
     * handled, so a change applies to the next stop.
     */
    public int resetInterval = 1000;

    private static final int ON_SCROLL = 101;
    private static final int ON_STOP = 201;
    private static final int ON_RESET = 202;
    private boolean startAnimateEnable = true;
    private final AnimateListener animateListener;

    public ScrollAnimateUtils(int resetInterval, AnimateListener animateListener) {
        this.resetInterval = resetInterval;
        this.animateListener = animateListener;
    }

    public static ScrollAnimateUtils newInstance(int resetInterval, AnimateListener animateListener) {
        return new ScrollAnimateUtils(resetInterval, animateListener);
    }

    /**
     * Handler(Callback) binds to the creating thread's Looper, so the instance must be constructed
     * on a thread that has one.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ON_SCROLL:
                    // A new scroll cancels any pending reset, so scrolling again within
                    // resetInterval produces no false/true pair. With 1000 ms, a stop at t=0 and a
                    // scroll at t=500 keep the started state.
                    mHandler.removeMessages(ON_RESET);
                    if (startAnimateEnable) {
                        if (animateListener != null) {
                            animateListener.onScrollAnimate(true);
                        }
                        startAnimateEnable = false;
                    }
                    break;
                case ON_STOP:
                    mHandler.removeMessages(ON_RESET);
                    // Replacing any earlier delayed reset makes the interval count from the latest
                    // stop only.
                    mHandler.sendEmptyMessageDelayed(ON_RESET, resetInterval);
                    break;
                case ON_RESET:
                    mHandler.removeMessages(ON_RESET);
                    if (animateListener != null) {
                        animateListener.onScrollAnimate(false);
                    }
                    startAnimateEnable = true;
                    break;
            }
            return false;
        }
    });

    public void onScrollStateChanged(boolean isScrolling) {
        if (isScrolling) {
            mHandler.sendEmptyMessage(ON_SCROLL);
        } else {
            mHandler.sendEmptyMessage(ON_STOP);
        }
    }

    public void onScrollStateReset() {
        // Skips the reset when no start callback is outstanding, so onScrollAnimate(false) is not
        // sent twice.
        if (!startAnimateEnable) {
            mHandler.sendEmptyMessage(ON_RESET);
        }
    }

    public interface AnimateListener {
        void onScrollAnimate(boolean isRemove);
    }
}
