/*
 * Tests the blacklist screens as a logged-in manager. openBlacklist seeds a second user and makes
 * the card endpoint return that user's row. It also seeds one reason group holding tag 301, then
 * walks from that user's card to BlacklistActivity. The tests check three things: choosing the
 * reason and confirming sends the user's id and the tag id; the screen sends nothing without a
 * reason; and the blacklist home's add button starts a new entry.
 */
package com.ellerel.usinglabor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistActivity;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistHomeActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Blacklist a worker from his card (加入黑名单), with a reason. */
public class BlacklistTest extends ProjectCase {

    /**
     * Set by openBlacklist from the seeded row, then compared with the stored blacklist entry.
     */
    private long otherId;

    private BlacklistActivity openBlacklist() {
        login("13800000062", "孔经理");
        JsonObject other = new JsonObject();
        other.addProperty("phoneNumber", "13900000062");
        other.addProperty("realName", "曹某");
        other.addProperty("nickname", "老曹");
        // seed returns the stored row, whose "id" is the one the server assigned.
        otherId = server.seed("/user", other).get("id").getAsLong();
        // The last /user row is the one just seeded, so the card shows that worker.
        server.answer("/user/v2/getUserCard", server.rows("/user").get(server.rows("/user").size() - 1));
        JsonObject reason = new JsonObject();
        reason.addProperty("tagId", 301);
        reason.addProperty("tag", "无故旷工");
        JsonArray reasons = new JsonArray();
        reasons.add(reason);
        JsonObject group = new JsonObject();
        group.addProperty("tagType", 3);
        group.addProperty("categoryId", 30);
        group.addProperty("categoryName", "工作态度");
        group.add("tagItemList", reasons);
        server.seed("/sys/tag", group);

        UserInfoActivity.start(main, otherId);
        UserInfoActivity card = openNext(UserInfoActivity.class);
        click(card, R.id.add_blacklist_tv);
        return openNext(BlacklistActivity.class);
    }

    @Test
    public void blacklistsWorkerForAReason() {
        BlacklistActivity blacklist = openBlacklist();
        assertTrue(texts(blacklist.getWindow().getDecorView()).toString(), texts(blacklist.getWindow().getDecorView()).contains("无故旷工"));
        tap(blacklist.getWindow().getDecorView(), "无故旷工");
        // The add call's answer is computed from the stored row: its id, as a string.
        server.reply("/sys/user-blacklist/add", row -> row.getAsJsonObject().get("id").getAsString()); // the new id
        click(blacklist, R.id.operate_tv);
        settle();
        // The confirmation dialog appears only after the click's work settles.
        clickInDialog("确认");
        waitFor(() -> !server.rows("/sys/user-blacklist").isEmpty());
        JsonObject stored = server.rows("/sys/user-blacklist").get(0);
        // JsonArray.toString of a one-element list gives exactly "[id]", so any extra or missing
        // user fails.
        assertEquals("[" + otherId + "]", stored.get("userIdList").toString());
        assertEquals("[301]", stored.get("tagIdList").toString());
        settle();
        assertTrue(toasts().contains("添加黑名单成功"));
        assertTrue(blacklist.isFinishing());
    }

    @Test
    public void blacklistListOpensAddScreen() {
        login("13800000063", "孔经理");
        click(main, R.id.blacklist_ll); // on the workmates tab
        BlacklistHomeActivity home = openNext(BlacklistHomeActivity.class);
        click(home, R.id.add_tv);
        // nextStarted only checks that the intent was started; the add screen is never opened.
        assertNotNull("the add button opens a new entry", nextStarted(BlacklistActivity.class));
    }

    @Test
    public void blacklistNeedsAReason() {
        BlacklistActivity blacklist = openBlacklist();
        click(blacklist, R.id.operate_tv);
        // The toast is checked right after the click; settle then lets any pending work run before
        // the test asserts that no request went out.
        assertTrue(toasts().contains("请先选择拉黑原因"));
        settle();
        assertNull("nothing is sent", lastRequest("/sys/user-blacklist/add"));
    }
}
