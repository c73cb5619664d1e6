// Stand-in for NewbieGuide (com.app.hubert.guide), written from the app's calls.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called with a page's inflated layout. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
