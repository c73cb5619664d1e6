// Stand-in for androidwm-light (com.watermark.androidwm_light), written from the app's calls.
package com.watermark.androidwm_light;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.watermark.androidwm_light.bean.WatermarkImage;

/** The watermarked copy of the background (the background itself is left unchanged). */
public class Watermark {
    private final Bitmap output;

    Watermark(Bitmap background, WatermarkImage watermarkImage, boolean tileMode) {
        output = background.copy(Bitmap.Config.ARGB_8888, true);
        if (watermarkImage == null || watermarkImage.getImage() == null) return;
        Bitmap image = watermarkImage.getImage();
        int width = Math.max(1, (int) (output.getWidth() * watermarkImage.getSize()));
        int height = Math.max(1, (int) ((long) width * image.getHeight() / Math.max(1, image.getWidth())));
        Bitmap mark = Bitmap.createScaledBitmap(image, width, height, true);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (tileMode) {
            paint.setShader(new BitmapShader(mark, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, output.getWidth(), output.getHeight(), paint);
        } else {
            canvas.drawBitmap(mark, (output.getWidth() - width) / 2f, (output.getHeight() - height) / 2f, paint);
        }
    }

    public Bitmap getOutputImage() {
        return output;
    }
}
