// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

/**
 * Answer to JAnalyticsInterface.identifyAccount; code 0 means done.
 */
public interface AccountCallback {
    void callback(int code, String msg);
}
