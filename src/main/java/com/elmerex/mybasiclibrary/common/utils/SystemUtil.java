/*
 * Finds the name of the current process by looking up this process's pid among the running app
 * processes that ActivityManager reports.
 */
package com.elmerex.mybasiclibrary.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class SystemUtil {
    /**
     * 获取Process Name
     * @param context
     * @return
     */
    public static final String getProcessName(Context context){
        ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        while (true) {
            // A match only breaks this inner loop; the check below then returns the name.
            for (ActivityManager.RunningAppProcessInfo info : mActivityManager.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // With no match, the search retries every 100 ms with no upper limit, so the caller
            // blocks until the process appears. An interrupt is printed and polling continues.
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
