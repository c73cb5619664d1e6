/*
 * Sends feedback from the Mine tab. The screen shows the signed-in phone and refuses blank
 * content. For real text it sends one request with the content, the platform, a version and an
 * empty attachment list, and then closes.
 */
package com.ellerel.usinglabor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.main.mine.activity.FeedbackActivity;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Feedback from the Mine tab. */
public class FeedbackTest extends AppTest {

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() {
        server.answer("/sys/feedback/add", true);
        login("13800004444");
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.feedback_ll));
        FeedbackActivity screen = open(FeedbackActivity.class, nextStarted(FeedbackActivity.class));
        assertEquals("手机号：13800004444", ((TextView) screen.findViewById(R.id.phone_num_tv)).getText().toString());

        ((TextView) screen.findViewById(R.id.content_et)).setText("   ");
        // Content made only of spaces counts as empty, so only a toast appears and no request is
        // sent.
        tap(screen.findViewById(R.id.submit_tv));
        assertEquals("请输入内容", lastToast());
        assertNull(lastRequest("/sys/feedback/add"));

        ((TextView) screen.findViewById(R.id.content_et)).setText("考勤页面打开很慢");
        tap(screen.findViewById(R.id.submit_tv));
        // The screen finishes after the send, so the toast and the request body are checked once
        // it is finishing.
        waitFor(screen::isFinishing);
        assertEquals("意见反馈成功", lastToast());
        JsonObject sent = lastRequest("/sys/feedback/add").params.getAsJsonObject();
        assertEquals("考勤页面打开很慢", sent.get("content").getAsString());
        assertEquals("ANDROID", sent.get("appType").getAsString());
        // No attachments were added, so the enclosure list goes out empty, while the version is
        // still filled in.
        assertTrue(sent.get("enclosureList").getAsJsonArray().isEmpty());
        assertFalse(sent.get("version").getAsString().isEmpty());
    }
}
