// Stand-in for the EaseIM (Hyphenate) chat SDK, written from the app's calls; no server is contacted.
package com.hyphenate.chat;

import java.util.List;

/**
 * Registered with EMChatManager.addMessageListener. With no server nothing arrives from outside, so
 * the stand-in only calls onMessageChanged, when a sent message reaches SUCCESS.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
