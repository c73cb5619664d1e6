/*
 * Conversation summary from the server, adapted to EaseConversationInfo for the conversation list.
 * The getters for id, avatar and title compute a fallback on first use and cache it in a private
 * field: the id from "u"+from, the avatar from fromUser, and the title from the real name or else
 * the id. The setters ignore empty strings and a zero unread count, so they can fill values but
 * not clear them.
 */
package com.hyphenate.easeui.gdt.bean;

import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.gdt.IMHelperBase;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

//消息列表 汇总（ChatConversationInfo）
public class ConversationServerBean extends EaseConversationInfo {

    public String lastMsgId;
    public int unreadCount;
    public long from;
    public IMUserBean fromUser;
    public String lastMsgContent;

    private String conversationIdDIY;

    /**
     * A from of 15 gives "u15"; once cached, later changes to from are not reflected.
     */
    public String conversationId() {
        if (TextUtils.isEmpty(conversationIdDIY)) {
            conversationIdDIY = IMHelperBase.userId2IMId(from);
        }
        return conversationIdDIY;
    }

    public void setConversationId(String id) {
        conversationIdDIY = id;
    }

    private String avatarDIY;

    /**
     * Stays null or empty while fromUser is null, and a later call tries again.
     */
    public String getAvatar() {
        if (TextUtils.isEmpty(avatarDIY)) {
            if (fromUser != null)
                avatarDIY = fromUser.avatar;
        }
        return avatarDIY;
    }

    public void setAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            avatarDIY = avatar;
        }
    }

    /**
     * Zero is ignored, so a nonzero count cannot be set back to 0 through this setter.
     */
    public void setUnreadCount(int unreadCount) {
        if (unreadCount != 0)
            this.unreadCount = unreadCount;
    }

    private String titleDIY;

    /**
     * Falls back to the conversation id when there is no user or its realName is empty.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(titleDIY)) {
            if (fromUser != null)
                titleDIY = fromUser.realName;
            if (TextUtils.isEmpty(titleDIY))
                titleDIY = conversationId();
        }
        return titleDIY;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleDIY = title;
        }
    }

    public boolean sendFailDIY;

    public void setSendFailDIY(boolean sendFail) {
        sendFailDIY = sendFail;
    }


    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }


    /**
     * Defaults to single chat until setType changes it.
     */
    private EMConversation.EMConversationType typeDIY = EMConversation.EMConversationType.Chat;

    public EMConversation.EMConversationType getType() {
        return typeDIY;
    }

    public void setType(EMConversation.EMConversationType type) {
        typeDIY = type;
    }
}
