/*
 * Turns raw touch streams into drag callbacks and applies them to a view's layout params.
 * DragListener reports a down, a series of per-event deltas and an up, and treats a short press as
 * a click; manageTouchDrag installs it. The setTouchDrag helpers supply callbacks that move a view
 * vertically, freely with edge snapping, or as a watermark kept inside its parent. Window-managed
 * views change only their params in place, so the caller's RefreshCallback must hand them to the
 * window manager, while margin-based views are updated directly.
 */
package com.ellerel.usinglabor.function.live.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.constants.Constants;

public class TouchHelper {
    /**
     * The meaning of dx and dy depends on the state: for DRAG_DOWN and DRAG_END they are the
     * finger's raw screen coordinates, and for DRAG_MOVE they are the change since the previous
     * event.
     */
    public static final int DRAG_DOWN = 1;
    public static final int DRAG_MOVE = 2;
    public static final int DRAG_END = 3;
    /**
     * Bounds for the watermark helpers. They are static, so every listener those helpers create
     * shares them, and a gesture uses whatever the most recent down on any watermark view stored.
     */
    public static int minX, maxX, minY, maxY;

    public interface DragCallback {
        void onDrag(View dragged, int state, int dx, int dy);
    }

    public static class DragListener implements View.OnTouchListener {
        private final DragCallback dragCallback;
        int touchStartX;
        int touchStartY;
        /**
         * Finger position at the down event, unchanged through the gesture, used at the up event
         * to decide whether it was a click.
         */
        int clickX, clickY;
        private final PerformClickkListener listener;

        public DragListener(DragCallback dragCallback, PerformClickkListener listener) {
            this.dragCallback = dragCallback;
            this.listener = listener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = (int) motionEvent.getRawX();
                    touchStartY = (int) motionEvent.getRawY();
                    clickX = (int) motionEvent.getRawX();
                    clickY = (int) motionEvent.getRawY();
                    if (dragCallback != null) {
                        dragCallback.onDrag(view, DRAG_DOWN, clickX, clickY);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are measured from the previous event, not from the down point: raw X
                    // moving 300, 310, 325 reports 10 then 15.
                    int moveX = (int) (motionEvent.getRawX() - touchStartX);
                    int moveY = (int) (motionEvent.getRawY() - touchStartY);
                    if (dragCallback != null) {
                        dragCallback.onDrag(view, DRAG_MOVE, moveX, moveY);
                    }
                    // Resetting the start point after each move is what makes the next delta
                    // incremental.
                    touchStartX = (int) motionEvent.getRawX();
                    touchStartY = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    int endX = (int) motionEvent.getRawX();
                    int endY = (int) motionEvent.getRawY();
                    if (dragCallback != null) {
                        dragCallback.onDrag(view, DRAG_END, endX, endY);
                    }
                    // A gesture ending within 6 pixels of where it began on both axes counts as a
                    // click, for example a down at (100, 200) and an up at (104, 195); the view's
                    // own click listener runs first, then the extra listener.
                    if (Math.abs(endX - clickX) < 6 && Math.abs(endY - clickY) < 6) {
                        view.performClick();
                        if (listener != null) {
                            listener.performClick();
                        }
                    }

                    break;
                default:
                    break;
            }
            // Every event is consumed, so the view's normal click handling never sees the gesture
            // and clicks happen only through the branch above.
            return true;
        }
    }

    /**
     * Nothing is installed when either the view or the drag callback is null; the click listener
     * takes effect only inside the DragListener.
     */
    public static void manageTouchDrag(View touchView, DragCallback dragCb, PerformClickkListener clickListener) {
        if (touchView != null) {
            if (dragCb != null)
                touchView.setOnTouchListener(new DragListener(dragCb, clickListener));
        }
    }


