package com.ellerel.usinglabor.easeim.common.repositories;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMPushManager;

/**
 * 环信推送设置：推送昵称、推送显示样式
 */
public class EMPushManagerRepository {

    /**
     * 更新推送昵称（通知中显示的发送方名称）
     */
    public void updatePushNickname(String nickname) {
        EMClient.getInstance().pushManager().updatePushNickname(nickname);
    }

    /**
     * 更新推送显示样式
     */
    public void updatePushStyle(EMPushManager.DisplayStyle style) {
        EMClient.getInstance().pushManager().updatePushDisplayStyle(style);
    }
}
