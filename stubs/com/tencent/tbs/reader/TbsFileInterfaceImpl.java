// Stand-in for the Tencent TBS file reader SDK, written from the app's calls; the reader engine is never loaded.
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The document reader. Its engine is never loaded here: initEngineAsync answers
 * ENGINE_NOT_AVAILABLE, and openFileReader answers the same code through its callback and returns
 * it. canOpenFileExt says which document types the reader handles.
 */
public class TbsFileInterfaceImpl {
    public static final int ENGINE_NOT_AVAILABLE = -1;

    private static final Set<String> FILE_EXTS = new HashSet<>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"));
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();

    private static String licenseKey;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }

    public static boolean isEngineLoaded() {
        return false;
    }

    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onCallBackAction(ENGINE_NOT_AVAILABLE, false, "reader engine not available"));
    }

    public static boolean canOpenFileExt(String fileExt) {
        return fileExt != null && FILE_EXTS.contains(fileExt.toLowerCase(Locale.ROOT));
    }

    public int openFileReader(Context context, Bundle params, ITbsReaderCallback callback, FrameLayout container) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onCallBackAction(ENGINE_NOT_AVAILABLE, params, "reader engine not available"));
        }
        return ENGINE_NOT_AVAILABLE;
    }

    public void closeFileReader() {
    }
}
