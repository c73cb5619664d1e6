package com.ellerel.usinglabor.common.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.ellerel.usinglabor.common.constants.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap capture, cropping, compression and saving. The asynchronous savers write on a worker
 * thread and report the saved path (null on failure) on the main thread.
 */
public class ImageUtils {

    /**
     * Posts to the main looper so SaveCallback runs on the UI thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface SaveCallback {
        void onResult(String path);
    }

    // region 截图与裁剪

    /**
     * Draws the view into a bitmap; a view not laid out yet is measured at its wrap size first.
     */
    public static Bitmap getViewBp(View view) {
        if (view == null) return null;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED lets the view take its natural size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // At least 1 pixel, since createBitmap rejects a zero size.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A screenshot of the activity's window content.
     */
    public static Bitmap shotActivity(Activity activity) {
        return getViewBp(activity.getWindow().getDecorView());
    }

    /**
     * Cuts the photo to the preview's width-to-height ratio, starting topMargin pixels (of the
     * screen, scaled to the photo) from the top. A ratio of 0 keeps the photo as it is.
     */
    public static Bitmap cropWatermark(Bitmap bitmap, float ratio, int topMargin) {
        if (bitmap == null || ratio <= 0) return bitmap;
        int width = bitmap.getWidth();
        // Width 3000 at ratio 0.75 gives 4000, capped at the photo's height.
        int height = Math.min(bitmap.getHeight(), Math.round(width / ratio));
        // topMargin is in screen pixels. A 3000 px photo on a 1080 px screen scales by about 2.78,
        // so a margin of 100 becomes 278.
        float scale = width * 1f / screenWidth();
        // Clamped so the crop stays inside the photo.
        int top = Math.max(0, Math.min(bitmap.getHeight() - height, Math.round(topMargin * scale)));
        return Bitmap.createBitmap(bitmap, 0, top, width, height);
    }

    private static int screenWidth() {
        int width = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
        return width > 0 ? width : 1;
    }

    /**
     * The centred square of the photo, for an avatar.
     */
    public static Bitmap cropAvata(Bitmap bitmap) {
        if (bitmap == null) return null;
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // For example, 4000x3000 gives a 3000 px square starting at x 500.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }
    // endregion

    // region 压缩

    /**
     * JPEG bytes of at most maxBytes, lowering the quality step by step (and halving the size when
     * the lowest quality is still too big).
     *
     * @param recycle recycle the bitmap afterwards
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle, long maxBytes) {
        if (bitmap == null) return null;
        Bitmap current = bitmap;
        byte[] result;
        while (true) {
            // Quality restarts at 100 after each halving.
            int quality = 100;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Tries qualities 100, 90 and down to 10.
            while (out.size() > maxBytes && quality > 10) {
                quality -= 10;
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            result = out.toByteArray();
            // Stops at 10 px or less on a side, so the result can still be larger than maxBytes.
            if (result.length <= maxBytes || current.getWidth() <= 10 || current.getHeight() <= 10) break;
            Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
            // Intermediate copies are recycled here. The caller's bitmap is recycled only when
            // recycle is set.
            if (current != bitmap) current.recycle();
            current = smaller;
        }
        if (current != bitmap) current.recycle();
        if (recycle) bitmap.recycle();
        return result;
    }

    /**
     * Mini-program cover: cut to 5:4 from the centre, then compressed like compressBitmap.
     */
    public static byte[] compressBitmapMini(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 1000x1000 gives 1000x800; 2000x1000 gives 1250x1000.
        int cropW = Math.min(width, height * 5 / 4);
        int cropH = Math.min(height, cropW * 4 / 5);
        Bitmap cover = Bitmap.createBitmap(bitmap, (width - cropW) / 2, (height - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
        // createBitmap can return the source itself, so only a new copy is recycled.
        return compressBitmap(cover, cover != bitmap, maxBytes);
    }
    // endregion

    // region 保存

    /**
     * Writes the bitmap to the path (PNG for a ".png" path, JPEG otherwise), creating its folder.
     *
     * @param recycle recycle the bitmap afterwards
     */
    public static boolean saveBitmapPath(String path, Bitmap bitmap, boolean recycle) {
        if (bitmap == null || path == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        boolean png = path.toLowerCase().endsWith(".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and failure alike, so a recycle request always takes effect.
            if (recycle) bitmap.recycle();
        }
    }

    public static boolean saveBitmapPath(String path, Bitmap bitmap) {
        return saveBitmapPath(path, bitmap, false);
    }

    /**
     * Saves into the folder under a new name and returns the path, or null on failure.
     */
    public static String saveBitmap2Path(String dir, Bitmap bitmap) {
        // The name comes from the clock, so two saves in the same millisecond write to the same
        // file.
        String path = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return saveBitmapPath(path, bitmap, false) ? path : null;
    }

    /**
     * saveBitmap2Path(dir, bitmap) off the main thread.
     */
    public static void saveBitmap2Path(Context context, String dir, Bitmap bitmap, SaveCallback callback) {
        // Each call starts its own thread.
        new Thread(() -> post(callback, saveBitmap2Path(dir, bitmap))).start();
    }

    /**
     * Saves to the given full path off the main thread, then adds it to the gallery.
     */
    public static void saveBitmap2Path2(Context context, String path, Bitmap bitmap, SaveCallback callback) {
        new Thread(() -> {
            boolean ok = saveBitmapPath(path, bitmap, false);
            // The media scanner is asked only after a successful write.
            if (ok) refreshGallery(context, path);
            post(callback, ok ? path : null);
        }).start();
    }

    /**
     * Saves the watermarked photo as dir + the name without its extension + postfix (".png"), then
     * adds it to the gallery.
     */
    public static void saveWatermarkPhoto(Context context, Bitmap bitmap, String dir, String fileName, String postfix, SaveCallback callback) {
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole. "a.jpg" with ".png" gives "a.png".
        String name = dot > 0 ? fileName.substring(0, dot) : fileName;
        saveBitmap2Path2(context, new File(dir, name + postfix).getAbsolutePath(), bitmap, callback);
    }

    /**
     * Saves the promotion QR card to Constants.MY_POPULARIZE_DIR and adds it to the gallery.
     */
    public static void saveMineQRcode(Context context, Bitmap bitmap) {
        if (saveBitmapPath(Constants.MY_POPULARIZE_DIR, bitmap, false)) {
            refreshGallery(context, Constants.MY_POPULARIZE_DIR);
        }
    }

    /**
     * Adds the bitmap to the system gallery under the name.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) return;
        try {
            // Failures are only printed; the caller gets no result.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the media scanner to pick up the file so it shows in the gallery.
     */
    public static void refreshGallery(Context context, String path) {
        if (context == null || path == null) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    private static void post(SaveCallback callback, String path) {
        if (callback != null) {
            // With no callback the result is dropped.
            mHandler.post(() -> callback.onResult(path));
        }
    }
    // endregion
}
