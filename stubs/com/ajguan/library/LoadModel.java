// Stand-in for EasyRefreshLayout (com.ajguan.library), written from the app's calls.
package com.ajguan.library;

/** COMMON_MODEL: an upward swipe at the end of the content calls onLoadMore. NONE: no load-more. */
public enum LoadModel {
    COMMON_MODEL, NONE
}
