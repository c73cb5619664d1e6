package com.ellerel.usinglabor.easeim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.easeim.recruit.activity.RecruitIMListActivity;
import com.ellerel.usinglabor.easeim.section.chat.activity.ChatActivity;
import com.ellerel.usinglabor.support.UserCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;

import java.util.Arrays;

/** Recruitment chat over the EaseIM stand-in — IM login after the app's login, a conversation, a message. */
public class ChatTest extends UserCase {

    @Test
    public void workerAnswersAnEmployerInChat() {
        signIn("13900000005", "周木工");
        // the main screen logs the user in to IM with the IM token of the app's login
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        // The IM account name is "u" followed by the app user id; the boss's conversation is keyed
        // the same way.
        assertEquals("u" + userId, EMClient.getInstance().getCurrentUser());

        JsonObject boss = new JsonObject();
        boss.addProperty("phoneNumber", "13700000001");
        boss.addProperty("realName", "孙老板");
        boss = server.seed("/user", boss);
        long bossId = boss.get("id").getAsLong();
        // the chat backend's views for this user: the conversation summaries, the history with the boss
        JsonObject summary = new JsonObject();
        summary.addProperty("from", bossId);
        summary.add("fromUser", boss);
        summary.addProperty("lastMsgContent", "明天来工地面试吧");
        summary.addProperty("timestamp", System.currentTimeMillis() - 60_000);
        JsonArray summaries = new JsonArray();
        summaries.add(summary);
        server.answer("/talk/msg/summaryList", summaries);
        // History is listed oldest first: the card 3 minutes ago, the notice 2 minutes ago, the
        // text 1 minute ago.
        JsonObject earlier = message("t-1", bossId, 60_000, "payload", "{\"type\":\"txt\",\"msg\":\"明天来工地面试吧\"}");
        // a system notice of the chat, shown in its own row
        JsonObject notice = message("t-0", bossId, 120_000, "ext", "{\"content\":\"孙老板查看了您的找活名片\"}");
        notice.addProperty("actionType", 6);
        // the recruitment card the worker asked about, with its publisher's avatar
        JsonObject card = message("t-2", bossId, 180_000, "ext", "{\"applyUserId\":" + userId + ",\"body\":\"{\\\"workNumber\\\":\\\"88号\\\"}\"}");
        card.addProperty("actionType", 7);
        JsonArray history = new JsonArray();
        history.add(card);
        history.add(notice);
        history.add(earlier);
        server.answer("/talk/msg/historyMsgList", history);
        server.answer("/talk/msg/usr", boss);

        RecruitIMListActivity.start(main);
        RecruitIMListActivity list = open(RecruitIMListActivity.class, nextStarted(RecruitIMListActivity.class));
        waitFor(() -> row(list.getWindow().getDecorView(), "孙老板") != null);
        assertTrue(texts(row(list.getWindow().getDecorView(), "孙老板")).contains("明天来工地面试吧"));
        tap(row(list.getWindow().getDecorView(), "孙老板"));

        ChatActivity chat = open(ChatActivity.class, nextStarted(ChatActivity.class));
        View messages = chat.findViewById(R.id.message_rv);
        waitFor(() -> texts(messages).contains("明天来工地面试吧"));
        assertTrue(texts(messages).contains("孙老板查看了您的找活名片"));
        assertTrue(texts(messages).containsAll(Arrays.asList("我咨询的活", "88号")));
        // The history request names the boss as its from, so the history of this conversation is
        // what is asked for.
        assertEquals(bossId, server.requests().stream().filter(r -> r.path.equals("/talk/msg/historyMsgList"))
                .findFirst().get().params.getAsJsonObject().get("from").getAsLong());

        // nothing typed: nothing is sent
        tap(chat.findViewById(R.id.send_tv));
        assertEquals("请输入消息内容", lastToast());
        // Three messages, the three history entries; the empty send added none.
        assertEquals(3, EMClient.getInstance().chatManager().getConversation("u" + bossId).getAllMessages().size());

        ((TextView) chat.findViewById(R.id.input_et)).setText("好的，上午九点到");
        tap(chat.findViewById(R.id.send_tv));
        waitFor(() -> texts(messages).contains("好的，上午九点到"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("u" + bossId).getLastMessage();
        assertEquals("u" + bossId, sent.getTo());
        assertEquals("好的，上午九点到", ((EMTextMessageBody) sent.getBody()).getMessage());
        // SUCCESS shows the send finished, not just that the message was queued.
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // the conversation list now shows the last message of the conversation
        waitFor(() -> texts(row(list.getWindow().getDecorView(), "孙老板")).contains("好的，上午九点到"));
    }

    @Test
    public void aLeadersContractHintAndAnOpenBraceShowInTheirRows() {
        signIn("13900000005", "周木工");
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        JsonObject boss = new JsonObject();
        boss.addProperty("phoneNumber", "13700000001");
        boss.addProperty("realName", "孙老板");
        boss = server.seed("/user", boss);
        long bossId = boss.get("id").getAsLong();
        // the leader's hint to create a contract: no remind button
        JsonObject hint = message("t-0", bossId, 120_000, "ext", "{\"content\":\"请为对方创建合同\"}");
        hint.addProperty("actionType", 4);
        // a text with a brace that is never closed
        JsonObject text = message("t-1", bossId, 60_000, "payload", "{\"type\":\"txt\",\"msg\":\"工价{面议\"}");
        JsonArray history = new JsonArray();
        history.add(hint);
        history.add(text);
        server.answer("/talk/msg/historyMsgList", history);
        server.answer("/talk/msg/usr", boss);

        // Opens the chat straight from the boss's IM id, without the conversation list.
        ChatActivity.startSingle(main, "u" + bossId);
        ChatActivity chat = open(ChatActivity.class, nextStarted(ChatActivity.class));
        View messages = chat.findViewById(R.id.message_rv);
        waitFor(() -> texts(messages).contains("请为对方创建合同"));
        assertNull(messages.findViewById(R.id.hint_bt_tv));
        // The text must show exactly as sent, unclosed brace included.
        waitFor(() -> texts(messages).contains("工价{面议"));
    }

    /** A message of the chat history from {@code from} to the signed-in user, sent {@code millisAgo} before now. */
    private JsonObject message(String talkMsgId, long from, long millisAgo, String field, String value) {
        JsonObject message = new JsonObject();
        message.addProperty("talkMsgId", talkMsgId);
        message.addProperty("from", from);
        message.addProperty("to", userId);
        message.addProperty("timestamp", System.currentTimeMillis() - millisAgo);
        message.addProperty(field, value);
        message.addProperty("status", 1);
        return message;
    }
}
