/*
 * Parses the Alipay SDK's auth result map. The first loop copies resultStatus, result and memo and
 * ignores any other key, and a null map leaves every field null. If result is non-empty, it is
 * split on & into name=value pairs, and result_code, auth_code and alipay_open_id are kept, with
 * their values optionally stripped of surrounding double quotes.
 */
package com.ellerel.usinglabor.function.other.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus（9000 为完成）、memo，以及 result 串（a=b&c=d）中的
 * result_code（200 为授权成功）、auth_code、alipay_open_id。
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets 为 true 时去掉取值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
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
        if (TextUtils.isEmpty(result)) {
            // With no result string, resultCode, authCode and alipayOpenId stay null.
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // A pair with no '=' is skipped. Because the split happens at the first '=', a value
            // may contain '=': "a=b=c" gives name a and value b=c.
            if (index < 0) {
                continue;
            }
            String name = pair.substring(0, index);
            // For example, with removeBrackets true, the pair auth_code="X1" stores X1.
            String value = getValue(pair.substring(index + 1), removeBrackets);
            if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            } else if ("alipay_open_id".equals(name)) {
                alipayOpenId = value;
            }
        }
    }

    private String getValue(String value, boolean removeBrackets) {
        // The length check keeps a lone quote from counting as both the opening and the closing
        // quote; substring(1, 0) on it would throw. A value with a quote at only one end is
        // returned unchanged.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        // authCode, memo, result and alipayOpenId have no getters, so this string is the only way
        // they are exposed.
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}; alipayOpenId={" + alipayOpenId + "}";
    }
}
