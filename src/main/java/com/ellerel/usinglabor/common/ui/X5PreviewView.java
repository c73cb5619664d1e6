/*
 * Shows a document inside an X5 TbsReaderView that fills this FrameLayout. show() accepts a URL or
 * a local path: a value containing "http" is first downloaded into the temp cache through MYHttp,
 * and any other value is used directly. showFile then checks that the file exists, optionally
 * displays it here, and tells the PreviewCallback whether the file was downloaded. displayFile
 * builds a Bundle with the file path and a reader temp directory, asks the reader whether it can
 * open the file's extension, and opens the file only if it can.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 预览
 */
public class X5PreviewView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private TbsReaderView mTbsReaderView;

    private Context context;

    private int saveTime = -1;

    public static String mTag = "X5";

    public X5PreviewView(Context context) {
        this(context, null);
    }

    public X5PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTbsReaderView();
    }

    private void initTbsReaderView() {
        // Passing this view as the ReaderCallback routes the reader's actions to onCallBackAction.
        this.mTbsReaderView = new TbsReaderView(context, X5PreviewView.this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(mTbsReaderView, layoutParams);
    }

    public void show(Context context, String url, boolean selfPreview, PreviewCallback previewCallback) {
        if (!TextUtils.isEmpty(url)) {
            // Any url containing "http" anywhere, which includes https, is downloaded; every other
            // non-empty value is treated as a local file path.
            if (url.contains("http")) {
                MYHttp.download(context, url, Constants.TEMP_CACHE_PATH, null,
                        new CallBack<String>() {
                            @Override
                            public void onResultOk(String s) {
                                super.onResultOk(s);
                                // The downloaded path is passed with isDownload true, so the
                                // callback can tell a cached copy from the caller's own file.
                                showFile(s, true, selfPreview, previewCallback);
                            }

                            @Override
                            public void onNull() {
                                super.onNull();
                                // On a null download result only a toast is shown, and the
                                // callback is never invoked.
                                ToastUtil.shortToast("请稍后再试");
                            }
                        });
            } else {
                showFile(url, false, selfPreview, previewCallback);
            }
        } else {
            ToastUtil.shortToast("预览地址为空，无法预览");
        }
    }

    private void showFile(String path, boolean isDownload, boolean selfPreview, PreviewCallback previewCallback) {
        File file = new File(path);
        if (file.exists()) {
            // With selfPreview false, only the file's existence is checked and the callback is
            // told, so displaying the file is left to the caller.
            if (selfPreview) {
                displayFile(file);
            }
            if (null != previewCallback) {
                previewCallback.onPreview(isDownload, path);
            }
        } else {
            // For a missing file only a toast is shown, and the callback is not invoked.
            ToastUtil.shortToast("文件不存在");
        }
    }

    public void displayFile(File file) {
        if (null != file && !TextUtils.isEmpty(file.toString())) {
            String tempPath = getTempPath();

            Bundle bundle = new Bundle();
            MYLog.i(mTag, "displayFile(X5PreviewView.java:116)   打开文件 " + file.toString());
            bundle.putString("filePath", file.getPath());
            bundle.putString("tempPath", tempPath);
            // Re-creates the reader if the field is null, so openFile below never runs on a null
            // view.
            if (null == mTbsReaderView) {
                initTbsReaderView();
            }
            boolean preOpen = mTbsReaderView.preOpen(getFileType(file.toString()), false);
            MYLog.i(mTag, "displayFile(X5PreviewView.java:123)   X5是否支持预览该文件 | " +
                    "内核加载是否成功 ：" + preOpen);
            // When preOpen is false, for example for an unsupported extension, nothing is opened
            // and the failure is only logged.
            if (preOpen) {
                mTbsReaderView.openFile(bundle);
            }
        } else {
            MYLog.i(mTag, "displayFile(X5PreviewView.java:128)   文件路径无效 ");
        }
    }

    public static String getTempPath() {
        // The two strings are joined without a separator, so the directory lands inside
        // PREVIEW_DIR only if that constant ends with one.
        String tempPath = Constants.PREVIEW_DIR + "TbsReaderTemp";
        File tempPathFile = new File(tempPath);
        if (!tempPathFile.exists()) {
            MYLog.i(mTag, "displayFile(X5PreviewView.java:108)   准备创建 " + tempPath);
            // mkdir creates only the last level of the path; a failure is logged and the path is
            // still returned.
            boolean mkdir = tempPathFile.mkdir();
            if (!mkdir) {
                MYLog.i(mTag, "displayFile(X5PreviewView.java:111)   创建失败 " + tempPath);
            }
        }
        return tempPath;
    }

    public static String getFileType(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        String str = "";
        // The last dot anywhere in the string is used, so "docs/report.pdf" gives "pdf", "report."
        // gives "" and a path with no dot gives "".
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            MYLog.i(mTag, "displayFile(X5PreviewView.java:130)   文件路径无后缀 ");
            return str;
        }
        str = paramString.substring(i + 1);
        MYLog.i(mTag, "displayFile(X5PreviewView.java:155)   文件后缀是 " + str);
        return str;
    }

    /**
     * Reader actions are only logged, and no action changes this view's state.
     */
    public void onCallBackAction(Integer actionType, Object arg1, Object arg2) {
        MYLog.i(mTag, "回调结果参考 (X5PreviewView.java:150)   ********************** " + actionType);
    }

    public interface PreviewCallback {
        void onPreview(boolean isDownload, String filePath);
    }

    public void onStopDisplay() {
        if (null != mTbsReaderView) mTbsReaderView.onStop();
    }
}
