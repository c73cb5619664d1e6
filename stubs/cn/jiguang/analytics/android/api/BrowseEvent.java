// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

public class BrowseEvent extends Event {
    private final String name;
    private final String type;
    private final float duration;

    public BrowseEvent(String browseId, String name, String type, float duration) {
        super(browseId);
        this.name = name;
        this.type = type;
        this.duration = duration;
    }
}
