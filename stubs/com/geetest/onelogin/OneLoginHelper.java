// Stand-in for GeeTest OneLogin (one-tap phone-number login), written from the app's calls; no carrier is reached.
package com.geetest.onelogin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One-tap login. No carrier can pre-fetch the number here, so the pre-fetch result is never
 * valid (the app falls back to its SMS login), and requestToken answers onResult with a failure
 * status and an errorCode.
 */
public class OneLoginHelper {
    public static final String ERROR_CODE_UNAVAILABLE = "-1";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private boolean logEnable;
    private int requestTimeout;
    private String appId;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        logEnable = enable;
        return this;
    }

    public OneLoginHelper setRequestTimeout(int preTokenTimeout, int requestTokenTimeout) {
        requestTimeout = requestTokenTimeout;
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.appId = appId;
        return this;
    }

    public void register(String appId) {
        if (appId != null && !appId.isEmpty()) this.appId = appId;
    }

    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public void requestToken(Activity activity, OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", ERROR_CODE_UNAVAILABLE);
            result.put("msg", "one-tap login is not available here");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    /**
     * The login page is never shown, so there is nothing to close or stop.
     */
    public void dismissAuthActivity() {
    }

    public void stopLoading() {
    }

    public boolean isPrivacyChecked() {
        return false;
    }
}
