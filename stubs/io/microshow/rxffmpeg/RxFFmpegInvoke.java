// Stand-in for RxFFmpeg, written from the app's calls; no FFmpeg is bundled, so commands are not run.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;

/**
 * Runs FFmpeg commands. Without the native FFmpeg the stand-in runs nothing: the Flowable reports
 * 100% and completes, so the subscriber's onFinish runs, and no output file is written.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.just(new RxFFmpegProgress(100, 0));
    }
}
