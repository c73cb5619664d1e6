package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Works around Android bug 5497: with a full-screen or translucent window, adjustResize does not
 * shrink the content when the keyboard opens, so inputs in a web page end up under the keyboard.
 * The view's height is set to the visible height while the keyboard is shown.
 */
public class AndroidBug5497Workaround2 {

    private final View childOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams layoutParams;
    private final int originalHeight;

    /**
     * @param view the view to resize; null means the activity's content view
     */
    public static void assistHtmlActivity(Activity activity, View view) {
        // The object lives on through the layout listener it registers, so the caller need not
        // keep it.
        new AndroidBug5497Workaround2(activity, view);
    }

    private AndroidBug5497Workaround2(Activity activity, View view) {
        if (view == null) {
            FrameLayout content = activity.findViewById(android.R.id.content);
            // A content view must be set before this call. With no child, getChildAt returns null
            // and the next line throws.
            view = content.getChildAt(0);
        }
        childOfContent = view;
        layoutParams = childOfContent.getLayoutParams();
        // Kept so the height, e.g. MATCH_PARENT, can be restored when the keyboard closes. The
        // view must already have layout params.
        originalHeight = layoutParams.height;
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge of what the keyboard leaves visible. It rises when the keyboard opens.
        int usableHeightNow = r.bottom;
        // Every layout calls back here, including the one requestLayout causes, so work is done
        // only on a change.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as the keyboard. E.g. root
            // 2000, bottom 1200: 800 > 500, so the keyboard is shown. Smaller drops count as
            // closed.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                int[] location = new int[2];
                childOfContent.getLocationInWindow(location);
                // The height runs from the view's top to the visible bottom. E.g. top at 100 and
                // bottom at 1200 gives 1100.
                layoutParams.height = usableHeightNow - location[1];
            } else {
                layoutParams.height = originalHeight;
            }
            childOfContent.requestLayout();
            // Recorded after the resize, so the layout this triggers sees no change and does not
            // loop.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
