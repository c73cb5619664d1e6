// Stand-in for EaseIMKit (the EaseIM chat UI kit), written from the app's calls.
package com.hyphenate.easeui.modules.conversation.model;

/**
 * One row of the conversation list: the wrapped item (an EMConversation for chats loaded from the
 * client), whether it is pinned, and the time it sorts by. The app's ConversationServerBean is
 * filled from JSON, so the fields stay plain.
 */
public class EaseConversationInfo {
    private Object info;
    private boolean isTop;
    private long timestamp;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