    /**
     * Clamps value into min..max: 120 with 0 and 100 gives 100, and -5 gives 0. When min exceeds
     * max the result is max, so a parent smaller than its child gives a negative maximum.
     */
    public static int thresholding(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    // 2Y 上下滑动touch封装
    public static void setTouchDrag2Y(final View touchView, int topBound, int bottomBound) {
        setTouchDrag2Y(touchView, topBound, bottomBound, null);

    }

    /**
     * Moves the view only vertically and clamps it to the given bounds; down and end events change
     * nothing. Layout params are read at each event, so they reflect whatever container holds the
     * view by then.
     */
    public static void setTouchDrag2Y(final View touchView, int topBound, int bottomBound, RefreshCallback callback) {
        manageTouchDrag(touchView, (dragged, state, dx, dy) -> {
            if (dragged == touchView) {
                try {
                    ViewGroup.LayoutParams lp = touchView.getLayoutParams();
                    switch (state) {
                        case DRAG_MOVE:
                            // 更新Y轴
                            if (lp instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams) lp);
                                // 不修复Y方向，按照触点移动
                                mlp.topMargin = thresholding(mlp.topMargin + dy, topBound, bottomBound);
                                touchView.setLayoutParams(lp);
                            } else if (lp instanceof WindowManager.LayoutParams) {
                                WindowManager.LayoutParams _lp = (WindowManager.LayoutParams) lp;
                                // Window params are changed in place only, so the callback is
                                // needed to hand them to the window manager. With y at 880, dy 40
                                // and bottomBound 900, the new y is 900.
                                _lp.y = thresholding(_lp.y + dy, topBound, bottomBound);
                                if (callback != null) {
                                    callback.onRefresh(lp);
                                }
                            }
                            break;
                        case DRAG_END:
                            //x轴保持原位
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }


    public interface PerformClickkListener {
        void performClick();
    }

    public interface RefreshCallback {
        void onRefresh(ViewGroup.LayoutParams lp);
    }

    // 2full touch封装
    public static void setTouchDrag2Full(final View touchView, RefreshCallback callback) {
        // Drags a window-managed view freely with no bounds, then snaps it to the left or right
        // screen edge when the finger lifts. Views with other params do not move during the drag.
        manageTouchDrag(touchView, (dragged, state, dx, dy) -> {
            if (dragged == touchView) {
                ViewGroup.LayoutParams lp = touchView.getLayoutParams();
                switch (state) {
                    case DRAG_MOVE:
                        // 更新XY轴
                        if (lp instanceof WindowManager.LayoutParams) {
                            WindowManager.LayoutParams _lp = (WindowManager.LayoutParams) lp;
                            // 拖动X轴
                            _lp.x = _lp.x + dx;
                            _lp.y = _lp.y + dy;
                            if (callback != null) {
                                callback.onRefresh(lp);
                            }
                        }
                        break;
                    case DRAG_END:
                        // 吸附屏幕边缘
                        int x = dx;
                        if (x < Constants.Width / 2) {
                            x = 0;
                        } else {
                            x = Constants.Width - touchView.getWidth();

                        }
                        // Y stays where the drag left it, and the callback runs even when the
                        // params are not window params.
                        if (lp instanceof WindowManager.LayoutParams) ((WindowManager.LayoutParams) lp).x = x;
                        if (callback != null) {
                            callback.onRefresh(lp);
                        }
                        break;
                }
            }
        }, null);
    }

    // 2XY mark touch封装
    public static void setTouchDrag2Warermark(final View dragMarkView, final View parentView, final WatermarkBean watermarkBean, PerformClickkListener clickkListener) {
        // Drags a watermark inside its parent and records the new position in the bean. All drag
        // events are ignored when the bean is null or its isMove returns true; clicks still reach
        // the click listener because DragListener handles them on its own.
        manageTouchDrag(dragMarkView, (dragged, state, dx, dy) -> {

            try {
                if (watermarkBean == null || watermarkBean.isMove()) {
                    return;
                }
                ViewGroup.LayoutParams lp = dragMarkView.getLayoutParams();
                switch (state) {
                    case DRAG_DOWN:
                        // The bounds let the left and bottom margins range from zero to the space
                        // left in the parent; a 1000-pixel-wide parent and a 300-pixel-wide mark
                        // give maxX 700. Without a parent, the previous bounds stay in force, and
                        // they are zero after any up.
                        if (parentView != null) {
                            minX = 0;
                            maxX = parentView.getWidth() - dragMarkView.getWidth();
                            minY = 0;
                            maxY = parentView.getHeight() - dragMarkView.getHeight();
                        }
                        break;
                    case DRAG_MOVE:
                        // 更新XY轴
                        if (lp instanceof ViewGroup.MarginLayoutParams) {

                            ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams) lp);
                            mlp.leftMargin = thresholding(mlp.leftMargin + dx, minX, maxX);
                            // The bottom margin grows upward while screen dy grows downward, hence
                            // the subtraction: bottomMargin 100 and dy 30 give 70, moving the mark
                            // down.
                            mlp.bottomMargin = thresholding(mlp.bottomMargin - dy, minY, maxY);
                            // The bean receives the same clamped margins that are then set on the
                            // view.
                            watermarkBean.syncPosition(mlp.leftMargin, mlp.bottomMargin);
                            dragMarkView.setLayoutParams(lp);
                        } else if (lp instanceof WindowManager.LayoutParams) {

                            WindowManager.LayoutParams _lp = (WindowManager.LayoutParams) lp;
                            // 拖动X轴
                            _lp.x = thresholding(_lp.x + dx, minX, maxX);
                            _lp.y = thresholding(_lp.y + dy, minY, maxY);
                        }

                        break;
                    case DRAG_END:

                        // Clearing the shared bounds means that a move without a preceding down
                        // clamps every margin to zero.
                        minX = 0;
                        maxX = 0;
                        minY = 0;
                        maxY = 0;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, clickkListener);
    }

    // 2XY mark touch封装
    public static void setTouchDragNativeWarermark(final View dragMarkView, final View parentView, final WatermarkBean watermarkBean, PerformClickkListener clickkListener) {
        // Same steps as setTouchDrag2Warermark, using the same static bounds.
        manageTouchDrag(dragMarkView, (dragged, state, dx, dy) -> {

            try {
                if (watermarkBean == null || watermarkBean.isMove()) {
                    return;
                }
                ViewGroup.LayoutParams lp = dragMarkView.getLayoutParams();
                switch (state) {
                    case DRAG_DOWN:
                        if (parentView != null) {
                            minX = 0;
                            maxX = parentView.getWidth() - dragMarkView.getWidth();
                            minY = 0;
                            maxY = parentView.getHeight() - dragMarkView.getHeight();
                        }
                        break;
                    case DRAG_MOVE:
                        // 更新XY轴
                        if (lp instanceof ViewGroup.MarginLayoutParams) {

                            ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams) lp);
                            mlp.leftMargin = thresholding(mlp.leftMargin + dx, minX, maxX);
                            mlp.bottomMargin = thresholding(mlp.bottomMargin - dy, minY, maxY);
                            watermarkBean.syncPosition(mlp.leftMargin, mlp.bottomMargin);
                            dragMarkView.setLayoutParams(lp);
                        } else if (lp instanceof WindowManager.LayoutParams) {

                            WindowManager.LayoutParams _lp = (WindowManager.LayoutParams) lp;
                            // 拖动X轴
                            _lp.x = thresholding(_lp.x + dx, minX, maxX);
                            _lp.y = thresholding(_lp.y + dy, minY, maxY);
                        }

                        break;
                    case DRAG_END:

                        minX = 0;
                        maxX = 0;
                        minY = 0;
                        maxY = 0;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, clickkListener);
    }
}
