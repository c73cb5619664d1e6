package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeCaptureActivity;
import com.ellerel.usinglabor.project.activity.ProjectQueryActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * Job 18: a worker joins a project by its site QR code (workbench "+" → 扫工地码). The camera is a
 * stand-in that never delivers a frame, so the code comes from a picture the worker picks in the
 * gallery (识别相册二维码); the picture is decoded and resolved through /qrc/scan.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinByQrTest extends ProjectCase {

    private long siteProjectId, managerId;

    private QrcodeCaptureActivity openScanner() {
        JsonObject manager = new JsonObject();
        manager.addProperty("phoneNumber", "13800000180");
        manager.addProperty("realName", "周经理");
        managerId = server.seed("/user", manager).get("id").getAsLong();
        JsonObject project = new JsonObject();
        project.addProperty("name", "滨江花园");
        project.addProperty("publisherName", "周经理");
        project.addProperty("status", 1);
        project.addProperty("qrcode", "https://qr.labor.example/site/7f3a");
        siteProjectId = server.seed("/prj", project).get("id").getAsLong();

        login("13800000018", "吴师傅");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        plusMenu("扫工地码");
        QrcodeCaptureActivity scanner = openNext(QrcodeCaptureActivity.class);
        return scanner;
    }

    /** The worker picks a picture in the gallery the app opened (the library's result listener). */
    private void pickPicture(File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        assertNotNull("the gallery was opened for a result", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    private File picture(String name, Bitmap content) throws IOException {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            content.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void pictureWithoutCodeSendsNothing() throws IOException {
        QrcodeCaptureActivity scanner = openScanner();
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        click(scanner, R.id.import_tv);
        pickPicture(picture("blank.png", blank));
        settle();
        assertNull(lastRequest("/qrc/scan"));
        assertNull(nextStarted(ProjectQueryActivity.class));
        assertTrue("the scanner stays open", !scanner.isFinishing());
    }
}
