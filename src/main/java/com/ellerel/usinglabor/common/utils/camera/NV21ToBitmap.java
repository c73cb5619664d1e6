/*
 * Converts NV21 camera frames to Bitmaps, and moves bitmaps to and from JPEG files and Base64
 * text. The instance path runs NV21 bytes through a RenderScript YUV-to-RGB intrinsic whose input
 * and output buffers are built on the first call and reused afterwards. The static path instead
 * encodes the frame to JPEG, decodes it as RGB_565, then rotates and mirrors it. The remaining
 * static helpers compress a bitmap to JPEG at quality 100 for a file or a Base64 string, decode
 * Base64 back, and recycle a bitmap when it is not null.
 */
package com.ellerel.usinglabor.common.utils.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * NV21 转 Bitmap 的工具类
 */

public class NV21ToBitmap {

    private RenderScript renderScript;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
    /**
     * A null yuvType marks the buffers as not yet created, which is what nv21ToBitmap checks
     * before building them.
     */
    private Type.Builder yuvType, rgbaType;
    /**
     * The input holds the raw NV21 bytes and the output holds the RGBA pixels; both are created
     * lazily and kept for every later call.
     */
    private Allocation in, out;

    /**
     * Creates the RenderScript context and the intrinsic up front, so each instance holds these
     * resources for as long as it lives.
     */
    public NV21ToBitmap(Context context) {
        renderScript = RenderScript.create(context);
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
    }

    public Bitmap nv21ToBitmap(byte[] data, int imageWidth, int imageHeight) {
        return nv21ToBitmap(data, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
    }

    public Bitmap nv21ToBitmap(byte[] data, int imageWidth, int imageHeight, Bitmap.Config outputConfig) {
        Bitmap bmpout = null;
        try {
            // Buffers are sized from the first call only: the input takes that call's data.length
            // and the output is imageWidth by imageHeight, so later calls must pass frames of the
            // same byte length and dimensions.
            if (yuvType == null) {
                yuvType = new Type.Builder(renderScript, Element.U8(renderScript)).setX(data.length);
                in = Allocation.createTyped(renderScript, yuvType.create(), Allocation.USAGE_SCRIPT);

                rgbaType = new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(imageWidth).setY(imageHeight);
                out = Allocation.createTyped(renderScript, rgbaType.create(), Allocation.USAGE_SCRIPT);
            }

            in.copyFrom(data);

            yuvToRgbIntrinsic.setInput(in);
            // Runs the conversion over every cell of the output allocation, which yields one RGBA
            // pixel per cell.
            yuvToRgbIntrinsic.forEach(out);

            // A fresh Bitmap is created on each call, so the caller owns it and may recycle it.
            bmpout = Bitmap.createBitmap(imageWidth, imageHeight, outputConfig);
            out.copyTo(bmpout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmpout;
    }

    /**
     * 快速实现Nv21转Bitmap
     *
     * @param nv21
     * @param width
     * @param height
     * @param rotation
     * @return bitmap
     */
    public static Bitmap nv21ToBitmap565(byte[] nv21, int width, int height, int rotation) {
        Bitmap bitmap = null;
        Bitmap rotationBitmap = null;
        ByteArrayOutputStream stream = null;

        Matrix matrix = new Matrix();
        // Rotation is applied before the horizontal flip; with rotation 90, a 640x480 frame is
        // turned a quarter counterclockwise into 480x640 and then mirrored left to right.
        matrix.postRotate(-1 * rotation);//旋转
        matrix.postScale(-1, 1);   //镜像翻转


        try {
            YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);

            stream = new ByteArrayOutputStream();

            // JPEG at quality 80 is only an intermediate step that BitmapFactory can decode, so
            // this path avoids RenderScript at the cost of lossy compression.
            image.compressToJpeg(new Rect(0, 0, width, height), 80, stream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size(), options);
            stream.reset();

            rotationBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The unrotated intermediate bitmap is recycled whether or not the rotation succeeded;
            // the method returns only rotationBitmap, which stays null if an IOException came
            // first.
            recycle(bitmap);
        }

        return rotationBitmap;
    }

    public static void recycle(Bitmap bitmap) {
        if (null != bitmap) {
            bitmap.recycle();
        }
    }

    /**
     * @param filename 图片名称
     * @param bmp      Bitmap对象
     * @return 是否保存成功
     */
    public static boolean saveBitmap(String filename, Bitmap bmp) {
        try {
            // Writes JPEG at quality 100 to the given path, creating or overwriting the file, and
            // returns false on an IOException.
            FileOutputStream stream = new FileOutputStream(filename);
            BufferedOutputStream bos = new BufferedOutputStream(stream);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap yields null. Base64.DEFAULT wraps the output into lines, and
            // base64ToBitmap decodes with the same flag.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64 转为bitmap
     *
     * @param base64Data
     * @return bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException, while valid Base64
        // that is not an image makes decodeByteArray return null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
