// Stand-in for the Aliyun VOD upload SDK, written from the app's calls; nothing leaves the machine.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the added files in a list. start() works through the files still waiting, one at a time,
 * reporting on the main thread: onUploadStarted (where the app sets the auth and address), then
 * progress at half and at full size, then onUploadSucceed. A file that does not exist answers
 * onUploadFailed. Nothing is sent anywhere; stop() or removing the file halts it before the
 * next step.
 */
public class VODUploadClientImpl implements VODUploadClient {
    public static final String ERROR_FILE_NOT_EXIST = "FileNotExist";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback = new VODUploadCallback();
    private boolean recordUploadProgress;
    private boolean running;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        recordUploadProgress = enabled;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public synchronized void deleteFile(int index) {
        if (index >= 0 && index < files.size()) files.remove(index);
    }

    @Override
    public synchronized void clearFiles() {
        files.clear();
    }

    @Override
    public void start() {
        running = true;
        mainHandler.post(this::uploadNext);
    }

    @Override
    public void stop() {
        running = false;
    }

    /**
     * Ignored in this stub, whereas the SDK uses this auth and address, normally set in
     * onUploadStarted, to upload the file.
     */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        start();
    }

    private void uploadNext() {
        UploadFileInfo info = null;
        synchronized (this) {
            for (UploadFileInfo file : files) {
                if (file.getStatus() == UploadStateType.INIT) {
                    info = file;
                    break;
                }
            }
        }
        if (!running || info == null) return;
        info.setStatus(UploadStateType.UPLOADING);
        callback.onUploadStarted(info);
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            info.setStatus(UploadStateType.FAILURE);
            callback.onUploadFailed(info, ERROR_FILE_NOT_EXIST, "file not exist: " + info.getFilePath());
            mainHandler.post(this::uploadNext);
            return;
        }
        long total = file.length();
        UploadFileInfo current = info;
        mainHandler.post(() -> {
            synchronized (this) {
                if (!files.contains(current)) return;
            }
            if (!running) {
                current.setStatus(UploadStateType.INIT);
                return;
            }
            callback.onUploadProgress(current, total / 2, total);
            callback.onUploadProgress(current, total, total);
            current.setStatus(UploadStateType.SUCCESS);
            callback.onUploadSucceed(current);
            uploadNext();
        });
    }
}
