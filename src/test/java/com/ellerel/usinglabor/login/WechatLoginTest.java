/*
 * Drives WeChat sign-in from the login screen with no WeChat app installed, so each tap ends at
 * the app's install check and wechatAnswers then delivers WeChat's answer. The first test passes
 * the gates in order: terms consent, the missing-app prompt, a cancelled answer that sends
 * nothing, then an accepted code that the backend reports as a new user, which leads to phone
 * binding and registration. The second test starts from a demo guest session and checks that an
 * accepted answer signs in by its code and does not bind the platform.
 */
package com.ellerel.usinglabor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.login.activity.VisitorActivity;
import com.ellerel.usinglabor.main.mine.activity.SetPhoneActivity;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * WeChat login asks the served WeChat SDK for an auth code. No WeChat app is installed
 * here, so the app's ask stops at its check for it; the test then plays WeChat and answers as it
 * does, through the SDK into the app's WXEntryActivity. A new WeChat user binds a phone and
 * registers.
 */
public class WechatLoginTest extends AppTest {

    /**
     * The same number is used to request the verification code, to read that code back from the
     * test server and to check the registered user's phone.
     */
    private static final String PHONE = "13800002222";

    @Test
    public void wechatButtonNeedsConsentThenTheWechatApp() {
        startApp();
        tap(main.findViewById(R.id.workmate_tiv));
        LoginActivity screen = open(LoginActivity.class, nextStarted(LoginActivity.class));

        // With the terms box not ticked, the WeChat button stops at the consent prompt.
        tap(screen.findViewById(R.id.wechat_ll));
        assertEquals("请同意服务条款", lastToast());

        tap(screen.findViewById(R.id.selected1_iv));
        tap(screen.findViewById(R.id.wechat_ll));
        assertEquals("您还未安装微信客户端", lastToast());
        assertNull("nothing reaches the backend before WeChat answers", lastRequest("/account/loginByOAuth"));

        // A cancelled answer still finishes the receiving activity. settle followed by the null
        // check shows that it sent no OAuth login.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        settle();
        assertNull("a cancelled answer signs nobody in", lastRequest("/account/loginByOAuth"));

        // the backend learns from WeChat that this WeChat user has no account yet
        server.answer("/account/loginByOAuth", Map.of("notExistUser", true, "authPlatformAccessToken", "wx-access", "openId", "wx-open"));
        // With the no-user reply in place, an accepted answer finishes the receiving activity and
        // opens phone binding. The OAuth request then holds authType 1 and the code handed to
        // wechatAnswers.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code").isFinishing());
        SetPhoneActivity bind = open(SetPhoneActivity.class, waitStarted(SetPhoneActivity.class));
        JsonObject oauth = lastRequest("/account/loginByOAuth").params.getAsJsonObject();
        assertEquals(1, oauth.get("authType").getAsInt());
        assertEquals("wx-code", oauth.get("code").getAsString());

        ((TextView) bind.findViewById(R.id.account_et)).setText(PHONE);
        // The test waits until the server has issued a code for this phone, types it in and ticks
        // the terms box, because binding comes after both.
        tap(bind.findViewById(R.id.get_verify_tv));
        waitFor(() -> server.lastCode(PHONE) != null);
        String code = server.lastCode(PHONE);
        ((TextView) bind.findViewById(R.id.verify_et)).setText(code);
        tap(bind.findViewById(R.id.selected_iv));
        tap(bind.findViewById(R.id.binding_tv));
        waitFor(() -> LoginHelper.checkLogin(null));

        // Registration is type 2 and carries the phone, the code, platform 1, and the token and
        // open id from the earlier OAuth reply, which ties the new account to the WeChat user.
        JsonObject register = lastRequest("/account/register").params.getAsJsonObject();
        assertEquals(2, register.get("registerType").getAsInt());
        assertEquals(PHONE, register.get("phoneNumber").getAsString());
        assertEquals(code, register.get("verfiyCode").getAsString());
        assertEquals(1, register.get("authPlatform").getAsInt());
        assertEquals("wx-access", register.get("authPlatformAccessToken").getAsString());
        assertEquals("wx-open", register.get("openId").getAsString());
        assertEquals(PHONE, LoginHelper.user.getPhone(false));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void theGuestSignsInWithWechatRatherThanBindingIt() {
        // The canned project list gives the demo session one default project, id 501. The wait
        // below uses that id to know the guest setup has finished.
        server.answer("/sys/org/prj/simpleProjectWithOrgList", Map.of("defaultRelatedType", 1, "defaultRelatedId", 501,
                "projectList", List.of(Map.of("id", 501, "name", "示例项目", "defaultFlag", true, "purchaseType", 999))));
        startApp();
        VisitorActivity picker = open(VisitorActivity.class, nextStarted(VisitorActivity.class));
        tap(picker.findViewById(R.id.visitor_manage_ll));
        tap(picker.findViewById(R.id.confirm_tv));
        waitFor(() -> LoginHelper.isExample() && ProjectHelper.getCurPrjId() == 501);

        tap(main.findViewById(R.id.mine_tiv)); // the demo account is sent to log in
        LoginActivity screen = open(LoginActivity.class, nextStarted(LoginActivity.class));
        tap(screen.findViewById(R.id.selected1_iv));
        tap(screen.findViewById(R.id.wechat_ll));
        // From a demo session, an accepted answer goes to the OAuth login with its own code, and
        // no platform-binding request follows.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-guest");
        waitFor(() -> lastRequest("/account/loginByOAuth") != null);
        assertEquals("wx-guest", lastRequest("/account/loginByOAuth").params.getAsJsonObject().get("code").getAsString());
        assertNull(lastRequest("/user/bindPlatform"));
    }
}
