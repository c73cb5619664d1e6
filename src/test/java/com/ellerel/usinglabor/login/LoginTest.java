/*
 * Checks sign-in by phone and SMS code. The first test stores a user and a project, holds the
 * workbench config answer until the app has chosen the listed project, and then logs in. It checks
 * the saved login state, the token used for the follow-up user fetch, and that the workbench shows
 * the default project's menu, name and role. The second test opens login from a gated tab and
 * checks each refusal in order: a short phone number, missing consent to the terms and a wrong
 * code, none of which leaves the app signed in.
 */
package com.ellerel.usinglabor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.standin.StandInServer;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Phone + SMS login from a login-gated tab, then the workbench of the user's project. */
public class LoginTest extends AppTest {

    /**
     * Eleven digits; the second test drops the last digit to trigger the format error.
     */
    private static final String PHONE = "13800001111";

    @Test
    public void smsLoginSignsInAndWorkbenchShowsTheProject() {
        // The seeded user's id is kept to check that login loads that same user.
        long userId = server.seed("/user", Map.of("phoneNumber", PHONE, "realName", "张工")).get("id").getAsLong();
        // Project 501 is marked default and is also the list answer's defaultRelatedId, so the app
        // selects it without any pick.
        Map<String, Object> project = Map.of("id", 501, "name", "滨江花园二期", "defaultFlag", true, "roleType", 3, "roleName", "管理员");
        server.answer("/sys/org/prj/simpleProjectWithOrgList", Map.of("defaultRelatedType", 1, "defaultRelatedId", 501, "projectList", List.of(project)));
        server.answer("/sys/menu/myWorkbenchConfigV2", List.of(Map.of("code", 1, "sort", 1)));
        server.answer("/home/all/myWorkbench", Map.of("projectModule", project, "roleName", "管理员", "roleType", 3,
                "menuModule", Map.of("menuList", List.of(Map.of("key", "attendance", "name", "考勤管理")))));

        // At login the workbench asks its modules for the empty project while the project list
        // loads; the backend answers them once the app has the list, as the modules are then read
        // for the project the list selected.
        server.holdUntil("/sys/menu/myWorkbenchConfigV2", () -> ProjectHelper.getCurPrjId() == 501);
        login(PHONE);

        assertTrue(LoginHelper.checkLogin(null));
        assertEquals("the stored user of that phone", userId, LoginHelper.user.id);
        assertEquals(LoginHelper.MODE_PHONE_LOGIN, SPUtils.getInt("LOGIN_MODE_KEY"));
        assertFalse(SPUtils.getString("USER_TOKEN_KEY").isEmpty());
        StandInServer.Req sent = lastRequest("/account/loginByMobileCode");
        assertEquals(PHONE, sent.params.getAsJsonObject().get("phone").getAsString());
        // After a successful login, the code that was sent can no longer be looked up for that
        // phone.
        assertNull("the code is used up", server.lastCode(PHONE));
        assertEquals("the app then fetches the user with its new token",
                SPUtils.getString("USER_TOKEN_KEY"), lastRequest("/user/getUserInfo").authorization);

        // With no pull and no pick, the workbench loads the default project the list selected.
        waitFor(() -> lastRequest("/home/all/myWorkbench") != null);
        // The workbench must be asked for 501, not for the empty project it asked for before the
        // list loaded.
        assertEquals(501, lastRequest("/home/all/myWorkbench").params.getAsJsonObject().get("projectId").getAsLong());
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("考勤管理"));
        TextView projectName = main.findViewById(R.id.project_name_tv);
        assertEquals("滨江花园二期", projectName.getText().toString());
        assertEquals("(管理员)", ((TextView) main.findViewById(R.id.role_name_tv)).getText().toString());
    }

    @Test
    public void mistakesAreToldAndAWrongCodeStaysOnLogin() {
        startApp();
        tap(main.findViewById(R.id.message_tiv));
        LoginActivity screen = open(LoginActivity.class, nextStarted(LoginActivity.class));
        assertFalse("the test server switches show only in test builds",
                texts(screen.getWindow().getDecorView()).contains("Env"));
        // Switches the login screen to phone login before the account is filled in.
        tap(screen.findViewById(R.id.toggle_phone_ll));
        TextView account = screen.findViewById(R.id.account_et);
        // Ten digits, so the code request is refused on the device and never sent.
        account.setText("1380000111");
        tap(screen.findViewById(R.id.get_verify_tv));
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(lastRequest("/account/sendCode"));

        account.setText(PHONE);
        tap(screen.findViewById(R.id.get_verify_tv));
        waitFor(() -> server.lastCode(PHONE) != null);
        // Picks a code that always differs from the one sent: 111111 if the real code is 000000,
        // and 000000 otherwise.
        String wrong = server.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        ((TextView) screen.findViewById(R.id.verify_et)).setText(wrong);
        // With a code entered but the terms box unticked, login is refused before any request is
        // sent.
        tap(screen.findViewById(R.id.login_tv));
        assertEquals("请同意服务条款", lastToast());
        assertNull(lastRequest("/account/loginByMobileCode"));

        // Ticking selected_iv accepts the terms, so the next login reaches the server and comes
        // back with the wrong-code toast.
        tap(screen.findViewById(R.id.selected_iv));
        tap(screen.findViewById(R.id.login_tv));
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNotNull(lastRequest("/account/loginByMobileCode"));
        assertFalse(LoginHelper.checkLogin(null));
        assertFalse(screen.isFinishing());
        // No token is stored after the failed login.
        assertEquals("", SPUtils.getString("USER_TOKEN_KEY"));
    }
}
