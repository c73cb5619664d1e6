package com.ellerel.usinglabor.easeim.recruit;

import android.app.Activity;

/**
 * 音视频通话
 */
public class VideoCallHelper {

    /**
     * 检查是否有从推送进入的待接听通话。App 没有音视频通话页面，所以没有可接的通话，不做处理
     */
    public static void pushCheckCall(Activity activity) {
    }
}
