// Stand-in for the EaseIM (Hyphenate) chat SDK, written from the app's calls; no server is contacted.
package com.hyphenate.chat;

/**
 * A custom body names its kind by an event string; the app uses the message type number, e.g. "2".
 */
public class EMCustomMessageBody extends EMMessageBody {
    /**
     * Holds only the event; the SDK's body also carries a params map.
     */
    private final String event;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    @Override
    public String toString() {
        return "custom:" + event;
    }
}
