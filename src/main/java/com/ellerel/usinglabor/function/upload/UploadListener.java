/*
 * Base listener whose hooks are all empty for subclasses to override, except onProgress.
 * onProgress checks the raw byte counts and speed, drops any update that doesn't make sense, and
 * turns the rest into a whole-number percent and formatted size and speed strings, which it passes
 * to onProgressString.
 */
package com.ellerel.usinglabor.function.upload;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.utils.FileUtils;

public class UploadListener extends VODUploadCallback {

    // 上传开始
    public void onStarted(UploadTask uploadTask) {
    }

    // 上传成功回调
    public void onSucceed(UploadTask uploadTask) {
    }

    // 提交失败回调
    public void submitFailed(UploadTask task) {
    }

    // 正在上传回调
    public void onProgress(UploadTask uploadTask, float completedProgress, long currentSpeed, long uploadedDisplaySize, long totalDisplaySize) {
        // 入参校验
        if (uploadedDisplaySize < 0 || totalDisplaySize < uploadedDisplaySize || currentSpeed < 0) {
            // 流量统计结果不合理
            return;
        }

        // 当前流量进度
        String uploadProgress = FileUtils.formetFileSize(uploadedDisplaySize, "2");

        // 总体流量进度
        String totalProgress = FileUtils.formetFileSize(totalDisplaySize, "2");

        // 完成的进度百分比
        int progress = (int) (completedProgress * 100);

        // 当前的上传速度：接近完成时显示为0，且不超过已上传大小的10倍
        long max = uploadedDisplaySize * 10;
        // Example: uploaded 1000 bytes, speed 50000 gives max 10000, so speed is capped at 10000.
        long speed = currentSpeed;

        // Within 5% of done, e.g. 0.96 + 0.05 = 1.01, the speed shows as 0.
        if (completedProgress + 0.05 >= 1) {
            speed = 0;
        } else if (speed > max) {
            speed = max;
        }
        String currentSpeedStr = FileUtils.formetSpeed(speed, "1");

        // The percent is truncated, not rounded: 0.987 becomes 98.
        onProgressString(uploadTask, progress, currentSpeedStr, uploadProgress, totalProgress);
    }

    //当前任务上传进度
    public void onProgressString(UploadTask task, int progress, String currentSpeedSt, String uploadProgress, String totalProgress) {
    }

    // 上传结束
    public void onStop(UploadTask task) {
    }

    // 所有上传任务已完成
    public void onSucceedAll() {
    }

    // 上传失败
    public void onError(UploadTask task, String code, String message) {
    }
}
