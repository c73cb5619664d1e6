/*
 * Tests joining a project through its site QR code. openScanner seeds a manager and a project on
 * the server, logs in a worker, grants the camera permission and opens the scanner from the "+"
 * menu. The joining test answers /qrc/scan with the project and inviter ids and picks a generated
 * QR picture from the gallery. It then checks the GET request, opens the project query screen that
 * was started, and checks the join row the server stores. The second test picks a blank picture
 * and expects no request and no new screen.
 */
package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/**
 * A worker joins a project by its site QR code (workbench "+" → 扫工地码). The camera is a
 * stand-in that never delivers a frame, so the code comes from a picture the worker picks in the
 * gallery (识别相册二维码); the picture is decoded and resolved through /qrc/scan.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinByQrTest extends ProjectCase {

    /**
     * The server ids of the seeded project and manager, reused both in the scan answer and in the
     * join assertions.
     */
    private long siteProjectId, managerId;

    private QrcodeCaptureActivity openScanner() {
        JsonObject manager = new JsonObject();
        manager.addProperty("phoneNumber", "13800000180");
        manager.addProperty("realName", "周经理");
        // seed returns the stored row, including the id the server assigns.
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

    @Test
    public void joinsProjectFromSiteCodePicture() throws IOException {
        QrcodeCaptureActivity scanner = openScanner();
        JsonObject resolved = new JsonObject();
        // The resolve answer carries the ids as strings, and the inviter is the seeded manager.
        resolved.addProperty("type", 2);
        resolved.addProperty("objectId", String.valueOf(siteProjectId));
        resolved.addProperty("extInfo", "0");
        resolved.addProperty("inviteUserId", String.valueOf(managerId));
        server.answer("/qrc/scan", resolved);

        click(scanner, R.id.import_tv);
        // A 400-pixel QR code of the project's code text is generated and handed over as the
        // picked gallery picture.
        pickPicture(picture("site.png", CodeUtils.createQRCode("https://qr.labor.example/site/7f3a", 400, null)));
        waitFor(() -> lastRequest("/qrc/scan") != null);
        assertEquals("GET", lastRequest("/qrc/scan").method);
        // The decoded text travels in the query string of a GET request.
        assertTrue(lastRequest("/qrc/scan").query, lastRequest("/qrc/scan").query.contains("qr.labor.example"));

        Intent[] started = new Intent[1];
        // The query screen's intent is captured and opened by hand, then settled so that its
        // project load completes.
        waitFor(() -> (started[0] = nextStarted(ProjectQueryActivity.class)) != null);
        ProjectQueryActivity query = open(ProjectQueryActivity.class, started[0]);
        settle();
        assertEquals("滨江花园", ((TextView) query.findViewById(R.id.project_name_tv)).getText().toString());
        // The button reads 申请加入, the join action, for this worker.
        assertEquals("申请加入", ((TextView) query.findViewById(R.id.join_tv)).getText().toString());

        server.answer("/prj/project-join/addWithList", true);
        click(query, R.id.join_tv);
        waitFor(() -> !server.rows("/prj/project-join").isEmpty());
        JsonObject join = server.rows("/prj/project-join").get(0);
        assertEquals(siteProjectId, join.get("projectId").getAsLong());
        // The joining user is the logged-in worker, and the inviter comes from the scan answer's
        // inviteUserId.
        assertEquals(userId, join.get("joinUserId").getAsLong());
        assertEquals(managerId, join.get("inviteUserId").getAsLong());
        assertEquals(2, join.get("joinType").getAsInt());
        settle();
        assertTrue(toasts().contains("申请成功"));
    }

    @Test
    public void pictureWithoutCodeSendsNothing() throws IOException {
        QrcodeCaptureActivity scanner = openScanner();
        // A plain white 200×200 bitmap contains no code, so decoding yields nothing to send.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        click(scanner, R.id.import_tv);
        pickPicture(picture("blank.png", blank));
        settle();
        assertNull(lastRequest("/qrc/scan"));
        assertNull(nextStarted(ProjectQueryActivity.class));
        // Finding no code neither closes the scanner nor starts the query screen.
        assertTrue("the scanner stays open", !scanner.isFinishing());
    }
}
