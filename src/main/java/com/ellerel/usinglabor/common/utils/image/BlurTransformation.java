/*
 * Glide transformation that returns a blurred copy of an image at a quarter of its width and
 * height. transform() draws the source scaled by 1/SAMPLING into a pooled bitmap, then runs
 * boxBlur twice across rows and twice down columns on its pixel array. Repeated box blurs approach
 * a Gaussian blur. equals, hashCode and updateDiskCacheKey all depend on the radius, so Glide
 * caches one result per source and radius.
 */
package com.ellerel.usinglabor.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs an image (backgrounds behind cards). The image is scaled down by SAMPLING and box-blurred
 * twice in plain Java, so it needs no RenderScript.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.ellerel.usinglabor.common.utils.image.BlurTransformation";
    /**
     * Used both as the shrink factor for the image and as the divisor that converts the radius.
     */
    private static final int SAMPLING = 4;

    private final int radius;

    /**
     * @param radius blur radius in pixels of the full-size image, up to 25
     */
    public BlurTransformation(Context context, float radius) {
        // Rounded and clamped to 1..25: 30.4 becomes 25 and 0.2 becomes 1.
        this.radius = Math.max(1, Math.min(25, Math.round(radius)));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        // The filtered paint smooths the downscale, which already softens the image before
        // blurring.
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        // The radius is converted to the small image's pixels: radius 10 gives 10 / 4 = 2, and
        // anything below 4 gives 1.
        int r = Math.max(1, radius / SAMPLING);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, width, height, r, true);
            pixels = boxBlur(pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // The result stays at width and height, not outWidth x outHeight; the view's scaling
        // enlarges it.
        return bitmap;
    }

    /**
     * One running-sum pass along rows (horizontal) or columns.
     */
    private static int[] boxBlur(int[] src, int w, int h, int r, boolean horizontal) {
        int[] out = new int[src.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Each channel keeps a running sum over a window of 2r+1 pixels. Longs hold the sums,
            // and alpha uses >>> so it is read unsigned.
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                // Positions past either end are clamped to the edge pixel, so count is always
                // 2r+1.
                int p = src[index(line, Math.max(0, Math.min(len - 1, i)), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                // After each output pixel, the window slides one step: the pixel at i-r leaves and
                // the one at i+r+1 enters, with the same clamping as the first window.
                int outP = src[index(line, Math.max(0, i - r), w, horizontal)];
                int inP = src[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                a += (inP >>> 24) - (outP >>> 24);
                red += ((inP >> 16) & 0xff) - ((outP >> 16) & 0xff);
                g += ((inP >> 8) & 0xff) - ((outP >> 8) & 0xff);
                b += (inP & 0xff) - (outP & 0xff);
            }
        }
        return out;
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Rows are contiguous in the array; a column steps by w.
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations to build its memory cache key, so equal radii must be
        // equal objects.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key also includes the radius, so different radii never share a cached
        // file.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
