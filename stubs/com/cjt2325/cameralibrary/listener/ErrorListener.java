// Stand-in for CameraLibrary (cjt2325), written from the app's calls; there is no camera, captures are blank.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
