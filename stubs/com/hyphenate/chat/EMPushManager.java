// Stand-in for the EaseIM (Hyphenate) chat SDK, written from the app's calls; no server is contacted.
package com.hyphenate.chat;

/**
 * Keeps the push nickname and display style in memory only.
 */
public class EMPushManager {
    public enum DisplayStyle {
        SimpleBanner, MessageSummary
    }

    private String pushNickname;
    private DisplayStyle displayStyle = DisplayStyle.SimpleBanner;

    public boolean updatePushNickname(String nickname) {
        pushNickname = nickname;
        return true;
    }

    public void updatePushDisplayStyle(DisplayStyle style) {
        displayStyle = style;
    }
}
