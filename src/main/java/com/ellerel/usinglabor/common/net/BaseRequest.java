package com.ellerel.usinglabor.common.net;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Callback;

/**
 * The request entry points every client offers. YRequest calls super first in each override and
 * then builds and sends the request itself, so these bodies stay empty: doing any HTTP here would
 * send every request twice.
 */
public abstract class BaseRequest {

    /**
     * Every entry point here does nothing. A subclass that leaves one of them as it is sends
     * nothing for that call.
     */
    public void get(String url, HashMap<String, Object> params) {
    }

    public void get(String url, HashMap<String, Object> params, Callback callback) {
    }

    /**
     * The Class and Type overloads take the same arguments. Type can describe generic results,
     * such as a list, that a Class cannot.
     */
    public void get(Context context, String url, Class<?> clazz, HashMap<String, Object> params, CallBack handler) {
    }

    public void get(Context context, String url, Type type, HashMap<String, Object> params, CallBack handler) {
    }

    public void post(String url, HashMap<String, Object> params) {
    }

    public void post(String url, HashMap<String, Object> params, Callback callback) {
    }

    public void post(Context context, String url, Class<?> clazz, HashMap<String, Object> params, CallBack handler) {
    }

    public void post(Context context, String url, Type type, HashMap<String, Object> params, CallBack handler) {
    }

    public void postJson(Context context, String url, String jsonParam, Class<?> clazz, CallBack handler) {
    }

    public void postJson(Context context, String url, String jsonParam, Type type, CallBack handler) {
    }

    public void putJson(Context context, String url, String jsonParam, Type type, CallBack handler) {
    }

    public void postFile(Context context, String url, Class<?> clazz, HashMap<String, Object> params, List<YFile> files, CallBack handler) {
    }

    public void postFile(Context context, String url, Type type, HashMap<String, Object> params, List<YFile> files, CallBack handler) {
    }
}
