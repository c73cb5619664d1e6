package com.ellerel.usinglabor.easeim.recruit;

import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.utils.PreferenceManager;

/**
 * 为通知、会话列表提供用户信息（昵称、头像）
 */
public class ProviderHelper {

    /**
     * 当前用户取自保存的昵称与头像，其他用户取自 DemoHelper 的用户缓存；未知用户为 null
     */
    public static EaseUser getUser2Provider(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        if (TextUtils.equals(username, LoginHelper.getImId())) {
            EaseUser user = new EaseUser(username);
            user.setNickname(PreferenceManager.getInstance().getCurrentUserNick());
            user.setAvatar(PreferenceManager.getInstance().getCurrentUserAvatar());
            return user;
        }
        return DemoHelper.getInstance().getUserInfo(username);
    }
}
