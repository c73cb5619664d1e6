/*
 * Drives an android.hardware.Camera preview whose life follows the preview view's surface. init()
 * stores a surface that already exists and installs callbacks that store a new surface and call
 * start(), or call stop() and drop the surface when it is destroyed. The camera is therefore open
 * only while there is a surface to draw on. start() and stop() are synchronized and use the camera
 * field as the open flag, so repeated or crossing calls from the surface callbacks and from the
 * caller do no extra work. Every preview frame, and each open, close, error and camera change,
 * goes to the CameraListener.
 */
package com.ellerel.usinglabor.common.utils.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Runs an android.hardware.Camera preview on a TextureView or SurfaceView and reports to a
 * CameraListener. Built with Builder; init() waits for the preview surface, start() opens the
 * camera, release() closes it.
 */
public class CameraHelper implements Camera.PreviewCallback {

    /**
     * Non-null exactly while a camera is open; start() and stop() test it to decide whether to
     * act.
     */
    private Camera camera;
    /**
     * Index passed to Camera.open; findCamera sets it first and switchCamera changes it.
     */
    private int cameraId;
    private final Point previewViewSize;
    private final View previewDisplayView;
    private final int rotation;
    private final boolean isMirror;
    private final CameraListener cameraListener;
    /**
     * Recomputed on every start() and reported to the listener on open and on a camera switch.
     */
    private int displayOrientation;
    /**
     * Only one of surfaceTexture and surfaceHolder is set, depending on the view type; start()
     * needs at least one of them.
     */
    private SurfaceTexture surfaceTexture;
    private SurfaceHolder surfaceHolder;

    private CameraHelper(Builder builder) {
        previewDisplayView = builder.previewDisplayView;
        // specificCameraId holds a facing value, not an id; when the Builder leaves it unset it is
        // 0, which equals CAMERA_FACING_BACK.
        cameraId = findCamera(builder.specificCameraId);
        cameraListener = builder.cameraListener;
        rotation = builder.rotation;
        previewViewSize = builder.previewViewSize;
        isMirror = builder.isMirror;
    }

