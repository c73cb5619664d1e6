/*
 * Static helpers that check and request three Android settings used to keep the app alive in the
 * background: exemption from battery optimization, drawing over other apps, and usage-stats
 * access. Each request method opens a system settings screen with startActivityForResult and a
 * request code. The matching result method must then be called from the Activity's
 * onActivityResult with the same code, where it checks the code before doing anything. Most checks
 * are gated on API 23 (M); below it, the overlay check reports true and the battery check reports
 * false.
 */
package com.ellerel.usinglabor.function.live;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveHelper {
    public static final String mTag = "live";

    /**
     * These request codes are passed to startActivityForResult, and the result handlers compare
     * against them. This is how a returning settings screen is told apart from other results.
     */
    public static final int REQUEST_IBO_CODE = 8701;// 忽略电量优化 请求码
    public static final int REQUEST_FLOATING_CODE = 8702;// 悬浮窗管理权限 请求码

    /**
     * Below API 23, this returns the initial false without asking the system. Otherwise it asks
     * PowerManager whether this package is exempt from battery optimization, and a missing
     * PowerManager also leaves false.
     */
    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        boolean isIgnoring = false;// 当前是否处于白名单内
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null)
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
        }
        MYLog.i(mTag, "isIgnoringBatteryOptimizations(LiveHelper.java:55)   当前是否处于白名单内 " + isIgnoring);
        return isIgnoring;
    }

    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The try guards the launch, which throws when no activity handles this action.
                // Such a failure is only printed, so the caller gets no signal that nothing was
                // shown.
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_IBO_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Meant to be called from onActivityResult. Only REQUEST_IBO_CODE on API 23+ is handled,
     * resultCode and data are ignored, and the only effect is a log line.
     */
    public static void resultIgnoringBatteryOptimizations(Activity activity,int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_IBO_CODE){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(Settings.canDrawOverlays(activity)){//overlay可用
                    Log.i(mTag, "申请加入白名单 同意");
                }
            }
        }
    }

    private void showActivity(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.ellerel.usinglabor");
        activity.startActivity(intent);
    }

    private void showActivity(Activity activity, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ellerel.usinglabor", className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 检查 悬浮窗 是否有权限
     */
    public static boolean checkAlertWindowPermission(Context context) {
        // The default true is what is returned below API 23, and also when the reflective lookup
        // or invoke throws. Only a successful check on API 23+ can yield false.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                // Both the reflective invocation and the direct call must return true. For
                // example, if either reports false on API 26, the method returns false.
                result = ((Boolean) canDrawOverlays.invoke(null, context)) && Settings.canDrawOverlays(context);
            } catch (Exception e) {
                Log.e(mTag, Log.getStackTraceString(e));
            }
        }
        return result;
    }

    /**
     * 悬浮窗权限弹提示
     */
    public static void requestAlertWindowPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package URI uses the fixed app id rather than activity.getPackageName(). The
            // result comes back to onActivityResult with REQUEST_FLOATING_CODE.
            intent.setData(Uri.parse("package:"+"com.ellerel.usinglabor"));
            activity.startActivityForResult(intent, REQUEST_FLOATING_CODE);
        }
    }

    public static void checkAlertWindow(Object object, final RequestCallback callback) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
    }


    /**
     * Check the permission of AppOpsManager
     */
    private static boolean checkOp(Context context, int op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // The op number, the calling uid and the package name are passed to
            // AppOpsManager.checkOp through reflection. Any reflective failure is logged and falls
            // through to return false.
            int property = (Integer) method.invoke(manager, 24,
                    Binder.getCallingUid(), context.getPackageName());
            if (AppOpsManager.MODE_ALLOWED == property) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            MYLog.e(Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * 检查应用使用情况 权限
     */
    public static boolean checkUsagePermission(Activity activity) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // The app-op mode is looked up for this process's uid against the fixed app id. Only
        // MODE_ALLOWED counts as granted.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), "com.ellerel.usinglabor");
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        } else {
            // 跳转到有权限设置
            activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1);
        }
        return false;
    }

    public static void resultUsagePermission(final Activity activity, int requestCode, int resultCode, Intent data){
        // Request code 1 matches the code used by checkUsagePermission. The op is re-read after
        // the user returns, and a toast asks them to enable it if it is still not allowed;
        // resultCode is ignored.
        if(requestCode == 1) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), "com.ellerel.usinglabor");
            if (mode != AppOpsManager.MODE_ALLOWED) {
                Toast.makeText(activity, "请开启该权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void lookTopApp(Context activity) {
        Calendar beginCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // The query window spans the last minute, from now minus one minute to now, combined with
        // the daily interval.
        beginCal.add(Calendar.MINUTE, -1);
        final UsageStatsManager usageStatsManager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> usageStats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                beginCal.getTimeInMillis(),
                endCal.getTimeInMillis()
        );
        // The comparator orders entries newest first by last-used time. It compares the longs
        // instead of subtracting them, so large gaps cannot overflow the int result.
        Collections.sort(usageStats, new Comparator<UsageStats>() {
            @Override
            public int compare(UsageStats o1, UsageStats o2) {
                long time1 = o1.getLastTimeUsed();
                long time2 = o2.getLastTimeUsed();
                if (time1 > time2) return -1;
                if (time1 < time2) return 1;
                return 0;
            }
        });
        for (UsageStats usageStats1 : usageStats) {
            // Foreground-service time and total foreground time are divided by 1000, so they are
            // logged in seconds. The other two timestamps are formatted as dates.
            MYLog.i("mTag", "(BaseApp.java:255) 包名（" + usageStats1.getPackageName()
                    + "）开始时间（" + StringUtils.formatUTC(usageStats1.getFirstTimeStamp(), null)
                    + "）最后一次前台服务时间（" + (usageStats1.getLastTimeForegroundServiceUsed() / 1000)
                    + "）最后使用时间（" + StringUtils.formatUTC(usageStats1.getLastTimeUsed(), null)
                    + ")前台总时间(" + usageStats1.getTotalTimeInForeground() / 1000
            );
        }
    }
}
