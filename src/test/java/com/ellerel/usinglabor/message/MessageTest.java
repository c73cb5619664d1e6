/*
 * Covers the messages tab against a seeded summary and a canned message list. The tab shows the
 * latest content, a category opens its list, shown unread messages are marked read, a message
 * opens its detail, and the header action marks the whole type read. It also starts the app from a
 * push-style intent whose extras name a message, which lands on that message's detail. A last test
 * checks that following the official account stops at the missing WeChat app.
 */
package com.ellerel.usinglabor.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.main.message.activity.MessageListActivity;
import com.ellerel.usinglabor.main.message.activity.MsgSystemDesActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The messages tab, a category's list, a message's detail, read-all; a tapped push opening its message. */
public class MessageTest extends AppTest {

    /**
     * One unread system message (type 1, status 0) with id 901. It is served in the list reply and
     * seeded as the message the push test fetches.
     */
    private static final Map<String, Object> UPDATE_NOTICE = Map.of("id", 901, "messageId", 901, "type", 1, "status", 0,
            "createTime", "2024-05-06 09:00:00", "contentDto", Map.of("title", "版本更新", "content", "新版本已发布"));

    @Test
    public void systemMessagesAreListedOpenedAndAllRead() {
        server.seed("/sys/message-summary", Map.of("type", 1, "unreadCount", 1, "lastTime", "2024-05-06 09:00:00",
                "lastMsgContent", Map.of("title", "版本更新", "content", "新版本已发布")));
        server.answer("/sys/message/list", Map.of("messageList", Map.of("total", 1, "rows", List.of(UPDATE_NOTICE))));
        login("13800007777");
        tap(main.findViewById(R.id.message_tiv));
        // The tab's root is taken as the parent of the follow bar, so the text checks and taps
        // search the whole tab.
        View tab = (View) main.findViewById(R.id.focus_ll).getParent();
        waitFor(() -> texts(tab).contains("新版本已发布"));

        tapText(tab.findViewById(R.id.content_rv), "版本更新");
        MessageListActivity list = open(MessageListActivity.class, nextStarted(MessageListActivity.class));
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("新版本已发布"));
        // The list request carries the category's type, 1 here.
        assertEquals(1, lastRequest("/sys/message/list").params.getAsJsonObject().get("type").getAsInt());
        // a shown unread message is marked read
        waitFor(() -> lastRequest("/sys/message/read") != null);
        // The read request carries the ids of the shown messages, and its first id is 901.
        assertEquals(901, lastRequest("/sys/message/read").params.getAsJsonObject().get("ids").getAsJsonArray().get(0).getAsLong());

        tapText(list.findViewById(R.id.content_rv), "版本更新");
        MsgSystemDesActivity detail = open(MsgSystemDesActivity.class, nextStarted(MsgSystemDesActivity.class));
        assertEquals("新版本已发布", ((TextView) detail.findViewById(R.id.conent_tv)).getText().toString());

        // Read-all sends the category type as messageType instead of message ids.
        tap(list.findViewById(R.id.header_right_tv)); // 一键已读
        waitFor(() -> lastRequest("/sys/message/readByType") != null);
        assertEquals(1, lastRequest("/sys/message/readByType").params.getAsJsonObject().get("messageType").getAsInt());
    }

    @Test
    public void aTappedPushOpensItsMessage() {
        server.seed("/sys/message", UPDATE_NOTICE);
        // The extra is a push payload in JSON form: type 1 selects a system message, and params
        // give messageId 901, which the detail request must carry.
        Intent notification = new Intent(app(), SplashActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"type\":1,\"params\":{\"messageId\":901}}}");
        startApp(notification);

        MsgSystemDesActivity detail = open(MsgSystemDesActivity.class, waitStarted(MsgSystemDesActivity.class));
        // The detail text appears only after the detail request, so the test waits for it.
        waitFor(() -> "新版本已发布".contentEquals(((TextView) detail.findViewById(R.id.conent_tv)).getText()));
        assertEquals(901, lastRequest("/sys/message/detail").params.getAsJsonObject().get("id").getAsLong());
    }

    /** Following the WeChat official account opens the WeChat mini program, absent here. */
    @Test
    public void followTheOfficialAccountNeedsWechat() {
        // The canned system info supplies the official-account data. With it the follow bar is
        // visible, and tapping follow stops at the install check.
        server.answer("/system/info", Map.of("wkSubscribeWxMp", Map.of("appId", "gh_0001", "shareUrl", "pages/follow")));
        login("13800008888");
        tap(main.findViewById(R.id.message_tiv));
        View tab = (View) main.findViewById(R.id.focus_ll).getParent();
        assertEquals("not following yet", View.VISIBLE, tab.findViewById(R.id.focus_ll).getVisibility());

        tap(tab.findViewById(R.id.focus_tv));
        assertEquals("您还未安装微信客户端", lastToast());
    }
}
