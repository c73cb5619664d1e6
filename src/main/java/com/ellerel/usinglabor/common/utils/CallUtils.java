package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.bean.newbean.PhoneBean;

/**
 * Opens the dialer or the SMS app. The id-based forms first ask the server for the number
 * (UserHelper phone lookups) and toast the server message when it cannot be had.
 */
public class CallUtils {

    /**
     * Opens the dialer with the number filled in; nothing is dialled without the user.
     */
    public static void call(Context context, String phone) {
        // getPhone returns null after it has toasted the reason, so a failed lookup ends here
        // silently.
        if (context == null || TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context (application, service) needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 发短信：looks up the user's number, then opens the SMS app addressed to it.
     */
    public static void sms(Activity activity, long userId) {
        UserHelper.getPhone(activity, userId, (ok, msg, entity) -> {
            String phone = getPhone(ok, msg, entity);
            if (phone != null) {
                // Runs when the lookup answers. Nothing opens when no number came back, since
                // getPhone has already shown the toast.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
            }
        });
    }

    /**
     * 拨打简历（工人）电话
     */
    public static void callResume(Activity activity, long userId) {
        UserHelper.getPhone(activity, userId, (ok, msg, entity) -> call(activity, getPhone(ok, msg, entity)));
    }

    /**
     * 拨打项目成员电话：the number is looked up within the project (0 for none).
     */
    public static void callProject(Activity activity, long userId, long projectId) {
        UserHelper.getPhoneProject(activity, userId, projectId, (ok, msg, entity) -> call(activity, getPhone(ok, msg, entity)));
    }

    /**
     * 拨打招工电话：the number of the poster of the job workId.
     */
    public static void callWork(Activity activity, long workId) {
        UserHelper.getPhoneWork(activity, workId, (ok, msg, entity) -> call(activity, getPhone(ok, msg, entity)));
    }

    /**
     * Returns the number, or null after exactly one toast.
     */
    private static String getPhone(boolean ok, String msg, PhoneBean entity) {
        if (ok && entity != null && !TextUtils.isEmpty(entity.phoneNumber)) {
            return entity.phoneNumber;
        }
        // A successful reply without a number gets a fixed message. A failed request shows the
        // server's message.
        ToastUtil.shortToast(ok ? "未获取到手机号" : msg);
        return null;
    }
}
