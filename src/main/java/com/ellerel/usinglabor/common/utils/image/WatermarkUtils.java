/*
 * Tiles a smaller copy of a given image as a watermark across a fixed drawable resource and
 * returns the resulting bitmap. It returns null when either argument is null or when the view has
 * no size yet.
 */
package com.ellerel.usinglabor.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ellerel.usinglabor.R;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;

public class WatermarkUtils {
    public static Bitmap getWatermarkImage(Context context, ImageView view, Bitmap image) {
        if (view == null || image == null) return null;
        int width = view.getWidth();
        int height = view.getHeight();
        // The view must already be laid out; before layout getWidth and getHeight return 0, so the
        // method returns null.
        if (width > 0 && height > 0) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.function_building);
            Bitmap alpha = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
            // Scales the watermark copy to 0.3 of its size and repeats it across the whole base
            // bitmap in tile mode.
            WatermarkImage resImage = new WatermarkImage(image).setSize(0.3);
            return WatermarkBuilder.create(context, bmp).loadWatermarkImage(resImage).setTileMode(true).getWatermark().getOutputImage();
        } else {
            return null;
        }
    }
}
