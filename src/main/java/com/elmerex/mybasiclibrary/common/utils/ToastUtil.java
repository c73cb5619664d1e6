/*
 * Shows centred, custom-styled toasts from any thread by building the text view on the main
 * looper. init must run first: it stores the application context and converts the 16, 10 and 100
 * dp padding and offset to pixels for showToast. One toast is tracked at a time, each new request
 * cancels the previous one, and cancel clears it. isShow silences display globally.
 */
package com.elmerex.mybasiclibrary.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.elmerex.mybasiclibrary.R;

/**
 * Toast统一管理类
 */
public class ToastUtil
{
    private ToastUtil(){
    }

    private static Context mContext;
    private static Toast toast;
    private static int messageColor = Color.WHITE;
    //内边距
    public static int dp_16;
    public static int dp_10;
    public static int dp_100;
    public static boolean isShow = true;
    public static final String HINT = "hint";
    /**
     * Bound to the main looper, so the toasts in showToast are created on the UI thread whichever
     * thread calls.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context){
        mContext = context.getApplicationContext();
        dp_16 = dip2px(context,(float)16);
        dp_10 = dip2px(context,(float)10);
        dp_100 = dip2px(context,(float)100);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at density 1.5, 10 dp is 15.0 + 0.5, which
        // truncates to 15.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static void shortToast(Context context, String msg)
    {
        // The context argument is not used; the one stored by init is passed instead.
        showToast(mContext, msg, Toast.LENGTH_SHORT);
    }

    public static void shortToast(String msg)
    {
        if(mContext != null) {
            showToast(mContext, msg, Toast.LENGTH_SHORT);
        }
    }

    public static void show(int id) {
        // mContext is dereferenced directly, so calling this before init throws.
        showToast(mContext, mContext.getString(id), Toast.LENGTH_SHORT);
    }

    private static void showToast(final Context context,final String msg,final int duration)
    {

        // Empty or null messages are dropped before anything is posted.
        if(TextUtils.isEmpty(msg))return;
        mHandler.post(() -> {
            if (toast!=null)toast.cancel();
            // The HINT text still cancels the current toast but shows nothing new, so it acts as a
            // dismiss signal.
            if (!HINT.equals(msg)) {
                toast = new Toast(context);
                TextView tv = new TextView(context);
                tv.setBackgroundResource(R.drawable.shape_gray5_bg_5);
                tv.setTextColor(Color.WHITE);
                tv.setText(msg);
                tv.setPadding(dp_16,dp_10,dp_16,dp_10);
                // The negative y offset lifts the toast dp_100 pixels above the centre.
                toast.setGravity(Gravity.CENTER, 0, -dp_100);
                toast.setView(tv);
                toast.setDuration(duration);
                if (isShow && toast!=null) {
                    toast.show();
                }
            }
        });
    }

    public static void cancel(){
        if(toast != null){
            toast.cancel();
            toast = null;
        }
    }
}
