/*
 * Converts between dp, sp and pixels using the display metrics from BaseApp's context, or the
 * system's metrics when there is none. It also keeps the screen width recorded by init as shared
 * static state.
 */
package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ellerel.usinglabor.common.base.BaseApp;

/**
 * dp/sp/px conversions from the application's display metrics.
 */
public class ScreenUtil {

    /**
     * Stays 0 until init runs, and a later init call overwrites it.
     */
    private static int displayWidth;

    /**
     * Records the activity's display width for getDisplayWidth.
     */
    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;
    }

    /**
     * Falls back to the resources' width until init has run.
     */
    public static int getDisplayWidth() {
        return displayWidth > 0 ? displayWidth : getMetrics().widthPixels;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * getMetrics().density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / getMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * getMetrics().scaledDensity + 0.5f);
    }

    private static DisplayMetrics getMetrics() {
        if (BaseApp.getContext() != null) {
            return BaseApp.getContext().getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }
}
