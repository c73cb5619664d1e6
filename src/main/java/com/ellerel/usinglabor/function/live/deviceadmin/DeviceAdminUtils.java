/*
 * Wraps DevicePolicyManager for the single admin component DeviceAdminUtilsReceiver: reporting
 * whether it is active, asking the user to activate it, and deactivating it before opening a view
 * intent on this app's package. Each helper builds the same ComponentName from the calling
 * Activity and that receiver class, so all three refer to one admin entry.
 */
package com.ellerel.usinglabor.function.live.deviceadmin;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ellerel.usinglabor.common.utils.ToastUtil;

public class DeviceAdminUtils {

    /**
     * 打开系统设备管理界面，让用户授权|激活
     */
    public static final int REQUEST_ACTIVATE = 101;

    public static void activeStatus(Activity context) {

        DevicePolicyManager policyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        try {
            // Failures from the system service are caught and only printed, so no toast appears in
            // that case.
            boolean admin = policyManager.isAdminActive(new ComponentName(context, DeviceAdminUtilsReceiver.class));
            ToastUtil.shortToast("是否激活了设备管理器："+admin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(activity, DeviceAdminUtilsReceiver.class));
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "开启后可一键锁屏...");
        // Plain startActivity is used, so the caller gets no result back; call activeStatus
        // afterwards to see whether the user accepted.
        activity.startActivity(intent);
    }

    public static void uninstall(Activity activity) {
        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName who = new ComponentName(activity, DeviceAdminUtilsReceiver.class);
        // The admin is deactivated first because Android will not uninstall a package that is
        // still an active device administrator.
        dpm.removeActiveAdmin(who);
        Intent packageDetailsIntent = new Intent();
        packageDetailsIntent.setAction(Intent.ACTION_VIEW);
        packageDetailsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        packageDetailsIntent.setData(Uri.parse("package:com.ellerel.usinglabor"));
        activity.startActivity(packageDetailsIntent);
    }
}
