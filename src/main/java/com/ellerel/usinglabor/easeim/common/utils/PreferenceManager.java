package com.ellerel.usinglabor.easeim.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellerel.usinglabor.common.base.BaseApp;

/**
 * 环信相关的本地配置（SharedPreferences 文件 "saveInfo"），使用前需在 Application 中 init
 */
public class PreferenceManager {
    public static final String PREFERENCE_NAME = "saveInfo";

    private static final String SHARED_KEY_CUSTOM_APPKEY = "SHARED_KEY_CUSTOM_APPKEY";
    private static final String SHARED_KEY_ENABLE_CUSTOM_APPKEY = "SHARED_KEY_ENABLE_CUSTOM_APPKEY";
    private static final String SHARED_KEY_CURRENTUSER_NICK = "SHARED_KEY_CURRENTUSER_NICK";
    private static final String SHARED_KEY_CURRENTUSER_AVATAR = "SHARED_KEY_CURRENTUSER_AVATAR";
    private static final String SHARED_KEY_FIRST_INSTALL = "SHARED_KEY_FIRST_INSTALL";

    private static PreferenceManager mPreferenceManager;
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;

    private PreferenceManager(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public static synchronized void init(Context cxt) {
        if (mPreferenceManager == null) {
            mPreferenceManager = new PreferenceManager(cxt);
        }
    }

    /**
     * 未 init 时以 BaseApp 初始化（BaseApp 的 initEnv 在 init 之前就会读写配置）
     */
    public synchronized static PreferenceManager getInstance() {
        if (mPreferenceManager == null) {
            init(BaseApp.getContext());
        }
        return mPreferenceManager;
    }

    public void setCustomAppkey(String appkey) {
        editor.putString(SHARED_KEY_CUSTOM_APPKEY, appkey).apply();
    }

    public String getCustomAppkey() {
        return mSharedPreferences.getString(SHARED_KEY_CUSTOM_APPKEY, "");
    }

    public void enableCustomAppkey(boolean enable) {
        editor.putBoolean(SHARED_KEY_ENABLE_CUSTOM_APPKEY, enable).apply();
    }

    public boolean isCustomAppkeyEnabled() {
        return mSharedPreferences.getBoolean(SHARED_KEY_ENABLE_CUSTOM_APPKEY, false);
    }

    public void setCurrentUserNick(String nick) {
        editor.putString(SHARED_KEY_CURRENTUSER_NICK, nick).apply();
    }

    public String getCurrentUserNick() {
        return mSharedPreferences.getString(SHARED_KEY_CURRENTUSER_NICK, null);
    }

    public void setCurrentUserAvatar(String avatar) {
        editor.putString(SHARED_KEY_CURRENTUSER_AVATAR, avatar).apply();
    }

    public String getCurrentUserAvatar() {
        return mSharedPreferences.getString(SHARED_KEY_CURRENTUSER_AVATAR, null);
    }

    /**
     * 首次安装：还未从环信服务端拉取过会话列表
     */
    public boolean isFirstInstall() {
        return mSharedPreferences.getBoolean(SHARED_KEY_FIRST_INSTALL, true);
    }

    public void makeNotFirstInstall() {
        editor.putBoolean(SHARED_KEY_FIRST_INSTALL, false).apply();
    }
}
