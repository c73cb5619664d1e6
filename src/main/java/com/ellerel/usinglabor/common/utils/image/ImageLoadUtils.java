/*
 * Wraps Glide for two kinds of work: background downloads, and loads straight into an ImageView
 * that Glide runs asynchronously on its own. Downloads run a blocking Glide request on a shared
 * five-thread pool and hand results to the main thread through a main-looper Handler. All
 * downloads go through the private down overloads, which return null on any failure, so callers
 * can report false or pass null on. Most view-loading methods first check isDestroy so that no
 * request starts for a finishing or destroyed Activity. They then add placeholder, error, crop,
 * circle, rounding or blur options before into.
 */
package com.ellerel.usinglabor.common.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoadUtils {
    /**
     * Fixed pool, so at most five downloads block at once and further submissions wait in its
     * queue.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(5);
    /**
     * Bound to the main looper so that every callback posted through it runs on the UI thread, not
     * on a pool thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void downImage(Context context, final ResultCallback callback, String... paths) {
        downImage(context, Arrays.asList(paths), callback);
    }

    /**
     * Saves each URL to the gallery in list order, using the text after the last '/' as the file
     * name; for example "a/b/c.jpg" gives "c.jpg". The first failed download reports false once
     * and stops the loop, and images saved before it stay saved.
     */
    public static void downImage(Context context, final List<String> paths, final ResultCallback callback) {
        threadPool.submit(() -> {
            for (String str : paths) {
                Bitmap bitmap = down(context, str, false, false);
                if(bitmap==null){
                    resutle(callback,false);
                    return;
                }
                ImageUtils.saveImageToGallery(context, bitmap, str.substring(str.lastIndexOf('/')+1));
            }

            resutle(callback,true);
        });
    }

    /**
     * Pairs each URL with the entry at the same index in localPaths. The index comes from indexOf,
     * so a URL listed twice resolves to its first position and both copies are written to that one
     * local path.
     */
    public static void downImage(Context context, final List<String> paths, final List<String> localPaths, final ResultCallback callback) {
        threadPool.submit(() -> {
            for (String str : paths) {
                Bitmap bitmap = down(context, str, false, false);
                if(bitmap==null){
                    resutle(callback,false);
                    return;
                }
                String localPath = localPaths.get(paths.indexOf(str));
                ImageUtils.saveBitmapPath(localPath, bitmap, false);
            }

            resutle(callback,true);
        });
    }

    /**
     * Reports a batch outcome on the main thread with a fixed code of 1 and an empty message; a
     * null callback means the outcome is dropped.
     */
    private static void resutle(ResultCallback callback,boolean success){
        if (callback != null) {
            mHandler.post(() -> callback.onResult(success, 1,""));
        }
    }

   public interface BitmapCallback {
        void onResult(Bitmap bitmap);
    }

    public interface ImagePathCallback {
        void onResult(String path);
    }

    public static void downImage2Bitmap(Context context, String url, BitmapCallback callback) {
        downImage2Bitmap(context, url, false, callback);
    }

    /**
     * Downloads at original size, blurred if asked, and posts the bitmap to the callback on the
     * main thread; on failure the callback receives null.
     */
    public static void downImage2Bitmap(Context context, String url, boolean useBlur, BitmapCallback callback) {
        threadPool.submit(() -> {
            Bitmap bitmap = down(context, url, useBlur, false);
            if (callback != null) {
                mHandler.post(() -> callback.onResult(bitmap));
            }
        });
    }

    /**
     * With an empty path the bitmap is written into Constants.TEMP_IMAGE_DIR under a name that
     * ImageUtils chooses, and that returned path is reported. Otherwise the given path is both
     * written and reported.
     */
    public static void downImage2Bitmap2Path(Context context, String url, String path, ImagePathCallback callback) {
        threadPool.submit(() -> {
            Bitmap bitmap = down(context, url, false, false);
            String path1;
            if(TextUtils.isEmpty(path)){
                path1 = ImageUtils.saveBitmap2Path(Constants.TEMP_IMAGE_DIR, bitmap);
            }else{
                path1 = path;
                ImageUtils.saveBitmapPath(path, bitmap, false);
            }
            if (callback != null) {
                mHandler.post(() -> callback.onResult(path1));
            }
        });
    }

    /**
     * Unlike the download methods, this runs through Glide's own async pipeline with a half-size
     * thumbnail, a centre crop and dp_10 rounded corners, and delivers the result on Glide's
     * callback.
     */
    public static void loadBitmap(Context context, String url, BitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).centerCrop()
                .thumbnail(0.5f)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConstantsColor.dp_10)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onResult(resource);
                        }
                    }
                });
    }

    /**
     * 在后台下载并缓存自己的头像
     */
    public static void cacheAvatar(){
        // Skips the work when nobody is logged in or the avatar is already cached. The assignment
        // is posted to the main thread so that the shared static field is written only from the UI
        // thread.
        if (LoginHelper.user!=null&&Constants.selfAvatarBitmap == null) {
            threadPool.submit(() -> {
                Bitmap bitmap = down(BaseApp.getContext(), LoginHelper.user.avatar, false, true);
                mHandler.post(() -> Constants.selfAvatarBitmap = bitmap);
            });
        }
    }

    /**
     * The b75x75 flag picks a small dp_18 square target; otherwise Target.SIZE_ORIGINAL keeps the
     * source dimensions.
     */
    private static Bitmap down(Context context, String url, boolean useBlur, boolean b75x75) {
        if (b75x75) {
            return down(context, url, useBlur, ConstantsColor.dp_18, ConstantsColor.dp_18);
        } else {
            return down(context, url, useBlur, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
    }

    /**
     * submit(w, h).get() blocks until Glide finishes, which is why every caller in this class runs
     * it on threadPool. Any exception, including a failed or interrupted load, is logged and
     * turned into null.
     */
    private static Bitmap down(Context context, String url, boolean useBlur, int w, int h) {
        Bitmap resource;
        try {
            // Options for radius-25 blur with no memory or disk caching; they are built every time
            // but applied only when useBlur is set.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new BlurTransformation(context, 25));
            RequestBuilder requestBuilder = Glide.with(context).asBitmap().centerCrop().load(url);
            if (useBlur) {
                requestBuilder = requestBuilder.apply(options);
            }
            resource = (Bitmap) requestBuilder.submit(w, h).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resource;
    }

    public static void loadFile(Context context, String path, ImageView imageView) {
        loadFile(context, path, imageView, false);
    }

    public static void loadFile(Context context, String path, ImageView imageView, boolean uuidSignature) {
        loadFile(context, path, imageView, false, uuidSignature);
    }

    public static void loadFile(Context context, String path, ImageView imageView, boolean isCircle, boolean uuidSignature) {
        loadFile(context, path, imageView, isCircle, uuidSignature, 0);
    }

    /**
     * A missing file sets defResource directly. An empty path or destroyed context sets it only
     * when it is non-zero, and otherwise leaves the view as it was. The error drawable is always
     * head_default.
     */
    public static void loadFile(Context context, String path, ImageView imageView, boolean isCircle, boolean uuidSignature, int defResource) {
        if(!TextUtils.isEmpty(path)&&!isDestroy(context)){
            File file = new File(path);
            if(!file.exists()){
                imageView.setImageResource(defResource);
                return;
            }
            RequestBuilder requestBuilder = Glide.with(context).load(file);
            if (defResource != 0) {
                requestBuilder = (RequestBuilder) requestBuilder.placeholder(defResource);
            }
            requestBuilder = (RequestBuilder) requestBuilder.error(R.drawable.head_default);
            if (isCircle) {
                requestBuilder = ((RequestBuilder) requestBuilder.centerCrop()).apply(RequestOptions.bitmapTransform(new CircleCrop()));
            }
            if(uuidSignature){
                // A random signature gives each call a new cache key, so a file rewritten at the
                // same path is decoded again instead of being served from cache.
                requestBuilder.signature(new ObjectKey(StringUtils.getUUID()));
            }
            requestBuilder.into(imageView);
        }else if(defResource!=0) {
            imageView.setImageResource(defResource);
        }
    }

    /**
     * A zero resource id or a dead Activity returns without touching the view.
     */
    public static void loadRes(Context context, int resourceId, ImageView imageView, boolean isCircle) {
        if (isDestroy(context)) return;
        if (resourceId == 0) return;
        RequestBuilder requestBuilder = Glide.with(context).
                load(resourceId);
        if(isCircle){
            requestBuilder = ((RequestBuilder) requestBuilder.centerCrop()).apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }
        requestBuilder.into(imageView);
    }

    /**
     * A null bitmap or destroyed context falls back to setting defResource directly on the view.
     */
    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView, boolean isCircle, int defResource) {
        if(bitmap!=null&&!isDestroy(context)) {
            RequestBuilder requestBuilder = Glide.with(context).
                    load(bitmap);
            if (isCircle) {
                requestBuilder = ((RequestBuilder) requestBuilder.centerCrop()).apply(RequestOptions.bitmapTransform(new CircleCrop()));
            }
            requestBuilder.into(imageView);
        }else {
            imageView.setImageResource(defResource);
        }
    }

    public static void loadImage(Context context, String uri, ImageView imageView) {
        loadImage(context, uri, imageView, false);
    }

    public static void loadImage(Context context, String uri, ImageView imageView, boolean makeSign) {
        loadImage(context, uri, imageView, 0, 0, makeSign, null);
    }

    /**
     * 加载网络图片，加载结果回调
     * @param context 上下文
     * @param uri 路径
     * @param imageView
     * @param placeHolder
     * @param errorResId
     * @param readyCallback 加载结果回调
     */
    public static void loadImage(Context context, String uri, ImageView imageView, int placeHolder, int errorResId, GlideReadyCallback readyCallback) {
        loadImage(context, uri, imageView, placeHolder, errorResId, false, readyCallback);
    }

    /**
     * A null context, empty uri or destroyed Activity returns without touching the view.
     * Placeholder and error drawables are added only when non-zero.
     */
    public static void loadImage(Context context, String uri, ImageView imageView, int placeHolder, int errorResId, boolean makeSign, GlideReadyCallback readyCallback) {
        if(context==null||TextUtils.isEmpty(uri)||isDestroy(context))return;
        RequestBuilder requestBuilder = Glide.with(context).load(uri);
        if (placeHolder != 0) {
            requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeHolder);
        }
        if (errorResId != 0) {
            requestBuilder = (RequestBuilder) requestBuilder.error(errorResId);
        }
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                if (readyCallback != null) {
                    readyCallback.onResult((Drawable) resource);
                }
                return false;
            }
        };
        // A one-tenth-size thumbnail is requested alongside the full image so that a preview can
        // appear sooner.
        requestBuilder.listener(listener)
                .thumbnail(0.1f);

        // makeSign forces a fresh cache key on every call. Otherwise everything is kept in the
        // disk cache while memory caching is skipped, so repeated loads decode from disk.
        if(makeSign){
            requestBuilder.signature(new ObjectKey(StringUtils.getUUID()));
        }else {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
        }

        requestBuilder.into(imageView);
    }

    /**
     * Loads an animated resource with disk caching off; unlike the other loaders it does not check
     * isDestroy.
     */
    public static void loadGif(Context context, int resId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).asGif().load(resId).apply(requestOptions).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadCornersImage(Context context, String url, ImageView imageView, int radius) {
        if(context==null||TextUtils.isEmpty(url)||isDestroy(context))return ;
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new GlideRoundTransform(context, radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadCornersImage(Context context, int resourceId, ImageView imageView, int radius) {
        if (resourceId == 0) return;
        if (isDestroy(context)) return;
        // A radius of zero or less is replaced by 1, because Glide's RoundedCorners rejects radii
        // that are not positive.
        RoundedCorners roundedCorners = radius>0?new RoundedCorners(radius):new RoundedCorners(1);
        Glide.with(context).load(resourceId).centerCrop().apply(RequestOptions.bitmapTransform(roundedCorners)).into(imageView);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, radius));
    }

    /**
     * Avatar shortcut that uses head_normal as the fallback and placeholder.
     */
    public static void loadHead(Context context, String path, ImageView imageView) {
        loadCircleImage(context,path,imageView, R.drawable.head_normal);
    }

    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView) {
        // The literal string "null" is treated like an empty URL, as is a destroyed Activity; in
        // those cases the view is left unchanged.
        if(TextUtils.isEmpty(imageUrl)||"null".equals(imageUrl)||isDestroy(context))return;
        loadCircleImage(context, imageUrl, imageView, false);
    }

    /**
     * Here an empty or "null" URL shows defResource at once, and a valid URL uses defResource as
     * the placeholder with no error drawable.
     */
    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView, int defResource) {
        if(TextUtils.isEmpty(imageUrl)||"null".equals(imageUrl)||isDestroy(context)){
            imageView.setImageResource(defResource);
            return;
        }
        loadCircleImage(context, imageUrl, imageView, defResource, 0, false);
    }

    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView, boolean thumbnailSize){
        if(TextUtils.isEmpty(imageUrl)||"null".equals(imageUrl)||isDestroy(context))return;
        loadCircleImage(context, imageUrl, imageView, 0, 0,thumbnailSize);
    }

    /**
     * Applies a centre crop and then a circle crop. thumbnailSize adds a half-size preview
     * request.
     */
    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView, int placeHolder, int errorResId, boolean thumbnailSize) {
        if(context==null||TextUtils.isEmpty(imageUrl)||isDestroy(context))return;
        RequestBuilder requestBuilder = Glide.with(context).load(imageUrl).centerCrop();
        if (placeHolder != 0) {
            requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeHolder);
        }
        if (errorResId != 0) {
            requestBuilder = (RequestBuilder) requestBuilder.error(errorResId);
        }
        if(thumbnailSize){
            requestBuilder = requestBuilder.thumbnail(0.5f);
        }
        requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, Bitmap bitmap, ImageView imageView) {
        if (bitmap == null) return;
        if(isDestroy(context))return;
        Glide.with(context).load(bitmap).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * 瀑布流效果，需要指定宽度固定为 Constants.Width/2 高度根据图片比例自适应;
     * @param context
     * @param uri
     * @param imageView
     */
    public static void loadStaggeredImage(Context context, String uri, ImageView imageView) {
        if(context==null||TextUtils.isEmpty(uri)||isDestroy(context))return;
        // Fixes the width at half of Constants.Width and keeps the original height, then fits
        // inside without cropping, so the aspect ratio holds. For example, a Width of 1080 gives a
        // width of 540.
        Glide.with(context).load(uri).override(Constants.Width/2,Target.SIZE_ORIGINAL).fitCenter().into(imageView);
    }

    public static void loadBlurImage(Context context, String uri, ImageView imageView, float radius) {
        if(context==null||TextUtils.isEmpty(uri)||isDestroy(context))return;
        // Caching is switched off, so every call downloads and blurs again at the given radius.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new BlurTransformation(context, radius));
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static boolean isDestroy(Context context) {
        // Any context that is not an Activity, such as the application context, counts as alive.
        return context instanceof Activity?((Activity) context).isFinishing()||((Activity) context).isDestroyed():false;
    }

    public static void clearMemory(Context context){
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }

    public static void clearDiskCache(Context context){
        // Glide requires clearDiskCache to be called off the main thread.
        Glide.get(context).clearDiskCache();
    }

    public interface GlideReadyCallback{
        void onResult(Drawable drawable);
    }
}
