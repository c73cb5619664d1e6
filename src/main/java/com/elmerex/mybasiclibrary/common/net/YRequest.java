/*
 * Sends GET, form POST, JSON POST/PUT, multipart upload and file download requests through one
 * static OkHttp client, and adds the same headers to each request before it is queued
 * asynchronously. Typed requests all go through call(context, ...): it can show a wait dialog,
 * then it enqueues the request, reads the body, decodes it if the callback asks, and parses it
 * with Gson into a Class or a Type. handleResultWithContext then hands the result to handleResult
 * on a thread chosen by the kind of context. Untyped overloads pass a raw OkHttp Callback straight
 * to the client. The singleton lives in a holder class, and the timeout setters change the shared
 * client, so a timeout change reaches every caller. cancelAll throws away both the client and the
 * singleton, and later calls use freshly built ones.
 */
package com.elmerex.mybasiclibrary.common.net;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elmerex.mybasiclibrary.common.base.MYApp;
import com.elmerex.mybasiclibrary.common.constants.Constants;
import com.elmerex.mybasiclibrary.common.utils.DialogUtils;
import com.elmerex.mybasiclibrary.common.utils.GsonUtils;
import com.elmerex.mybasiclibrary.common.utils.MYLog;
import com.elmerex.mybasiclibrary.common.utils.NetWorkUtil;
import com.elmerex.mybasiclibrary.common.utils.PackageUtils;
import com.elmerex.mybasiclibrary.common.utils.SPUtils;
import com.elmerex.mybasiclibrary.common.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 自定义网络请求框架
 */
public class YRequest extends BaseRequest {

    public static final String TAG = "YRequest";

    /**
     * Shared parser for every typed response body that call reads.
     */
    private Gson gson = new GsonBuilder().serializeNulls().create();

    private String lang = "zh";

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * In seconds; getInstance() compares the client against this value as milliseconds, so 30
     * becomes 30000.
     */
    private static final long TIME_OUT = 30;

    /**
     * Static, so every YRequest instance uses this one client; the constructor creates it and
     * cancelAll sets it to null.
     */
    public static OkHttpClient okHttpClient;

