package com.ellerel.usinglabor.common.utils.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.utils.NetWorkUtil;

/**
 * Device and connection facts sent in request headers and logs.
 */
public class NetworkUtil {

    /**
     * The Android id of this device and user, or "" when it can't be read (a header value must not
     * be null).
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = null;
        try {
            // Uses the application context, so callers need none. A failure leaves id null, and
            // the method returns "".
            id = Settings.Secure.getString(BaseApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /**
     * "WIFI", "4G" etc., or "" when offline; see NetWorkUtil.GetNetworkType.
     */
    public static String getNetworkType(Context context) {
        return NetWorkUtil.GetNetworkType(context);
    }

    public static boolean isNetAvailable(Context context) {
        // A null context counts as offline.
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
