// Stand-in for EasyRefreshLayout (com.ajguan.library), written from the app's calls.
package com.ajguan.library;

/** Refresh state passed to the header's onPositionChange. */
public enum State {
    RESET, PULL, REFRESHING, COMPLETE
}
