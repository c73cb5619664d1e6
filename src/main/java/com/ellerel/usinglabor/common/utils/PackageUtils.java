/*
 * Reads the running app's version name, version code and label from PackageManager. It also
 * compares a server version string with the local version name to decide whether an update exists.
 * A failed package lookup is printed and falls back to an empty string or 0.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ellerel.usinglabor.common.base.BaseApp;

public class PackageUtils {

    /**
     * 获取当前版本名 BuildConfig.VERSION_NAME
     *
     * @return
     */
    public static String getVersionName() {
        String version = "";
        PackageManager manager = BaseApp.getContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(BaseApp.getContext().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取当前应用的版本号 BuildConfig.VERSION_CODE
     *
     * @param context
     * @return
     */
    public static long getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取当前应用的名称 R.string.app_name
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Compares major, then minor, then patch. The first differing major or minor part decides the
     * result, and patch returns true only when the cloud value is larger. Local 1.4.9 against
     * "v1.5.0" returns true at the minor step, and equal versions return false. The length checks
     * always pass, since getVersionNum always returns three entries.
     */
    public static boolean checkUpdate(String cloudVer){
        // cloudVer >  getVersionName()
        int[] localVerNum = getVersionNum(getVersionName());
        int[] cloudVerNum = getVersionNum(cloudVer);
        if (localVerNum.length > 0 && cloudVerNum.length >0  && localVerNum[0] != cloudVerNum[0]) {
            return localVerNum[0] < cloudVerNum[0];
        }
        if (localVerNum.length > 1 && cloudVerNum.length >1  && localVerNum[1] != cloudVerNum[1]) {
            return localVerNum[1] < cloudVerNum[1];
        }
        if (localVerNum.length > 2 && cloudVerNum.length >2  && localVerNum[2] < cloudVerNum[2]) {
            return true;
        }
        return false;
    }

    /**
     * Removes every v or V, splits on dots and parses up to three parts; missing parts stay 0 and
     * extra parts are ignored. A part that fails to parse stops parsing, leaving it and later
     * parts 0, so "2.x.5" gives 2,0,0, and null gives 0,0,0.
     */
    private static int[] getVersionNum(String version){
        int[] numbers = new int[3];
        try {
            if (version != null) {
                String[] nos = version.replace("v","").replace("V","").split("\\.");
                if (nos.length > 0) {
                    numbers[0] =  Integer.parseInt(nos[0]);
                }
                if (nos.length > 1) {
                    numbers[1] =  Integer.parseInt(nos[1]);
                }
                if (nos.length > 2) {
                    numbers[2] =  Integer.parseInt(nos[2]);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return numbers;
    }
}
