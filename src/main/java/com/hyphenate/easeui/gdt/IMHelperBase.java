/*
 * Static helpers for a one-to-one chat layer built on the Hyphenate EMClient SDK. They map numeric
 * user ids to IM ids with a "u" prefix and back, classify conversation types, build and send
 * single-chat text messages, and serialize the recruit-card business payload. They also turn brace
 * placeholders in message text into clickable, colored spans: parseField lists the placeholder
 * names, and parseMsgEvent replaces them with values. A static current-user id, set through
 * setCurUserId, is what isCurUser compares against, and it stays 0 until set.
 */
package com.hyphenate.easeui.gdt;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IMHelperBase {
    /**
     * Resolves the type for a list position through EaseCommonUtils and defers to the type
     * overload; the group and single-chat variants below follow the same pattern.
     */
    public static boolean isChatRoomCon(int position) {
        return isChatRoomCon(EaseCommonUtils.getConversationType(position));

    }

    public static boolean isChatRoomCon(EMConversationType conversationType) {
        return conversationType == EMConversationType.ChatRoom;
    }

    public static boolean isGroupCon(int position) {
        return isGroupChat(EaseCommonUtils.getConversationType(position));

    }

    public static boolean isGroupChat(EMConversationType conversationType) {
        return conversationType == EMConversationType.GroupChat;
    }

    public static boolean isSingleChat(int position) {
        return isSingleChat(EaseCommonUtils.getConversationType(position));

    }

    public static boolean isSingleChat(EMConversationType conversationType) {
        return conversationType == EMConversationType.Chat;
    }

    /**
     * Prefixes the numeric id with "u", so 42 becomes "u42"; imId2userId reverses this.
     */
    public static String userId2IMId(long userId) {
        return "u" + userId;
    }

    /**
     * Returns 0 for a null or empty id, for an id without a leading "u", or for text that fails to
     * parse once every "u" is removed; "u42" gives 42 while "abc" gives 0. Parse errors are
     * printed, not thrown.
     */
    public static long imId2userId(String imUserId) {
        long id = 0;
        try {
            if (!TextUtils.isEmpty(imUserId)) {
                if (imUserId.startsWith("u")) {
                    id = Long.parseLong(imUserId.replace("u", ""));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    //发送消息
    public static void sendMessage(EMMessage msg) {
        // Does nothing when the chat manager is unavailable or msg is null, and the caller gets no
        // signal that nothing was sent.
        EMChatManager manager = EMClient.getInstance().chatManager();
        if (manager != null && msg != null)
            manager.sendMessage(msg);
    }

    //创建文本消息
    public static EMMessage createSendMsgTxt(String content, String toChatUsername) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // Group acks are off and the type is forced to single chat, whatever the recipient id
        // looks like.
        message.setIsNeedGroupAck(false);
        // 设置为单聊
        message.setChatType(EMMessage.ChatType.Chat);
        return message;
    }

    //创建招聘单片详情IDk
    public static String createChatBusinessJson(long workId) {
        // Serializes a ChatBusiness with type 7 and the given workId through GsonUtils;
        // parseChatBusiness reads the same shape back.
        ChatBusiness business = new ChatBusiness();
        business.workId = workId;
        business.type = ChatBusiness.TYPE_RECRUITCARD;
        return GsonUtils.toJson(business);
    }

    public static ChatBusiness parseChatBusiness(String json) {
        return GsonUtils.toBean(json, ChatBusiness.class);
    }

    /**
     * Business payload carried in chat messages; type 7 matches
     * ChatMessageBean.RecruitCard.MSG_TYPE and OperateType.OPERATE_WORKCARD.
     */
    public static class ChatBusiness {
        public static final int TYPE_RECRUITCARD = 7;//招聘单片

        public int type;
        public long workId;
    }

    //创建消息：电话确认
    public static EMMessage createCustomMsgPhone(String toChatUsername) {
        // Delegates to ChatMessageBean.PhoneConfirm, which builds a custom message whose event is
        // "2".
        return ChatMessageBean.PhoneConfirm.createSendMsg(toChatUsername);
    }

    /**
     * Opening and closing placeholder markers shared by parseField and parseMsgEvent.
     */
    private static final String[] matchTagStr = new String[]{"{", "}"};

    public static List<String> parseField(String string) {
        return parseField(string, matchTagStr);
    }

    /**
     * Collects the text between each opening tag and the next closing tag, skipping empty keys:
     * "Hi {name}, call {phone}" gives [name, phone], "{}" adds nothing and "{a{b}" gives "a{b". A
     * null or empty msg yields an empty list, and tag needs at least two entries.
     */
    public static List<String> parseField(String msg, String[] tag) {
        List<String> fields = new ArrayList<>();
        if (!TextUtils.isEmpty(msg)) {
            int startIndex = 0;
            while (true) {
                int start = msg.indexOf(tag[0], startIndex);
                if (start < 0) break;
                // An opening tag with no closing tag after it ends the search.
                int end = msg.indexOf(tag[1], start);
                if (end < 0) break;
                String key = msg.substring(start + tag[1].length(), end);
                if (!TextUtils.isEmpty(key))
                    fields.add(key);
                // Searching resumes at the closing tag, so the next placeholder must start after
                // it.
                startIndex = end;
            }
        }
        return fields;
    }

    /**
     * Rewrites msg by swapping each "{field}" for the value at the same index, then marks the
     * first inserted copy of each value as a ClickableSpan. A null list, or lists of different
     * sizes, return msg unchanged as a SpannableString.
     */
    public static SpannableString parseMsgEvent(String msg,
                                                List<String> fields, List<String> values,
                                                int color,
                                                TextClickCallback clickCallback) {
        if (fields == null || values == null || fields.size() != values.size())
            return new SpannableString(msg);

        //替换占位字符
        int[] starts = new int[fields.size()];
        Arrays.fill(starts, -1);
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        // Each pass picks the placeholder that appears earliest from pos, copies the text before
        // it, then appends the value. For "Call {phone} now" with fields [phone] and values [138]:
        // bestAt is 5, starts[0] is 5, pos becomes 5+1+5+1 = 12, and the result is "Call 138 now".
        while (true) {
            int best = -1;
            int bestAt = -1;
            for (int i = 0; i < fields.size(); i++) {
                String matchField = matchTagStr[0] + fields.get(i) + matchTagStr[1];
                int at = msg.indexOf(matchField, pos);
                // Ties keep the lower index, so a duplicated field name never wins and its later
                // copy gets no span.
                if (at >= 0 && (bestAt < 0 || at < bestAt)) {
                    best = i;
                    bestAt = at;
                }
            }
            if (best < 0) break;
            sb.append(msg, pos, bestAt);
            // The offset is taken in the rewritten text, not in msg, because earlier replacements
            // shift positions.
            if (starts[best] < 0) starts[best] = sb.length();
            sb.append(values.get(best));
            pos = bestAt + matchTagStr[0].length() + fields.get(best).length() + matchTagStr[1].length();
        }
        sb.append(msg.substring(pos));
        String tagStr = sb.toString();
        //解析事件
        SpannableString string = new SpannableString(tagStr);
        for (int i = 0; i < values.size(); i++) {
            // key is the displayed value and val is the field name, so the callback receives
            // (value, field).
            String key = values.get(i);
            String val = fields.get(i);
            // Only the first occurrence of each value gets a span; a field missing from the text
            // gets none.
            int start = starts[i];
            if (start < 0) continue;
            string.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (clickCallback != null)
                        clickCallback.onMessageTextClick(key, val);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // A color of 0 keeps the default link styling set by the superclass.
                    if (color != 0)
                        ds.setColor(color);
                }
            }, start, start + key.length(), 0);
        }

        return string;

    }

    /**
     * Receives the clicked value first and the placeholder field name second.
     */
    public interface TextClickCallback {
        void onMessageTextClick(String key, String value);
    }

    /**
     * Defaults to 0, so isCurUser matches only a zero id until setCurUserId is called;
     * ChatMessageBean.format relies on it to tell sent messages from received ones.
     */
    private static long curUserId;

    public static void setCurUserId(long curUserId) {
        IMHelperBase.curUserId = curUserId;
    }

    public static boolean isCurUser(long fromId) {
        return curUserId == fromId;
    }
}
