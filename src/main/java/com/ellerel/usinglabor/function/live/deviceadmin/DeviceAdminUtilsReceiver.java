package com.ellerel.usinglabor.function.live.deviceadmin;

import android.app.admin.DeviceAdminReceiver;

/**
 * 设备管理器的广播管理类，调用时由系统自动回调。
 */
public class DeviceAdminUtilsReceiver extends DeviceAdminReceiver {
}
