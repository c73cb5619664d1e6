/*
 * Turns the active connection into a short label by asking ConnectivityManager for the active
 * NetworkInfo and branching on its type, and for mobile data on its radio subtype. The class keeps
 * no state, so each call reads the connection afresh.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Names the current connection: "WIFI", "2G", "3G", "4G", "5G" or the subtype name, and "" when
 * there is no connection (DialogUtils then refuses to show its wait dialog).
 */
public class NetWorkUtil {

    public static String GetNetworkType(Context context) {
        String strNetworkType = "";
        // A null context gives "" without touching any system service.
        if (context == null) return strNetworkType;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, so a missing manager is treated like having no active
        // network.
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that exists but is not yet connected also leaves the result as "".
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes are grouped by radio generation. For example, HSPAP is counted as "3G"
                // and LTE as "4G".
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        strNetworkType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        strNetworkType = "5G";
                        break;
                    default:
                        // An unlisted subtype reports its own name, or "MOBILE" when that name is
                        // null or empty. A connected mobile network therefore never yields "".
                        String subtypeName = networkInfo.getSubtypeName();
                        strNetworkType = subtypeName != null && subtypeName.length() > 0 ? subtypeName : "MOBILE";
                        break;
                }
            } else {
                // Other connection types, such as Ethernet, use the platform's type name as it
                // stands.
                strNetworkType = networkInfo.getTypeName();
            }
        }
        return strNetworkType;
    }
}
