/*
 * Wraps one app-wide SharedPreferences file, named by SP_NAME, in static typed getters and
 * setters. Each method first lazily builds the shared preferences and editor from MYApp.getApp(),
 * so callers need no Context. Every write goes through the single shared editor and uses apply,
 * which updates memory at once and disk in the background. Reads return 0, 0L, 0f, false or "" for
 * missing keys.
 */
package com.elmerex.mybasiclibrary.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmerex.mybasiclibrary.common.base.MYApp;

/**
 * 对SharedPreference做的一个工具类，用于方便存取局部数据数据
 */
public class SPUtils {
    public static final String SP_NAME = "config";
    /**
     * sp and editor are assigned together in init, so a non-null sp implies a usable editor.
     */
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    private static void init(Context context) {
        // The null check makes repeated calls cheap, and only the first context passed is used.
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    //存int数据
    public static void setInt(String key, int value) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        // apply returns without waiting for disk, yet a getInt right after it still sees the new
        // value.
        editor.putInt(key, value).apply();
    }

    public static int getInt(String key) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        return sp.getInt(key, 0);
    }

    //存long数据
    public static void setLong(String key, long value) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        editor.putLong(key, value).apply();
    }

    //取long数据
    public static long getLong(String key) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        return sp.getLong(key, 0L);
    }

    //保存float数据
    public static void setFloat(String key, float value) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        editor.putFloat(key, value).apply();
    }

    //取出float数据
    public static Float getFloat(String key) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        // The primitive float is autoboxed to Float.
        return sp.getFloat(key, 0f);
    }

    //保存boolean
    public static void setBoolean(String key, boolean value) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        editor.putBoolean(key, value).apply();
    }

    //取出boolean的值
    public static boolean getBoolean(String key) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        return sp.getBoolean(key, false);
    }

    //保存字符串
    public static void setString(String key, String value) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        editor.putString(key, value).apply();
    }

    //取出字符串
    public static String getString(String key) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        return sp.getString(key, "");
    }

    //删除
    public static void deleteKey(String key) {
        if (sp == null) {
            init(MYApp.getApp());
        }
        // Removing a key that is not present has no effect.
        editor.remove(key).apply();
    }
}
