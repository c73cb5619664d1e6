package com.ellerel.usinglabor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

/**
 * Job 4: WeChat login asks the served WeChat SDK for an auth code. Here no WeChat app is
 * installed, so the SDK can't answer: the test goes up to the app's check for it.
 */
public class WechatLoginTest extends AppTest {

    @Test
    public void wechatButtonNeedsConsentThenTheWechatApp() {
        startApp();
        tap(main.findViewById(R.id.workmate_tiv));
        LoginActivity screen = open(LoginActivity.class, nextStarted(LoginActivity.class));

        tap(screen.findViewById(R.id.wechat_ll));
        assertEquals("请同意服务条款", lastToast());

        tap(screen.findViewById(R.id.selected1_iv));
        tap(screen.findViewById(R.id.wechat_ll));
        assertEquals("您还未安装微信客户端", lastToast());
        assertNull("nothing reaches the backend before WeChat answers", lastRequest("/account/loginByOAuth"));
    }
}
