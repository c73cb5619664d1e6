/*
 * Tests the on-site clock-in screen for a role-1 worker. openClockIn binds the app's location
 * service, converts the site point (32.0, 118.7) to AMap coordinates and answers viewInfo with
 * TODAY_CONFIG, which carries that point and the face flag. Each test feeds satellite fixes
 * through gpsFix until the screen reacts, taps the clock-in button and checks which check and
 * doSignIn requests were sent, or that none were. The doSignIn answer is registered before the tap
 * that triggers it.
 */
package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.attendance.activity.SigninActivity;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Clock in on site, for oneself and for a workmate (menu "attend" → SigninActivity). */
public class ClockInTest extends SignedInTest {

    /**
     * The placeholders are filled with the project id (%d), the face flag (%b) and the site point
     * (%s). There is no outer brace, so the text is spliced after a comma into larger JSON
     * objects.
     */
    private static final String TODAY_CONFIG = "\"policySuccessFlag\":false,\"showPolicyFlag\":false,\"signInConfig\":{\"projectId\":%d,"
            + "\"faceFlag\":%b,\"checkUseProjectGps\":true,\"projectGps\":\"%s\",\"projectGpsRadius\":200}";

    /**
     * Kept in a field so that clockInOnSite's doSignIn answer can repeat the same site point in
     * its config.
     */
    private String siteGps;

    /** A worker of a project whose site is at (32.0, 118.7) opens 打卡 from the workbench menu. */
    private SigninActivity openClockIn(boolean face) {
        Map<String, Object> prj = new HashMap<>();
        prj.put("name", "河西工地");
        menus.put("attend", "打卡");
        loginWithProject("13900000001", 1, prj);
        // The location service has to be bindable before the screen opens and asks for fixes.
        deviceLocation();
        // The site point is stored in AMap's coordinates, while the fixes from gpsFix are raw
        // WGS-84, as a device reports them.
        siteGps = amapGps(32.0, 118.7);
        // today's state of the worker on this project, as the server works it out
        server.answer("/prj/signIn/viewInfo", "{\"checkInFlag\":true,\"tip\":\"上班打卡\","
                + String.format(TODAY_CONFIG, projectId(), face, siteGps) + "}");
        openMenu("打卡");

        Intent intent = waitStarted(SigninActivity.class);
        SigninActivity screen = open(SigninActivity.class, intent);
        // 上班打卡 is the tip from the viewInfo answer, so the screen has loaded it.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("上班打卡"));
        return screen;
    }

    @Test
    public void clockInOnSite() {
        SigninActivity screen = openClockIn(false);
        // The fix lies 0.0005° north and 0.0005° east of the site point, inside the area, so the
        // screen shows 已进入打卡区域.
        gpsFix(32.0005, 118.7005, () -> texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("上班打卡", "已进入打卡区域")));

        // This answer flips checkInFlag to false and the tip to 下班打卡, which the screen shows after
        // the result dialog closes.
        server.answer("/prj/signIn/doSignIn", "{\"checkInFlag\":false,\"todayHasRecordFlag\":true,\"todayStartTime\":\"08:01:00\","
                + "\"todayStartTimeText\":\"已打卡\",\"tip\":\"下班打卡\",\"resultInfo\":{\"status\":1,\"msg\":\"正常出勤\"},"
                + String.format(TODAY_CONFIG, projectId(), false, siteGps) + "}");
        screen.findViewById(R.id.signin_ll).performClick();
        waitFor(() -> dialogTexts().contains("上班打卡成功！"));

