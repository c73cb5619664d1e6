package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class InputMethodUtils {

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void show(Context context, View view) {
        if (context == null || view == null) return;
        // Without focusable-in-touch-mode, requestFocus fails on a touch screen, and showSoftInput
        // does nothing for an unfocused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard opened for the view.
     */
    public static void hide(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token of a detached view is null, and then nothing is closed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes the keyboard of the activity's focused view; a context that is not an Activity does
     * nothing.
     */
    public static void hide(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                // With nothing focused, the decor view still supplies the window token.
                view = ((Activity) context).getWindow().getDecorView();
            }
            hide(context, view);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hide(activity);
    }
}
