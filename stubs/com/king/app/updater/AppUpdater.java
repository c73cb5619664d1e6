// Stand-in for AppUpdater 1.x (com.king.app.updater), written from the app's calls.
package com.king.app.updater;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;

/**
 * Downloads the apk at the url into the app's external files "Download" folder (the cache folder
 * when there is none) under the file name, reporting to the AppUpdateCallback. The stand-in
 * shows no notification and installs nothing; those Builder settings are only kept.
 */
public class AppUpdater {

    private final Context context;
    private final Builder builder;
    private OkHttpManager httpManager = OkHttpManager.getInstance();
    private AppUpdateCallback updateCallback;

    private AppUpdater(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(AppUpdateCallback callback) {
        this.updateCallback = callback;
        return this;
    }

    /**
     * Starts the download from this object on OkHttp's background thread and reports straight to
     * the callback, while the library hands the work to its own download service.
     */
    public void start() {
        AppUpdateCallback callback = updateCallback != null ? updateCallback : new AppUpdateCallback() {
        };
        if (TextUtils.isEmpty(builder.url)) {
            callback.onError(new IllegalArgumentException("url is empty"));
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = context.getCacheDir();
        dir.mkdirs();
        String name = !TextUtils.isEmpty(builder.filename) ? builder.filename
                : builder.url.substring(builder.url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) name = "update.apk";
        httpManager.download(builder.url, new File(dir, name), callback);
    }

    public static class Builder {
        String url;
        String channelId;
        String channelName;
        int notificationIcon;
        int notificationId;
        boolean showNotification;
        boolean showPercentage;
        boolean sound;
        boolean vibrate;
        boolean deleteCancelFile;
        String filename;
        boolean installApk;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder setShowPercentage(boolean showPercentage) {
            this.showPercentage = showPercentage;
            return this;
        }

        public Builder setSound(boolean sound) {
            this.sound = sound;
            return this;
        }

        public Builder setVibrate(boolean vibrate) {
            this.vibrate = vibrate;
            return this;
        }

        public Builder setDeleteCancelFile(boolean deleteCancelFile) {
            this.deleteCancelFile = deleteCancelFile;
            return this;
        }

        /** File name only, without a path. */
        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setInstallApk(boolean installApk) {
            this.installApk = installApk;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, this);
        }
    }
}
