// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header/footer moves with the pull; Translate moves it along with the content. */
public enum SpinnerStyle {
    Translate
}
