// Stand-in for the Baidu OCR SDK, written from the app's calls; the recognition service is not available here.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

/**
 * Card recognition by Baidu's servers. Neither the licence check behind initAccessToken nor the
 * recognition service is available here, so both answer onError, on the main thread.
 */
public class OCR {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        OCRError error = new OCRError(ERROR_NOT_AVAILABLE, "OCR licence cannot be checked here");
        mainHandler.post(() -> listener.onError(error));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        OCRError error = new OCRError(ERROR_NOT_AVAILABLE, "bank card recognition is not available here");
        mainHandler.post(() -> listener.onError(error));
    }

    /**
     * This is empty here, while the Baidu SDK's release frees the memory the OCR instance holds.
     */
    public void release() {
    }
}
