// Stand-in for the EaseIM (Hyphenate) chat SDK, written from the app's calls; no server is contacted.
package com.hyphenate.chat;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
