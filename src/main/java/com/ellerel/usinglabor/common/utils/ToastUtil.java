/*
 * Shows short text toasts from any thread by posting the work to a main-thread Handler that is
 * created when the class loads. init must run first to store the application context. The String
 * overloads skip the call until then, while show(int) and the Context overload pass the stored
 * context without checking it. Each new toast first cancels the one held in the shared static
 * field, so the toasts from this class replace each other instead of queueing.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;

public class ToastUtil {
    /**
     * 主线程Handler
     */
    private static Handler mHandler;

    /**
     * 系统Toast
     * 全局唯一Toast
     */
    private static Toast toast;

    /**
     * Global switch: when false, the toast is still built but show() is skipped.
     */
    public static boolean isShow = true; // 是否显示Toast
    private static int messageColor = R.color.white;

    /**
     * 上下文对象
     */
    private static Context mContext;

    private ToastUtil() {
    }

    static {
        // A Handler bound to the main looper lets callers on background threads request toasts,
        // since the toast views are built inside the posted runnable.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化，保存ApplicationContext
     */
    public static void init(Context context) {
        // Only the application context is kept, so this static field does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
    }


    /**
     * 短时间显示Toast
     *
     * @param message 显示消息
     */
    public static void shortToast(Context context, String message) {
        // The context argument is ignored and the stored context is used.
        showToast(mContext, message, Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示Toast
     */
    public static void shortToast(String message) {
        if (mContext != null) {
            showToast(mContext, message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 长时间显示Toast
     */
    public static void longToast(String message) {
        if (mContext != null) {
            showToast(mContext, message, Toast.LENGTH_LONG);
        }
    }

    /***
     * 短时间显示 Toast
     */
    public static void show(int message) {
        showToast(mContext, mContext.getString(message), Toast.LENGTH_SHORT);
    }

    /**
     * A message equal to this value cancels the current toast and shows nothing new.
     */
    public final static String HINT = "hint";

    /**
     * 自定义显示Toast时间
     */
    private static void showToast(Context context, final String message, final int duration) {
        // Null or empty messages post nothing, so the current toast stays visible.
        if (!TextUtils.isEmpty(message)) {
            mHandler.post(() -> {
                if (toast != null) toast.cancel();
                if (!HINT.equals(message)) {
                    toast = new Toast(context);
                    TextView tvText = new TextView(context);
                    tvText.setBackgroundResource(R.drawable.shape_gray5_bg_5);
                    tvText.setTextColor(Color.WHITE);
                    tvText.setText(message);
                    tvText.setPadding(ConstantsColor.dp_16, ConstantsColor.dp_10, ConstantsColor.dp_16, ConstantsColor.dp_10);
                    // The toast is centred, then moved up by dp_100 pixels.
                    toast.setGravity(Gravity.CENTER, 0, -ConstantsColor.dp_100);//自定义Toast，相对于重力因子
                    toast.setView(tvText);
                    toast.setDuration(duration);
                    if (isShow && toast != null) {
                        toast.show();
                    }
                }
            });
        }
    }

    /**
     * Drops the reference after cancelling, so the next showToast builds a fresh toast.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

    }
}
