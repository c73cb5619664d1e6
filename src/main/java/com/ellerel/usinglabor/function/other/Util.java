/*
 * Turns a bitmap into PNG bytes for a WeChat share thumbnail, optionally recycling the bitmap
 * afterwards.
 */
package com.ellerel.usinglabor.function.other;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 微信分享缩略图用的位图转换。
 */
public class Util {

    /**
     * 位图按 PNG 压缩为字节数组
     *
     * @param needRecycle 转换后回收该位图
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling has to come after compress, because compress still reads the pixels.
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are taken before close; closing a ByteArrayOutputStream has no effect on its
        // contents.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
