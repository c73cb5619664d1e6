// Stand-in for pager2banner (com.to.aboomy.pager2banner), written from the app's calls.
package com.to.aboomy.pager2banner;

import android.view.View;

/** Page indicator shown at the bottom of a Banner. */
public interface Indicator {
    View getView();

    void initIndicatorCount(int pagerCount);

    void onPageSelected(int position);
}
