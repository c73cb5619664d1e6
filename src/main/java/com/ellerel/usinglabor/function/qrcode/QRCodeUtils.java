/*
 * Builds QR code bitmaps and handles the result of a scan. The createQRCodeBitmap overloads encode
 * text with ZXing's QRCodeWriter into a BitMatrix and turn each cell into one ARGB pixel. Dark
 * cells get a fixed color or the matching pixel of a stretched image, and light cells get a fixed
 * color. The result can then go through addLogo, which stamps a scaled picture in the center.
 * scanQRCode opens the capture screen after a permission check, and parseQrcode or parseScan read
 * the text or bean out of the returned Intent. createQRCode is a separate path through CodeUtils,
 * wrapped in a loading dialog.
 */
package com.ellerel.usinglabor.function.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.util.CodeUtils;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeCaptureActivity;

import java.util.Hashtable;

/**
 * Every member is static and the class keeps no state, so calls can come from any screen in any
 * order.
 */
public class QRCodeUtils {
    /**
     * Returns a width×height ARGB_8888 bitmap of content as a QR code. It returns null when
     * content is empty, when either size is negative, or when encode throws WriterException. Empty
     * hint strings are left out of the table, so the writer uses its own defaults for them.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //matrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: cell (x, y) goes to index y*width + x.
                        // With width 400, cell (3, 2) lands at 2*400 + 3 = 803.
                        pixels[y * width + x] = colorBlack;//黑色色块像素设置
                    } else {
                        pixels[y * width + x] = colorWhite;//白色色块像素设置
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride width match the row-major fill above, so the whole array is
            // copied into the full bitmap area.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // A WriterException is only logged, and control falls through to this null return.
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo,float scale) {
        // A null code bitmap yields null and a null logo returns the code bitmap unchanged, so
        // this can be chained after a failed encode.
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }
        //缩放比例校验及宽高获取
        if(scale <0 || scale>1){
            // A scale below 0 or above 1 is replaced by 0.2, which makes the logo one fifth of the
            // code's width and height.
            scale = 0.2f;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        //创建和二维码大小相同的位图，利用Canvas作画
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        // Drawing onto a new bitmap leaves src itself unmodified.
        Canvas canvas = new Canvas(bitmap);

        //画二维码
        canvas.drawBitmap(src, 0, 0, null);

        //画log
        //按scale缩放为二维码宽和高的对应比例（默认1/5）
        canvas.scale(srcWidth * scale / logoWidth, srcHeight * scale / logoHeight, srcWidth / 2, srcHeight / 2);
        // The canvas is scaled about the code's center, so a logo drawn centered at its own size
        // ends up scale times the code size. Example: a 600×600 code, a 100×100 logo and scale 0.2
        // give a factor of 600*0.2/100 = 1.2. The logo first spans 250..350, and after scaling it
        // spans 240..360, which is 120 px, one fifth of 600.
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * 创建只带Logo的二维码
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite,
                                            Bitmap logoBitmap,float scale) {
        // A null result from the encode is returned as is, either directly or through addLogo,
        // which returns null for a null source.
        Bitmap qrCodeBitmap = createQRCodeBitmap(content, width, height,
                characterSet, errorCorrectionLevel, margin,
                colorBlack, colorWhite);
        if (logoBitmap != null) {
            return addLogo(qrCodeBitmap, logoBitmap,scale);
        }
        return qrCodeBitmap;
    }
    /**
     * Same encoding as the first overload, except that dark cells can take their color from
     * addColorBitmap at the same position. A logo is then stamped on through addLogo. It returns
     * null on empty content, a negative size or a WriterException.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite,
                                            Bitmap logoBitmap,float scale, Bitmap addColorBitmap) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            if(addColorBitmap!=null){
                // The color image is stretched to exactly width×height with filtering off, so
                // getPixel(x, y) in the loop stays inside its bounds. Only the local reference is
                // replaced.
                addColorBitmap = Bitmap.createScaledBitmap(addColorBitmap,width,height,false);
            }
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //matrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix.get(x, y)) {
                        // Only dark cells read from the color image; light cells always use
                        // colorWhite, so the pattern of light cells stays as encoded.
                        if(addColorBitmap!=null){
                            pixels[y * width + x] = addColorBitmap.getPixel(x,y);//黑色色块像素设置
                        } else {
                            pixels[y * width + x] = colorBlack;//黑色色块像素设置
                        }
                    } else {
                        pixels[y * width + x] = colorWhite;//白色色块像素设置
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The logo is drawn after the pixels are set, so it covers the colored cells in the
            // middle.
            if(logoBitmap!=null){
                return addLogo(bitmap, logoBitmap,scale);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The capture screen is started for requestCode from inside the callback passed to
     * PermissionUtils.checkScan.
     */
    public static void scanQRCode(Activity activity, int requestCode) {
        PermissionUtils.checkScan(activity, (isOk, permissions, forevers) -> QrcodeCaptureActivity.start(activity, requestCode));
    }

    /**
     * Returns the scanned text only when data is non-null and both codes equal the capture
     * screen's constants; any other combination gives null.
     */
    public static String parseQrcode(int requestCode, int resultCode, Intent data) {
        //提取扫描成功后的文字内容
        if (data != null) {
            if (requestCode == QrcodeCaptureActivity.QRCODE_REQUEST_CODE && resultCode == QrcodeCaptureActivity.QRCODE_RESULT_CODE) {
                return data.getStringExtra("QRCODE_RESULT_KEY");
            }
        }
        return null;
    }
    /**
     * Uses the same gating as parseQrcode, but reads a different extra and maps that string into a
     * QRCodeBean through GsonUtils.
     */
    public static QRCodeBean parseScan(int requestCode, int resultCode, Intent data) {
        //提取扫描成功后的内容并解析为QRCodeBean
        if (data != null) {
            if (requestCode == QrcodeCaptureActivity.QRCODE_REQUEST_CODE && resultCode == QrcodeCaptureActivity.QRCODE_RESULT_CODE) {
                return GsonUtils.toBean(data.getStringExtra("QRCODE_RESULT_SCAN_KEY"),QRCodeBean.class);
            }
        }
        return null;
    }
    /**
     * Encodes qrcode as a 600-pixel code with an optional logo through CodeUtils. The encode runs
     * on the calling thread, between showing the loading dialog and dismissing it.
     */
    public static Bitmap createQRCode(Activity activity, String qrcode, Bitmap logo){
        DialogUtils.showMYDialog(activity,"",true);
        Bitmap bitmap = CodeUtils.createQRCode(qrcode,600,logo);
        DialogUtils.dismissMYDialog();
        return bitmap;
    }

}
