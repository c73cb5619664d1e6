/*
 * Runs as a WorkManager background task whose doWork reads a "key" string from its input data,
 * writes one info log line and reports success.
 */
package com.ellerel.usinglabor.function.live.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ellerel.usinglabor.common.utils.MYLog;

public class CheckUploadWorker extends Worker {
    public CheckUploadWorker(@NonNull Context context,@NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        String key = getInputData().getString("key");
        MYLog.i("mTag","doWork(CheckUploadWorker.java:39)   执行任务");
        Data outputData = new Data.Builder()
                .putString("key","val")
                .build();
        return ListenableWorker.Result.success();
    }
}
