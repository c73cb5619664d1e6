/*
 * Manages the app's Android notifications: it registers four channels, builds and posts one
 * notification per channel, opens system notification settings, reads sender or push extras from
 * launch intents, and sets launcher badge counts. initChannel must run first, because it is the
 * only place that assigns the shared static notificationManager, and it does so only on API 26+.
 * Until then the send methods and setXiaomiBadgeNumber do nothing. Badge counts always go through
 * JPush, with an extra step chosen by matching the lowercased device brand. The nested
 * IMNotificationInfoProvider supplies EaseNotifier with text and a launch intent for chat
 * messages, and parseIntent2IM later reads back the sender id that this intent carries.
 */
package com.ellerel.usinglabor.function.location;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.easeim.recruit.ProviderHelper;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.main.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NotificationUtils {

    /**
     * Each channel pairs a string id, used when creating the NotificationChannel and the O+
     * builder, with an int id passed to notify. Posting again with the same int id replaces the
     * notification already shown instead of adding another.
     */
    public static final String BACKGROUND_LOCATIN_CHANNELID = "location";
    public static final int BACKGROUND_LOCATIN_ID = 101;
    private static final String BACKGROUND_LOCATIN_CHANNELNAME = "考勤定位";
    private static final String BACKGROUND_LOCATIN_DESCRIPTION = "项目打卡功能的考勤定位";

    public static final String UPDATE_CHANNELID = "update";
    public static final int UPDATE_ID = 102;
    public static final String UPDATE_CHANNELNAME = "应用更新";
    private static final String UPDATE_DESCRIPTION = "应用更新时的通知";

    public static final String MESSAGE_CHANNELID = "message";
    public static final int MESSAGE_ID = 103;
    public static final String MESSAGE_CHANNELNAME = "应用消息";
    private static final String MESSAGE_DESCRIPTION = "即时消息、推送、通知等优化应用体验类的消息";

    public static final String OTHER_CHANNELID = "other";
    public static final int OTHER_ID = 104;
    public static final String OTHER_CHANNELNAME = "其他";
    private static final String OTHER_DESCRIPTION = "其他类型的消息";

    /**
     * These are lowercase substrings, matched with contains against Build.BRAND after it has been
     * lowercased, so a brand string that merely includes one of them also matches.
     */
    public static final String BRAND_OPPO = "oppo";
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_HUAWEI = "huawei";
    public static final String BRAND_VIVO = "vivo";

    /**
     * This notify id is kept apart from 101 to 104, so the badge-carrying notification never
     * replaces a channel notification.
     */
    public static final int XIAOMI_BADGE_ID = 901;
    /**
     * Shared by every static and instance method here, and assigned only inside initChannel. Code
     * that uses it before that call finds it null.
     */
    private static NotificationManager notificationManager;

    /**
     * Calling this more than once does no harm. Re-creating a channel with an existing id keeps
     * the importance, sound and vibration the user or an earlier creation set, so edits to the
     * getters reach only channels that do not exist yet.
     */
    public static void initChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The manager is fetched once and reused. Later calls, even with a different context,
            // keep the first instance.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // getSystemService may return null, and in that case no channels are created and the
            // send methods stay no-ops.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(getLocationChannel());
                notificationManager.createNotificationChannel(getUpdateChannel());
                notificationManager.createNotificationChannel(getMessageChannel());
                notificationManager.createNotificationChannel(getOtherChannel());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel getLocationChannel() {
        // IMPORTANCE_LOW keeps this ongoing location notice silent and out of heads-up display.
        // The null sound below makes the silence explicit.
        NotificationChannel osChannel = new NotificationChannel(BACKGROUND_LOCATIN_CHANNELID, BACKGROUND_LOCATIN_CHANNELNAME, NotificationManager.IMPORTANCE_LOW);
        osChannel.setDescription(BACKGROUND_LOCATIN_DESCRIPTION);
        osChannel.enableLights(false);
        osChannel.enableVibration(false);
        // 不播放提示音
        osChannel.setSound(null, null);
        //设置是否在长按桌面图标时显示此渠道的通知
        osChannel.setShowBadge(true);
        return osChannel;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel getUpdateChannel() {
        // Configured like the location channel but without a badge setting, so the badge follows
        // the platform default.
        NotificationChannel osChannel = new NotificationChannel(UPDATE_CHANNELID, UPDATE_CHANNELNAME, NotificationManager.IMPORTANCE_LOW);
        osChannel.setDescription(UPDATE_DESCRIPTION);
        osChannel.enableLights(false);
        osChannel.enableVibration(false);
        // 不播放提示音
        osChannel.setSound(null, null);
        return osChannel;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel getMessageChannel() {
        // IMPORTANCE_HIGH is the only high-importance channel here, which lets chat messages
        // appear as heads-up notifications with sound.
        NotificationChannel osChannel = new NotificationChannel(MESSAGE_CHANNELID, MESSAGE_CHANNELNAME, NotificationManager.IMPORTANCE_HIGH);
        //设置绕过免打扰模式
        osChannel.setBypassDnd(true);
        //设置在锁屏界面上显示这条通知
        osChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        //设置是否在长按桌面图标时显示此渠道的通知
        osChannel.setShowBadge(true);
        osChannel.setDescription(MESSAGE_DESCRIPTION);
        osChannel.enableLights(true);//开启指示灯
        osChannel.setLightColor(Color.RED);//指示灯颜色
        osChannel.shouldShowLights(); //是否会闪光
        osChannel.enableVibration(true);
        osChannel.getAudioAttributes();
        //设置震动模式
        osChannel.setVibrationPattern(new long[]{100, 200, 300}); //震动的模式，震3次，第一次100毫秒，第二次200毫秒，第三次300毫秒
        //通知默认的声音 铃声
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Once the channel exists, the system ignores later sound changes from the app, so this
        // ringtone choice is fixed at first creation.
        osChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        return osChannel;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel getOtherChannel() {
        // Only importance and description are set, so lights, vibration and sound keep the
        // platform defaults for a low-importance channel.
        NotificationChannel osChannel = new NotificationChannel(OTHER_CHANNELID, OTHER_CHANNELNAME, NotificationManager.IMPORTANCE_LOW);
        osChannel.setDescription(OTHER_DESCRIPTION);
        return osChannel;
    }

    /**
     * On API 26+ the builder must get a channel id, and the channel's importance then governs
     * ranking, so setPriority matters only on the older constructor path.
     */
    public static Notification buildLocationNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(BaseApp.getContext(), BACKGROUND_LOCATIN_CHANNELID);
        } else {
            builder = new Notification.Builder(BaseApp.getContext());
        }

        // setAutoCancel dismisses the notice when tapped, and the content intent opens
        // MainActivity through gotoActivity.
        builder.setSmallIcon(R.mipmap.logo)
                // 点击通知是否会自动消失
                .setAutoCancel(true)
                .setDefaults(8)
                .setContentTitle("应用定位")
                .setTicker("定位服务")
                .setContentText("定位服务运行中...")
                .setContentIntent(gotoActivity(BaseApp.getContext()))
                .setWhen(System.currentTimeMillis())
                //在安卓5.0以上新增在锁屏界面上显示通知
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(Notification.PRIORITY_LOW);
        return builder.build();
    }

    /**
     * Request code 0 with the same explicit intent yields the same PendingIntent on each call.
     * FLAG_UPDATE_CURRENT refreshes its extras instead of creating a second one.
     */
    private static PendingIntent gotoActivity(Context context) {
        Intent mIntent = new Intent(context, MainActivity.class);
        return PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * No content intent is set, so tapping this update notice launches nothing.
     */
    private static Notification buildUpadteNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(BaseApp.getContext(), UPDATE_CHANNELID);
        } else {
            builder = new Notification.Builder(BaseApp.getContext());
        }

        builder.setSmallIcon(R.mipmap.logo)
                // 点击通知是否会自动消失
                .setAutoCancel(true)
                .setDefaults(8)
                .setContentTitle("版本更新")
                .setContentText("有新版本可更新")
                .setTicker("版本更新")
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                //在安卓5.0以上新增在锁屏界面上显示通知
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(Notification.PRIORITY_LOW);
        return builder.build();
    }

    /**
     * DEFAULT_ALL asks for sound, vibration and lights on pre-O devices. On O+ the message
     * channel's own settings take their place.
     */
    public static Notification buildMessageNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(BaseApp.getContext(), MESSAGE_CHANNELID);
        } else {
            builder = new Notification.Builder(BaseApp.getContext());
        }

        builder.setSmallIcon(R.mipmap.logo)
                // 点击通知是否会自动消失
                .setAutoCancel(true)
                //初始化通知的默认属性，该属性中制定系统默认选项为声音、振动以及指示灯。
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle("您有一条新消息")
                .setTicker("您有一条新消息")
                .setContentText("您有一条新消息")
                .setContentIntent(gotoActivity(BaseApp.getContext()))
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                //在安卓5.0以上新增在锁屏界面上显示通知
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(Notification.PRIORITY_HIGH);
        return builder.build();
    }

    /**
     * Title, ticker and text are empty because setXiaomiBadgeNumber uses this notification only to
     * carry a badge count.
     */
    public static Notification buildOtherNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(BaseApp.getContext(), OTHER_CHANNELID);
        } else {
            builder = new Notification.Builder(BaseApp.getContext());
        }

        builder.setSmallIcon(R.mipmap.logo)
                // 点击通知是否会自动消失
                .setAutoCancel(true)
                //默认使用指示灯
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentTitle("")
                .setTicker("")
                .setContentText("")
                .setPriority(Notification.PRIORITY_LOW);
        return builder.build();
    }

    /**
     * Reposting id 101 replaces the previous location notice. Nothing is posted while
     * notificationManager is still null.
     */
    public static void sendLocationNotification() {
        if (notificationManager != null) {
            notificationManager.notify(BACKGROUND_LOCATIN_ID, buildLocationNotification());
        }
    }

    /**
     * Posts under id 102, replacing any update notice already shown.
     */
    public static void sendUpadteNotification() {
        if (notificationManager != null) {
            notificationManager.notify(UPDATE_ID, buildUpadteNotification());
        }
    }

    /**
     * Posts under id 103, so repeated new-message alerts collapse into a single notification.
     */
    public static void sendMessageNotification() {
        if (notificationManager != null) {
            notificationManager.notify(MESSAGE_ID, buildMessageNotification());
        }

    }

    /**
     * 删除没有活动通知的渠道
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void deleteNoNumberNotification(NotificationManager notificationManager,String excludeChannel) {
        // initChannel creates four channels, so with only those present the method returns at
        // once. Only a fifth channel makes it scan: for example, four defined channels plus one
        // leftover from an older id leads to each one except excludeChannel being checked.
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        if (notificationChannels == null|| notificationChannels.size() < 5) {
            return;
        }
        for (NotificationChannel notificationChannel : notificationChannels) {
            // Null ids are skipped so that equals is never called on null, and the excluded
            // channel is never deleted.
            if(notificationChannel.getId() == null || notificationChannel.getId().equals(excludeChannel)){
                continue;
            }
            // A channel is deleted only when its count is exactly 0. The -1 that
            // getNotificationNumbers returns for bad input never triggers a delete.
            int notificationNumbers = getNotificationNumbers(notificationManager, notificationChannel.getId());
            MYLog.i("TAG", "notificationNumbers: "+notificationNumbers+" channelId:"+notificationChannel.getId());
            if (notificationNumbers == 0) {
                MYLog.i("TAG", "deleteNoNumberNotification: " + notificationChannel.getId());
                notificationManager.deleteNotificationChannel(notificationChannel.getId());
            }

        }
    }
    @TargetApi(Build.VERSION_CODES.O)
    private static int getNotificationNumbers(NotificationManager notificationManager,String channelId){
        // -1 marks invalid input, so the caller can tell it apart from a real count of zero.
        if(notificationManager == null || TextUtils.isEmpty(channelId)){
            return -1;
        }
        int count = 0;
        // getActiveNotifications lists only this app's notifications, so the count covers what the
        // app itself currently shows on that channel.
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification activeNotification : activeNotifications) {
            Notification notification = activeNotification.getNotification();
            // Notifications without a channel id never match, so pre-channel notifications count
            // toward no channel.
            if(notification != null && channelId.equals(notification.getChannelId())){
                count++;
            }
        }
        return count;
    }

    /**
     * The dialog appears only when notifications are disabled for the whole app. When they are
     * enabled, nothing is shown.
     */
    public static void checkChannelImportance(Activity context) {
        //获取通知状态
        int hasPermission = -1;
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            hasPermission = 1;
        }
        if (hasPermission > 0) {
            // hasPermission is reassigned above, so the lambda cannot capture it. This effectively
            // final copy carries the value into the callback.
            int type = hasPermission;
            // The settings screen opens only when the callback reports a confirmation. Cancelling
            // leaves notifications as they are.
            DialogUtils.showPayFeedback(context, "消息推送设置", "为了提高用户体验，请前往设置".concat("中心开启消息通知"),
                    "取消", "去设置", confirm -> {
                        if (confirm) {
                            switch (type) {
                                case 1:
                                    goNoticeSetting(context);
                                    break;
                                case 2:
                                    openChannelSetting(context, MESSAGE_CHANNELID);
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * requestCode comes back to the passed activity's onActivityResult, so the caller can recheck
     * notification state after the user returns.
     */
    public static void openNotificationSetting(Activity context) {
        String channelCompatId = context.getApplicationContext().getPackageName();
        int uid = context.getApplicationInfo().uid;
        int requestCode = 10356;
        try {
            //Android 5.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", channelCompatId);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", channelCompatId);
                intent.putExtra("app_uid", uid);
                context.startActivityForResult(intent, requestCode);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                //Android 4.4
                Intent intent = new Intent();
                // Because the branch above already takes API 21+, this branch runs only on exactly
                // API 19. Anything older falls through to the general settings screen.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + channelCompatId));
                context.startActivityForResult(intent, requestCode);
            } else {
                //其他 打开系统设置
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivityForResult(intent, requestCode);
            }
        } catch (Exception ex) {
            // Any failure to start the specific screen, such as no activity handling the action,
            // falls back to the general settings screen.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivityForResult(intent, requestCode);
        }

    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void openChannelSetting(Context context, String channelId) {
        Intent channelIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        channelIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        channelIntent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        if (context.getPackageManager().resolveActivity(channelIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(channelIntent);
        }

    }

    public static void goNoticeSetting(Context context) {
        // Notification-settings navigation is delegated entirely to JPush here.
        JPushInterface.goToAppNotificationSettings(context);
    }

    public static void goNoticeSetting2(Context context) {
        // Below API 26 nothing happens. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
        // the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.ellerel.usinglabor");

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Plays the default notification sound once through a Ringtone, independent of any channel's
     * sound setting.
     */
    private static void playNotificationRing(Context context) {
        //通知默认的声音 铃声
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        RingtoneManager.getRingtone(context, uri).play();
    }

    /**
     * Vibrator patterns alternate off and on durations: wait 0 ms, vibrate 180, pause 80, vibrate
     * 120, about 380 ms in total. A repeat index of -1 plays the pattern once.
     */
    private static void playNotificationVibrate(Context context) {
        //震动
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //震动方式有两种：有节奏的震动，和无节奏的震动
        long[] pattern = {0, 180, 80, 120};
        //震动效果只能持续一次 设置-1，设置为0一直震动
        vibrator.vibrate(pattern, -1);
    }

    /**
     * Deleting a channel also removes its notifications. Re-creating the same id later restores
     * its earlier settings instead of starting fresh.
     */
    public void delNotification(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 删除通道
            notificationManager.deleteNotificationChannel(channelId);

        }
    }

    /**
     * Deleting a group also deletes every channel inside it.
     */
    public void delNotificationGroup(String groupId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 删除组及下面的通道
            notificationManager.deleteNotificationChannelGroup(groupId);
        }
    }

    private String groupId = "groupId";
    private CharSequence groupName = "Group1";

    /**
     * Only the sender id f is passed on to SplashActivity.startChatNotice.
     */
    public static void noticeClick2IM2Mi(Context context, String f, String m) {
        SplashActivity.startChatNotice(context, f);
    }

    /**
     * 小米im通知的统一处理
     *
     * @return 消息发送方的 id
     */
    public static String parseIntent2IM(Intent intent) {
        // The CHAT_FROM extra that getLaunchIntent sets is checked first. Only when it is empty
        // does the bundle's f value apply. For example, CHAT_FROM "u1" returns "u1", while no
        // CHAT_FROM and f "u2" returns "u2". With neither present, the result is whatever
        // getStringExtra gave, which is null when the extra is absent.
        String imMsg = intent.getStringExtra("CHAT_FROM");
        try {
            if (!TextUtils.isEmpty(imMsg)) {
                return imMsg;
            }
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String fId = bundle.getString("f");
                if (!TextUtils.isEmpty(fId)) {
                    imMsg = fId;
                }
                bundle.getString("t");
                bundle.getString("m");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imMsg;
    }

    /**
     * Returns the push extras as a raw string, or an empty string when nothing can be read.
     */
    public static String parseIntent2JPush(Intent intent) {
        String msgId = "";
        try {
            String extraJson = "";
            // 以华为为例。data为：jmui://app/message/?platform=android&n_builder_id=0&n_extras={}&message_from=jpush&n_notification_id=8935&n_id=4143693&message_id=71138461005&m_apk=com.ellerel.usinglabor，获取对应的参数。
            if (Build.BRAND.toLowerCase().contains(BRAND_HUAWEI)) {
                if (intent.getData() != null) {
                    String nExtras = intent.getData().getQueryParameter("n_extras");
                    return nExtras != null ? nExtras : msgId;
                }
            } else {
                // On other brands, the extras are the n_extras field inside the JMessageExtra JSON
                // string from the intent bundle.
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    if (bundle.getString("JMessageExtra") != null) {
                        extraJson = bundle.getString("JMessageExtra");
                    }
                }
            }
            // When no JSON was found, including the BRAND_HUAWEI case with null data, this parse
            // throws and the catch leaves msgId empty. optString also gives an empty string when
            // n_extras is absent.
            JSONObject jsonObject = new JSONObject(extraJson);
            msgId = jsonObject.optString("n_extras");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msgId;
    }

    /**
     * JPush always receives the count first. The brand checks only add a second, device-specific
     * call, and brands matching BRAND_HUAWEI or BRAND_XIAOMI get none.
     */
    public static void setBadgeNumber(Context context, int num) {
        String brand = Build.BRAND.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        // 通过极光设置角标
        JPushInterface.setBadgeNumber(context, num);
        if (brand.contains(BRAND_HUAWEI)
                || brand.contains(BRAND_XIAOMI)) {
            // 华为、小米不额外处理
        } else if (brand.contains(BRAND_OPPO)) {
            // oppo后台添加 app_badge_count 的key值
            setOppoBadgeNumber(context, num);
        } else if (brand.contains(BRAND_VIVO)) {
            // vivo设置角标
            setVivoBadgeNumber(context, num);
        }
    }

    /**
     * Posts the empty other-channel notification under XIAOMI_BADGE_ID with the count attached.
     * Nothing is posted before initChannel has assigned notificationManager.
     */
    private static void setXiaomiBadgeNumber(Context context, int num) {
        if (notificationManager != null) {
            Notification notification = buildOtherNotification();
            notificationManager.notify(XIAOMI_BADGE_ID, wrapperNotification(notification, num));
        }

    }

    /**
     * The count is set through reflection on an extraNotification field of the notification. Where
     * that field or its setMessageCount method is absent, the exception is caught and the
     * notification is returned unchanged, so callers can still post it.
     */
    public static Notification wrapperNotification(Notification notification, int badge) {
        try {
            // 通过反射设置小米通知的消息数
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, badge);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }

    /**
     * The count travels both as the string argument and under app_badge_count in the bundle. If
     * the content provider is absent, the resolver throws and the catch swallows it, leaving only
     * the JPush badge.
     */
    private static void setOppoBadgeNumber(Context context, int num) {
        try {
            Bundle localBundle = new Bundle();
            localBundle.putInt("app_badge_count", num);
            //content://com.android.badge/badge -> provider
            //setAppBadgeCount -> method  与 context.getContentResolver()  合起来就是Uri uri
            //String.valueOf(num) ->arg  Bunle类型extra可自由
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", String.valueOf(num), localBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The broadcast names the package, the MainActivity class and the count. If no receiver
     * handles this action, the broadcast simply has no effect.
     */
    private static void setVivoBadgeNumber(Context context, int num) {
        Intent intent = new Intent();
        intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", "com.ellerel.usinglabor");
        intent.putExtra("className", MainActivity.class.getName());
        intent.putExtra("notificationNum", num);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(0x01000000);
        }
        context.sendBroadcast(intent);
    }

    /**
     * EaseNotifier queries these callbacks for each incoming chat message to fill its
     * notification's ticker, text, title, icon and tap intent.
     */
    public static class IMNotificationInfoProvider implements EaseNotifier.EaseNotificationInfoProvider {

        /**
         * The ticker is fixed and never reveals message content.
         */
        @Override
        public String getDisplayedText(EMMessage message) {
            // 设置状态栏的消息提示
            String ticker = "您有一条新消息，请查收";
            return ticker;
        }

        /**
         * Builds the text as nickname, a full-width colon, then the message digest. For example,
         * nickname "A" and digest "hi" give "A：hi". An unknown sender leaves just the digest, and
         * a null message gives an empty string.
         */
        @Override
        public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
            String latest = "";
            if (message != null) {
                EaseUser easeUser = ProviderHelper.getUser2Provider(message.getFrom());
                if (easeUser != null) {
                    latest += easeUser.getNickname() + "：";
                }
                latest += EaseCommonUtils.getMessageDigest(message, BaseApp.getContext());
            }
            return latest;
        }

        @Override
        public String getTitle(EMMessage message) {
            return "您有一条新消息";
        }

        @Override
        public int getSmallIcon(EMMessage message) {
            return 0;
        }

        /**
         * The sender goes under CHAT_FROM_KEY, which parseIntent2IM reads first when the app is
         * opened from this notification. BUSINESS_TYPE marks the launch as a chat jump.
         */
        @Override
        public Intent getLaunchIntent(EMMessage message) {
            Intent intent = new Intent(BaseApp.getContext(), MainActivity.class);
            intent.putExtra("BUSINESS_TYPE", "noticeChatJump");
            intent.putExtra(CHAT_FROM_KEY, message.getFrom());
            return intent;
        }
    }

    /**
     * This must stay equal to the literal "CHAT_FROM" that parseIntent2IM reads, or tapped chat
     * notifications lose their sender id.
     */
    public static final String CHAT_FROM_KEY = "CHAT_FROM";
}
