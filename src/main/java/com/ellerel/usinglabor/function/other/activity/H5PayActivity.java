/*
 * Shows a payment or signing page in a web view and hands each http link the page opens to a
 * payment task, which may take over the link itself. start packs the URL and mode into the Intent
 * and initIntent reads them back. init then sets the header, applies the shared web view settings
 * and the custom client, and loads the URL. The screen closes once a followed link contains a
 * success or result marker.
 */
package com.ellerel.usinglabor.function.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class H5PayActivity extends BaseActivity {
    /**
     * Mode codes are passed as the "mode" extra; they only choose the header title.
     */
    public static final int MODE_SIGN = 1061;
    public static final int MODE_PAY = 1062;
    private String url;
    private int mode;
    private X5WebView mWebView;

    public static void start(Activity activity, String url, int mode) {
        Intent intent = new Intent(activity, H5PayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }


    @Override
    protected void initIntent(Intent intent) {
        url = intent.getStringExtra("url");
        // A missing extra gives mode 0, which matches neither constant, so getShowTitle returns an
        // empty title.
        mode = intent.getIntExtra("mode", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    private String getShowTitle() {
        String title = "";
        switch (mode) {
            case MODE_SIGN:
                title = "支付宝签约";
                break;
            case MODE_PAY:
                title = "支付宝支付";
                break;
        }

        return title;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true);
        mWebView = (X5WebView) findViewById(R.id.webview);
        WebViewActivity.setWebViewSetting(mWebView, false, null);
        mWebView.setWebViewClient(new MyWebViewClient());
        WebViewActivity.loadURL(mWebView, url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and closes the screen only when there is no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches child views before destroying the web view; any error from destroy is ignored
        // so the reference is still cleared.
        if (mWebView != null) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
            mWebView = null;
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {

            // Links not starting with http are swallowed: returning true stops the web view from
            // loading them, and no payment check is made.
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }

            /**
             * 二合一接口(payInterceptorWithUrl),只需调用一次
             */
            final PayTask task = new PayTask(H5PayActivity.this);
            // The task gets each URL once; when it handles one, the callback later gives a return
            // URL. That URL is posted to the UI thread because the web view must be driven there.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果返回
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });

            // When the task did not take the link, the web view loads it itself.
            if (!isIntercepted) {
                view.loadUrl(url);
            }

            // This check runs after the load call, so a URL containing pay_success.html finishes
            // the activity whether or not the task intercepted it.
            if (url.contains("invite_success.html") || url.contains("pay_success.html") || url.contains("siginResult") || url.contains("payResult")) {
                finish();
            }
            // The method always returns true, so the web view never loads a link on its own; every
            // load goes through the calls above.
            return true;
        }

    }
}
