// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event: its id and the extra key/values added to it.
 */
public abstract class Event {
    private final String eventId;
    private final Map<String, String> extMap = new LinkedHashMap<>();

    protected Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Event addKeyValue(String key, String value) {
        extMap.put(key, value);
        return this;
    }

    public Event addExtMap(Map<String, String> map) {
        extMap.putAll(map);
        return this;
    }

    public Map<String, String> getExtMap() {
        return extMap;
    }
}
