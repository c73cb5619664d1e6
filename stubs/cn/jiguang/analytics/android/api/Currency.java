// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

public enum Currency {
    CNY
}
