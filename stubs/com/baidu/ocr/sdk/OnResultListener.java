// Stand-in for the Baidu OCR SDK, written from the app's calls; the recognition service is not available here.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
