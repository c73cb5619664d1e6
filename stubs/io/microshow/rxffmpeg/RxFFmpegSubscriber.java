// Stand-in for RxFFmpeg, written from the app's calls; no FFmpeg is bundled, so commands are not run.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber of RxFFmpegInvoke.runCommandRxJava: progress reports go to onProgress, completion to
 * onFinish, an error to onError with its message. onCancel is for a cancelled command, which the
 * stand-in never has.
 */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
