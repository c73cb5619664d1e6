/*
 * Covers the Settings screen reached from the Mine tab. openSettings logs in a fixed phone, taps
 * the Mine tab and the settings row, and returns the started SettingActivity, so each test
 * registers its backend answers before calling it. One test runs about-us, the update check, cache
 * clearing and account cancellation in that order on the same screen, ending with the token
 * cleared and the main screen started. The other seeds two projects and checks that flipping the
 * first project's switch sends its id with phone display turned on.
 */
package com.ellerel.usinglabor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.qualification.QualificationActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.mine.activity.SettingActivity;
import com.ellerel.usinglabor.main.mine.activity.SettingCallActivity;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Settings from the Mine tab: about us, update check, cache, phone display per project, cancelling the account. */
public class SettingsTest extends AppTest {

    private SettingActivity openSettings() {
        login("13800003333");
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.srtting_ll));
        return open(SettingActivity.class, nextStarted(SettingActivity.class));
    }

    @Test
    public void checkUpdateClearCacheThenCancelTheAccount() {
        // Reports a new version so the check opens an update dialog carrying this description; the
        // download url and the qualification image both point at files on the test server.
        server.answer("/sys/app-versions/getUpdateVersion", Map.of("newVersionFlag", true, "version", "9.9.0",
                "description", "修复考勤问题", "showUpdateFromUrl", true, "url", server.baseUrl() + "/files/1"));
        // The about-us entry opens the qualification page, whose title comes from
        // qualificationModule.title.
        server.answer("/system/info", Map.of("qualificationModule", Map.of("showFlag", true, "title", "营业执照",
                "urlList", List.of(server.baseUrl() + "/files/1"))));
        SettingActivity settings = openSettings();

        tap(settings.findViewById(R.id.about_us_rl));
        QualificationActivity about = open(QualificationActivity.class, nextStarted(QualificationActivity.class));
        assertEquals("营业执照", ((TextView) about.findViewById(R.id.qualification_title_tv)).getText().toString());

        tap(settings.findViewById(R.id.check_updates_rl));
        // The dialog appears only after the version request returns, so the wait requires a dialog
        // that exists, is showing and carries the description.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复考勤问题"));
        // The request reports the app's own version, 1.0 here, rather than anything from the
        // answer.
        assertEquals("1.0", lastRequest("/sys/app-versions/getUpdateVersion").params.getAsJsonObject().get("version").getAsString());
        // Dismissed so it no longer sits over the settings screen for the cache and cancel steps.
        ShadowDialog.getLatestDialog().dismiss();

        tap(settings.findViewById(R.id.clean_cache_rl));
        assertEquals("清除缓存完毕", lastToast());
        assertEquals("0M", ((TextView) settings.findViewById(R.id.cache_size_tv)).getText().toString());

        tap(settings.findViewById(R.id.logout_tv));
        // After confirming, the checks look at LoginHelper, the saved token and the activity stack
        // rather than at a request.
        tapInDialog("确认注销");
        assertFalse(LoginHelper.checkLogin(null));
        assertEquals("", SPUtils.getString("USER_TOKEN_KEY"));
        assertTrue(settings.isFinishing());
        assertNotNull("back to the main screen", nextStarted(MainActivity.class));
    }

    @Test
    public void callSettingsOpenThePhoneToOneProject() {
        // Only the first project is kept, because its server-assigned id is what the sent request
        // must carry; the second just adds a row to the list.
        JsonObject open = server.seed("/prj", Map.of("name", "滨江花园二期", "status", 3, "phoneNumberOpenFlag", false));
        server.seed("/prj", Map.of("name", "老城改造", "status", 4, "phoneNumberOpenFlag", false));
        server.answer("/prj/updatePhoneNumberFlag", "\"ok\"");
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.call_setting_rl));
        SettingCallActivity calls = open(SettingCallActivity.class, nextStarted(SettingCallActivity.class));
        waitFor(() -> texts(calls.getWindow().getDecorView()).contains("滨江花园二期"));

        // findViewById returns the first matching view in the hierarchy, so this taps the switch
        // of the first row, which the id check below ties to the first seeded project.
        tap(calls.findViewById(R.id.switch_iv));
        waitFor(() -> lastRequest("/prj/updatePhoneNumberFlag") != null);
        JsonObject sent = lastRequest("/prj/updatePhoneNumberFlag").params.getAsJsonObject();
        assertEquals(open.get("id").getAsLong(), sent.get("projectId").getAsLong());
        // The seeded flag was false and the sent one is true, so one tap turns display on.
        assertTrue(sent.get("phoneNumberOpenFlag").getAsBoolean());
    }
}
