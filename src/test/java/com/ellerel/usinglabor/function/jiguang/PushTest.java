package com.ellerel.usinglabor.function.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ellerel.usinglabor.easeim.section.chat.activity.ChatActivity;
import com.ellerel.usinglabor.function.jiguang.push.PushMessageReceiver;
import com.ellerel.usinglabor.function.job.activity.JobDetailsActivity;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.support.UserCase;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** Push: the device's push alias is the signed-in user; tapped notifications open their screens. */
public class PushTest extends UserCase {

    @Test
    public void pushAliasIsSetToTheUserAfterLogin() {
        signIn("13900000008", "冯架子");
        // two seconds after the login the main screen binds the alias; the push SDK answers by a
        // broadcast that PushMessageReceiver hands to TagAliasOperatorHelper
        waitFor(() -> String.valueOf(userId).equals(JPushInterface.getAliasForTest()));
        settle();
        Intent answer = null;
        // Keeps the last alias answer among all broadcasts sent so far.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            if (JPushInterface.KIND_ALIAS.equals(sent.getStringExtra(JPushInterface.EXTRA_KIND))) answer = sent;
        }
        assertNotNull(answer);
        // The alias answer has to be routed to PushMessageReceiver, not just broadcast.
        assertTrue(shadowOf(app()).getReceiversForIntent(answer).stream().anyMatch(r -> r instanceof PushMessageReceiver));
        assertNull("a set alias needs no reset by the backend", lastRequest("/user/jpush/resetAlias"));
    }

    @Test
    public void tappedPushNotificationOpensTheRecruitmentPost() {
        // the push SDK starts the launcher with the notification's extras
        Intent tap = new Intent(app(), SplashActivity.class).putExtra("JMessageExtra",
                "{\"n_extras\":{\"type\":200,\"jumpUrl\":\"app://jobDetails?workId=77\",\"params\":{\"childType\":0}}}");
        startApp(tap);
        // A one-element array lets the lambda keep the intent it found.
        Intent[] details = new Intent[1];
        waitFor(() -> (details[0] = nextStarted(JobDetailsActivity.class)) != null);
        // 77 is the workId taken from the jumpUrl in the notification extras.
        assertEquals(77, details[0].getLongExtra("workId", 0));
    }

    @Test
    public void tappedChatNotificationOpensTheChat() {
        // an IM notification's tap starts the launcher with the sender
        Intent tap = new Intent(app(), SplashActivity.class).putExtra("CHAT_FROM", "u42");
        startApp(tap);
        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = nextStarted(ChatActivity.class)) != null);
        assertEquals("u42", chat[0].getStringExtra(ChatActivity.CONVERSATION_ID_KEY));
        // The main screen is created as well as the chat.
        assertNotNull(main);
    }
}
