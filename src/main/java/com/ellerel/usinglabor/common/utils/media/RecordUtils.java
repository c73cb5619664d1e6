package com.ellerel.usinglabor.common.utils.media;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;

import java.io.File;

/**
 * 语音转文字: records from the microphone while the voice panel is open and reports the sound
 * level for its wave. This build has no speech-recognition engine, so when a recording ends the
 * transcription is reported as failed (onTranslate(false, message)).
 */
public class RecordUtils {

    private static final String TAG = "RecordUtils";
    private static final long LEVEL_INTERVAL = 100;
    private static final String NO_ENGINE_MSG = "语音转写暂不可用";

    private static RecordUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File recordFile;
    private RecordListener listener;
    private long startTime;

    public interface RecordListener {
        /**
         * @param time  milliseconds since the recording started
         * @param value sound level from 0 to 100
         */
        void onRecording(long time, int value);

        void onTranslate(boolean isSuccess, String value);
    }

    private RecordUtils() {
    }

    public static synchronized RecordUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RecordUtils();
        }
        return instance;
    }

    /**
     * Opens the voice panel; recognised text is inserted at the cursor of the input, cut so the
     * input holds at most maxLength characters.
     */
    public static void inputVoic(Activity activity, EditText editText, int maxLength) {
        DialogUtils.showTalk2Text(activity, (str, alertDialog) -> {
            if (editText == null || str == null) return;
            Editable text = editText.getText();
            // Example: maxLength 100 with 95 characters already present leaves room for 5, so only
            // the first 5 recognised characters are inserted.
            int room = maxLength - text.length();
            if (room <= 0) return;
            String insert = str.length() > room ? str.substring(0, room) : str;
            // getSelectionStart() is -1 when the input has no cursor; the clamp then inserts at
            // position 0.
            int cursor = Math.max(0, Math.min(editText.getSelectionStart(), text.length()));
            text.insert(cursor, insert);
        });
    }

    /**
     * Closes the voice panel, which ends the recording.
     */
    public static void closeInputVoic() {
        DialogUtils.closeTalk2Text();
    }

    public void startRecord(RecordListener recordListener) {
        // A recording still running is ended first. Its listener gets the failure callback and its
        // file is deleted.
        finishRecord();
        this.listener = recordListener;
        File dir = new File(Constants.AUDIO_DIR);
        if (!dir.exists()) dir.mkdirs();
        recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Set after start(), so the onRecording time counts from the moment the microphone is
            // actually running.
            startTime = System.currentTimeMillis();
            handler.postDelayed(levelRunnable, LEVEL_INTERVAL);
        } catch (Exception e) {
            MYLog.e(TAG, "startRecord " + e.getMessage());
            release();
            // Cleared before the callback so a later finishRecord cannot report to this listener a
            // second time.
            RecordListener l = listener;
            listener = null;
            if (l != null) l.onTranslate(false, "录音失败，请检查麦克风权限");
        }
    }

    /**
     * Ends the recording, deletes its file and reports the transcription result.
     */
    public void finishRecord() {
        handler.removeCallbacks(levelRunnable);
        // Captured before release(). Only a running recording produces a callback, so calling this
        // while idle is silent.
        boolean wasRecording = recorder != null;
        if (wasRecording) {
            try {
                recorder.stop();
            } catch (Exception ignored) {
            }
        }
        release();
        if (recordFile != null) {
            recordFile.delete();
            recordFile = null;
        }
        RecordListener l = listener;
        listener = null;
        if (wasRecording && l != null) {
            l.onTranslate(false, NO_ENGINE_MSG);
        }
    }

    private void release() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception ignored) {
            }
            recorder = null;
        }
    }

    private final Runnable levelRunnable = new Runnable() {
        @Override
        public void run() {
            // A released recorder ends the polling loop; no further tick is posted.
            if (recorder == null) return;
            int level = 0;
            try {
                int amplitude = recorder.getMaxAmplitude();
                // Converts amplitude to decibels capped at 100. Example: 1000 gives 20 *
                // log10(1000) = 60. Values of 0 or 1 give 0, which avoids log10(0).
                level = amplitude > 1 ? (int) Math.min(100, 20 * Math.log10(amplitude)) : 0;
            } catch (Exception ignored) {
            }
            if (listener != null) listener.onRecording(System.currentTimeMillis() - startTime, level);
            handler.postDelayed(this, LEVEL_INTERVAL);
        }
    };
}
