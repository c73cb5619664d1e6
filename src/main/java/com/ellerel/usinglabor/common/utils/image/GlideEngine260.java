/*
 * Supplies Glide-backed image loading to the PictureSelector library through its ImageEngine
 * interface, as one shared instance. The preview overload loads a full bitmap and chooses between
 * a plain ImageView and a SubsamplingScaleImageView depending on the image's shape. The folder and
 * grid loaders request square, centre-cropped thumbnails.
 */
package com.ellerel.usinglabor.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, backed by Glide.
 */
public class GlideEngine260 implements ImageEngine {

    private static GlideEngine260 instance;

    private GlideEngine260() {
    }

    /**
     * Double-checked creation: the class lock is taken only while no instance exists yet.
     */
    public static GlideEngine260 createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine260.class) {
                if (instance == null) {
                    instance = new GlideEngine260();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: an image more than three times as tall as it is wide goes into the long-image view,
     * any other into the plain one.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The no-argument CustomTarget asks Glide for the image at its original size, so the
        // long-image view gets full detail to subsample.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Only the loading indicator is hidden on failure; neither view is changed.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // Strictly more than three times as tall as it is wide: 1000x3500 counts as long,
                // 1000x3000 does not.
                boolean isLong = resource.getHeight() > resource.getWidth() * 3;
                if (isLong && longImageView != null) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // Centre-crop as the minimum scale makes the long image fill the view's width,
                    // so the user scrolls it vertically.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // Each branch hides the other view, because a reused preview page may still
                    // show the previous image's view.
                    if (longImageView != null) longImageView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180x180 and centre-cropped to fill the square.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells get 200x200 centre-cropped images.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
