package com.ellerel.usinglabor.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class MYThreadManager {

    /**
     * volatile makes the double-checked locking publish a fully constructed instance to other
     * threads.
     */
    private static volatile MYThreadManager instance;

    /**
     * Bound to the main looper whichever thread first calls getInstance.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MYThreadManager() {
    }

    public static MYThreadManager getInstance() {
        if (instance == null) {
            synchronized (MYThreadManager.class) {
                if (instance == null) {
                    instance = new MYThreadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public void runOnMainThread(Runnable runnable) {
        if (runnable == null) return;
        // On the main thread the runnable runs synchronously, before this returns. From other
        // threads it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
