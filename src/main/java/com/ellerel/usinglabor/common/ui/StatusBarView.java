/*
 * Measures to the full layout width and exactly the system status bar height, ignoring the height
 * spec from its parent. The same height lookup is also available as a static helper.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占位状态栏：宽度按布局，高度固定为系统状态栏高度，放在沉浸式页面的头部顶端
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getStatusBarHeight(getContext()));
    }

    /**
     * 0 when the platform has no status_bar_height dimension.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name in the framework package; getIdentifier returns 0 when it
        // is absent.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
