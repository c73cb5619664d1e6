// Stand-in for the Alipay SDK, written from the app's calls: nothing is ever paid or authorised.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

/**
 * Account authorisation; always answers resultStatus "6001" (the user cancelled).
 */
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.cancelledResult();
    }
}
