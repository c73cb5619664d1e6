// Stand-in for RxFFmpeg, written from the app's calls; no FFmpeg is bundled, so commands are not run.
package io.microshow.rxffmpeg;

/**
 * One progress report of a command: percent done and the media time reached.
 */
public class RxFFmpegProgress {
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
