/*
 * Shows a non-cancellable upload progress dialog and drives it from upload callbacks. Every dialog
 * change goes through a handler on the main looper, so callbacks may arrive on any thread. show()
 * builds the dialog once, then reuses it and resets its fields on each call. Success first queues
 * a toast hint, then a completion message that fills the bar and closes the dialog. An error
 * queues its message and then a plain dismiss.
 */
package com.ellerel.usinglabor.function.upload;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

public class DialogUploadListener extends UploadListener {


    private static final int TYPE_DISMISS = 100;
    private static final int TYPE_COMPLETE = 101;
    private static final int TYPE_HINT = 1;
    private final Activity mActivity;
    private AlertDialog dialogView;
    private TextView tvTitle;
    private TextView tvFilesName;
    private ProgressBar fileSeekBar;
    private TextView progressSize;
    private TextView progressSpeed;

    private String mSuccressHint;

    /**
     * Messages are handled in the order they are sent. Because each hint is queued before the
     * dismiss or complete message, the hint's "dialog is showing" check still passes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TYPE_HINT:
                    if (dialogView != null && dialogView.isShowing()) {
                        ToastUtil.shortToast(String.valueOf(msg.obj));
                    }
                    break;
                case TYPE_DISMISS:
                    if (dialogView != null && dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    break;
                case TYPE_COMPLETE:
                    // The activity must be neither finishing nor destroyed before the bar is
                    // filled and the dialog dismissed.
                    if (dialogView != null && dialogView.isShowing() && fileSeekBar != null && null != mActivity && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                        fileSeekBar.setProgress(100);
                        dialogView.dismiss();
                    }
                    break;
            }
        }
    };

    public DialogUploadListener(Activity activity) {
        mActivity = activity;
    }

    private void showHint(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Message message = Message.obtain();
            message.what = TYPE_HINT;
            message.obj = msg;
            mHandler.sendMessage(message);
        }
    }

    public DialogUploadListener show(String title, String succressHint) {

        mSuccressHint = succressHint;

        if (dialogView == null) {
            // Built only on the first call. The layout is set on the dialog's window after the
            // first show, and the child views are looked up from that layout.
            dialogView = new AlertDialog.Builder(mActivity, R.style.dialog_default_style).create();
            dialogView.setCancelable(false);
            dialogView.show();

            Window view = dialogView.getWindow();
            view.setContentView(R.layout.dialog_upload_progress);

            tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
            tvFilesName = (TextView) dialogView.findViewById(R.id.tv_files_name);
            fileSeekBar = (ProgressBar) dialogView.findViewById(R.id.fileSeekBar);
            progressSize = (TextView) dialogView.findViewById(R.id.progress_size);
            progressSpeed = (TextView) dialogView.findViewById(R.id.progress_speed);
        }

        // Clears what the previous upload left behind, since the same dialog object is reused.
        if (tvTitle != null) tvTitle.setText(title);
        if (fileSeekBar != null) fileSeekBar.setProgress(0);
        if (tvFilesName != null) tvFilesName.setText("");
        if (progressSize != null) progressSize.setText("");
        if (progressSpeed != null) progressSpeed.setText("");
        dialogView.show();
        return this;
    }

    @Override
    public void onProgressString(UploadTask progress, int progressInt, String speed, String currentSize, String totalSize) {

        super.onProgressString(progress, progressInt, speed, currentSize, totalSize);

        // These checks run on the calling thread, and the view updates are posted to the main
        // thread. A null task skips the update entirely.
        if (dialogView != null && dialogView.isShowing() && fileSeekBar != null && progress != null) {
            mHandler.post(() -> {
                fileSeekBar.setProgress(progressInt);
                tvFilesName.setText(FileUtils.getFileName(progress.fileLocalPath));
                progressSize.setText(currentSize + "/" + totalSize);
                progressSpeed.setText(speed);
            });
        }
    }


    @Override
    public void onSucceedAll() {

        // An empty success hint shows no toast, but the dialog still closes.
        showHint(mSuccressHint);

        mHandler.sendEmptyMessage(TYPE_COMPLETE);
    }

    @Override
    public void onError(UploadTask progress, String errorCode, String errorMsg) {

        showHint(errorMsg);

        mHandler.sendEmptyMessage(TYPE_DISMISS);
    }



}
