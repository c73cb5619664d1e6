// Stand-in for the EaseIM (Hyphenate) chat SDK, written from the app's calls; no server is contacted.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the current user's conversations and messages in memory. A sent message is stored, then
 * on the main thread marked SUCCESS, its status callback is told and the listeners are notified.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.INPROGRESS);
        saveMessage(message);
        // Never reports failure or progress: the callback only ever gets onSuccess, unlike the
        // SDK, whose sends can fail.
        mainHandler.post(() -> {
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.messageStatusCallback != null) message.messageStatusCallback.onSuccess();
            for (EMMessageListener listener : listeners) {
                listener.onMessageChanged(message, message.status());
            }
        });
    }

    /**
     * Stores the message in its conversation without sending it.
     */
    public void saveMessage(EMMessage message) {
        String id = message.conversationId();
        if (TextUtils.isEmpty(id)) return;
        getConversation(id, conversationType(message.getChatType()), true).insertMessage(message);
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            saveMessage(message);
        }
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        // deleteMessages is ignored here; the SDK also erases the stored messages when it is true.
        return conversations.remove(id) != null;
    }

    /**
     * Conversations are only ever held in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    synchronized void clear() {
        conversations.clear();
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * There is no server, so the "server" list is the conversations held here.
     */
    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callBack) {
        Map<String, EMConversation> result = getAllConversations();
        mainHandler.post(() -> callBack.onSuccess(result));
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) return EMConversation.EMConversationType.GroupChat;
        if (chatType == EMMessage.ChatType.ChatRoom) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }
}
