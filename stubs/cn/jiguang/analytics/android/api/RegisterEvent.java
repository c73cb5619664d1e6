// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

public class RegisterEvent extends Event {
    private final boolean success;

    public RegisterEvent(String method, boolean success) {
        super(method);
        this.success = success;
    }
}
