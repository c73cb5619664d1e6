// Stand-in for androidwm-light (com.watermark.androidwm_light), written from the app's calls.
package com.watermark.androidwm_light.bean;

import android.graphics.Bitmap;

/** An image used as a watermark, with its width as a fraction of the background's width. */
public class WatermarkImage {
    private final Bitmap image;
    private double size = 0.2;

    public WatermarkImage(Bitmap image) {
        this.image = image;
    }

    public WatermarkImage setSize(double size) {
        this.size = size;
        return this;
    }

    public Bitmap getImage() {
        return image;
    }

    public double getSize() {
        return size;
    }
}
