/*
 * Passes log lines to android.util.Log at info, debug, warn and error level, but only while the
 * static debug flag is on; the one-argument forms use the tag "MYLog".
 */
package com.ellerel.usinglabor.common.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log that writes only while debug is on (BaseApp turns it on for
 * non-release builds).
 */
public class MYLog {

    private static final String TAG = "MYLog";

    /**
     * The flag is shared by every caller and is off by default, so nothing is written until
     * setDebug(true).
     */
    private static boolean isDebug = false;

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