    /**
     * The client is built only when the static field is null, so only the first construction, or
     * the first one after cancelAll, creates it. Only read and write timeouts are set, and other
     * settings keep OkHttp defaults.
     */
    protected YRequest() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY);

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)    //设置读取超时时间
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)   //设置写的超时时间
                    .build();
        }

    }

    /**
     * Holder class: the singleton is built when Loader is first touched, which happens on the
     * first getInstance call, not when the class loads.
     */
    static class Loader {
        private static YRequest instance = new YRequest();
    }

    /**
     * Puts the read timeout back to 30 seconds if an earlier getInstance(long) changed it; for
     * example, after getInstance(60) the read timeout is 60000 ms, which is not 30000, so it is
     * reset. On the very first call the client is still null, so the check is skipped and reading
     * Loader.instance builds the client.
     */
    public static YRequest getInstance() {
        if (okHttpClient != null && okHttpClient.readTimeoutMillis() != 1000 * 30) {
            setTimeOut(TIME_OUT);
        }
        return Loader.instance;
    }

    public static YRequest getInstance(long timeOut) {
        if (okHttpClient != null) {
            setTimeOut(timeOut);
        }
        return Loader.instance;
    }

    /**
     * Uses reflection to write the timeout, converted to int milliseconds (45 gives 45000), into
     * the client's private readTimeout field. Any exception, such as the field not existing, is
     * caught and printed, and the timeout stays as it was.
     */
    public static YRequest setTimeOut(long timeOut) {
        try {
            Class<OkHttpClient> c = OkHttpClient.class;
            Field f = c.getDeclaredField("readTimeout");
            f.setAccessible(true);
            f.set(okHttpClient, (int) TimeUnit.SECONDS.toMillis(timeOut));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Loader.instance;
    }


    @Override
    public void get(String getUrl, HashMap<String, Object> getParam) {
        // Passes a null callback, so call(Request, Callback) uses its default callback, which logs
        // the body.
        super.get(getUrl, getParam);
        get(getUrl, getParam, null);
    }

    @Override
    public void get(String getUrl, HashMap<String, Object> param, Callback callback) {
        super.get(getUrl, param, callback);
        // Untyped GET: the caller's raw Callback gets the OkHttp Response directly, with no
        // decoding, parsing or dialog.
        String buildGetUrl = buildGetUrl(getUrl, param);
        Request request = new Request.Builder().url(buildGetUrl).build();
        call(addHeaders(request), callback);
    }


    /**
     * GET请求
     *
     * @param context 必须传
     */
    @Override
    public void get(Context context, String getUrl, Class<?> clazz, HashMap<String, Object> param, final CallBack back) {
        super.get(context, getUrl, clazz, param, back);
        // Passes clazz with a null type, so call parses with the Class overload of Gson.
        String buildGetUrl = buildGetUrl(getUrl, param);
        Request request = new Request.Builder().url(buildGetUrl).build();
        Request addHeaders = addHeaders(request);
        call(context, addHeaders, back, clazz, null);
    }

    /**
     * GET请求
     *
     * @param context 必须传
     */
    @Override
    public void get(Context context, String getUrl, Type type, HashMap<String, Object> param, final CallBack back) {
        super.get(context, getUrl, type, param, back);
        String buildGetUrl = buildGetUrl(getUrl, param);
        Request request = new Request.Builder().url(buildGetUrl).build();
        Request addHeaders = addHeaders(request);
        call(context, addHeaders, back, null, type);
    }

    /**
     * Adds parameters in HashMap iteration order, which is not insertion order. Each entry is
     * appended as key=value using the plain string form of the value, so a null value appears as
     * "null". For example, u with {id=5, page=2} can give "u?id=5&page=2". The first separator is
     * always "?", and a null map returns getUrl unchanged.
     */
    public String buildGetUrl(String getUrl, HashMap<String, Object> getParam) {
        StringBuilder buffer = new StringBuilder(getUrl);
        boolean isFirst = true;
        if (getParam != null) {
            Set<Entry<String, Object>> entrySet = getParam.entrySet();
            for (Entry<String, Object> entry : entrySet) {
                if (isFirst) {
                    buffer.append("?");
                    isFirst = false;
                } else {
                    buffer.append("&");
                }
                buffer.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        MYLog.i(TAG, "↓↓↓↓↓↓↓↓↓↓ getUrl = " + buffer.toString());
        return buffer.toString();
    }

    /**
     * POST请求
     */
    @Override
    public void post(String postUrl, HashMap<String, Object> postParam) {
        super.post(postUrl, postParam);
        post(postUrl, postParam, null);
    }

    @Override
    public void post(String postUrl, HashMap<String, Object> postParam, Callback callback) {
        // This untyped POST sends the parameters as given; the typed overloads below sign them
        // first.
        super.post(postUrl, postParam, callback);
        FormBody formBody = buildPostFormBody(postUrl, postParam);
        Request request = new Request.Builder().url(postUrl).post(formBody).build();
        call(addHeaders(request), callback);
    }

    /**
     * POST请求
     *
     * @param context 必须传
     */
    @Override
    public void post(Context context, String postUrl, Class<?> clazz, HashMap<String, Object> postParam,
                     CallBack back) {
        // The signed map returned by GsonUtils.signParam, not postParam itself, is what goes into
        // the form body.
        super.post(context, postUrl, clazz, postParam, back);
        //参数签名
        FormBody formBody = buildPostFormBody(postUrl, GsonUtils.signParam(postParam));
        Request request = new Request.Builder().url(postUrl).post(formBody).build();
        call(context, addHeaders(request), back, clazz, null);
    }

    /**
     * POST请求
     *
     * @param context 必须传
     */
    @Override
    public void post(Context context, String postUrl, Type type, HashMap<String, Object> postParam, CallBack back) {
        super.post(context, postUrl, type, postParam, back);
        //参数签名
        FormBody formBody = buildPostFormBody(postUrl, GsonUtils.signParam(postParam));
        Request request = new Request.Builder().url(postUrl).post(formBody).build();
        call(context, addHeaders(request), back, null, type);
    }

    @Override
    public void postJson(Context context, String postByJsonUrl, String postByJsonParam, Class<?> clazz, CallBack back) {
        super.postJson(context, postByJsonUrl, postByJsonParam, clazz, back);
        // The JSON string is sent as given, with no parsing or checking.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = FormBody.create(JSON, postByJsonParam);
        Request request = new Request.Builder().url(postByJsonUrl).post(requestBody).build();
        request = addHeaders(request);
        MYLog.i(TAG, "↓↓↓↓↓↓↓↓↓↓ postByJsonUrl = " + postByJsonUrl);
        MYLog.i(TAG, "--- postByJsonParam = " + postByJsonParam);
        call(context, request, back, clazz, null);
    }

    @Override
    public void postJson(Context context, String postByJsonUrl, String postByJsonParam, Type type, CallBack back) {
        super.postJson(context, postByJsonUrl, postByJsonParam, type, back);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = FormBody.create(JSON, postByJsonParam);
        Request request = new Request.Builder().url(postByJsonUrl).post(requestBody).build();
        request = addHeaders(request);
        MYLog.i(TAG, "↓↓↓↓↓↓↓↓↓↓ postByJsonUrl = " + postByJsonUrl);
        MYLog.i(TAG, "--- postByJsonParam = " + postByJsonParam);
        call(context, request, back, null, type);
    }

    @Override
    public void putJson(Context context, String putByJsonUrl, String putByJsonParam, Type type, CallBack back) {
        super.putJson(context, putByJsonUrl, putByJsonParam, type, back);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = FormBody.create(JSON, putByJsonParam);
        // Same as postJson except that the method is PUT; only a Type overload is shown here.
        Request request = new Request.Builder().url(putByJsonUrl).put(requestBody).build();
        request = addHeaders(request);
        MYLog.i(TAG, "↓↓↓↓↓↓↓↓↓↓ putByJsonUrl = " + putByJsonUrl);
        MYLog.i(TAG, "--- putByJsonParam = " + putByJsonParam);
        call(context, request, back, null, type);
    }

    @Override
    public void postFile(Context context, String getUrl, Class<?> clazz, HashMap<String, Object> getParam,
                         List<YFile> filesMap, CallBack back) {
        super.postFile(context, getUrl, clazz, getParam, filesMap, back);
        MultipartBody buildMultipartBody = buildMultipartBody(getUrl, getParam, filesMap);
        // The URL is used as the request tag so that cancel(tag) can find this upload by matching
        // part of its URL.
        Request request = new Request.Builder().tag(getUrl).url(getUrl).post(buildMultipartBody).build();
        request = addHeaders(request);
        call(context, request, back, clazz, null);
    }


    @Override
    public void postFile(Context context, String getUrl, Type type, HashMap<String, Object> getParam,
                         List<YFile> filesMap, CallBack back) {
        super.postFile(context, getUrl, type, getParam, filesMap, back);
        MultipartBody buildMultipartBody = buildMultipartBody(getUrl, getParam, filesMap);
        Request request = new Request.Builder().tag(getUrl).url(getUrl).post(buildMultipartBody).build();
        request = addHeaders(request);
        call(context, request, back, null, type);
    }

    /**
     * Entries with null values are left out of the form body but still appear as "=null" in the
     * logged URL string. That string exists only for logging, as in "u?a=1&b=null" when b is null.
     */
    private FormBody buildPostFormBody(String url, HashMap<String, Object> postParam) {
        StringBuilder builder = new StringBuilder(url);
        FormBody.Builder builderFormBody = new FormBody.Builder();
        boolean isFirst = true;
        if (postParam != null) {
            Set<Entry<String, Object>> entrySet = postParam.entrySet();
            for (Entry<String, Object> entry : entrySet) {
                if (entry.getValue() != null)
                    builderFormBody.add(entry.getKey().toString(), String.valueOf(entry.getValue()));
                if (isFirst) {
                    builder.append("?");
                    isFirst = false;
                } else {
                    builder.append("&");
                }
                builder.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue()));
            }
        }
        MYLog.i(TAG, "↓↓↓↓↓↓↓↓↓↓ postUrl=" + builder.toString());
        saveRequest("postUrl=" + builder.toString());
        return builderFormBody.build();
    }

    /**
     * 构建post提交中请求体的 - 主体数据
     */
    private MultipartBody buildMultipartBody(String getUrl, HashMap<String, Object> getParam,
                                             List<YFile> filesMap) {
        // Builds the text parts like buildPostFormBody, skipping null values, and then adds one
        // file part per YFile in list order.
        StringBuilder builder = new StringBuilder(getUrl);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        boolean isFirst = true;
        if (getParam != null) {
            Set<Entry<String, Object>> entrySet = getParam.entrySet();
            for (Entry<String, Object> entry : entrySet) {
                if (entry.getValue() != null)
                    multipartBodyBuilder.addFormDataPart(entry.getKey().toString(), String.valueOf(entry.getValue()));
                if (isFirst) {
                    builder.append("?");
                    isFirst = false;
                } else {
                    builder.append("&");
                }
                builder.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue()));
            }
        }
        if (filesMap != null) {
            for (int i = 0; i < filesMap.size(); i++) {
                YFile YFile = filesMap.get(i);
                // The content type is found by opening a URL connection to the local file; if that
                // throws IOException, type stays empty.
                String type = "";
                try {
                    File file = YFile.getFile();
                    URL url = file.toURL();
                    URLConnection con = url.openConnection();
                    type = con.getContentType();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                RequestBody fileBody = RequestBody.create(MediaType.parse(type), YFile.getFile());
                // The form field name comes from getFileKey and the file name sent to the server
                // from getFileName, so it can differ from the name on disk.
                multipartBodyBuilder.addFormDataPart(YFile.getFileKey(), YFile.getFileName(), fileBody);
            }
        }

        MYLog.i(TAG, "postUrl=" + builder.toString());
        saveRequest("postUrl=" + builder.toString());
        return multipartBodyBuilder.build();
    }

    /**
     * Plain GET download: a null JSON body makes downloadPostJson take its GET branch.
     */
    public void download(Context context, String getUrl, String savePath, String fileName, final CallBack<String> back) {
        downloadPostJson(context, getUrl, null, savePath, fileName, back);
    }

    /**
     * Sends a POST when postByJsonParam is non-empty and a GET otherwise. It streams the body to
     * saveDir/fileName or, when fileName is empty, to saveDir plus the text after the URL's last
     * "/" (for example "a/b/c.apk" gives c.apk). Callbacks run only for Activity contexts, on the
     * UI thread; for other contexts the result is only logged.
     */
    public void downloadPostJson(final Context context, final String url, String postByJsonParam, final String saveDir, final String fileName, final CallBack<String> back) {
        Request.Builder builder = new Request.Builder().url(url);
        Request request = null;
        if (!TextUtils.isEmpty(postByJsonParam)) {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = FormBody.create(JSON, postByJsonParam);
            request = builder.post(requestBody).build();
            MYLog.i(TAG, "↓↓↓↓↓↓↓↓↓↓ postByJsonUrl = " + url);
            MYLog.i(TAG, "--- postByJsonParam = " + postByJsonParam);
        } else {
            request = builder.build();
            MYLog.i(TAG, "↓↓↓↓↓↓↓↓↓↓ 下载Url = " + url);
        }
        request = addHeaders(request);
        Call call = okHttpClient.newCall(request);
        // A null callback is replaced by a default CallBack, so the code below never needs null
        // checks.
        final CallBack<String> finalCallBack = back == null ? new CallBack<String>(context) : back;
        if (finalCallBack.isShowWait() && context instanceof Activity)
            ;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                //失败
                if (context instanceof Activity) {
                    //非主线程运行
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finalCallBack.onNull();
                        }
                    });
                }
                MYLog.i(TAG, "onFailure: 服务器无响应, 下载url(" + url + ")");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // Copies the body in 4 KB chunks.
                byte[] buf = new byte[1024 * 4];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException, so it takes the same onNull path as
                    // a write failure.
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());
                    String savePath = "";
                    if (!TextUtils.isEmpty(fileName))
                        savePath = new File(saveDir, fileName).getAbsolutePath();
                    else {
                        savePath = url.substring(url.lastIndexOf("/") + 1);
                        savePath = new File(saveDir, savePath).getAbsolutePath();
                    }
                    File file = new File(savePath);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();

                    MYLog.i(TAG, "↑↑↑↑↑↑↑↑↑↑ " + "response=下载成功, 下载url( " + url + " )保存路径( " + savePath + " )");
                    // 下载完成
                    final String finalSavePath = savePath;
                    //成功
                    if (context instanceof Activity) {
                        //非主线程运行
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finalCallBack.onResultOk(finalSavePath);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    //失败
                    if (context instanceof Activity) {
                        //非主线程运行
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finalCallBack.onNull();
                            }
                        });
                    }
                    MYLog.i(TAG, "onFailure: 下载异常, 下载url(" + url + ")\n" + e.getMessage());
                } finally {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                }
            }
        });
    }

    /**
     * 执行请求
     */
    private void call(final Context context, Request request, CallBack back, final Class<?> clazz,
                      final Type type) {
        // A null callback is replaced by a default CallBack so the dispatch code below can always
        // call it.
        final CallBack finalCallBack = back == null ? new CallBack(context) : back;
        // The dialog is shown only when the callback wants it and the context is an Activity; both
        // OkHttp paths dismiss it before any callback runs.
        if (finalCallBack.isShowWait() && context instanceof Activity)
            DialogUtils.showMYDialog((Activity) context, finalCallBack.hint, finalCallBack.cancelable, "请求（" + request.url() + "）", finalCallBack.onKeyListener);
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                DialogUtils.dismissMYDialog("服务器无响应");
                handleError(context, finalCallBack);
                e.printStackTrace();
                MYLog.e(TAG, "↑↑↑↑↑↑↑↑↑↑ 服务器无响应");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DialogUtils.dismissMYDialog("请求成功");
                // The response headers are handed to handleToken before the body is read.
                handleToken(response);
                try {
                    // string() reads the whole body into memory; the body can be read only once,
                    // so it is kept in this variable.
                    String string = response.body().string();
                    // Decoding happens before logging, so the log shows the decoded text.
                    string = handleDecode(finalCallBack, string);
                    MYLog.i(TAG, "↑↑↑↑↑↑↑↑↑↑ response=" + string);
                    final Object fromJson;
                    // clazz takes precedence; each typed overload passes exactly one of clazz and
                    // type as non-null.
                    if (clazz != null) {
                        fromJson = gson.fromJson(string, clazz);
                    } else {
                        fromJson = gson.fromJson(string, type);
                    }
                    handleResultWithContext(context, fromJson, finalCallBack);
                } catch (Exception e) {
                    handleError(context, finalCallBack);
                    e.printStackTrace();
                    MYLog.e(TAG, "XXX 转码异常信息 " + e.getMessage());
                }
            }

        });
    }

    /**
     * 实际处理
     */
    protected void handleResult(Context context, Object fromJson, CallBack back) {
        // Success requires a BaseBean2 whose code passes verifyStatus. Every other case calls
        // onNull. onResultError is added only for a BaseBean2 with a failing code. An empty body,
        // which Gson parses to null, gets onNull alone.
        boolean isBaseBean = fromJson instanceof BaseBean2;
        if (isBaseBean && BaseBean2.verifyStatus(((BaseBean2) fromJson).code)) {
            back.onResultOk(fromJson);
            MYLog.i(TAG, "√√√ 接口返回成功");
        } else {
            back.onNull();
            if (fromJson != null) {
                if (isBaseBean)
                    back.onResultError(fromJson);
                MYLog.e(TAG, "XXX 数据模型 类型不匹配/状态码不正确");
            }
        }
    }

    /**
     * Headers are built fresh for each request, so the token saved in SPUtils at that moment is
     * the one sent. addHeader appends, so passing the same request through twice would repeat
     * every header.
     */
    protected Request addHeaders(Request request) {
        return request.newBuilder()
                .addHeader("Authorization", SPUtils.getString("USER_TOKEN_KEY"))
                .addHeader("appType", "ANDROID")
                .addHeader("version", PackageUtils.getVersionName())
                .addHeader("deviceName", StringUtils.encode(Build.BRAND + "-" + Build.MODEL))
                .addHeader("OS", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("networkType", StringUtils.encode(NetWorkUtil.getNetworkType(MYApp.getApp())))
                .addHeader("internalFlag", String.valueOf(Constants.internalFlag))
                .build();
    }


    /**
     * A null context drops the result. Service and Application contexts get handleResult on the
     * OkHttp callback thread, Activities get it on the UI thread, and any other Context type gets
     * nothing.
     */
    private void handleResultWithContext(final Context context, final Object fromJson, final CallBack back) {
        if (context == null)
            return;
        //分为service和activity
        if (context instanceof Service) {
            handleResult(context, fromJson, back);
        } else if (context instanceof Application) {
            handleResult(context, fromJson, back);
        } else if (context instanceof Activity) {
            //非主线程运行
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleResult(context, fromJson, back);
                }
            });
        }
    }

    private void handleToken(Response response) {

    }

    /**
     * Uses the same dispatch as handleResultWithContext; onNull always runs before onNetError.
     */
    private void handleError(Context context, final CallBack handler) {
        if (context == null)
            return;
        // Service and Application contexts get the error callback on the calling thread, as in
        // handleResultWithContext.
        if (context instanceof Service) {
            handler.onNull();
            handler.onNetError();
        } else if (context instanceof Application) {
            handler.onNull();
            handler.onNetError();
        } else if (context instanceof Activity) {
            //非主线程运行
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler.onNull();
                    handler.onNetError();
                }
            });
        }
    }

    /**
     * 按需解密响应内容
     */
    private String handleDecode(CallBack handler, String string) {
        // Decoding runs only when the callback asks for it, and the AES-decoded text replaces the
        // raw body for parsing.
        if (handler.shouldDecode()) {
            MYLog.i("handleDecode(YRequest.java:429)解密：" + string);
            string = (CryptUtil.aesDecodeParameter(string));
        }
        return string;
    }

    /**
     * 执行请求
     */
    private void call(Request request, Callback callback) {
        // The default callback logs the body on success and ignores failures.
        Callback finalCallback = callback == null ? new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MYLog.i(TAG, "response ==" + response.body().string());
            }
        } : callback;
        okHttpClient.newCall(request).enqueue(finalCallback);
    }

    private String saveRequest(String string) {
        return null;
    }

    /**
     * True only for the MEDIA_MOUNTED state, so read-only or removed storage returns false.
     */
    public static boolean existSDCard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Sends every line from OkHttp's logging interceptor to MYLog under one tag.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            MYLog.i("RequestLog", "http----------->>   " + message);
        }
    }

    /**
     * Cancels each queued and then each running call whose request tag's string form contains tag.
     * For example, "upload" matches a call tagged with a URL ending in "/upload/avatar". Calls
     * with a null tag are skipped, and exceptions are caught and printed.
     */
    public void cancel(String tag) {
        try {
            if (okHttpClient != null) {
                for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                    if (call.request().tag() != null && call.request().tag().toString().contains(tag)) {
                        MYLog.i(TAG, " 取消了（" + tag + "）等待中任务");
                        call.cancel();
                    }
                }
                for (Call call : okHttpClient.dispatcher().runningCalls()) {
                    if (call.request().tag() != null && call.request().tag().toString().contains(tag)) {
                        MYLog.i(TAG, " 取消了（" + tag + "）上传中任务");
                        call.cancel();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After cancelling every queued and running call, this clears the static client and builds a
     * new singleton, whose constructor sees null and makes a fresh client with 30-second timeouts.
     * Any timeout set through setTimeOut is therefore lost. Older YRequest references switch to
     * the new client too, because the field is static.
     */
    public void cancelAll() {
        try {
            if (okHttpClient != null) {
                for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                    call.cancel();
                }
                for (Call call : okHttpClient.dispatcher().runningCalls()) {
                    call.cancel();
                }
                okHttpClient = null;
                Loader.instance = new YRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
