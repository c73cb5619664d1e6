// Stand-in for CameraLibrary (cjt2325), written from the app's calls; there is no camera, captures are blank.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
