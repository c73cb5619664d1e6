/*
 * Wraps the X5 WebView so that every constructor first passes its Context through getFixedContext,
 * and the super call receives the returned Context instead of the one given.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(getFixedContext(context));

    }

    public X5WebView(Context context, boolean privateBrowsing) {
        super(getFixedContext(context), privateBrowsing);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr, Map<String, Object> map, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, map, privateBrowsing);
    }

    // API 21、22 上改用以新 Configuration 创建的 Context
    public static Context getFixedContext(Context context) {
        // The range check covers SDK 21 inclusive to 23 exclusive. Inside that range the view
        // receives a new context from createConfigurationContext, not the caller's object, so code
        // that casts the view's context back to an Activity gets a different object there.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? context.createConfigurationContext(new Configuration()) : context;
    }
}
