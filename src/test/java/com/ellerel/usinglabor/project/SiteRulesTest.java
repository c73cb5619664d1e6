package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.attendance.activity.AttendanceRuleActivity;
import com.ellerel.usinglabor.function.site.activity.OffSiteSettingActivity;
import com.ellerel.usinglabor.project.signin.activity.ModeSettingActivity;
import com.ellerel.usinglabor.project.signin.activity.SettingImageActivity;
import com.ellerel.usinglabor.project.signin.activity.SignatureActivity;
import com.ellerel.usinglabor.project.signin.activity.SigninRuleActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Attendance rules, the off-site alert, the clock-in mode and safety education, from the project settings. */
public class SiteRulesTest extends ProjectCase {

    private SigninRuleActivity openSettings() {
        login("13800000015", "王经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        // enterProject waits only until the first key, setting-rule, has its module loaded.
        enterProject(project, 4, "setting-rule", "setting-outfence");
        JsonObject config = new JsonObject();
        config.addProperty("projectId", projectId);
        // The alert starts off with a 30-minute limit; the off-site test expects the limit shown
        // as ≥30 minutes and the flag saved as true.
        config.addProperty("outFenceAlertFlag", false);
        config.addProperty("outFenceAlertMinute", 30);
        server.seed("/prj/signIn/config", config);
        JsonObject rules = new JsonObject();
        rules.addProperty("projectId", projectId);
        // savesAttendanceRules replaces this count of 3 with 5.
        rules.addProperty("repairApplyCount", 3);
        rules.addProperty("overtimeRatio", 1.5);
        JsonArray periods = new JsonArray();
        // The shown day's hours of 8.0 match the two mode-1 periods (4 h + 4 h) and leave out the
        // 2 h mode-2 period, since all three would give 10.
        periods.add(period("08:00:00", "12:00:00", 1));
        periods.add(period("13:00:00", "17:00:00", 1));
        periods.add(period("18:00:00", "20:00:00", 2));
        rules.add("ruleList", periods);
        server.seed("/prj/signIn/rule", rules);
        openMenu(main, "setting");
        return openNext(SigninRuleActivity.class);
    }

    /**
     * Builds one time period from its start, its end and its mode.
     */
    private static JsonObject period(String start, String end, int mode) {
        JsonObject p = new JsonObject();
        p.addProperty("startTime", start);
        p.addProperty("endTime", end);
        p.addProperty("ruleMode", mode);
        return p;
    }

    @Test
    public void savesAttendanceRules() {
        SigninRuleActivity settings = openSettings();
        click(settings, R.id.attend_setting_tv);
        AttendanceRuleActivity rules = openNext(AttendanceRuleActivity.class);
        // The seeded 08:00:00 is shown without its seconds.
        assertEquals("08:00", ((TextView) rules.findViewById(R.id.start_time_am_tv)).getText().toString());
        assertEquals("the day's hours", "8.0", ((TextView) rules.findViewById(R.id.working_hours_tv)).getText().toString());

        ((EditText) rules.findViewById(R.id.adjust_count_et)).setText("5");
        // Choosing the rigorous face check is what makes faceRecognitionMode 1 in the request.
        click(rules, R.id.face_rigorous_tv);
        click(rules, R.id.confirm_tv);
        waitFor(() -> lastRequest("/prj/signIn/rule/setting") != null);
        JsonObject sent = lastRequest("/prj/signIn/rule/setting").params.getAsJsonObject();
        assertEquals(projectId, sent.get("projectId").getAsLong());
        assertEquals("5", sent.get("repairApplyCount").getAsString());
        assertEquals(1, sent.get("faceRecognitionMode").getAsInt());
        assertEquals(3, sent.getAsJsonArray("ruleList").size());
        // The periods go back in seeded order; index 1 is the afternoon period, sent as 13:00
        // without seconds.
        assertEquals("13:00", sent.getAsJsonArray("ruleList").get(1).getAsJsonObject().get("startTime").getAsString());
        settle();
        assertEquals("设置成功", toast());
        assertTrue(rules.isFinishing());
    }

    @Test
    public void confirmationNeedsAConfirmer() {
        SigninRuleActivity settings = openSettings();
        click(settings, R.id.attend_setting_tv);
        AttendanceRuleActivity rules = openNext(AttendanceRuleActivity.class);
        click(rules, R.id.confirmation_toogle_iv);
        click(rules, R.id.confirm_tv);
        // The message lists every toast, so a failure shows what was shown instead.
        assertTrue(toasts().toString(), toasts().contains("选择考勤确认人员"));
        // Settling first lets a request the tap might have queued go out before checking that none
        // did.
        settle();
        assertNull("nothing is sent", lastRequest("/prj/signIn/rule/setting"));
    }

    @Test
    public void turnsOffSiteAlertOnAndKeepsTheClockInMode() {
        SigninRuleActivity settings = openSettings();
        click(settings, R.id.offsite_setting_tv);
        OffSiteSettingActivity offsite = openNext(OffSiteSettingActivity.class);
        assertEquals("离场时长≥30分钟", ((TextView) offsite.findViewById(R.id.offsite_limit_tv)).getText().toString());

        server.reply("/prj/signIn/config/updateOutFenceConfig", row -> true);
        click(offsite, R.id.toggle_offsite_iv);
        waitFor(() -> offsite.findViewById(R.id.toggle_offsite_iv).isSelected());
        // The update must change the one seeded config row rather than add another.
        assertEquals("the project's settings row is updated", 1, server.rows("/prj/signIn/config").size());
        assertTrue(server.rows("/prj/signIn/config").get(0).get("outFenceAlertFlag").getAsBoolean());
        assertEquals("设置成功", toast());

        // the clock-in mode is kept for the project and shown again
        click(settings, R.id.mode_setting_tv);
        ModeSettingActivity mode = openNext(ModeSettingActivity.class);
        // Picks the second mode and saves it; reopening must show that mode selected and the
        // simple mode not.
        click(mode, R.id.mode_thining_ll);
        click(mode, R.id.save_tv);
        assertEquals("保存成功", toast());
        assertTrue(mode.isFinishing());
        click(settings, R.id.mode_setting_tv);
        ModeSettingActivity again = openNext(ModeSettingActivity.class);
        assertTrue(again.findViewById(R.id.mode_thining_iv).isSelected());
        assertFalse(again.findViewById(R.id.mode_simple_iv).isSelected());
    }

    @Test
    public void savesSafetyEducation() throws Exception {
        SigninRuleActivity settings = openSettings();
        click(settings, R.id.safety_setting_tv);
        SettingImageActivity edu = openNext(SettingImageActivity.class);
        // pickPicture fails unless the gallery was opened for a result, so each picture needs its
        // own tap first.
        click(edu, R.id.data_iv);
        pickPicture(picture("edu1.png", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
        click(edu, R.id.data_iv);
        pickPicture(picture("edu2.png", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));

        click(edu, R.id.signin_fl);
        // The pad is opened from the Intent the app started, so its result can be answered to that
        // same Intent.
        Intent padIntent = nextStarted(SignatureActivity.class);
        SignatureActivity pad = open(SignatureActivity.class, padIntent);
        View lpv = pad.findViewById(R.id.lpv);
        // One stroke, pressed at (10,10), moved to (60,40) and lifted at (90,50), 10 ms apart,
        // gives the pad something drawn before confirm.
        long t = SystemClock.uptimeMillis();
        lpv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        lpv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        lpv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        click(pad, R.id.confirm_tv);
        // The pad's result code and Intent are handed back to the education screen as the answer
        // to padIntent.
        shadowOf(edu).receiveResult(padIntent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        server.reply("/prj/signIn/config/update", row -> row.getAsJsonObject().get("id")); // the saved config's id
        click(edu, R.id.header_right_tv);
        waitFor(() -> lastRequest("/prj/signIn/config/update") != null);
        JsonObject sent = lastRequest("/prj/signIn/config/update").params.getAsJsonObject();
        // The message prints the whole request body if either field is missing.
        assertTrue(sent.toString(), sent.has("eduUrlList") && sent.has("signUrl"));
        assertEquals(2, sent.getAsJsonArray("eduUrlList").size());
        assertTrue(sent.get("signUrl").getAsString().startsWith(server.baseUrl() + "/files/"));

        // reopened with one more picture, the saved pictures and signature are kept
        waitFor(edu::isFinishing);
        // The settings screen is opened again through the menu, since the education screen has
        // finished.
        openMenu(main, "setting");
        click(openNext(SigninRuleActivity.class), R.id.safety_setting_tv);
        SettingImageActivity again = openNext(SettingImageActivity.class);
        click(again, R.id.data_iv);
        pickPicture(picture("edu3.png", Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        click(again, R.id.header_right_tv);
        waitFor(again::isFinishing);
        // This is now the second update request, the one sent after the third picture was added.
        JsonObject resent = lastRequest("/prj/signIn/config/update").params.getAsJsonObject();
        assertTrue(resent.toString(), resent.has("eduUrlList") && resent.has("signUrl"));
        assertEquals(3, resent.getAsJsonArray("eduUrlList").size());
        // The first two picture URLs and the signature URL must come back unchanged in the new
        // request.
        assertEquals(sent.getAsJsonArray("eduUrlList").get(0), resent.getAsJsonArray("eduUrlList").get(0));
        assertEquals(sent.getAsJsonArray("eduUrlList").get(1), resent.getAsJsonArray("eduUrlList").get(1));
        assertEquals(sent.get("signUrl"), resent.get("signUrl"));
    }
}
