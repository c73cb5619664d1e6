// Stand-in for the JPush + JCore push SDK, written from the app's calls; no push server is contacted.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the alias, tags and mobile number in memory. Each operation answers with error code 0 and
 * the caller's sequence by a broadcast to the app's JPushMessageReceiver (the manifest gives it an
 * intent filter for ACTION_RECEIVE), which then calls onAliasOperatorResult,
 * onTagOperatorResult, onCheckTagOperatorResult or onMobileNumberOperatorResult. Without a push
 * server the device never gets a registration id.
 */
public class JPushInterface {
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_MESSAGE = "message";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_TAGS = "tags";
    public static final String KIND_CHECK_TAG = "checkTag";
    public static final String KIND_MOBILE = "mobile";

    private static boolean debugMode;
    private static Context appContext;
    private static BasicPushNotificationBuilder defaultBuilder;
    private static int badgeNumber;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String mobileNumber;

    /**
     * Only stored; unlike the real SDK, setting it turns on no extra logging.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only keeps the application context for answer's fallback; the real SDK also starts its push
     * service and registration here.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    /**
     * "" until registered with the push server, which never happens here.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the number; the real SDK sets the launcher badge on devices that support it.
     */
    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    /**
     * Any alias is accepted and answered at once with error code 0; the real SDK goes through the
     * push server and can answer with a non-zero error code.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        answerAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answerAlias(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        answerAlias(context, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        synchronized (tags) {
            tags.clear();
            if (newTags != null) tags.addAll(newTags);
        }
        answerTags(context, sequence);
    }

    public static void addTags(Context context, int sequence, Set<String> added) {
        synchronized (tags) {
            if (added != null) tags.addAll(added);
        }
        answerTags(context, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> removed) {
        synchronized (tags) {
            if (removed != null) tags.removeAll(removed);
        }
        answerTags(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        synchronized (tags) {
            tags.clear();
        }
        answerTags(context, sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        answerTags(context, sequence);
    }

    /**
     * Looks only at the local tag set, not at a server.
     */
    public static void checkTagBindState(Context context, int sequence, String tag) {
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        message.checkTag = tag;
        synchronized (tags) {
            message.tagCheckStateResult = tags.contains(tag);
        }
        answer(context, KIND_CHECK_TAG, message);
    }

    public static void setMobileNumber(Context context, int sequence, String mobile) {
        mobileNumber = mobile;
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        message.mobileNumber = mobile;
        answer(context, KIND_MOBILE, message);
    }

    /**
     * For tests only: the alias last set, null after deleteAlias.
     */
    public static String getAliasForTest() {
        return alias;
    }

    private static void answerAlias(Context context, int sequence) {
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        message.alias = alias;
        answer(context, KIND_ALIAS, message);
    }

    private static void answerTags(Context context, int sequence) {
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        synchronized (tags) {
            message.tags = new LinkedHashSet<>(tags);
        }
        answer(context, KIND_TAGS, message);
    }

    private static void answer(Context context, String kind, JPushMessage message) {
        Context target = context != null ? context : appContext;
        target.sendBroadcast(new Intent(ACTION_RECEIVE)
                .setPackage(target.getPackageName())
                .putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_MESSAGE, message));
    }
}
