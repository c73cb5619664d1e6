/*
 * Wraps the JPush SDK for the app: init sets SDK logging from MYLog.isDebug(), starts the SDK and
 * installs a default notification style. Alias and tag requests are built as
 * TagAliasOperatorHelper.TagAliasBean objects and passed to the shared TagAliasOperatorHelper
 * instance, each with its own number from the static sequence counter. register(true) binds the
 * logged-in user's ID as the alias and register(false) deletes it. Results arrive later through
 * PushMessageReceiver, and a failed alias update calls MYHttp.resetAlias.
 */
package com.ellerel.usinglabor.function.jiguang.push;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.utils.MYLog;

import java.util.HashSet;
import java.util.Set;

public class JPushHelper {
    /**
     * Request number for tag and alias operations, read and advanced by getSequence; it starts at
     * 1.
     */
    public static int sequence = 1;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String mTag = "JPush"; // 日志打印
    /**
     * Post-increment returns the current value and then advances it, so the first three requests
     * get 1, 2 and 3.
     */
    private static int getSequence() {
        return sequence++;
    }

    public static void init(BaseApp app) {
        MYLog.i(mTag, "init(JPushHelper.java:51)   初始化极光推送");
        // Set before JPushInterface.init so that the debug setting already applies while the SDK
        // starts.
        JPushInterface.setDebugMode(MYLog.isDebug());    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(app);            // 初始化 JPush
        initNotification(app);
    }

    // 设置通知提示方式 - 基础属性
    private static void initNotification(Context context) {
        // This builder is registered below as the default, so these settings apply to
        // notifications the SDK shows without a custom builder.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL  //设置为自动消失
                | Notification.FLAG_SHOW_LIGHTS;  //设置为呼吸灯闪烁
        builder.notificationDefaults = Notification.DEFAULT_SOUND  //设置为铃声（ Notification.DEFAULT_SOUND）或者震动（ Notification.DEFAULT_VIBRATE）
                | Notification.DEFAULT_VIBRATE
                | Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    public static void register(boolean shouldRegister) {
        // true binds the current user as the alias; false removes the device's alias, and that
        // path makes no login check.
        if (shouldRegister) {
            setAlias();
        } else {
            deleteAlias();
        }
    }

    /**
     * Alias requests pass this value as isAliasAction and tag requests pass its negation, so the
     * two kinds of request differ in that flag.
     */
    public static final boolean isAlisa = true;   // 是否用alisa

    private static void setAlias() {

        // Nothing is sent when the user is not logged in, so register(true) before login has no
        // effect.
        if (LoginHelper.checkLogin(null, false)) {
            TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
            bean.action = TagAliasOperatorHelper.ACTION_SET;
            // The alias is the user ID passed through String.valueOf; an ID of 42 becomes the
            // alias "42".
            bean.alias = String.valueOf(LoginHelper.getUserID());
            bean.isAliasAction = isAlisa;
            // The request completes asynchronously, and its outcome comes back through
            // PushMessageReceiver.onAliasOperatorResult.
            TagAliasOperatorHelper.getInstance().handleAction(BaseApp.getContext(), getSequence(), bean);
            MYLog.i(mTag, "setAlias(JPushHelper.java:106)   设置 用户ID为 别名Alias " + bean.alias);
        }


    }

    /**
     * ACTION_DELETE deletes the alias. No login check is made here and bean.alias stays unset, so
     * the log line prints that field unset.
     */
    private static void deleteAlias() {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = TagAliasOperatorHelper.ACTION_DELETE;
        bean.isAliasAction = isAlisa;
        TagAliasOperatorHelper.getInstance().handleAction(BaseApp.getContext(), getSequence(), bean);
        MYLog.i(mTag, "setAlias(JPushHelper.java:118)   删除 别名Alias " + bean.alias);
    }

    public static void updateAliasComplete(String alias, boolean success) {
        MYLog.i(mTag, "updateAliasComplete(JPushHelper.java:127)   更新 别名 结果（" + success + "）， 注册id是 " + JPushInterface.getRegistrationID(BaseApp.getContext()));
        // Only a failed update calls MYHttp.resetAlias; a success is only logged.
        if (!success) {   //更新失败
            MYHttp.resetAlias(BaseApp.getContext(), null);

        }
    }

    /**
     * 获取当前用户的别名
     */
    public static void getAlias() {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = TagAliasOperatorHelper.ACTION_GET;
        bean.isAliasAction = isAlisa;
        // The alias is not returned here; its result reaches TagAliasOperatorHelper later through
        // PushMessageReceiver.
        TagAliasOperatorHelper.getInstance().handleAction(BaseApp.getContext(), getSequence(), bean);
        MYLog.i(mTag, "setAlias(JPushHelper.java:91)   获取用户别名 ");
    }

    private static void setTag() {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = TagAliasOperatorHelper.ACTION_SET;
        bean.tags = new HashSet<>();
        // The tag set holds one entry, the user ID as a string, for example {"42"}.
        bean.tags.add(String.valueOf(LoginHelper.getUserID()));

        bean.isAliasAction = ! isAlisa;
        TagAliasOperatorHelper.getInstance().handleAction(BaseApp.getContext(), getSequence(), bean);
        MYLog.i(mTag, "setAlias(JPushHelper.java:149)   设置 用户ID为 标签Tag " + bean.tags);
    }

    /**
     * ACTION_CLEAN clears all tags on the device.
     */
    private static void cleanTags() {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = TagAliasOperatorHelper.ACTION_CLEAN;
        bean.isAliasAction = ! isAlisa;
        TagAliasOperatorHelper.getInstance().handleAction(BaseApp.getContext(), getSequence(), bean);
        MYLog.i(mTag, "setAlias(JPushHelper.java:160)   删除 标签Tag " + bean.alias);
    }

    public static void updateTagsComplete(Set<String> tag, boolean success) {
        // Only logs the outcome and the registration ID; unlike the alias path, a failed tag
        // update calls nothing further.
        MYLog.i(mTag, "updateAliasComplete(JPushHelper.java:127)   更新 标签 结果（" + success + "）， 注册id是 " + JPushInterface.getRegistrationID(BaseApp.getContext()));

    }

}
