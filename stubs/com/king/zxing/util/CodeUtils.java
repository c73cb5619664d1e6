// Stand-in for ZXingLite 1.x (com.king.zxing), written from the app's calls; codes are really encoded/decoded with ZXing core, the camera is a stand-in.
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes QR codes into bitmaps and decodes codes from picture files, with ZXing core.
 */
public class CodeUtils {
    private static final int MAX_DECODE_SIDE = 1024;

    /**
     * A square black-on-white QR code heightPix wide, with logo (if any) drawn in the middle at a
     * fifth of the size; null for empty content or when encoding fails.
     */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        if (TextUtils.isEmpty(content) || heightPix <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
            int[] pixels = new int[heightPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < heightPix; x++) {
                    pixels[y * heightPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(heightPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, heightPix, 0, 0, heightPix, heightPix);
            if (logo != null) {
                int logoSide = heightPix / 5;
                int start = (heightPix - logoSide) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(start, start, start + logoSide, start + logoSide), null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Text of the first barcode of any supported format found in the picture; null if none.
     */
    public static String parseCode(String bitmapPath) {
        return parse(bitmapPath, new MultiFormatReader());
    }

    /**
     * Text of the QR code found in the picture; null if none.
     */
    public static String parseQRCode(String bitmapPath) {
        return parse(bitmapPath, new QRCodeReader());
    }

    private static String parse(String bitmapPath, Reader reader) {
        Bitmap bitmap = loadBitmap(bitmapPath);
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        for (BinaryBitmap binaryBitmap : new BinaryBitmap[]{
                new BinaryBitmap(new HybridBinarizer(source)), new BinaryBitmap(new GlobalHistogramBinarizer(source))}) {
            try {
                Result result = reader.decode(binaryBitmap, hints);
                return result.getText();
            } catch (Exception e) {
                reader.reset();
            }
        }
        return null;
    }

    /**
     * The picture, scaled down by powers of two until no side is over MAX_DECODE_SIDE.
     */
    private static Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
