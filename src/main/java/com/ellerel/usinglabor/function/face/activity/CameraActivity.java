/*
 * Provides a base screen that shows a camera preview and hands sampled frames to subclasses. init
 * sets up the window, finds the preview view and inflates the subclass layout into the container
 * below it. Once the preview view has been laid out, the layout callback runs a capture permission
 * check and then builds and starts a CameraHelper sized to the measured view. Preview frames
 * arrive through a listener that forwards at most one frame per interval to previewFrame, using
 * the preview size and display orientation recorded when the camera opens. setFront must be called
 * before the camera is built, while setInterval takes effect on the next frame.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.camera.CameraHelper;
import com.ellerel.usinglabor.common.utils.camera.CameraListener;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;

public abstract class CameraActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    protected String mTag = "CameraActivity";

    private CameraHelper cameraHelper;
    private Camera.Size previewSize;
    protected ImageView previewIv;
    private FrameLayout containerFl;
    private View previewView;
    private boolean isFront;
    /**
     * Time of the last forwarded frame; starting at construction time means the first frame is
     * forwarded only once a full interval has passed since the activity was created.
     */
    private long preTimeMillis = System.currentTimeMillis();
    /**
     * Minimum gap in milliseconds between forwarded frames.
     */
    private double interval = 2000f;
    protected abstract int getProcessLayoutId();

    protected abstract void previewFrame(byte[] nv21, int width, int height, int rotation);
    protected abstract void initContainerView(FrameLayout containerView);

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//沉浸式隐藏导航栏
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().setAttributes(attributes);
        }
        // Keeps the screen in its current orientation; the camera is configured with the display
        // rotation read once in initCamera.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        initView();
        // Runs after initView so the container exists and the subclass layout is already inflated
        // into it.
        initContainerView(containerFl);

    }

    private void initView() {
        previewView = findViewById(R.id.texture_preview);
        //在布局结束后才做初始化操作
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        previewIv = findViewById(R.id.preview_iv);
        containerFl = findViewById(R.id.container_below_fl);
        View containView = View.inflate(this, getProcessLayoutId(), null);
        containerFl.addView(containView);
        // Binds the subclass's annotated views within the container that holds its inflated
        // layout.
        ButterKnife.bind(this, containerFl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected boolean isButterKnife() {
        return false;
    }


    @Override
    protected void onDestroy() {
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first so the permission check and camera setup run once, not on every
        // later layout pass.
        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PermissionUtils.checkCapture(this, "拍摄", (granted, denied, refused) -> {
            initCamera();
        });

    }


    private void initCamera() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        CameraListener cameraListener = new CameraListener() {
            private int mDisplayOrientation;
            @Override
            public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
                MYLog.i(mTag, "onCameraOpened: 相机ID"+cameraId+"  显示朝向"+displayOrientation+" 是否镜面"+isMirror);
                mDisplayOrientation = displayOrientation;
                // Must be set before the first forwarded frame, since onPreview reads its width
                // and height.
                previewSize = camera.getParameters().getPreviewSize();
            }

            @Override
            public void onPreview(byte[] nv21, Camera camera) {
                long timeMillis = System.currentTimeMillis();

                // With interval 1000, a frame 1001 ms after the last forwarded one is passed on
                // and resets the clock, while one 500 ms after it is dropped.
                if (timeMillis - preTimeMillis > interval) {
                    preTimeMillis = timeMillis;
                    previewFrame(nv21, previewSize.width, previewSize.height, mDisplayOrientation);
                }
            }

            @Override
            public void onCameraClosed() {
                MYLog.i(mTag, "onCameraClosed: ");
            }

            @Override
            public void onCameraError(Exception e) {
                MYLog.i(mTag, "onCameraError: " + e.getMessage());
                ToastUtil.shortToast("打开相机失败");
            }

            @Override
            public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
                MYLog.i(mTag, "onCameraConfigurationChanged: " + cameraID + "  " + displayOrientation);
                mDisplayOrientation = displayOrientation;
            }
        };
        // Uses the measured size of the preview view, which is why setup waits for the global
        // layout callback.
        cameraHelper = new CameraHelper.Builder()
                .previewViewSize(new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight()))
                .rotation(getWindowManager().getDefaultDisplay().getRotation())
                .specificCameraId( isFront ?  Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)
                .isMirror(false)
                .previewOn(previewView)
                .cameraListener(cameraListener)
                .build();
        cameraHelper.init();
        cameraHelper.start();
    }

    /**
     * 切换相机
     *
     * @param view
     */
    public void switchCamera(View view) {
        if (cameraHelper != null) {
            cameraHelper.switchCamera();
        }
    }
}
