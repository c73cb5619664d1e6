package com.ellerel.usinglabor.common.utils.camera;

import android.hardware.Camera;

/**
 * Callbacks a camera wrapper raises over a camera's life; onPreview receives the raw preview bytes
 * unmirrored, even when isMirror is true.
 */
public interface CameraListener {

    /**
     * 相机打开时触发
     * @param previewSize 相机的预览尺寸，已经过调整
     * @param displayOrientation 相对于屏幕的旋转角度
     * @param isMirror 是否镜像显示，只支持预览和导出的数据镜像，回调数据不做镜像
     */
    void onCameraOpened(Camera camera,int previewSize, int displayOrientation, boolean isMirror);

    /**
     * 预览数据回调
     * @param data 相机预览数据
     */
    void onPreview(byte[] data,Camera camera);

    /**
     * 相机关闭时触发
     */
    void onCameraClosed();

    /**
     * 相机发生错误时触发
     * @param e 相应的错误
     */
    void onCameraError(Exception e);

    /**
     * 当显示方向发生改变时触发
     * @param cameraId 相机ID
     * @param displayOrientation 屏幕显示的方向
     */
    void onCameraConfigurationChanged(int cameraId, int displayOrientation);
}
