package com.ellerel.usinglabor.easeim.common.model;

import com.ellerel.usinglabor.easeim.common.utils.PreferenceManager;

/**
 * 环信配置的读写（存于 PreferenceManager）
 */
public class DemoModel {

    /**
     * 是否使用自定义 appkey（测试环境）；关闭时使用默认 appkey
     */
    public void enableCustomAppkey(boolean enable) {
        PreferenceManager.getInstance().enableCustomAppkey(enable);
    }

    public boolean isCustomAppkeyEnabled() {
        return PreferenceManager.getInstance().isCustomAppkeyEnabled();
    }

    public void setCustomAppkey(String appkey) {
        PreferenceManager.getInstance().setCustomAppkey(appkey);
    }

    public String getCustomAppkey() {
        return PreferenceManager.getInstance().getCustomAppkey();
    }

    public boolean isFirstInstall() {
        return PreferenceManager.getInstance().isFirstInstall();
    }

    public void makeNotFirstInstall() {
        PreferenceManager.getInstance().makeNotFirstInstall();
    }
}
