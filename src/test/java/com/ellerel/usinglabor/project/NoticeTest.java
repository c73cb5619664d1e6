/*
 * Tests the project notice editor and the notice reader. openEditor logs in as a manager with the
 * notice-add permission and opens the editor from the project menu. The publishing test fills in a
 * title and content, attaches one picked picture, publishes, checks the stored row, and then opens
 * the reader with that row's id. The validation test checks that the title is checked before the
 * content and that nothing is stored.
 */
package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.notice.activity.NoticePublishActivity;
import com.ellerel.usinglabor.main.message.activity.MsgNoticeDesActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Publish a project notice (menu "notice") and read it (the workbench notice card opens it by id). */
public class NoticeTest extends ProjectCase {

    private NoticePublishActivity openEditor() {
        login("13800000024", "朱经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4, "notice-add");
        openMenu(main, "notice");
        return openNext(NoticePublishActivity.class);
    }

    @Test
    public void publishesAndReadsNotice() throws IOException {
        NoticePublishActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.title_et)).setText("明日停水");
        ((EditText) editor.findViewById(R.id.content_et)).setText("明天上午八点到十二点工地停水，请提前储水。");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ((RecyclerView) editor.findViewById(R.id.content_rv)).getChildAt(0).findViewById(R.id.photo_iv).performClick();
        settle();
        pickPicture(picture("valve.png", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888))); // a photo with it
        // The publish button is found by its text in the whole window.
        tap(editor.getWindow().getDecorView(), "发布");
        waitFor(() -> !server.rows("/sys/announcement").isEmpty());
        JsonObject notice = server.rows("/sys/announcement").get(0);
        assertEquals("明日停水", notice.get("title").getAsString());
        assertEquals(projectId, notice.get("projectId").getAsLong());
        // The single picked picture becomes one entry in announcementUrlList.
        assertEquals(1, notice.getAsJsonArray("announcementUrlList").size());
        settle();
        assertTrue(toasts().contains("发布公告成功"));
        assertTrue(editor.isFinishing());

        // The reader is started with the stored row's server id.
        MsgNoticeDesActivity.start(main, notice.get("id").getAsLong());
        MsgNoticeDesActivity read = openNext(MsgNoticeDesActivity.class);
        List<String> shown = texts(read.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("明日停水"));
        assertTrue(shown.toString(), shown.contains("明天上午八点到十二点工地停水，请提前储水。"));
        // One attached photo gives one row in the reader's image list.
        assertEquals("its photo", 1, ((RecyclerView) read.findViewById(R.id.img_rv)).getChildCount());
    }

    @Test
    public void noticeNeedsTitleAndContent() {
        NoticePublishActivity editor = openEditor();
        // With both fields empty the title message comes first, so the title is checked before the
        // content.
        tap(editor.getWindow().getDecorView(), "发布");
        assertTrue(toasts().contains("请输入标题"));
        ((EditText) editor.findViewById(R.id.title_et)).setText("明日停水");
        tap(editor.getWindow().getDecorView(), "发布");
        // With a title but no content the content message follows.
        assertTrue(toasts().contains("请输入公告内容"));
        settle();
        assertTrue("nothing is sent", server.rows("/sys/announcement").isEmpty());
    }
}
