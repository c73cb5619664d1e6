// Stand-in for CameraLibrary (cjt2325), written from the app's calls; there is no camera, captures are blank.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.listener.CaptureListener;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview with a shutter button in its bottom layout. With no camera, a picture is a black
 * bitmap the size of the view and a video is an empty .mp4 file in the save path (its first frame
 * a black bitmap). clickTakePictures keeps the picture and tells the TakePictureListener;
 * clickPreviewConfirm hands the kept picture or video to the JCameraListener; clickPreviewCancel
 * drops it. The built-in button confirms at once. There are no left/right buttons, so their
 * listeners are only kept.
 */
public class JCameraView extends FrameLayout {
    public interface TakePictureListener {
        void takePictureFinish();

        void resetLayout();
    }

    private final FrameLayout bottomLayout;
    private final CaptureButton captureButton;
    private String saveVideoPath;
    private int features = CaptureButton.BUTTON_STATE_BOTH;
    private String tip;
    private int mediaQuality;
    private int cameraMode;
    private boolean frontCamera;
    private int flashMode;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;
    private TakePictureListener takePictureListener;
    private Bitmap captureBitmap;
    private String videoUrl;
    private Bitmap firstFrame;
    private boolean recording;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int buttonSize = (int) (65 * getResources().getDisplayMetrics().density);
        captureButton = new CaptureButton(context, buttonSize);
        captureButton.setCaptureLisenter(new CaptureListener() {
            @Override
            public void takePictures() {
                // The library shows the captured picture with cancel and confirm buttons and waits
                // for a choice; this stub confirms at once, as it also does after a recording.
                clickTakePictures();
                clickPreviewConfirm();
            }

            @Override
            public void recordShort(long time) {
                JCameraView.this.recordShort(time);
            }

            @Override
            public void recordStart() {
                JCameraView.this.recordStart();
            }

            @Override
            public void recordEnd(long time) {
                JCameraView.this.recordEnd(time);
                clickPreviewConfirm();
            }

            @Override
            public void recordZoom(float zoom) {
                JCameraView.this.recordZoom(zoom);
            }

            @Override
            public void recordError() {
                JCameraView.this.recordError();
            }
        });
        bottomLayout = new FrameLayout(context);
        bottomLayout.addView(captureButton, new LayoutParams(buttonSize, buttonSize, Gravity.CENTER));
        addView(bottomLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonSize * 2, Gravity.BOTTOM));
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public void setFeatures(int features) {
        this.features = features;
        captureButton.setButtonFeatures(features);
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Quality here, like the tip, is only stored and changes nothing, while the library uses them
     * for the recording bitrate and the hint shown over the preview.
     */
    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListener clickListener) {
        this.rightClickListener = clickListener;
    }

    public void setTakePictureListener(TakePictureListener takePictureListener) {
        this.takePictureListener = takePictureListener;
    }

    /**
     * The layout holding the shutter button, taken out of this view so the caller can place it.
     */
    public FrameLayout getButtomLayout() {
        if (bottomLayout.getParent() instanceof ViewGroup) ((ViewGroup) bottomLayout.getParent()).removeView(bottomLayout);
        return bottomLayout;
    }

    /**
     * Empty here, where the library opens the camera and starts the preview on resume.
     */
    public void onResume(boolean isResume) {
    }

    public void onPause() {
        recording = false;
    }

    public void clickTakePictures() {
        if (features == CaptureButton.BUTTON_STATE_ONLY_RECORDER) return;
        dropCaptured();
        captureBitmap = blankFrame();
        if (takePictureListener != null) takePictureListener.takePictureFinish();
    }

    public Bitmap getCaptureBitmap() {
        return captureBitmap;
    }

    public void clickPreviewConfirm() {
        if (jCameraListener != null) {
            if (videoUrl != null) {
                jCameraListener.recordSuccess(videoUrl, firstFrame);
            } else if (captureBitmap != null) {
                jCameraListener.captureSuccess(captureBitmap);
            }
        }
        videoUrl = null;
        firstFrame = null;
        captureBitmap = null;
    }

    public void clickPreviewCancel() {
        dropCaptured();
        if (takePictureListener != null) takePictureListener.resetLayout();
    }

    public void clickSwitchCamera() {
        // Only flips a flag, unlike the library, which switches to the other camera.
        frontCamera = !frontCamera;
    }

    /**
     * Steps the flash mode (off, on, auto); the icon is left as it is.
     */
    public void setFlashRes(ImageView flashView) {
        flashMode = (flashMode + 1) % 3;
    }

    public void recordStart() {
        if (features == CaptureButton.BUTTON_STATE_ONLY_CAPTURE) return;
        dropCaptured();
        recording = true;
    }

    public void recordShort(long time) {
        recording = false;
    }

    public void recordEnd(long time) {
        if (!recording) return;
        recording = false;
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath());
        File video = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            if ((dir.isDirectory() || dir.mkdirs()) && video.createNewFile()) {
                videoUrl = video.getPath();
                firstFrame = blankFrame();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (errorListener != null) errorListener.onError();
    }

    /**
     * Does nothing here, while the library zooms the camera.
     */
    public void recordZoom(float zoom) {
    }

    public void recordError() {
        recording = false;
        if (errorListener != null) errorListener.AudioPermissionError();
    }

    private void dropCaptured() {
        captureBitmap = null;
        videoUrl = null;
        firstFrame = null;
    }

    private Bitmap blankFrame() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
