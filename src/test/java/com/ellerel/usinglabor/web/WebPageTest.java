package com.ellerel.usinglabor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.more.activity.MoreActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

/**
 * The app's in-app web pages (X5 WebView over the system one here) and the bridge their
 * scripts call ("android"): the page asks for the session token and opens a native screen.
 */
public class WebPageTest extends AppTest {

    /** Opens the help centre from the mine tab, signed in. */
    private WebViewActivity openHelpCenter() {
        login("13800001313");
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.help_ll));
        return open(WebViewActivity.class, nextStarted(WebViewActivity.class));
    }

    @Test
    public void helpCenterPageAndItsBridge() {
        WebViewActivity page = openHelpCenter();
        assertTrue(texts(page.getWindow().getDecorView()).contains("帮助中心"));

        WebView web = webViewIn(page.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        assertNotNull("the page's scripts reach the app as window.android", bridge);
        WebViewActivity.JsInteration js = (WebViewActivity.JsInteration) bridge;
        assertEquals(SPUtils.getString("USER_TOKEN_KEY"), js.getToken());

        js.openNativePage(MoreActivity.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(nextStarted(MoreActivity.class));
    }

    @Test
    public void theTokenStaysWithTheAppSitesSecurePages() {
        WebViewActivity page = openHelpCenter();
        WebView web = webViewIn(page.getWindow().getDecorView());
        WebViewActivity.JsInteration js = (WebViewActivity.JsInteration) shadowOf(web).getJavascriptInterface("android");

        // a help article links on to another site, or to a plain-http page of the app's own site
        web.loadUrl("https://www.example.org/guide.html");
        assertEquals("", js.getToken());
        web.loadUrl("http://www.labor-app.example/prod/index.html#/help/");
        assertEquals("", js.getToken());
        web.loadUrl("https://www.labor-app.example/prod/index.html#/help/");
        assertEquals(SPUtils.getString("USER_TOKEN_KEY"), js.getToken());
    }

    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
