// Stand-in for the EaseIM (Hyphenate) chat SDK, written from the app's calls; no server is contacted.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The chat client. Login accepts any non-empty user name and password locally (there is no chat
 * server here) and answers through the EMCallBack on the main thread. Logging in again while
 * logged in answers error 200, which the app's login flow handles by logging out and retrying.
 */
public class EMClient {
    public static final int ERROR_INVALID_ACCOUNT = 1;
    public static final int ERROR_ALREADY_LOGGED_IN = 200;

    private static final EMClient INSTANCE = new EMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EMPushManager pushManager = new EMPushManager();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set up: there is no server connection to configure.
     */
    public void init(Context context, EMOptions options) {
    }

    public void login(String username, String password, EMCallBack callBack) {
        loginWithToken(username, password, callBack);
    }

    /**
     * As login; the token takes the password's place.
     */
    public void loginWithToken(String username, String token, EMCallBack callBack) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) {
            mainHandler.post(() -> callBack.onError(ERROR_INVALID_ACCOUNT, "user name or password/token is empty"));
            return;
        }
        if (currentUser != null) {
            mainHandler.post(() -> callBack.onError(ERROR_ALREADY_LOGGED_IN, "user already logged in"));
            return;
        }
        currentUser = username;
        mainHandler.post(callBack::onSuccess);
    }

    /**
     * Forgets the user and the conversations held for them; message listeners stay registered.
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        // unbindToken is ignored; the SDK would unbind the device's push token.
        currentUser = null;
        chatManager.clear();
        if (callBack != null) mainHandler.post(callBack::onSuccess);
    }

    /**
     * Counts only a login made in this process; the SDK remembers one across restarts.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
