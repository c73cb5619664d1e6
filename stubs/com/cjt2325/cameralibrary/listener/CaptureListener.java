// Stand-in for CameraLibrary (cjt2325), written from the app's calls; there is no camera, captures are blank.
package com.cjt2325.cameralibrary.listener;

public interface CaptureListener {
    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();
}
