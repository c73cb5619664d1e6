/*
 * Process-wide holder for the 环信 IM setup. init must run first: it starts the SDK with options
 * read from the lazily created DemoModel and creates the notifier, so getNotifier is null before
 * it. A concurrent map caches users by username for display; updateUser fills it, getUserInfo
 * reads it and a successful logout empties it. It also finishes every tracked activity before
 * killing the process, and asks for the Android 13 notification permission at most once per
 * process.
 */
package com.ellerel.usinglabor.easeim;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.easeim.common.model.DemoModel;
import com.ellerel.usinglabor.easeim.common.utils.PreferenceManager;
import com.ellerel.usinglabor.function.location.NotificationUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 环信 IM 的全局入口：初始化 SDK、通知、当前用户信息与用户缓存、登出
 */
public class DemoHelper {
    private static final String TAG = "DemoHelper";

    private static DemoHelper mInstance;

    /**
     * Created on first use by getModel.
     */
    private DemoModel demoModel = null;
    /**
     * Null until init has run.
     */
    private EaseNotifier notifier;
    /**
     * 用户缓存（环信ID -> 用户），供通知、会话列表显示昵称与头像
     */
    private final Map<String, EaseUser> userList = new ConcurrentHashMap<>();
    /**
     * 通知权限每次启动只请求一次
     */
    private boolean notificationPermissionAsked;

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        if (mInstance == null) {
            synchronized (DemoHelper.class) {
                if (mInstance == null) {
                    mInstance = new DemoHelper();
                }
            }
        }
        return mInstance;
    }

    public DemoModel getModel() {
        if (demoModel == null) {
            demoModel = new DemoModel();
        }
        return demoModel;
    }

    /**
     * 初始化 SDK 与通知（通知内容由 NotificationUtils.IMNotificationInfoProvider 提供）
     */
    public void init(Context context) {
        // The options are built before the SDK starts, so the appkey choice must be settled in
        // DemoModel before init is called.
        EMClient.getInstance().init(context, initChatOptions());

        // The notifier is created after the SDK is initialised and takes its texts from the
        // provider set on the next line.
        notifier = new EaseNotifier(context);
        notifier.setNotificationInfoProvider(new NotificationUtils.IMNotificationInfoProvider());
    }

    /**
     * 启用自定义 appkey（测试环境）时使用它，否则用默认 appkey
     */
    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // Both the flag and a non-empty key are needed. A flag that is on with an empty key leaves
        // the default appkey.
        if (getModel().isCustomAppkeyEnabled() && !TextUtils.isEmpty(getModel().getCustomAppkey())) {
            options.setAppKey(getModel().getCustomAppkey());
        }
        return options;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /**
     * 首次安装（从未从环信服务端拉取过会话列表）
     */
    public boolean isFirstInstall() {
        return getModel().isFirstInstall();
    }

    /**
     * 登出环信
     *
     * @param unbindDeviceToken 是否解除设备令牌的绑定（不再收到推送）
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The cache is cleared only when logout succeeds; after an error it keeps its
                // users.
                userList.clear();
                // Each SDK event is forwarded to the caller's callback only when one was given.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void killApp() {
        List<Activity> activities = BaseApp.getContext().getLifecycleCallbacks().getActivityStack();
        // The loop runs over an array copy, so removals from the live stack while activities
        // finish can't disturb the iteration.
        for (Activity activity : activities.toArray(new Activity[0])) {
            activity.finish();
        }
        // The process is ended right after the finish calls, without waiting for the activities to
        // be destroyed.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void setCurrentUserNick(String nickname) {
        PreferenceManager.getInstance().setCurrentUserNick(nickname);
    }

    public void setCurrentUserAvatar(String avatar) {
        PreferenceManager.getInstance().setCurrentUserAvatar(avatar);
    }

    /**
     * 更新用户缓存
     */
    public void updateUser(EaseUser user) {
        // A null user or an empty username is ignored; the same username replaces the earlier
        // entry.
        if (user != null && !TextUtils.isEmpty(user.getUsername())) {
            userList.put(user.getUsername(), user);
        }
    }

    /**
     * 缓存中的用户，没有时返回 null
     */
    public EaseUser getUserInfo(String username) {
        // Returning early also keeps a null key away from ConcurrentHashMap.get, which throws on
        // null.
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        return userList.get(username);
    }

    /**
     * 请求开启通知权限（Android 13 起通知需要运行时权限）
     */
    public void showNotificationPermissionDialog() {
        // Below API 33 notifications need no runtime permission, so nothing is asked.
        if (notificationPermissionAsked || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        Activity activity = BaseApp.getTopActivity();
        // Returns without setting the flag, so a later call can still ask once an activity is on
        // top.
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The flag is set only when the permission is missing. If it is already granted the
            // check simply repeats on later calls. 10357 is the request code that comes back in
            // the activity's permission result.
            notificationPermissionAsked = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10357);
        }
    }
}
