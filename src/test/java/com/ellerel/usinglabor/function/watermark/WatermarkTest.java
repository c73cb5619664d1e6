/*
 * Drives the watermark camera from the main screen end to end. The first test seeds one template
 * type, one template (three labelled items, folder 9) and a true archive answer. It then checks
 * the mark's texts on the camera, re-picks the template in the picker dialog, fires the shutter
 * and inspects the upload and archive requests, down to the pixels of the archived image. The
 * second test leaves all-files access denied, refuses the reason dialog and drains every started
 * intent to prove that none opens the all-files settings screen.
 */
package com.ellerel.usinglabor.function.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Process;
import android.view.View;

import com.cjt2325.cameralibrary.CaptureButton;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.watermark.activity.WatermarkActivity;
import com.ellerel.usinglabor.standin.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

/**
 * From the main screen's centre button the person takes a photo with the project's site
 * watermark (班前会) and it is archived to the project. The camera is a stand-in whose shots are
 * black; the watermark is drawn over it for real.
 */
public class WatermarkTest extends ProjectAppTest {
    /**
     * JUnit creates a fresh directory per test and deletes it afterwards; each test registers it
     * as external storage, so files the camera writes stay inside it.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void takesAWatermarkedPhotoAndArchivesItToTheProject() throws Exception {
        managerInProject();
        // granted earlier: camera, microphone and all-files access (Android 11+) to shared storage
        ShadowEnvironment.addExternalDir(temp.getRoot().getAbsolutePath());
        // Granting camera, microphone and all-files access up front lets the camera open without
        // any reason dialog; the second test grants nothing so that it reaches that dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        server.answer("/lib/watermark-template-type/list",
                Collections.singletonList(map("watermarkTemplateTypeId", 2, "name", "班前会")));
        // The folderId 9 seeded here is what the archive request must carry later, and the three
        // item values are the texts the mark on the camera must show.
        server.seed("/lib/watermark-template", map("watermarkTemplateId", 12, "watermarkTemplateTypeId", 2,
                "name", "班前会", "folderId", 9, "watermarkTemplateJson", map("items", Arrays.asList(
                        map("id", "projectName", "label", "项目", "value", "滨江花园二期"),
                        map("id", "location", "label", "地点", "value", "杭州市滨江区江南大道"),
                        map("id", "userName", "label", "记录人", "value", "张工")))));
        server.answer("/lib/file-info/addOrUpdate", true);

        main().findViewById(R.id.capture_tv).performClick();
        WatermarkActivity camera = openStarted(WatermarkActivity.class);
        settle();
        // containsAll passes only if every one of the three values appears somewhere under flMark,
        // in any order.
        assertTrue(texts(camera.findViewById(R.id.flMark)).containsAll(Arrays.asList("滨江花园二期", "杭州市滨江区江南大道", "张工")));

        // the template picker lists the template; picking it keeps its mark on the camera
        tap(camera.findViewById(R.id.watermark_db_ll));
        settle();   // the picker's template list loads behind a loading dialog
        // Row 0 is the single seeded template.
        View templateRow = row(dialog().findViewById(R.id.watermark_rv), 0);
        assertTrue(texts(templateRow).contains("班前会"));
        tap(templateRow);
        // Choosing a row leaves the picker open, so it is closed before the camera's mark is
        // checked again.
        tapInDialog("Close");
        settle();
        assertTrue(texts(camera.findViewById(R.id.flMark)).contains("滨江花园二期"));

        find(camera.findViewById(R.id.flCaptureBtn), CaptureButton.class).performClick();   // the shutter
        // The archive call is the last step after the shutter, so waiting for it also covers the
        // upload before it.
        waitFor(() -> lastParams("/lib/file-info/addOrUpdate") != null);

        StandInServer.Req upload = null;
        // If several upload requests were made, the loop keeps the last one.
        for (StandInServer.Req r : server.requests()) if (r.path.equals("/file/uploadWatermarkFile")) upload = r;
        // The body doubles as the failure message, so a mismatch prints what was sent; both the
        // raw shot and the composite must go up as file parts.
        assertTrue(upload.body, upload.body.contains("srcFile=file") && upload.body.contains("compositeFile=file"));
        JsonObject archived = lastParams("/lib/file-info/addOrUpdate");
        assertEquals(projectId(), archived.get("projectId").getAsLong());
        assertEquals(9, archived.get("folderId").getAsLong());
        assertTrue(archived.get("realShooting").getAsBoolean());
        // The first attachment is the composite's address; it is fetched and decoded back into a
        // bitmap.
        String composite = archived.getAsJsonArray("attachmentList").get(0).getAsString();
        Bitmap photo;
        try (InputStream in = new URL(composite).openStream()) {
            photo = BitmapFactory.decodeStream(in);
        }
        assertTrue("the archived photo carries the drawn watermark over the black shot", countNonBlack(photo) > 0);
    }

    @Test
    public void refusingTheCameraReasonOpensNoAllFilesSettings() {
        managerInProject();
        // nothing granted yet: the reason dialog asks for camera and microphone, all-files access is missing
        ShadowEnvironment.addExternalDir(temp.getRoot().getAbsolutePath());
        // Setting the manage-external-storage op to MODE_ERRORED makes all-files access read as
        // refused, while camera and microphone stay ungranted.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        main().findViewById(R.id.capture_tv).performClick();
        settle();
        tapInDialog("拒绝");
        settle();
        Intent started;
        // getNextStartedActivity removes each intent from the queue, so the loop checks every
        // activity started since the click, not just the last; an empty queue passes.
        while ((started = shadowOf(app()).getNextStartedActivity()) != null)
            assertNotEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", started.getAction());
    }

    /**
     * Samples every second column and row, so a 100×100 bitmap checks 50×50 = 2500 pixels. The
     * result is a count of bright samples, not of pixels.
     */
    private static int countNonBlack(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                int p = bitmap.getPixel(x, y);
                // A sample counts when red+green+blue exceeds 60. For example, (30,20,11) sums to
                // 61 and counts, while pure black sums to 0 and does not.
                if (Color.red(p) + Color.green(p) + Color.blue(p) > 60) count++;
            }
        }
        return count;
    }
}
