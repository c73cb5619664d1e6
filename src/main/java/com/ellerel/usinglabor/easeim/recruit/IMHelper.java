package com.ellerel.usinglabor.easeim.recruit;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.gdt.IMHelperBase;
import com.hyphenate.easeui.gdt.bean.ConversationServerBean;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;

/**
 * 招工聊天的 IM 工具：用户ID与环信ID互转、会话模型转换、用户转换
 */
public class IMHelper {

    /**
     * 用户ID转环信ID，如 42 -> "u42"
     */
    public static String userId2IMId(long userId) {
        return IMHelperBase.userId2IMId(userId);
    }

    /**
     * 环信ID转用户ID，无法解析时为 0
     */
    public static long imId2userId(String imId) {
        return IMHelperBase.imId2userId(imId);
    }

    /**
     * 会话ID：服务端会话取 conversationId()，环信会话取 EMConversation 的 ID，其他为 null
     */
    public static String extractConversationId(EaseConversationInfo info) {
        if (info instanceof ConversationServerBean) {
            return ((ConversationServerBean) info).conversationId();
        }
        if (info != null && info.getInfo() instanceof EMConversation) {
            return ((EMConversation) info.getInfo()).conversationId();
        }
        return null;
    }

    /**
     * 将会话转换为服务端会话模型；已是服务端模型时原样返回。
     * 环信会话保留 EMConversation（info），标题、头像取自用户缓存，最后一条消息转为摘要
     */
    public static ConversationServerBean transformServerConv(Context context, EaseConversationInfo info) {
        if (info instanceof ConversationServerBean) {
            return (ConversationServerBean) info;
        }
        ConversationServerBean bean = new ConversationServerBean();
        if (info == null) {
            return bean;
        }
        bean.setInfo(info.getInfo());
        bean.setTimestamp(info.getTimestamp());
        if (info.getInfo() instanceof EMConversation) {
            EMConversation conversation = (EMConversation) info.getInfo();
            String conversationId = conversation.conversationId();
            bean.setConversationId(conversationId);
            bean.from = imId2userId(conversationId);
            bean.setType(conversation.getType());
            bean.setUnreadCount(conversation.getUnreadMsgCount());
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                bean.lastMsgId = lastMessage.getMsgId();
                bean.setLastMsgContent(EaseCommonUtils.getMessageDigest(lastMessage, context));
            }
            EaseUser user = ProviderHelper.getUser2Provider(conversationId);
            if (user != null) {
                bean.setTitle(user.getNickname());
                bean.setAvatar(user.getAvatar());
            }
        }
        return bean;
    }

    /**
     * App 用户转环信用户（环信ID、昵称、头像）
     */
    public static EaseUser User2EaseUser(UserBean user) {
        EaseUser easeUser = new EaseUser(userId2IMId(user.id));
        easeUser.setNickname(user.getName());
        easeUser.setAvatar(user.avatar);
        return easeUser;
    }

    /**
     * 会话类型转聊天类型（EaseCommonUtils.CHATTYPE_*）
     */
    public static int getChatType(EMConversation.EMConversationType type) {
        if (IMHelperBase.isGroupChat(type)) {
            return EaseCommonUtils.CHATTYPE_GROUP;
        }
        if (IMHelperBase.isChatRoomCon(type)) {
            return EaseCommonUtils.CHATTYPE_CHATROOM;
        }
        return EaseCommonUtils.CHATTYPE_SINGLE;
    }
}
