// Stand-in for EaseIMKit (the EaseIM chat UI kit), written from the app's calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    /**
     * Chat type numbers as passed between screens: 1 one-to-one, 2 group, 3 chat room.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == CHATTYPE_GROUP) return EMConversation.EMConversationType.GroupChat;
        if (chatType == CHATTYPE_CHATROOM) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    public static int getChatType(EMConversation conversation) {
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) return CHATTYPE_GROUP;
        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) return CHATTYPE_CHATROOM;
        return CHATTYPE_SINGLE;
    }

    /**
     * One-line summary of a message: the text of a text message, the event in brackets otherwise.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        if (message.getBody() instanceof EMCustomMessageBody) {
            return "[" + ((EMCustomMessageBody) message.getBody()).event() + "]";
        }
        // Other bodies give an empty digest, unlike the kit, which names image, voice, location
        // and file messages.
        return "";
    }
}
