/*
 * Tests the invite QR codes a manager can show, and checks that a worker's "+" menu lacks the
 * invite entry. enter logs in and enters a project whose qrcode field is the text the project code
 * must encode. decoded reads a shown QR image back into text by writing its bitmap to a PNG file
 * and parsing that file. Native graphics mode is used so that bitmaps hold real pixels the decoder
 * can read.
 */
package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeActivity;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeF2FInviteActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;
import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Invite workers by the project's QR code (menu "qrcode") or face to face (workbench "+" → 邀请工友). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteWorkersTest extends ProjectCase {

    /**
     * Role 4 is the role the invite tests use; workerMayNotInvite enters with role 1 instead.
     */
    private void enter() {
        enter(4);
    }

    private void enter(int roleType) {
        login("13800000019", "郑经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("address", "江南大道100号");
        project.put("status", 1);
        project.put("maxMemberCount", 50);
        // This value is what the project QR image must decode to in showsProjectInviteCode.
        project.put("qrcode", "https://qr.labor.example/site/19ab");
        enterProject(project, roleType);
    }

    /** The text the screen's QR image encodes, read as a phone camera would. */
    private String decoded(ImageView image) throws IOException {
        // The ImageView must hold a BitmapDrawable, otherwise the cast fails.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The parser reads from a file path, so the bitmap is written to the cache directory; each
        // call overwrites the same file.
        File file = new File(app().getCacheDir(), "shown.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the pixels stay exact for
            // decoding.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return CodeUtils.parseCode(file.getAbsolutePath());
    }

    @Test
    public void showsProjectInviteCode() throws IOException {
        enter();
        openMenu(main, "qrcode");
        QrcodeActivity code = openNext(QrcodeActivity.class);
        List<String> shown = texts(code.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("项目邀请二维码"));
        assertTrue(shown.toString(), shown.contains("滨江花园"));
        assertTrue(shown.toString(), shown.contains("郑经理"));
        assertEquals("https://qr.labor.example/site/19ab", decoded(code.findViewById(R.id.qrcode_iv)));
    }

    @Test
    public void showsFaceToFaceCode() throws IOException {
        enter();
        JsonObject f2f = new JsonObject();
        f2f.addProperty("projectName", "滨江花园");
        f2f.addProperty("title", "郑经理邀请您加入项目");
        f2f.addProperty("qrCode", "https://qr.labor.example/f2f/5521");
        f2f.addProperty("applyCount", 2);
        // Answered before the screen opens, because the screen requests this info as it starts.
        server.answer("/prj/project-join/face2faceQrCodeInfo", f2f);
        plusMenu("邀请工友");
        QrcodeF2FInviteActivity invite = openNext(QrcodeF2FInviteActivity.class);
        // The request must carry the current project's id.
        assertEquals(projectId, lastRequest("/prj/project-join/face2faceQrCodeInfo").params.getAsJsonObject().get("projectId").getAsLong());
        List<String> shown = texts(invite.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("邀请工人加入项目"));
        assertTrue(shown.toString(), shown.contains("郑经理邀请您加入项目"));
        assertEquals("https://qr.labor.example/f2f/5521", decoded(invite.findViewById(R.id.qrcode_iv)));
    }

    @Test
    public void workerMayNotInvite() {
        enter(1);
        click(main, R.id.menu_iv);
        // The "+" menu is a popup window, so its items are read from the latest popup's content
        // view.
        List<String> items = texts(shadowOf(app()).getLatestPopupWindow().getContentView());
        assertTrue(items.toString(), items.contains("扫工地码") && items.contains("创建项目"));
        assertFalse(items.toString(), items.contains("邀请工友"));
    }
}
