/*
 * Hashes a string with MD5 and returns the digest as a 32-character lowercase hex string. It
 * returns null if anything in the try block throws, including a null input.
 */
package com.ellerel.usinglabor.function.other;

import java.security.MessageDigest;

public class MD5Util
{
    public static final String MD5(String s)
    {
        try
        {
            // Uses the platform default charset, so the same text can give a different hash where
            // that default differs.
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < md.length; i++) {
                // Masking gives 0..255 so negative bytes are not sign-extended; values below 16
                // get a leading zero, so 0x0a becomes "0a" rather than "a".
                int val = ((int) md[i]) & 0xff;
                if (val < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(val));
            }
            return buf.toString();

        } catch(Exception e) {
            return null;
        }
    }
}
