package com.ellerel.usinglabor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.mine.activity.PrivacyProtectionActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the first start asks for privacy consent, then opens the main screen with its tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenOpensMainTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = nextStarted(PrivacyProtectionActivity.class);
        assertNotNull("the privacy screen opens on a first start", privacy);

        PrivacyProtectionActivity consent = open(PrivacyProtectionActivity.class, privacy);
        System.out.println("Privacy screen: " + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.confirm_tv).performClick();
        shadowOf(splash).receiveResult(privacy, Activity.RESULT_OK, shadowOf(consent).getResultIntent());
        ApiUrl.BASE_ADDR = server.baseUrl(); // the app's setup after consent selects its default server
        assertEquals(1, SPUtils.getInt("PROTOCOL_VERSION_KEY"));

        waitFor(this::nextMainSeen);
        MainActivity main = open(MainActivity.class, mainIntent);
        System.out.println("Main screen: " + texts(main.getWindow().getDecorView()));
        assertNotNull(main.findViewById(R.id.workbench_tiv));
        assertNotNull(main.findViewById(R.id.mine_tiv));
    }

    private Intent mainIntent;

    private boolean nextMainSeen() {
        if (mainIntent == null) mainIntent = nextStarted(MainActivity.class);
        return mainIntent != null;
    }
}
