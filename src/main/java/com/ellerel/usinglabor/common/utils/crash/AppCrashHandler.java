package com.ellerel.usinglabor.common.utils.crash;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 应用崩溃处理: appends each uncaught exception to Constants.CRASH_LOG_PATH, then hands it to the
 * handler that was installed before, so the system still reports the crash.
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    private static AppCrashHandler instance;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    private AppCrashHandler() {
        // The previous handler is kept before this one replaces it, so each crash is still passed
        // on after logging.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Installs the handler on the first call; later calls return the same instance.
     */
    public static synchronized AppCrashHandler getInstance(Context context) {
        // Constructing the handler installs it. Creating it only once keeps it from chaining to
        // itself.
        if (instance == null) {
            instance = new AppCrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            String content = "\n==== " + StringUtils.getTime("yyyy-MM-dd HH:mm:ss")
                    + " | " + PackageUtils.getVersionName()
                    + " | " + Build.BRAND + "-" + Build.MODEL + " Android " + Build.VERSION.RELEASE
                    + " | thread " + thread.getName() + "\n"
                    + Log.getStackTraceString(ex);
            FileUtils.appendContent(content, Constants.CRASH_LOG_PATH);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
