// Stand-in for AppUpdater 1.x (com.king.app.updater), written from the app's calls.
package com.king.app.updater.callback;

import java.io.File;

/** Download progress and outcome, reported on the main thread. Override what is needed. */
public abstract class AppUpdateCallback {

    /** isChanged is true when the whole-number percentage moved since the last call. */
    public void onProgress(long progress, long total, boolean isChanged) {
    }

    public void onFinish(File file) {
    }

    public void onError(Exception e) {
    }
}
