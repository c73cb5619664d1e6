/*
 * Searches for a user by phone from the workmates tab's add action, opens the user's card and
 * sends a workmate request. openSearch signs in, seeds the other user, serves the last row of the
 * user table (the one just seeded) as the card reply and opens the search screen. The second test
 * shows that a blank search is refused and sends no user-list request.
 */
package com.ellerel.usinglabor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.book.activity.QueryActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Find a user by phone from the workmates tab (添加) and ask to be workmates. */
public class WorkmateTest extends ProjectCase {

    /**
     * Server id of the seeded user, expected both in the card request and in the friend-request
     * body.
     */
    private long otherId;

    private QueryActivity openSearch() {
        login("13800000061", "施师傅");
        JsonObject other = new JsonObject();
        other.addProperty("phoneNumber", "13900000061");
        other.addProperty("realName", "张师傅");
        other.addProperty("nickname", "老张");
        other.addProperty("joinFlag", false);
        otherId = server.seed("/user", other).get("id").getAsLong();
        // The user's card, as the server makes it of the user.
        server.answer("/user/v2/getUserCard", server.rows("/user").get(server.rows("/user").size() - 1));
        // The add action is found by its visible text under the root view of the workmates list's
        // window.
        tap(main.findViewById(R.id.workmate_rv).getRootView(), "Add friend");
        return openNext(QueryActivity.class);
    }

    @Test
    public void asksUserFoundByPhoneToBeWorkmate() {
        QueryActivity search = openSearch();
        ((EditText) search.findViewById(R.id.header_query_et)).setText("13900000061");
        tap(search.getWindow().getDecorView(), "搜索");
        waitFor(() -> lastRequest("/user/list") != null);
        assertEquals("13900000061", lastRequest("/user/list").params.getAsJsonObject().get("keyword").getAsString());
        settle();
        tap(search.getWindow().getDecorView(), "张师傅");
        UserInfoActivity card = openNext(UserInfoActivity.class);
        assertEquals(otherId, lastRequest("/user/v2/getUserCard").params.getAsJsonObject().get("id").getAsLong());
        List<String> shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("老张"));

        server.answer("/sys/friend-join/addWithList", true);
        click(card, R.id.add_friend_ll);
        waitFor(() -> lastRequest("/sys/friend-join/addWithList") != null);
        // The friend-request body is a bare JSON array of user ids, here holding only the found
        // user.
        assertEquals("[" + otherId + "]", lastRequest("/sys/friend-join/addWithList").params.toString());
        settle();
        assertTrue(texts(dialogRoot()).contains("好友请求已发送"));
    }

    @Test
    public void searchNeedsText() {
        QueryActivity search = openSearch();
        tap(search.getWindow().getDecorView(), "搜索");
        assertTrue(toasts().contains("请输入搜索内容"));
        assertNull(lastRequest("/user/list"));
    }
}
