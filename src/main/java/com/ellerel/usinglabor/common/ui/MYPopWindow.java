/*
 * Wraps a PopupWindow that is configured once by PopupWindowBuilder. The builder collects the
 * view, size, outside-touch flag and dismiss listener, create supplies an empty view if none was
 * set, and the private constructor applies them all. The show methods display the popup at an
 * anchor or at a parent location, and dissmiss closes it only while it is showing, so repeated
 * calls do nothing. setBackgroundAlpha changes the activity window rather than the popup, and this
 * class never restores it on dismiss.
 */
package com.ellerel.usinglabor.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built through PopupWindowBuilder; every show method returns the popup so it can be
 * kept and closed later with dissmiss.
 */
public class MYPopWindow {

    public interface OnDissmissListener {
        void dissmiss();
    }

    private final PopupWindow popupWindow;

    private MYPopWindow(PopupWindowBuilder builder) {
        // A size of 0 means "not given" and falls back to wrapping the content.
        int width = builder.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.width;
        int height = builder.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.height;
        // For example, size(0, 300) gives a popup that wraps its content width and is 300 px tall.
        popupWindow = new PopupWindow(builder.contentView, width, height);
        // Focusable so the back key closes it; the transparent background lets the window handle
        // back and outside touches.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches close the popup only when the builder flag is set; the flag defaults to
        // false.
        popupWindow.setOutsideTouchable(builder.outsideDismiss);
        final OnDissmissListener listener = builder.onDissmissListener;
        if (listener != null) {
            // The platform listener fires on every dismiss, whether it comes from dissmiss, the
            // back key or an outside touch.
            popupWindow.setOnDismissListener(listener::dissmiss);
        }
    }

    public MYPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public MYPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dissmiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置页面背景透明度，1 为不透明（弹出时调暗，关闭时恢复）
     */
    public void setBackgroundAlpha(float alpha, Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha runs from 0 to 1; for example, 0.5 makes the whole activity window behind the
        // popup half transparent.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private int width;
        private int height;
        private boolean outsideDismiss = false;
        private OnDissmissListener onDissmissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 宽高，0 表示按内容
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 点击弹框外部时关闭
         */
        public PopupWindowBuilder setUserOuterDismissListener(boolean outsideDismiss) {
            this.outsideDismiss = outsideDismiss;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(OnDissmissListener onDissmissListener) {
            this.onDissmissListener = onDissmissListener;
            return this;
        }

        public MYPopWindow create() {
            // Falling back to an empty View means the PopupWindow is never built without content.
            if (contentView == null) contentView = new View(context);
            return new MYPopWindow(this);
        }
    }
}
