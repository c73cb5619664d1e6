/*
 * SwipeRefreshLayout whose pull-to-refresh is held back while a given inner top view sits above
 * the status bar height. canChildScrollUp then reports true, so refresh starts only when the
 * default check and that view's position both allow it.
 */
package com.ellerel.usinglabor.common.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.ViewUtils;

/**
 * <p>Described：内部顶部scrollView</p>
 */

public class SwipeRefreshLayout2TopView extends SwipeRefreshLayout{


    private View scrollLl;

    public SwipeRefreshLayout2TopView(Context context) {
        super(context);
    }

    public SwipeRefreshLayout2TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setInnerTopView(View scrollLl) {
        this.scrollLl = scrollLl;
    }


    @Override
    public boolean canChildScrollUp() {
        boolean canScrollVertically = true;

        // With no view set, only the default check applies.
        if (null != scrollLl) {
            int[] locationL = ViewUtils.getLocation2Window(scrollLl);
            // 处于屏幕之外
            if (locationL[1] < Constants.StatusBarHeight) {
                canScrollVertically = false;
            }
        }
        return super.canChildScrollUp() || !canScrollVertically;
    }
}
