/*
 * Checks the first start. Building SplashActivity must start the privacy screen, and that screen's
 * confirm result is fed back to the splash screen. The main screen's start is then awaited and
 * opened, and its tab row is checked to sit directly under the page view. nextMainSeen and
 * mainIntent let waitFor poll for the main screen's intent and keep it once found.
 */
package com.ellerel.usinglabor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.mine.activity.PrivacyProtectionActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The first start asks for privacy consent, then opens the main screen with its tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenOpensMainTabs() {
        // setup() takes the splash screen through create, start and resume, and by then it has
        // started the privacy screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = nextStarted(PrivacyProtectionActivity.class);
        assertNotNull("the privacy screen opens on a first start", privacy);

        PrivacyProtectionActivity consent = open(PrivacyProtectionActivity.class, privacy);
        System.out.println("Privacy screen: " + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.confirm_tv).performClick();
        // The consent screen's own result intent is handed back to splash as RESULT_OK for the
        // privacy intent, which is what finishing it would deliver.
        shadowOf(splash).receiveResult(privacy, Activity.RESULT_OK, shadowOf(consent).getResultIntent());
        ApiUrl.BASE_ADDR = server.baseUrl(); // the app's setup after consent selects its default server
        // Consenting stores protocol version 1.
        assertEquals(1, SPUtils.getInt("PROTOCOL_VERSION_KEY"));

        waitFor(this::nextMainSeen);
        MainActivity main = open(MainActivity.class, mainIntent);
        System.out.println("Main screen: " + texts(main.getWindow().getDecorView()));
        assertNotNull(main.findViewById(R.id.workbench_tiv));
        assertNotNull(main.findViewById(R.id.mine_tiv));

        View pager = main.findViewById(R.id.container_vp);
        // More than three quarters of the decor view's height must go to the pager.
        assertTrue("the tab pages get most of the screen", pager.getHeight() > main.getWindow().getDecorView().getHeight() * 3 / 4);
        for (int tab : new int[]{R.id.home_tiv, R.id.workbench_tiv, R.id.workmate_tiv, R.id.message_tiv, R.id.mine_tiv}) {
            // Each tab's top in window coordinates must equal the pager's bottom edge, which is
            // its top plus its height.
            assertEquals("the tabs share one row under the pages", top(pager) + pager.getHeight(), top(main.findViewById(tab)));
        }
    }

    /**
     * Returns the view's y position in its window, which getLocationInWindow writes to index 1 of
     * the array.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Holds the main intent once it is found, so later polls return true without asking again.
     */
    private Intent mainIntent;

    private boolean nextMainSeen() {
        if (mainIntent == null) mainIntent = nextStarted(MainActivity.class);
        return mainIntent != null;
    }
}
