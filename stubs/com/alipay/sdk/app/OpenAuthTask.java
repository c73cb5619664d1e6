// Stand-in for the Alipay SDK, written from the app's calls: nothing is ever paid or authorised.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Authorisation through the Alipay app; answers the callback on the main thread with code 6001
 * (the user cancelled) and an empty result.
 */
public class OpenAuthTask {
    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(
                Integer.parseInt(PayTask.RESULT_STATUS_CANCELLED), "user cancelled", new Bundle()));
    }
}
