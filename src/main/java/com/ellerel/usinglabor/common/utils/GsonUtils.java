package com.ellerel.usinglabor.common.utils;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gson helpers. Fields whose names end in "DIY" hold client-side state (selection, view refs,
 * derived lists); request bodies leave them out, while JSON passed between screens keeps them.
 */
public class GsonUtils {

    private static final String DIY_SUFFIX = "DIY";

    /**
     * Shared instance for the default form: every field kept, nulls dropped.
     */
    private static final Gson gson = new Gson();

    /**
     * @param excludeDIY     leave out every field whose name ends in "DIY" (request bodies, stored tasks)
     * @param serializeNulls write null fields as JSON null instead of dropping them
     */
    public static String toJson(Object obj, boolean excludeDIY, boolean serializeNulls) {
        // A new builder per call, because the options differ between calls.
        GsonBuilder builder = new GsonBuilder();
        if (excludeDIY) {
            builder.setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Matched on the field name, case-sensitive: "selectedDIY" is skipped,
                    // "selectedDiy" is kept.
                    return f.getName().endsWith(DIY_SUFFIX);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            });
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return builder.create().toJson(obj);
    }

    /**
     * Same as toJson(obj, false, false): every field is kept and nulls are dropped.
     */
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * An empty or unparsable string gives null.
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson returns null for the JSON text "null". Fields missing from the JSON keep their
            // Java defaults.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            MYLog.e("GsonUtils", "toBean " + clazz.getSimpleName() + " : " + e.getMessage());
            return null;
        }
    }

    /**
     * An empty or unparsable string gives an empty list, never null, so callers may clear or add
     * to the result.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // The parameterized type keeps the element class. With a raw List, elements would
                // come back as maps instead of beans.
                Type type = TypeToken.getParameterized(List.class, clazz).getType();
                list = gson.fromJson(json, type);
            } catch (Exception e) {
                MYLog.e("GsonUtils", "toList " + clazz.getSimpleName() + " : " + e.getMessage());
            }
        }
        // Copied into an ArrayList so the result is always mutable and non-null, also for the JSON
        // text "null".
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /**
     * An empty or unparsable string gives an empty map. With Object values, numbers come back as
     * Double, as Gson reads them.
     */
    public static <V> HashMap<String, V> toMap(String json, Class<V> clazz) {
        HashMap<String, V> map = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                Type type = TypeToken.getParameterized(HashMap.class, String.class, clazz).getType();
                map = gson.fromJson(json, type);
            } catch (Exception e) {
                MYLog.e("GsonUtils", "toMap " + clazz.getSimpleName() + " : " + e.getMessage());
            }
        }
        // Gson's own map is returned when parsing succeeded.
        return map != null ? map : new HashMap<>();
    }

    /**
     * Form parameters go out as given: requests are signed by SignatureInterceptor, not here.
     */
    public static HashMap<String, Object> signParam(HashMap<String, Object> params) {
        // The same map instance is returned unchanged.
        return params;
    }
}
