/*
 * Application base class that keeps a static reference to the running instance and offers helpers
 * for process, thread, debug, foreground and lock-screen checks. attachBaseContext installs
 * MultiDex before onCreate runs. onCreate then stores the instance in app and sets Glide's view
 * tag id. Most static helpers read app, so they give meaningful results only after onCreate has
 * run. isDebuggable returns false until then, while isBackground, isForeground and isLockScreen
 * dereference it directly.
 */
package com.elmerex.mybasiclibrary.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.elmerex.mybasiclibrary.R;
import com.ellerel.usinglabor.common.utils.SystemUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MYApp extends Application {

    /**
     * Assigned in onCreate and read by every static helper that needs a Context, as well as by
     * getApp.
     */
    protected static MYApp app;

    public static MYApp getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can
        // be loaded by onCreate and by all later code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the Glide call, so any static helper used from this point on sees a
        // non-null app.
        app = this;

        // glide: In an effort to avoid ids colliding with resources in an application, the library
        // tags images using resource ids less than or equal to 0x00FFFFFF
        ViewTarget.setTagId(R.id.glide_tag);

    }

    /**
     * 关闭Android P 弹窗
     */
    protected void closeAndroidPDialog() {
        // Acts only on API level 28 exactly; on every other version the method does nothing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            try {
                // Looks up a hidden constructor and makes it accessible; the result is discarded,
                // and any reflection failure is printed and ignored.
                Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Fetches the current ActivityThread through its hidden static method and sets its
                // mHiddenApiWarningShown field to true; failures are printed and the method
                // returns normally.
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process name followed by a NUL byte, and readLine returns
            // it unsplit. trim strips leading and trailing chars up to U+0020, NUL included, so
            // "com.app:push\0" becomes "com.app:push".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // Returns null when the file is empty, because readLine gives null; any failure also
            // ends in null, after finally has closed the reader.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取当前进程名
     */
    protected String getProcessName(Context context) {
        if (context == null) return "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for the one whose pid matches this process. Returns "" if
        // context is null or if no process matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return "";
    }


    /**
     * 是否在主进程
     */
    public boolean inMainProcess() {
        // True when the process name SystemUtil reports for this context equals the package name,
        // which is the name of the default process; a process declared as "pkg:remote" compares
        // false.
        return getPackageName().equals(SystemUtil.getProcessName(this));
    }


    /**
     * 是否开启了调试模式
     */
    public static boolean isDebuggable() {
        if (app == null) {
            return false;
        }
        PackageManager pm = app.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), 0);
            // Tests the FLAG_DEBUGGABLE bit in this package's own ApplicationInfo; a failed lookup
            // is swallowed and gives false.
            return (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 当前是否在主线程
     */
    public static boolean isMainThread1() {
        // Compares threads directly; true only on the thread that owns the main Looper.
        return android.os.Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 当前是否在主线程
     */
    public static boolean isMainThread2() {
        // Compares Loopers instead; on a thread without a Looper, myLooper() is null, so the
        // result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 是否运行在后台
     */
    public static boolean isBackground() {

        // Returns false only when some process at IMPORTANCE_FOREGROUND lists this package in
        // pkgList. Any other outcome, including a null ActivityManager, returns true.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningTaskInfos = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : runningTaskInfos) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    //前台程序
                    for (String pkg : appProcess.pkgList) {
                        if (pkg.equals(app.getPackageName())) {
                            return false;
                        }
                    }

                }
            }
            return true;

        }

        return true;
    }


    /**
     * 是否前台
     */
    public static boolean isForeground() {

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningTaskInfos = am.getRunningAppProcesses();
            if (runningTaskInfos == null) return false;
            for (ActivityManager.RunningAppProcessInfo appProcess : runningTaskInfos) {
                // Unlike isBackground, this matches processName exactly against the package name,
                // so only the default process counts: a foreground "pkg:remote" process on its own
                // yields false.
                if (appProcess.processName.equals(app.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }

                }
            }
            return false;

        }
        return false;


    }


    /**
     * 是否锁屏
     */
    public static boolean isLockScreen() {
        KeyguardManager keyguardManager = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, as on a locked screen.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }


}
