package com.ellerel.usinglabor.common.utils.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

import java.io.File;
import java.util.LinkedList;

/**
 * Voice notes and prompts: records to Constants.AUDIO_DIR with MediaRecorder and plays queued
 * audio with MediaPlayer, one item after another. A source without a '/' is an asset name
 * ("onduty.mp3"); anything else is a file path or URL.
 */
public class AudioUtils {

    /**
     * Progress ticks and player callbacks run on the main thread. The queue and player fields have
     * no locking, so calls into this class are made from the main thread as well.
     */
    private static final String TAG = "AudioUtils";
    private static final long PROGRESS_INTERVAL = 200;

    private static AudioUtils instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<PlayItem> playQueue = new LinkedList<>();

    private MediaRecorder recorder;
    private String recordPath;
    private MediaPlayer player;
    private PlayItem playing;

    public interface AudioPlayListener {
        void onPlayStart(String key);

        /**
         * @param progress position in milliseconds
         */
        void updatePlayingProgress(String key, long progress);

        void onPlayEnd(String key);
    }

    private static class PlayItem {
        final String source;
        final String key;
        final AudioPlayListener listener;

        PlayItem(String source, String key, AudioPlayListener listener) {
            this.source = source;
            this.key = key;
            this.listener = listener;
        }
    }

    private AudioUtils(Context context) {
        // Keeps the application context so the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AudioUtils(context);
        }
        return instance;
    }

    /**
     * Width in pixels of a voice bubble: 60 dp at 0 s growing to 200 dp at 60 s and over.
     */
    public static int calculateBubbleWidth(float seconds) {
        // Seconds are clamped to 0..60. Example: 30 s gives 60 + 140 * 30 / 60 = 130 dp; -5 s
        // gives 60 dp and 90 s gives 200 dp.
        float s = Math.max(0, Math.min(seconds, 60));
        return ScreenUtil.dip2px(60 + (200 - 60) * s / 60f);
    }

    // region 录音

    public boolean isRecording() {
        return recorder != null;
    }

    /**
     * Starts recording to a new file; a recording already running is stopped first.
     */
    public void startRecord() {
        // The path of the recording stopped here is dropped and is not returned to anyone.
        if (recorder != null) stopRecord();
        File dir = new File(Constants.AUDIO_DIR);
        if (!dir.exists()) dir.mkdirs();
        recordPath = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            MYLog.e(TAG, "startRecord " + e.getMessage());
            // After a failure isRecording() is false and a later stopRecord() returns null.
            releaseRecorder();
            recordPath = null;
        }
    }

    /**
     * Stops and returns the recorded file's path, or null when nothing usable was recorded.
     */
    public String stopRecord() {
        // Read before the fields are reset below; it becomes null if stop() fails.
        String path = recordPath;
        try {
            if (recorder != null) recorder.stop();
        } catch (Exception e) {
            // stop() throws when stopped right after start, leaving no valid file
            MYLog.e(TAG, "stopRecord " + e.getMessage());
            path = null;
        }
        releaseRecorder();
        recordPath = null;
        return path;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception ignored) {
            }
            recorder = null;
        }
    }
    // endregion

    // region 播放

    public void addPlayAudio(String source, AudioPlayListener listener) {
        addPlayAudio(source, source, listener);
    }

    /**
     * Queues the audio; it starts at once when nothing is playing.
     *
     * @param key passed back to the listener so a list can tell which row is playing
     */
    public void addPlayAudio(String source, String key, AudioPlayListener listener) {
        playQueue.add(new PlayItem(source, key, listener));
        // A non-null playing means an item is active; its completion or error listener will start
        // the next one.
        if (playing == null) playNext();
    }

    /**
     * Stops the current audio and drops the queue.
     */
    public void stop() {
        playQueue.clear();
        finishPlaying();
    }

    private void playNext() {
        // An empty queue leaves playing null, which ends the chain until addPlayAudio is called
        // again.
        playing = playQueue.poll();
        if (playing == null) return;
        PlayItem item = playing;
        try {
            player = new MediaPlayer();
            if (item.source.contains("/")) {
                player.setDataSource(item.source);
            } else {
                // The descriptor is closed once setDataSource has taken it; the asset must be
                // stored uncompressed, or openFd throws and the item is skipped.
                try (AssetFileDescriptor afd = context.getAssets().openFd(item.source)) {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            }
            // finishPlaying must run before playNext, because playNext replaces player and playing
            // without releasing them.
            player.setOnCompletionListener(mp -> {
                finishPlaying();
                playNext();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                finishPlaying();
                playNext();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and advance the queue twice.
                return true;
            });
            // prepare() is synchronous and blocks the calling thread until the source is ready,
            // including for URLs.
            player.prepare();
            player.start();
            if (item.listener != null) item.listener.onPlayStart(item.key);
            handler.postDelayed(progressRunnable, PROGRESS_INTERVAL);
        } catch (Exception e) {
            MYLog.e(TAG, "play " + item.source + " : " + e.getMessage());
            // A failing item is skipped. Each consecutive failure adds one level of recursion.
            finishPlaying();
            playNext();
        }
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && playing != null) {
                try {
                    if (playing.listener != null) {
                        playing.listener.updatePlayingProgress(playing.key, player.getCurrentPosition());
                    }
                } catch (IllegalStateException ignored) {
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private void finishPlaying() {
        // Removes pending ticks first, so no progress is reported after onPlayEnd.
        handler.removeCallbacks(progressRunnable);
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
            }
            player.release();
            player = null;
        }
        PlayItem item = playing;
        // Cleared before onPlayEnd, so inside the callback nothing counts as playing.
        playing = null;
        if (item != null && item.listener != null) item.listener.onPlayEnd(item.key);
    }
    // endregion
}
