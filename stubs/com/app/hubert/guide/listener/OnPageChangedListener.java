// Stand-in for NewbieGuide (com.app.hubert.guide), written from the app's calls.
package com.app.hubert.guide.listener;

/** Told the index of each guide page as it is shown. */
public interface OnPageChangedListener {
    void onPageChanged(int page);
}
