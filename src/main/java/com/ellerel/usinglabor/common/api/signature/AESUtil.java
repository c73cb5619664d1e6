/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a caller-supplied
 * key and a fixed IV. encrypt returns Base64 without line breaks, and decrypt reverses both steps,
 * so text from encrypt only decrypts with the same key.
 */
package com.ellerel.usinglabor.common.api.signature;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description 加密解密工具类
 */
public class AESUtil { 

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Its UTF-8 bytes are the IV, and CBC needs exactly 16 of them or init throws.
     */
    private static final String INITIALIZATION_VECTOR = "23sdutodjs44init";

    public static String encrypt(String value, String key) throws Exception {
        // The key's UTF-8 bytes are used as is, so it must encode to 16, 24 or 32 bytes. Any other
        // length fails in cipher.init.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(INITIALIZATION_VECTOR.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] encryptedValue = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encryptedValue, Base64.NO_WRAP);
    }

    public static String decrypt(String encryptedValue, String key) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(INITIALIZATION_VECTOR.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        // Input must be NO_WRAP Base64 as produced by encrypt. A wrong key or altered text usually
        // fails in doFinal with a padding error.
        byte[] decryptedValue = cipher.doFinal(Base64.decode(encryptedValue, Base64.NO_WRAP));
        return new String(decryptedValue, StandardCharsets.UTF_8);
    }

}
