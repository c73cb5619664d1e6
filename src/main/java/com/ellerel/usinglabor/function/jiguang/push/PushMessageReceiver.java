/*
 * Receives JPush SDK callbacks for the app. For a custom message, the extra JSON is parsed into a
 * JPushBean and the result is posted as a sticky event under JPUSH_MSG_STICKY_EVENT. When a
 * notification is tapped, its extras go out under JPUSH_NOTICE_STICKY_EVENT. Results of tag, alias
 * and mobile-number operations are forwarded to the shared TagAliasOperatorHelper before the
 * superclass sees them, and this is how requests made by JPushHelper get their answers. The other
 * callbacks only write to MYLog.
 */
package com.ellerel.usinglabor.function.jiguang.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ellerel.usinglabor.common.bean.newbean.JPushBean;
import com.ellerel.usinglabor.common.bean.newbean.WechatSubscribeBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Same log tag as JPushHelper.mTag, so the output of both classes can be filtered together.
     */
    public static final String TAG = "JPush";
    public static final String EXTRAS_KEY = "extras";

    private void receiveNotifyMessage(Context context, NotificationMessage notificationMessage) {

    }

    private void receiveCustomMessage(Context context, CustomMessage customMessage) {
        if (customMessage == null) return;
        // Any exception during parsing or posting is printed and swallowed, so a malformed message
        // posts no event and does not propagate out of the SDK callback.
        try {
            String message = customMessage.message;      //用户自己写的
            // The type field of the extra JSON picks the branch below; the body in message is
            // parsed only for the WeChat subscribe type.
            JPushBean jpushBean = GsonUtils.toBean(customMessage.extra, JPushBean.class);

            // A TYPE_WECHAT_SUBSCRIBE push carries its real payload in the message body, so the
            // body is parsed into a WechatSubscribeBean. Both branches post under
            // JPUSH_MSG_STICKY_EVENT, so subscribers must check the payload class.
            if (jpushBean.type==JPushBean.TYPE_WECHAT_SUBSCRIBE){
                WechatSubscribeBean subscribeBean = GsonUtils.toBean(message, WechatSubscribeBean.class);
                EventBusUtils.postSticky(new EventMessage<>(EventMessage.JPUSH_MSG_STICKY_EVENT, subscribeBean));
            } else {
                EventBusUtils.postSticky(new EventMessage<>(EventMessage.JPUSH_MSG_STICKY_EVENT, jpushBean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击通知打开的处理
     */
    public static void clickNotifyMessage(String extras) {
        MYLog.i(TAG, "clickNotifyMessage(PushMessageReceiver.java:74)   " + extras);
        // TextUtils.isEmpty covers both null and "", so a notification without extras posts
        // nothing.
        if (!TextUtils.isEmpty(extras)) {
            JPushBean jpushBean = GsonUtils.toBean(extras, JPushBean.class);
            // Uses a different event key from custom messages, so subscribers can tell a tap apart
            // from a received message.
            EventBusUtils.postSticky(new EventMessage<>(EventMessage.JPUSH_NOTICE_STICKY_EVENT, jpushBean));
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        MYLog.i(TAG, "onMessage(PushMessageReceiver.java:94)   收到自定义消息 " + customMessage);
        receiveCustomMessage(context, customMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        MYLog.i(TAG, "onNotifyMessageOpened(PushMessageReceiver.java:100)   通知点击打开页面 " + notificationMessage);
        // Only notificationExtras is passed on; the title and body of the tapped notification are
        // not forwarded.
        if (notificationMessage != null) {
            clickNotifyMessage(notificationMessage.notificationExtras);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        MYLog.i(TAG, "onMultiActionClicked(PushMessageReceiver.java:108)   用户点击了通知栏按钮");
        // This extra names the notification button that was pressed; when it is missing, the
        // handler logs and returns.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            MYLog.i(TAG, "onMultiActionClicked(PushMessageReceiver.java:112)   ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known extra value only logs which button was pressed; none of them triggers any
        // other action.
        if (nActionExtra.equals("my_extra1")) {
            MYLog.i(TAG, "onMultiActionClicked(PushMessageReceiver.java:116)   用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            MYLog.i(TAG, "onMultiActionClicked(PushMessageReceiver.java:118)   用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            MYLog.i(TAG, "onMultiActionClicked(PushMessageReceiver.java:120)   用户点击通知栏按钮三");
        } else {
            MYLog.i(TAG, "onMultiActionClicked(PushMessageReceiver.java:122)   用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        MYLog.i(TAG, "onNotifyMessageArrived(PushMessageReceiver.java:128)   收到通知消息 " + notificationMessage);
        receiveNotifyMessage(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        MYLog.i(TAG, "onNotifyMessageDismiss(PushMessageReceiver.java:134)   " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        // s is the registration ID assigned by the SDK; it is only logged here.
        MYLog.i(TAG, "onRegister(PushMessageReceiver.java:139)   " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        // b reports whether the connection to the push service is up; it is only logged.
        MYLog.i(TAG, "onConnected(PushMessageReceiver.java:144)   " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        MYLog.i(TAG, "onCommandResult(PushMessageReceiver.java:149)   " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper handles the result first and the superclass's own handling runs after it; the
        // three result callbacks below keep the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // isOn tells whether notifications are enabled for the app; source is logged exactly as
        // the SDK passes it.
        MYLog.i(TAG, "onNotificationSettingsCheck(PushMessageReceiver.java:198)   isOn" + isOn + ",source:" + source);
    }
}
