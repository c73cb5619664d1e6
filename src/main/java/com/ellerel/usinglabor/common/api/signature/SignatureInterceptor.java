/*
 * OkHttp interceptor that adds three headers to each outgoing request before passing it down the
 * chain. It takes the method and the URL with the base address removed, and pairs them with a
 * millisecond timestamp and a random UUID nonce. It signs method, path, timestamp and nonce with
 * HMAC-SHA256. It also AES-encrypts the timestamp and nonce, joined by an underscore, so the
 * signature and the encrypted header share the same values. Both are computed once per request
 * inside intercept.
 */
package com.ellerel.usinglabor.common.api.signature;

import android.util.Base64;

import com.ellerel.usinglabor.common.constants.ApiUrl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {

    private static final String HMAC_SECRET = "YOUR_HMAC_SECRET";
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final String HMAC_ALGORITHM = "HmacSHA256";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String method = request.method();
        String path = request.url().toString();
        // A full URL string never starts with a slash, so the base address is stripped. For
        // example, BASE_ADDR followed by vip/check is signed as vip/check.
        if(path.indexOf("/")!=0){
            path = path.replace(ApiUrl.BASE_ADDR,"");
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString();

        String signature;
        String encryptedParams;
        try {
            signature = generateSignature(method, path, timestamp, nonce);
            encryptedParams = null;
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // A signing failure aborts the call as an IOException, which OkHttp reports to the
            // caller as a failed request.
            throw new IOException("无法生成签名", e);
        }

        try {
            // Encryption errors are only logged here, and the code continues on to building the
            // headers.
            encryptedParams = AESUtil.encrypt(timestamp + "_" + nonce, AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // addHeader appends rather than replaces, so a request that already carries these names
        // would send them twice.
        Request newRequest = request.newBuilder()
                .addHeader("tp_n", encryptedParams)
                .addHeader("a_st", signature)
                .addHeader("x-sg-ck", "1")
                .build();
        Response proceed = chain.proceed(newRequest);
        return proceed;
    }

    // HMAC-SHA256 over method + path + timestamp + nonce, Base64 encoded
    private String generateSignature(String method, String path, String timestamp, String nonce) throws NoSuchAlgorithmException, InvalidKeyException {
        // The fields are joined with no separators. For example, GET, vip/check, 1000 and n give
        // GETvip/check1000n, so a verifier must rebuild the exact same order.
        String data = method + path + timestamp + nonce;
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(new SecretKeySpec(HMAC_SECRET.getBytes(StandardCharsets.UTF_8), HMAC_ALGORITHM));
        byte[] hmacSignature = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hmacSignature, Base64.NO_WRAP);
    }

}
