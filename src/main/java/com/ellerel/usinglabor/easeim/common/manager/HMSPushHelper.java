package com.ellerel.usinglabor.easeim.common.manager;

import android.app.Activity;
import android.content.Context;

/**
 * 华为 HMS 推送。本工程不集成 HMS SDK，以下方法不做处理
 */
public class HMSPushHelper {
    private static HMSPushHelper instance;

    private HMSPushHelper() {
    }

    public static HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }
        return instance;
    }

    /**
     * 开启 HMS 推送的自动初始化：无 HMS，不做处理
     */
    public void openAutoInit(Context context) {
    }

    /**
     * 获取 HMS 推送令牌并上报环信：无 HMS，不做处理
     */
    public void getHMSToken(Activity activity) {
    }
}
