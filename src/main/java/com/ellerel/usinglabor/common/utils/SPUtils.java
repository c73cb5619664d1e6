/*
 * Lazily opens the private SharedPreferences file "config" from BaseApp's context and exposes
 * static typed getters and setters over it. Every method creates sp and the shared editor on first
 * call. Writes go through apply() one key at a time, and reads fall back to fixed defaults.
 * getBooleanOther is for flags that should read as true until they are set.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellerel.usinglabor.common.base.BaseApp;

public class SPUtils {
    public static final String SP_NAME = "config";
    private static SharedPreferences sp;        //定义SharedPreferences
    /**
     * A single editor is created together with sp. Every setter calls apply() right after its put,
     * so no edits are left pending between calls.
     */
    private static SharedPreferences.Editor editor;     //定义操作SharedPreferences的操作

    //初始化给出SP使用的默认上下文以及文件名称
    private static void init(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    public static void setInt(String key, int value) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        editor.putInt(key, value).apply();
    }

    /**
     * Defaults are 0 for int, 0L for long, 0.0F for float, false for boolean and "" for strings,
     * so an unset key cannot be told apart from a stored default.
     */
    public static int getInt(String key) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        return sp.getInt(key, 0);
    }

    public static void setLong(String key, long value) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        editor.putLong(key, value).apply();
    }

    public static long getLong(String key) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        return sp.getLong(key, 0L);
    }

    public static void setFloat(String key, float value) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        editor.putFloat(key, value).apply();
    }

    public static Float getFloat(String key) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        return sp.getFloat(key, 0.0F);
    }

    public static void setBoolean(String key, boolean value) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        editor.putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        return sp.getBoolean(key, false);
    }
    /**
     * Uses the same keys as getBoolean but defaults to true: for an unset key, getBoolean returns
     * false and getBooleanOther returns true.
     */
    public static boolean getBooleanOther(String key) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        return sp.getBoolean(key, true);
    }

    public static void setString(String key, String value) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        editor.putString(key, value).apply();
    }

    public static String getString(String key) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        return sp.getString(key, "");
    }

    /**
     * Deletion goes through the same shared editor and apply(), so a later read returns the
     * getter's default.
     */
    public static void deleteKey(String key) {
        if (sp == null) {
            init(BaseApp.getContext());
        }
        editor.remove(key).apply();
    }

}
