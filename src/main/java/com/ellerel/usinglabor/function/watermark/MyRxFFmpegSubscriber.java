/*
 * Logs each callback from the RxFFmpeg subscriber at error level under one tag, with no other
 * handling: finish, progress, cancel and error. Progress lines add the current time to the tag.
 */
package com.ellerel.usinglabor.function.watermark;

import android.util.Log;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

    @Override
    public void onFinish() {
        Log.e("MyRxFFmpegSubscriber","==onFinish==");
    }


    @Override
    public void onProgress(int progress, long progressTime) {
        Log.e("MyRxFFmpegSubscriber"+System.currentTimeMillis(),progress+"==onProgress=="+progressTime);
    }

    @Override
    public void onCancel() {
        Log.e("MyRxFFmpegSubscriber","==onCancel==");
    }

    @Override
    public void onError(String message) {
        Log.e("MyRxFFmpegSubscriber","==onError=="+message);
    }
}
