/*
 * Follows the Mine tab's invite entry. The invite screen must turn the answered invite url into a
 * bitmap QR image, and its header link opens the invite list. That list shows the summary counts
 * and both seeded invitees, until the real-name filter leaves only the verified one and sends
 * realNameAuthState with the list request.
 */
package com.ellerel.usinglabor.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.popularize.activity.PopularizeActivity;
import com.ellerel.usinglabor.function.popularize.activity.PopularizeListActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

import java.util.Map;

/** The invite (推广) QR code from the Mine tab and the list of people invited. */
public class ReferralTest extends AppTest {

    @Test
    public void inviteCodeAndInvitedPeople() {
        server.answer("/sys/user-invite/getInviteCode", Map.of("inviteUrl", "https://invite.example/r/AB12"));
        server.answer("/sys/user-invite/summary", Map.of("totalInviteRegisterCount", 2, "totalInviteRealNameCount", 1,
                "inviteRegisterCount", 2, "inviteRealNameCount", 1));
        // One invitee with realNameAuthState 2 and one with 0. The list marks the first 已实名, and
        // the real-name filter keeps only that one.
        server.seed("/sys/user-invite", Map.of("realName", "李四", "registerTime", "2024-05-03 08:00:00", "realNameAuthState", 2));
        server.seed("/sys/user-invite", Map.of("nickname", "小王", "registerTime", "2024-05-04 08:00:00", "realNameAuthState", 0));
        login("13800001212");
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.popularize_ll));
        PopularizeActivity invite = open(PopularizeActivity.class, nextStarted(PopularizeActivity.class));
        ImageView qrcode = invite.findViewById(R.id.qrcode_iv);
        // The wait ends once a bitmap has been set on the image view from the invite url.
        waitFor(() -> qrcode.getDrawable() instanceof BitmapDrawable);

        tap(invite.findViewById(R.id.header_right_tv)); // 推广列表
        PopularizeListActivity invited = open(PopularizeListActivity.class, nextStarted(PopularizeListActivity.class));
        View list = invited.findViewById(R.id.content_rv);
        waitFor(() -> texts(list).contains("小王"));
        assertTrue(texts(list).contains("已实名"));
        // The register count comes from the summary answer's count of 2.
        assertEquals("注册 2人", ((TextView) invited.findViewById(R.id.register_tv)).getText().toString());

        // The auth tab filters the list. It is checked by the unverified invitee leaving the list
        // and by realNameAuthState appearing in the request.
        tap(invited.findViewById(R.id.auth_ll));
        waitFor(() -> !texts(list).contains("小王"));
        assertTrue(texts(list).contains("李四"));
        assertNotNull(lastRequest("/sys/user-invite/list").params.getAsJsonObject().get("realNameAuthState"));
    }
}