        List<JsonObject> signIns = sent("/prj/signIn/doSignIn");
        assertEquals(1, signIns.size());
        JsonObject signIn = signIns.get(0);
        assertEquals(projectId(), signIn.get("projectId").getAsLong());
        assertTrue(signIn.get("checkInFlag").getAsBoolean());
        // The sent gps is not the raw 32.0005 fix: it starts 31.998, the fix after AMap's
        // coordinate conversion.
        assertTrue(signIn.get("gps").getAsString().startsWith("31.998"));
        // One checkBeforeDoSignIn request goes out alongside the doSignIn.
        assertEquals(1, sent("/prj/signIn/v2/checkBeforeDoSignIn").size());
        List<String> dialog = dialogTexts();
        assertTrue(dialog.toString(), dialog.contains("上班打卡成功！"));
        assertTrue(dialog.toString(), dialog.contains("正常出勤"));
        assertTrue(clickInDialog("完成"));
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("下班打卡"));
    }

    @Test
    public void offSiteIsRefused() {
        SigninActivity screen = openClockIn(false);
        // 32.01 is 0.01° north of the site point, which is about 1.1 km, well outside the area.
        gpsFix(32.01, 118.7, () -> texts(screen.getWindow().getDecorView()).contains("当前不在打卡区域")); // about 1 km north of the site
        screen.findViewById(R.id.signin_ll).performClick();
        settle();
        assertEquals("不在打卡范围内", lastToast());
        // The refusal happens in the app: neither the pre-check nor doSignIn reaches the server.
        assertTrue(sent("/prj/signIn/v2/checkBeforeDoSignIn").isEmpty());
        assertTrue(sent("/prj/signIn/doSignIn").isEmpty());
    }

    /** The face check needs the front camera: tested up to the camera screen, which a cancel leaves. */
    @Test
    public void faceModeOpensTheCamera() {
        SigninActivity screen = openClockIn(true);
        gpsFix(32.0005, 118.7005, () -> texts(screen.getWindow().getDecorView()).contains("已进入打卡区域"));
        screen.findViewById(R.id.signin_ll).performClick();
        Intent camera = waitStarted(FaceCompareActivity.class); // a project with face check opens the face camera
        // FaceCompareActivity is only created, never resumed, so no camera is needed.
        assertEquals(FaceCompareActivity.MODE_SIGNIN, camera.getIntExtra("mode", 0));
        FaceCompareActivity face = Robolectric.buildActivity(FaceCompareActivity.class, camera).create().get();
        // Finishing without setResult leaves Android's default RESULT_CANCELED, and that cancel is
        // handed back to the clock-in screen.
        face.finish();
        shadowOf(screen).receiveResult(camera, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        waitFor(() -> "取消打卡".equals(lastToast()));
        assertTrue(sent("/prj/signIn/doSignIn").isEmpty());
    }

    @Test
    public void clockInForAWorkmate() {
        SigninActivity screen = openClockIn(false);
        // member rows: their own id, then the member's user id
        server.seed("/prj/project-member", "{\"id\":901,\"projectId\":" + projectId() + ",\"userId\":" + user.get("id") + ",\"name\":\"张工\",\"offJobFlag\":false}");
        JsonObject mate = server.seed("/user", "{\"phoneNumber\":\"13900000002\",\"name\":\"李四\"}");
        server.seed("/prj/project-member", "{\"id\":902,\"projectId\":" + projectId() + ",\"userId\":" + mate.get("id") + ",\"name\":\"李四\",\"offJobFlag\":false}");
        gpsFix(32.0005, 118.7005, () -> texts(screen.getWindow().getDecorView()).contains("已进入打卡区域"));

        screen.findViewById(R.id.signin_help_tv).performClick();
        Intent pick = waitStarted(UserLetterActivity.class); // 帮打卡 opens the workmate picker
        UserLetterActivity picker = open(UserLetterActivity.class, pick);
        waitFor(() -> texts(picker.getWindow().getDecorView()).contains("李四"));
        List<String> listed = texts(picker.getWindow().getDecorView());
        assertTrue(listed.toString(), listed.contains("李四"));
        // The picker is expected to leave the signed-in user out of the list.
        assertTrue("oneself is not offered", !listed.contains("张工"));
        assertTrue(clickRow(picker.getWindow().getDecorView(), "李四"));
        // invite_tv confirms the pick. The picker's result is then delivered to the clock-in
        // screen by hand, as Robolectric does not route it.
        picker.findViewById(R.id.invite_tv).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        server.answer("/prj/signIn/doSignIn", "{\"checkInFlag\":false,\"resultInfo\":{\"status\":1,\"msg\":\"正常出勤\"}}");
        waitFor(() -> dialogTexts().contains("上班打卡成功！"));

        // Index 1 is the second viewInfo request. The first came when the screen opened; the
        // second must carry the workmate's userId.
        JsonObject info = sent("/prj/signIn/viewInfo").get(1);
        assertEquals(mate.get("id").getAsLong(), info.get("userId").getAsLong());
        List<JsonObject> signIns = sent("/prj/signIn/doSignIn");
        assertEquals(1, signIns.size());
        // The single doSignIn request is made for the workmate, not for the signed-in user.
        assertEquals(mate.get("id").getAsLong(), signIns.get(0).get("userId").getAsLong());
        assertEquals(projectId(), signIns.get(0).get("projectId").getAsLong());
    }
}
