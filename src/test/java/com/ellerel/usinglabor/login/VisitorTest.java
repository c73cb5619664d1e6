/*
 * Drives the guest role picker that opens when the app starts with no stored token, and judges
 * each role by the login helper, the stored preferences and the requests the test server records.
 * The manager role signs in to a demo session, and the workbench then asks for its modules as a
 * simulated user. The worker role only marks the session virtual and reopens the main screen, and
 * it sends no simulated-login request.
 */
package com.ellerel.usinglabor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.login.activity.VisitorActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

/** Without a token the main screen offers the guest role picker. */
public class VisitorTest extends AppTest {

    @Test
    public void managerGuestSignsInToTheDemoAccount() {
        startApp();
        VisitorActivity picker = open(VisitorActivity.class, nextStarted(VisitorActivity.class));

        // Confirming before any role is picked only shows the choose-a-role prompt, and the app
        // stays signed out.
        tap(picker.findViewById(R.id.confirm_tv));
        assertEquals("请先选择角色", lastToast());
        assertFalse(LoginHelper.checkLogin(null));

        tap(picker.findViewById(R.id.visitor_manage_ll));
        tap(picker.findViewById(R.id.confirm_tv));
        // The guest sign-in is awaited with waitFor, and only after it are the picker, the role
        // and the stored flags checked.
        waitFor(() -> LoginHelper.checkLogin(null));
        assertTrue(picker.isFinishing());
        assertTrue("a guest session", LoginHelper.isExample());
        assertEquals("manager", SPUtils.getString("LOGIN_ROLE_KEY"));
        assertTrue(SPUtils.getBoolean("LOGIN_VIRTUAL_KEY"));
        assertFalse(SPUtils.getString("USER_TOKEN_KEY").isEmpty());
        // the workbench then asks for its modules as the guest
        waitFor(() -> lastRequest("/sys/menu/myWorkbenchConfigV2") != null);
        // The guest state reaches the workbench request as simulateUserFlag set to true.
        assertTrue(lastRequest("/sys/menu/myWorkbenchConfigV2").params.getAsJsonObject().get("simulateUserFlag").getAsBoolean());
    }

    @Test
    public void workerGuestBrowsesWithoutSigningIn() {
        startApp();
        VisitorActivity picker = open(VisitorActivity.class, nextStarted(VisitorActivity.class));
        tap(picker.findViewById(R.id.visitor_worker_ll));
        tap(picker.findViewById(R.id.confirm_tv));

        // The worker role starts the main screen again instead of signing in. settle lets pending
        // work run before the checks that nobody is logged in and that no simulated-login request
        // went out.
        assertNotNull("the main screen opens again", nextStarted(MainActivity.class));
        assertTrue(SPUtils.getBoolean("LOGIN_VIRTUAL_KEY"));
        settle();
        assertFalse(LoginHelper.checkLogin(null));
        assertNull(lastRequest("/account/simulatedLogin"));
    }

}
