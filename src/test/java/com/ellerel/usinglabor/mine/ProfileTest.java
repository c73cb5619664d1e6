/*
 * Drives the Mine tab's own profile card end to end against the test server. It seeds a user, logs
 * in, opens the card and then the edit screen, and changes the nickname through the input dialog.
 * It then checks that the new nickname reached the edit screen, the updateProfile request, the
 * server's stored row and the user held by LoginHelper.
 */
package com.ellerel.usinglabor.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.main.mine.activity.EditInfoActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import java.util.Map;

/** The own profile card from the Mine tab, and editing the nickname there. */
public class ProfileTest extends AppTest {

    @Test
    public void editNicknameFromTheOwnCard() {
        JsonObject me = server.seed("/user", Map.of("phoneNumber", "13800002222", "nickname", "老张", "realName", "张三"));
        server.answer("/user/v2/getUserCard", me); // the card the backend puts together from the user's data
        login("13800002222");
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.user_info_rl));
        UserInfoActivity card = open(UserInfoActivity.class, nextStarted(UserInfoActivity.class));
        // The card fills in after its request returns, so the test waits for the seeded nickname
        // to appear anywhere in the decor view before tapping edit.
        waitFor(() -> texts(card.getWindow().getDecorView()).contains("老张"));

        tap(card.findViewById(R.id.edit_info_ll));
        EditInfoActivity edit = open(EditInfoActivity.class, nextStarted(EditInfoActivity.class));
        assertEquals("老张", ((TextView) edit.findViewById(R.id.nickname_tv)).getText().toString());
        tap(edit.findViewById(R.id.nickname_rl));
        // The nickname row opens a dialog rather than an activity, so the input is the latest
        // dialog, and its text field has the id class_et.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.class_et)).setText("张师傅");
        tap(input.findViewById(R.id.confirm_tv));

        // The edit screen updates only after the request completes, so the label is polled; the
        // other three checks follow once it has changed.
        waitFor(() -> "张师傅".contentEquals(((TextView) edit.findViewById(R.id.nickname_tv)).getText()));
        assertEquals("更新成功", lastToast());
        assertEquals("张师傅", lastRequest("/user/updateProfile").params.getAsJsonObject().get("nickname").getAsString());
        assertEquals("张师傅", server.rows("/user").get(0).get("nickname").getAsString());
        assertEquals("张师傅", LoginHelper.user.nickname);
    }
}