    /**
     * Hooks the preview surface; once it is ready the preview starts, and it stops when the
     * surface goes.
     */
    public void init() {
        if (previewDisplayView instanceof TextureView) {
            TextureView textureView = (TextureView) previewDisplayView;
            // Only the view is flipped; frames passed to onPreview are not, so the flag is also
            // handed to the listener in onCameraOpened.
            if (isMirror) textureView.setScaleX(-1);
            // A surface that already exists is stored here, so a later start() has something to
            // draw on even if no available callback arrives for it.
            if (textureView.isAvailable()) surfaceTexture = textureView.getSurfaceTexture();
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    surfaceTexture = surface;
                    // This also restarts the preview when a destroyed surface is created again,
                    // for example after the view is detached and reattached.
                    start();
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // The camera is stopped before the texture is dropped so it no longer draws
                    // into it; returning true lets the TextureView release the texture.
                    stop();
                    surfaceTexture = null;
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        } else if (previewDisplayView instanceof SurfaceView) {
            if (isMirror) previewDisplayView.setScaleX(-1);
            SurfaceHolder existingHolder = ((SurfaceView) previewDisplayView).getHolder();
            // The same early capture as for TextureView, so start() can run before surfaceCreated
            // fires.
            if (existingHolder.getSurface().isValid()) surfaceHolder = existingHolder;
            ((SurfaceView) previewDisplayView).getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    surfaceHolder = holder;
                    start();
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    // The preview must stop before the holder's surface goes away.
                    stop();
                    surfaceHolder = null;
                }
            });
        }
    }

    /**
     * Opens the camera (at first the one facing the Builder's way, else the first one) and starts
     * the preview; does nothing while it is open or before the surface exists.
     */
    public synchronized void start() {
        // Does nothing when a camera is already open or when neither surface exists yet; init's
        // callbacks call start() again once one appears.
        if (camera != null || (surfaceTexture == null && surfaceHolder == null)) return;
        try {
            camera = Camera.open(cameraId);
            // The orientation depends on the camera's mounting and facing, so it is recomputed for
            // each cameraId.
            displayOrientation = getCameraOri(rotation);
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = getBestSupportedSize(parameters.getSupportedPreviewSizes(), previewViewSize);
            if (previewSize != null) parameters.setPreviewSize(previewSize.width, previewSize.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-video focus is set only when the camera lists it; otherwise the camera
            // keeps its default focus mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            // The texture is preferred when both surfaces are set.
            if (surfaceTexture != null) {
                camera.setPreviewTexture(surfaceTexture);
            } else {
                camera.setPreviewDisplay(surfaceHolder);
            }
            // The callback is set before startPreview so the first frames already reach
            // onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
            if (cameraListener != null) {
                cameraListener.onCameraOpened(camera, cameraId, displayOrientation, isMirror);
            }
        } catch (Exception e) {
            // A half-opened camera is released and the field cleared, so a later start() can try
            // again; the listener gets the exception instead.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            if (cameraListener != null) cameraListener.onCameraError(e);
        }
    }

    /**
     * Stops the preview and closes the camera.
     */
    public synchronized void stop() {
        if (camera == null) return;
        // The callback is detached first so no frame reaches the listener once the camera is
        // released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        if (cameraListener != null) cameraListener.onCameraClosed();
    }

    public synchronized void release() {
        stop();
    }

    /**
     * Changes to the next camera (front/back) and restarts the preview.
     */
    public synchronized void switchCamera() {
        // With fewer than two cameras nothing changes and no callback fires.
        if (Camera.getNumberOfCameras() < 2) return;
        // Wraps to the first id: with two cameras, id 1 becomes 0.
        int next = (cameraId + 1) % Camera.getNumberOfCameras();
        stop();
        cameraId = next;
        start();
        // Reported only when start() succeeded; a failure has already gone to onCameraError.
        if (camera != null && cameraListener != null) {
            cameraListener.onCameraConfigurationChanged(cameraId, displayOrientation);
        }
    }

    /**
     * The id of the camera facing the given way (Camera.CameraInfo.CAMERA_FACING_*), else 0.
     */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera facing the requested way wins; 0 is used when none matches.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return 0;
    }

    private int getCameraOri(int rotation) {
        // Fallback for a value outside the four Surface constants, which the switch below replaces
        // with their angles.
        int degrees = rotation * 90;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera's image is mirrored, so the angle is negated: mounting 270 at
            // ROTATION_0 gives 360 - 270 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: mounting 90 at ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The supported size whose aspect ratio is nearest the view's (taken in portrait), preferring
     * the larger one on a tie.
     */
    private Camera.Size getBestSupportedSize(List<Camera.Size> sizes, Point viewSize) {
        if (sizes == null || sizes.isEmpty()) return null;
        Camera.Size best = sizes.get(0);
        // Without a usable view size, the first size the camera lists is returned.
        if (viewSize == null || viewSize.x <= 0 || viewSize.y <= 0) return best;
        // The long side is divided by the short side, so orientation does not matter: 1080x1920
        // gives about 1.78, as does a 1920x1080 size.
        float target = Math.max(viewSize.x, viewSize.y) * 1f / Math.min(viewSize.x, viewSize.y);
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = Math.max(size.width, size.height) * 1f / Math.min(size.width, size.height);
            float diff = Math.abs(ratio - target);
            // Differences within 0.01 count as a tie, which the larger area wins: 1920x1080
            // replaces 1280x720 because both give a ratio of about 1.78.
            if (diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                // On a tie bestDiff keeps the smaller value, so the tolerance window never drifts
                // upward.
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // data is the raw preview buffer at the size chosen in start(), passed on unchanged.
        if (cameraListener != null) cameraListener.onPreview(data, camera);
    }

    public static final class Builder {
        private View previewDisplayView;
        private boolean isMirror;
        private int specificCameraId;
        private CameraListener cameraListener;
        private Point previewViewSize;
        /**
         * Unset, this is 0, which equals Surface.ROTATION_0.
         */
        private int rotation;

        public Builder() {
        }

        /**
         * The TextureView or SurfaceView that shows the preview.
         */
        public Builder previewOn(View view) {
            previewDisplayView = view;
            return this;
        }

        public Builder isMirror(boolean mirror) {
            isMirror = mirror;
            return this;
        }

        public Builder previewViewSize(Point size) {
            previewViewSize = size;
            return this;
        }

        /**
         * The display rotation, Surface.ROTATION_*.
         */
        public Builder rotation(int displayRotation) {
            rotation = displayRotation;
            return this;
        }

        /**
         * Which way the camera faces, Camera.CameraInfo.CAMERA_FACING_BACK or _FRONT.
         */
        public Builder specificCameraId(int facing) {
            specificCameraId = facing;
            return this;
        }

        public Builder cameraListener(CameraListener listener) {
            cameraListener = listener;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
