// Stand-in for the Tencent Cloud face verification SDK (huiyansdkface), written from the app's calls; no camera or server is used.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Face verification. initSdk checks the app's keyLicence with the vendor, which can't be had here:
 * like any licence check it always refuses, answering onLoginFailed on the main thread.
 * startWbFaceVerifySdk, reached only after a successful initSdk, answers a failed result.
 */
public class WbCloudFaceVerifySdk {
    public static final String INPUT_DATA = "inputData";

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        WbFaceError error = new WbFaceError("WBFaceErrorDomainParams", "-1", "licence refused", "the keyLicence check can't pass here");
        mainHandler.post(() -> listener.onLoginFailed(error));
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        // Nothing in this stub ever sets inputData, so this result is always a failure. The real
        // SDK opens its own verification screen.
        result.setIsSuccess(inputData != null);
        if (inputData != null) {
            result.setOrderNo(inputData.orderNo);
            result.setSign(inputData.sign);
        } else {
            result.setError(new WbFaceError("WBFaceErrorDomainParams", "-1", "sdk not initialised", "initSdk has not succeeded"));
        }
        mainHandler.post(() -> listener.onFinish(result));
    }

    public void release() {
        inputData = null;
    }

    /**
     * What one verification is for, as issued by the app's server.
     */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId, String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
