/*
 * Copies resultStatus, result and memo out of the Alipay SDK's pay result map and ignores any
 * other key; a null map leaves all three null. Callers judge the outcome through getResultStatus.
 */
package com.ellerel.usinglabor.function.other.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：SDK 返回的 map 中 resultStatus（9000 为成功）、result、memo。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo has no getter, so this string is the only place it appears.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
