/*
 * Wraps the PictureSelector library and the system camera so an Activity can pick or capture
 * images, video, audio or any media, and get the results back as file path strings. All the public
 * open* methods go through openGallery, which configures one selector and delivers its results
 * through PickFileCallback. openCamera instead reports through onActivityResult, where
 * parseSelectorResult(int, int, Intent) converts the result. takePhoto and takeVideo store their
 * target file in the static filePath, and parsePath must later be called from the result handler
 * to read and clear it, so only one capture can be pending at a time.
 */
package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.image.GlideEngine260;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.provider.FileProviderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickerUtils {
    //视频最大时间600s,10分钟
    public static final int VIDEO_MAX_LIMITE = 600;
    //视频质量 0 or 1
    public static final int VIDEO_QUALITY = 1;
    private static final int CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAPTURE_VIDEO_REQUEST_CODE = 200;

    /**
     * Receives two lists for the same selection: result holds one preferred path per item, and
     * imageCropResult holds the crop path at the same index, or "" where an item has none. On
     * cancel both lists are empty, not null.
     */
    public interface PickFileCallback {
        void onPickFile(boolean isResultOK, List<String> result, List<String> imageCropResult);
    }

    public static void openImage(Activity activity, int maxCount, PickFileCallback callback) {
        openImage(activity, maxCount, false, callback);
    }
    /**
     * isCrop only takes effect through this overload; the video, audio and file variants always
     * pass false.
     */
    public static void openImage(Activity activity, int maxCount, boolean isCrop, PickFileCallback callback) {
        openGallery(activity, 1, maxCount, isCrop, callback);
    }
    public static void openVideo(Activity activity, int maxCount, PickFileCallback callback) {
        openGallery(activity, 2, maxCount,false, callback);
    }

    public static void openAudio(Activity activity, int maxCount, PickFileCallback callback) {
        openGallery(activity, 3, maxCount,false, callback);
    }
    public static void openFile(Activity activity, int maxCount, PickFileCallback callback) {
        openGallery(activity, 0, maxCount,false,callback);
    }
    /** 打开相册选择文件，pictureType: 1 图片，2 视频，3 音频，其他为全部；可选裁剪 */
    private static void openGallery(Activity activity, int pictureType, int maxCount, boolean isCrop, PickFileCallback callback) {
        // The selector shows four columns, offers a camera entry inside the gallery and excludes
        // GIFs. The 1:1 aspect ratio applies to cropping, which is enabled only when isCrop is
        // true.
        PictureSelector.create(activity)
                .openGallery(pictureType == 1 ? PictureMimeType.ofImage() : pictureType == 2 ? PictureMimeType.ofVideo() : pictureType == 3 ? PictureMimeType.ofAudio() : PictureMimeType.ofAll())
                .imageEngine(GlideEngine260.createGlideEngine())
                .theme(R.style.my_picture_style)//自定义主题
                .maxSelectNum(maxCount)
                .imageSpanCount(4)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(false)
                .isEnableCrop(isCrop)
                .withAspectRatio(1, 1)
                .isGif(false)
                .compressSavePath(Constants.COMPRESS_IMAGE_DIR)
                .isPreviewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .cutOutQuality(60)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With a null callback the selection is discarded.
                        if (callback != null){
                            callback.onPickFile(true, parseSelectorResult(result), parseCropResult(result));
                        }
                    }
                    @Override
                    public void onCancel() {
                        if (callback != null){
                            // Fresh empty lists let the caller iterate without null checks.
                            callback.onPickFile(false, new ArrayList<>(), new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 打开相机拍照，结果请求码为 PictureConfig.CHOOSE_REQUEST
     * 如果需要录像 调用{@link #takeVideo(Activity)}
     */
    public static void openCamera(Activity activity) {
        // Results arrive in onActivityResult with request code CHOOSE_REQUEST, the same code
        // parseSelectorResult(int, int, Intent) checks for.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void previewImage(Activity activity) {
    }

    /**
     * 外部预览视频
     */
    public static void previewVideo(Activity activity, String videoPath) {
        PictureSelector.create(activity)
                .externalPictureVideo(videoPath);
    }

    /**
     * 解析返回结果
     */
    public static List<String> parseSelectorResult(int requestCode, int resultCode, Intent data) {
        // Returns null for a non-OK result or for any request code other than CHOOSE_REQUEST,
        // unlike the list overload, which always returns a list.
        if (resultCode == Activity.RESULT_OK) {    //相册选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                return parseSelectorResult(selectList);
            }
        }
        return null;
    }

    /**
     * Null input gives an empty list. Otherwise the output has one entry per item, in selection
     * order, each resolved by parseLocalMedia.
     */
    public static List<String> parseSelectorResult(List<LocalMedia> selectList) {
        List<String> pathList = new ArrayList<>();
        if (selectList != null) {
            for (LocalMedia item : selectList) {
                String fileItemResult = parseLocalMedia(item);
                pathList.add(fileItemResult);
            }
        }
        return pathList;
    }

    /**
     * Later checks override earlier ones, so the order of preference is compressed path, then real
     * path, then getPath(). For example, an item with real path "/sdcard/a.jpg" and no compressed
     * path yields "/sdcard/a.jpg". The item must be non-null.
     */
    public static String parseLocalMedia(LocalMedia item) {
        String orgPath = item.getPath();
        String fileResult = orgPath;
        //如果有真实值，首选真实值
        String realPath = item.getRealPath();
        if (!TextUtils.isEmpty(realPath)) {
            fileResult = realPath;
        }

        //有压缩路径时优先返回压缩路径
        String compress = item.getCompressPath();
        if (!TextUtils.isEmpty(compress)) {
            fileResult = compress;
        }
        return fileResult;
    }

    /**
     * The result always has the same length as the selection, so index i matches index i of
     * parseSelectorResult for the same list.
     */
    public static List<String> parseCropResult(List<LocalMedia> selectList) {
        List<String> pathList = new ArrayList<>();
        if (selectList != null) {
            for (LocalMedia item : selectList) {
                String fileItemResult = parseLocalMedia2Crop(item);
                pathList.add(fileItemResult);
            }
        }
        return pathList;
    }

    public static String parseLocalMedia2Crop(LocalMedia item) {
        //返回裁剪路径，没有则为空串
        String fileResult = "";
        String cropPath = item.getCutPath();
        if (!TextUtils.isEmpty(cropPath)) {
            fileResult = cropPath;
        }
        return fileResult;
    }

    /**
     * Builds one YFile per resolved path, in the same order as parseSelectorResult.
     */
    public static List<YFile> parseSelectorResult2YFile(List<LocalMedia> selectList) {
        List<YFile> files = new ArrayList<>();
        List<String> pathList = parseSelectorResult(selectList);
        if (pathList != null) {
            for (String item : pathList) {
                YFile yFile = new YFile(item);
                files.add(yFile);
            }
        }
        return files;
    }

    /**
     * Path of the capture in progress: set by takePhoto or takeVideo and consumed by parsePath. A
     * second take call before the first result arrives overwrites it.
     */
    private static String filePath;

    /**
     * 启动相机拍照
     */
    public static void takePhoto(Activity activity) {
        // The path is fixed before launching so the camera app writes to a file this class can
        // find later. The camera receives it as a Uri from FileProviderUtils in EXTRA_OUTPUT.
        filePath = getOutputPath(1);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getFileUri(new File(filePath)));
        activity.startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
    }

    /**
     * 启动相机摄像
     */
    public static void takeVideo(Activity activity) {
        filePath = getOutputPath(2);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getFileUri(new File(filePath)));
        // Limits the recording to VIDEO_MAX_LIMITE seconds and sets the quality flag to
        // VIDEO_QUALITY.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_MAX_LIMITE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, VIDEO_QUALITY);
        activity.startActivityForResult(intent, CAPTURE_VIDEO_REQUEST_CODE);
    }

    /**
     * Type 1 gives a timestamped .jpg name and any other value gives a .mp4 name; the name is
     * appended directly to Constants.TRENDS_FULL_DIR.
     */
    private static String getOutputPath(int type) {
        String path = Constants.TRENDS_FULL_DIR;
        if (type == 1) {
            path += "拍照_" + StringUtils.getTimeStamp(1) + ".jpg";
        } else {
            path += "摄像_" + StringUtils.getTimeStamp(1) + ".mp4";
        }
        return path;
    }

    /**
     * Returns the pending capture path only when the result is OK and the file exists; the path
     * is then cleared so it is returned once.
     */
    public static String parsePath(Activity activity, int requestCode, int resultCode, Intent data) {
        // requestCode and data are never read; the result depends only on resultCode and the
        // stored filePath, so one call serves both photo and video.
        if (resultCode == Activity.RESULT_OK) {
            // An OK result whose file is missing returns null but keeps filePath, so a later call
            // can still return it once the file exists.
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                String path = filePath;
                ImageUtils.refreshGallery(activity, path);
                filePath = null;
                return path;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel the pending path is dropped; any other result code leaves it in place.
            filePath = null;
        }
        return null;
    }
}
