/*
 * Holds a log tag and a fixed table of Android class-name and method-name pairs, each method
 * returning a device, phone-line or SIM identifier.
 */
package com.ellerel.usinglabor.common;

public class HookUtils {
    private static String mTag = "Hook";
    public static final String[][] classMethod = {
            {"android.net.wifi.WifiInfo", "getMacAddress"},
            {"android.telephony.TelephonyManager", "getLine1Number"},
            {"android.telephony.TelephonyManager", "getDeviceId"},
            {"android.telephony.TelephonyManager", "getSimSerialNumber"},
            {"android.telephony.TelephonyManager", "getSubscriberId"}
    };

    public static void init() {
    }


}
