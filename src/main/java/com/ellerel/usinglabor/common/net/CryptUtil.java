package com.ellerel.usinglabor.common.net;

import com.ellerel.usinglabor.common.api.signature.AESUtil;

/**
 * 参数加密、返回内容解密（AES，与 AESUtil 同一算法）
 */
public class CryptUtil {

    /**
     * The key the server shares is not in the code; a placeholder as in SignatureInterceptor.
     */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    /**
     * On failure the value is returned unchanged.
     */
    public static String aesEncryptParameter(String value) {
        try {
            // Exceptions are printed and never rethrown, so callers need no try block.
            return AESUtil.encrypt(value, AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * On failure the value is returned unchanged, so the caller parses it as it came.
     */
    public static String aesDecodeParameter(String value) {
        try {
            // A value that does not decrypt comes back as it is, so plain text passes through this
            // method unchanged.
            return AESUtil.decrypt(value, AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
    }
}
