/*
 * Scans a bank card with the Baidu OCR SDK camera and recognizes its details. initAccessToken sets
 * up the SDK token, and startRecognize checks the scan permission and opens the SDK camera, which
 * saves the photo to Constants.BANK_CARD_DIR. The activity hands its onActivityResult values to
 * parseResult, which recognizes that saved file and reports to a RecognizeServiceListener. release
 * frees the SDK instance. All members are static, so every caller shares the same state.
 */
package com.ellerel.usinglabor.function.account;

import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;

import java.io.File;

/**
 * 银行卡识别
 */
public class BankHelper {
    public static final String mTag = "BankHelper";
    /**
     * Ties the camera launch in startRecognize to the check in parseResult. Results that carry any
     * other request code are ignored.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * 是否已获取token
     */
    private static boolean hasGotToken = false;

    /**
     * 用license方式初始化
     */
    public static void initAccessToken(Activity activity) {

        // On success this only sets hasGotToken. On failure it logs the error and shows a toast,
        // and nothing here tries again.
        OCR.getInstance(activity.getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError对象
                error.printStackTrace();
                MYLog.i(mTag, "onResult(BankHelper.java:67)   银行卡识别licence方式获取token失败" + error.getMessage());
                ToastUtil.shortToast("银行卡识别功能初始化失败，请稍后重试");
            }
        }, activity.getApplicationContext());
    }

    public static void release(Activity activity) {
        OCR.getInstance(activity.getApplicationContext()).release();
    }

    public static void startRecognize(Activity activity) {
        // Opens the SDK camera in bank-card mode with BANK_CARD_DIR as its output file.
        // parseResult later reads that same path, so the two must stay in sync.
        PermissionUtils.checkScan(activity, (granted, deniedPermissions, permanentlyDenied) -> {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, Constants.BANK_CARD_DIR);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
            activity.startActivityForResult(intent, REQUEST_CODE_BANKCARD);
        });
    }

    public static void parseResult(Activity activity, int requestCode, int resultCode, RecognizeServiceListener listener) {
        // Acts only on this helper's request code with RESULT_OK. If the camera is cancelled or
        // the result belongs to another request, the listener is never called.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            recBankCard(activity, Constants.BANK_CARD_DIR, listener);
        }
    }

    private static void recBankCard(Activity activity, String filePath, RecognizeServiceListener listener) {
        // The progress dialog cannot be cancelled. Both callbacks dismiss it before calling the
        // listener, so it is gone when the listener runs.
        DialogUtils.showMYDialog(activity, "识别中...", false);
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(activity).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                DialogUtils.dismissMYDialog();
                // 调用成功，返回BankCardResult对象
                MYLog.i(mTag, "onResult(BankHelper.java:67)   银行卡识别成功" + result.getJsonRes());
                listener.onResult(true, "", result);
            }

            @Override
            public void onError(OCRError error) {
                DialogUtils.dismissMYDialog();
                // 调用失败，返回OCRError对象
                MYLog.i(mTag, "onResult(BankHelper.java:67)   银行卡识别失败" + error.getMessage());
                listener.onResult(false, error.getMessage(), null);
            }
        });
    }

    /**
     * On success the listener gets true, an empty msg and the BankCardResult. On failure it gets
     * false, the SDK error message and a null result, so check success before using result.
     */
    public interface RecognizeServiceListener {
        void onResult(boolean success, String msg, BankCardResult result);
    }
}
