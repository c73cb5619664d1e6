/*
 * Sends the app's HTTP requests through one shared OkHttpClient and turns the replies into
 * callbacks. Each public verb builds a Request (query string, form, JSON or multipart body), adds
 * the common headers in addHeaders and enqueues it. The typed variants go through the private
 * call(Context, ...), which shows an optional wait dialog, reads and optionally decrypts the body,
 * parses it with Gson, and routes it through handleResultWithContext to handleResult or
 * handleError. The client and the Loader instance are static and shared by every caller, so
 * setTimeOut, openProxy and cancelAll change behavior for all requests that follow. handleResult
 * sends known failure codes to dialogs, screens or event-bus messages.
 */
package com.ellerel.usinglabor.common.net;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.signature.SignatureInterceptor;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.CheckBeforeSigninBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.crash.NetworkUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.company.activity.PublishCompanyActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.login.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * @des 网络请求校验
 */
public class YRequest extends BaseRequest {
    /**
     * Log tag for the request and response lines written through MYLog.
     */
    public static final String TAG = "YRequest";
    /**
     * Default read and write timeout in seconds. getInstance() restores the shared client to this
     * value (15000 ms) whenever setTimeOut has set another one.
     */
    private static final long TIME_OUT = 15;//超时参数
    // Responses never carry the client-side "DIY" fields (some hold views), so they are not read.
    private Gson gson = new GsonBuilder().serializeNulls().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Matches by suffix, so a field named e.g. "avatarDIY" is skipped while "DIYname" is
            // still read.
            return f.getName().endsWith("DIY");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is excluded; only the field rule above applies.
            return false;
        }
    }).create();

    private String lang = "zh";
    /**
     * Bound to the main looper, so the code-specific dialogs and screen launches in handleResult
     * run on the UI thread. This holds even when handleResult itself runs on an OkHttp worker
     * thread for Service or Application contexts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Single client shared by every YRequest instance. openProxy and cancelAll set it to null so
     * the next constructor builds a fresh one; setTimeOut edits it in place.
     */
    public static OkHttpClient okHttpClient;

    /**
     * 开启网络抓包
     */
    public static void openProxy() {
        //重置okHttpClient
        okHttpClient = null;
        //重置实例
        YRequest.Loader.instance = new YRequest(true);
    }

    /**
     * Builds the shared client only when none exists, so a new instance keeps the old client's
     * proxy choice unless okHttpClient was cleared first. That is why openProxy and cancelAll null
     * it before constructing.
     */
    protected YRequest(boolean openProxy) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        if (okHttpClient == null) {
            new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return getDefault().select(uri);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            };

            // SignatureInterceptor runs on every request this client sends. Only read and write
            // timeouts are set here; the connect timeout stays at OkHttp's default.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new SignatureInterceptor())
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS);

            // In release builds Proxy.NO_PROXY makes the client connect directly and ignore any
            // system proxy. In debug builds, or when built from openProxy with true, OkHttp's
            // default proxy selection applies, so traffic can go through a capture proxy.
            if (BaseApp.isRelease() && !openProxy) {
                builder.proxy(Proxy.NO_PROXY);
            }
            okHttpClient = builder.build();
        }
    }

    /**
     * Holder class: the JVM runs its static initializer on first access to Loader.instance, which
     * constructs the first YRequest and with it the shared client. openProxy and cancelAll later
     * replace instance.
     */
    static class Loader {
        private static YRequest instance = new YRequest(false);
    }

    public static YRequest getInstance() {
        // Only touches the client when it already exists; on the very first call, Loader
        // initialization builds it with 15-second timeouts. Example: after getInstance(60) the
        // read timeout is 60000 ms, and the next getInstance() sees 60000 != 15000 and resets it.
        if (okHttpClient != null && okHttpClient.readTimeoutMillis() != TIME_OUT * 1000) {
            setTimeOut(TIME_OUT);
        }
        return YRequest.Loader.instance;
    }

    /**
     * The timeout is written to the shared client, so it stays in force for every later request
     * until another getInstance or setTimeOut call changes it.
     */
    public static YRequest getInstance(long timeout) {
        if (okHttpClient != null) {
            setTimeOut(timeout);
        }
        return YRequest.Loader.instance;
    }

    /**
     * OkHttpClient has no setter for its read timeout, so the private field "readTimeout" is
     * overwritten by reflection on the live client. Any exception, such as a missing field or a
     * null client, is printed and ignored, leaving the old value. Seconds become milliseconds cast
     * to int, e.g. 30 gives 30000.
     */
    public static YRequest setTimeOut(long timeout) {
        try {
            Field readField = OkHttpClient.class.getDeclaredField("readTimeout");
            readField.setAccessible(true);
            readField.set(okHttpClient, (int) TimeUnit.SECONDS.toMillis(timeout));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return YRequest.Loader.instance;
    }

    /**
     * Fire-and-forget GET: delegates with a null callback, so the response is only logged by the
     * default callback in call(Request, Callback).
     */
    @Override
    public void get(String url, HashMap<String, Object> params) {
        super.get(url, params);
        get(url, params, null);
    }

    /**
     * Raw OkHttp variant with no wait dialog, parsing or signing; the given Callback receives the
     * response on OkHttp's thread.
     */
    @Override
    public void get(String url, HashMap<String, Object> params, Callback getJsonCallback) {
        super.get(url, params, getJsonCallback);

        String getUrl = buildGetUrl(url, params);
        Request request = new Request.Builder()
                .url(getUrl)
                .build();
        Request realRequest = addHeaders(request);
        call(realRequest, getJsonCallback);
    }

    /**
     * Typed GET: params go only into the query string and are not signed here, unlike the
     * Context-based posts; the result is parsed to clazz.
     */
    @Override
    public void get(Context context, String url, Class<?> clazz, HashMap<String, Object> params, CallBack handler) {
        super.get(context, url, clazz, params, handler);

        String getUrl = buildGetUrl(url, params);

        Request request = new Request.Builder()
                .url(getUrl)
                .build();
        Request realRequest = addHeaders(request);
        call(context, realRequest, handler, clazz, null);
    }

    /**
     * Same as the Class variant but parses to a generic Type, e.g. a list of beans; call gets null
     * for clazz, so Gson uses type.
     */
    @Override
    public void get(Context context, String url, Type type, HashMap<String, Object> params, CallBack handler) {
        super.get(context, url, type, params, handler);

        String getUrl = buildGetUrl(url, params);

        Request request = new Request.Builder()
                .url(getUrl)
                .build();
        Request realRequest = addHeaders(request);
        call(context, realRequest, handler, null, type);
    }

    /**
     * Fire-and-forget form POST without signing; the response is only logged.
     */
    @Override
    public void post(String url, HashMap<String, Object> params) {
        super.post(url, params);
        post(url, params, null);
    }

    /**
     * Form POST handed straight to OkHttp's Callback; unlike the Context variants, the params are
     * not passed through GsonUtils.signParam.
     */
    @Override
    public void post(String url, HashMap<String, Object> params, Callback postJsonCallback) {
        super.post(url, params, postJsonCallback);

        Request request = new Request.Builder()
                .url(url)
                .post(buildPostFormBody(url, params))
                .build();

        Request realRequest = addHeaders(request);
        call(realRequest, postJsonCallback);
    }

    @Override
    public void post(Context context, String url, Class<?> clazz, HashMap<String, Object> params, CallBack handler) {
        super.post(context, url, clazz, params, handler);

        // The map returned by signParam replaces params, so the form body and the logged URL both
        // carry its entries.
        params = GsonUtils.signParam(params);

        Request request = new Request.Builder()
                .url(url)
                .post(buildPostFormBody(url, params))
                .build();

        Request realRequest = addHeaders(request);
        call(context, realRequest, handler, clazz, null);
    }

    @Override
    public void post(Context context, String url, Type type, HashMap<String, Object> params, CallBack handler) {
        super.post(context, url, type, params, handler);

        // Same signing step as the Class variant; only the parse target differs.
        params = GsonUtils.signParam(params);

        Request request = new Request.Builder()
                .url(url)
                .post(buildPostFormBody(url, params))
                .build();

        Request realRequest = addHeaders(request);
        call(context, realRequest, handler, null, type);
    }

    /* 以下是返回JSON数据的post请求 */
    @Override
    public void postJson(Context context, String url, String jsonParam, Class<?> clazz, CallBack handler) {
        // Sends jsonParam as-is with content type application/json; charset=utf-8, without signing
        // or form encoding.
        super.postJson(context, url, jsonParam, clazz, handler);

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        Request request = new Request.Builder().url(url).post(body).build();
        Request realRequest = addHeaders(request);
        MYLog.i(TAG, "↓↓↓↓↓ postByJsonUrl = " + url);
        MYLog.i(TAG, "--- postByJsonParam = " + jsonParam);
        call(context, realRequest, handler, clazz, null);
    }

    /* 以下是返回JSON数据的post请求 */
    @Override
    public void postJson(Context context, String url, String jsonParam, Type type, CallBack handler) {
        // Generic-Type twin of the postJson above.
        super.postJson(context, url, jsonParam, type, handler);

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        Request request = new Request.Builder().url(url).post(body).build();
        Request realRequest = addHeaders(request);
        MYLog.i(TAG, "↓↓↓↓↓ postByJsonUrl = " + url);
        MYLog.i(TAG, "--- postByJsonParam = " + jsonParam);
        call(context, realRequest, handler, null, type);
    }

    /* 以下是返回JSON数据的Put请求 */
    @Override
    public void putJson(Context context, String url, String jsonParam, Type type, CallBack handler) {
        // PUT with a JSON body; only a Type-based variant exists.
        super.putJson(context, url, jsonParam, type, handler);

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        Request request = new Request.Builder().url(url).put(body).build();
        Request realRequest = addHeaders(request);
        MYLog.i(TAG, "↓↓↓↓↓ putByJsonUrl = " + url);
        MYLog.i(TAG, "--- putByJsonParam = " + jsonParam);
        call(context, realRequest, handler, null, type);
    }

    /**
     * Multipart upload whose reply is parsed to clazz.
     */
    @Override
    public void postFile(Context context, String url, Class<?> clazz, HashMap<String, Object> params, List<YFile> files, CallBack handler) {
        super.postFile(context, url, clazz, params, files, handler);

        MultipartBody requestBody = buildMultipartBody(url, params, files);
        // The URL is set as the request tag so cancel(url) can find this upload in the dispatcher
        // queues. Among requests built here, only the uploads carry a tag.
        Request request = new Request.Builder().tag(url).url(url).post(requestBody).build();

        Request realRequest = addHeaders(request);
        call(context, realRequest, handler, clazz, null);
    }

    /**
     * Generic-Type twin of the upload above, tagged the same way for cancel(url).
     */
    @Override
    public void postFile(Context context, String url, Type type, HashMap<String, Object> params, List<YFile> files, CallBack handler) {
        super.postFile(context, url, type, params, files, handler);

        MultipartBody requestBody = buildMultipartBody(url, params, files);
        Request request = new Request.Builder().tag(url).url(url).post(requestBody).build();
        Request realRequest = addHeaders(request);

        call(context, realRequest, handler, null, type);
    }

    public String buildGetUrl(String url, HashMap<String, Object> params) {
        StringBuilder data = new StringBuilder(url);

        if (params != null) {
            boolean hasParams = true;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (hasParams) {
                    data.append("?");
                    hasParams = false;
                } else {
                    data.append("&");
                }
                data.append(entry.getKey());
                data.append("=");
                data.append(entry.getValue());


            }
        }
        MYLog.i(TAG, "↓↓↓↓↓ getUrl = " + data.toString());
        return data.toString();
    }

    /**
     * The form body gets every entry whose value is non-null, converted with String.valueOf. The
     * StringBuilder only rebuilds a query-style string of all entries, null ones included, for the
     * log.
     */
    private FormBody buildPostFormBody(String url, HashMap<String, Object> params) {
        StringBuilder data = new StringBuilder(url);
        FormBody.Builder mFormEncodingBuilder = new FormBody.Builder();

        if (params != null) {
            boolean hasParams = true;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are left out of the form instead of being sent as "null". Example:
                // {a=1, b=null} sends only a=1, while the log line contains "b=null".
                if (entry.getValue() != null) {
                    mFormEncodingBuilder.add(entry.getKey().toString(), String.valueOf(entry.getValue()));
                }
                if (hasParams) {
                    data.append("?");
                    hasParams = false;
                } else {
                    data.append("&");
                }
                data.append(entry.getKey());
                data.append("=");
                data.append(String.valueOf(entry.getValue()));
            }
        }
        MYLog.i(TAG, "↓↓↓↓↓ postUrl=" + data.toString());
        String saveRequest = saveRequest("postUrl=" + data.toString());
        return mFormEncodingBuilder.build();
    }

    private String saveRequest(String request) {
        return null;
    }

    //文件上传
    private MultipartBody buildMultipartBody(String url, HashMap<String, Object> params, List<YFile> files) {
        // As in buildPostFormBody, data feeds only the log line; the multipart body is built
        // separately.
        StringBuilder data = new StringBuilder(url);
        //建立请求的bulider
        MultipartBody.Builder mMultipartBuilder = new MultipartBody.Builder();
        // FORM gives the body the multipart/form-data type, so text fields and file parts travel
        // in one request.
        mMultipartBuilder.setType(MultipartBody.FORM);
        //拼接键值对
        if (params != null) {
            boolean hasParams = true;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    mMultipartBuilder.addFormDataPart(entry.getKey().toString(), String.valueOf(entry.getValue()));
                }
                if (hasParams) {
                    data.append("?");
                    hasParams = false;
                } else {
                    data.append("&");
                }
                data.append(entry.getKey());
                data.append("=");
                data.append(String.valueOf(entry.getValue()));
            }
        }

        //逐个文件遍历添加到bulider中
        if (files != null) {
            // One part per YFile, keyed by getFileKey and carrying getFileName as the part's file
            // name.
            for (int i = 0; i < files.size(); i++) {
                YFile yFile = files.get(i);
                String fileName = "";
                try {
                    // The content type comes from opening a file: URL connection on the local
                    // file; fileName receives that MIME type from getContentType.
                    URL url1 = yFile.getFile().toURL();
                    URLConnection urlConnection = url1.openConnection();
                    fileName = urlConnection.getContentType();
                } catch (IOException e) {
                    // If the lookup throws, fileName stays "", MediaType.parse("") gives null, and
                    // the part is sent without a content type.
                    e.printStackTrace();
                }
                //根据文件的后缀名 获得文件MIME类型
                RequestBody fileBody = RequestBody.create(MediaType.parse(fileName), yFile.getFile());
                //参数分别为 请求key ，文件名称 ，RequestBody
                mMultipartBuilder.addFormDataPart(yFile.getFileKey(), yFile.getFileName(), fileBody);
            }
        }
        MYLog.i(TAG, "postUrl=" + data.toString());
        String saveRequest = saveRequest("postUrl=" + data.toString());
        return mMultipartBuilder.build();
    }

    /**
     * 验证登陆
     */
    protected Request addHeaders(Request request) {
        // Every request built here passes through this method: it copies the request and adds the
        // login token, platform, device id, app version, device brand and model, SDK level,
        // network type and internal flag. addHeader appends rather than replaces, so a header
        // already present would be sent twice. OkHttp rejects a null header value, so each helper
        // must return a non-null string.
        request = request.newBuilder()
                .addHeader("Authorization", LoginHelper.getToken())
                .addHeader("appType", "ANDROID")
                .addHeader("dvid", NetworkUtil.getDeviceId())
                .addHeader("version", PackageUtils.getVersionName())
                .addHeader("deviceName", StringUtils.encode(Build.BRAND + "-" + Build.MODEL))
                .addHeader("OS", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("networkType", StringUtils.encode(NetworkUtil.getNetworkType(BaseApp.getContext())))
                .addHeader("internalFlag", String.valueOf(LoginHelper.getInternal()))
                .build();
        return request;
    }

    /**
     * Logger for HttpLoggingInterceptor that prefixes each line and writes it under the RequestLog
     * tag.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String msg) {
            MYLog.i("RequestLog", "http----------->>   " + msg);

        }
    }

    /**
     * 下载文件
     *
     * @param context
     * @param url
     * @param fileDir
     * @param fileName
     * @param handler
     */
    public void download(Context context, String url, String fileDir, String fileName, CallBack<String> handler) {
        // Plain download: a null jsonParam makes downloadPostJson issue a GET.
        downloadPostJson(context, url, null, fileDir, fileName, handler);
    }

    /**
     * Saves the response body into fileDir, as a GET when jsonParam is null or empty and as a JSON
     * POST otherwise. Results reach the callback only when context is an Activity, on its UI
     * thread: onResultOk with the saved absolute path, or onNull on any failure.
     */
    public void downloadPostJson(Context context, String url, String jsonParam, String fileDir, String fileName, CallBack<String> handler) {
        Request request;
        Request.Builder builder = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(jsonParam)) {
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
            request = builder.post(body).build();
            MYLog.i(TAG, "↓↓↓↓↓ postByJsonUrl = " + url);
            MYLog.i(TAG, "--- postByJsonParam = " + jsonParam);
        } else {
            request = builder.build();
            MYLog.i(TAG, "↓↓↓↓↓ 下载Url = " + url);
        }
        // A null handler gets a default CallBack built from context, so the wait-dialog checks
        // below never see null.
        final CallBack<String> finalCallBack = handler == null ? new CallBack<String>(context) : handler;

        // The dialog appears only for Activity contexts, while the dismiss calls in the callbacks
        // run for every context.
        if (finalCallBack.isShowWait() && context instanceof Activity) {
            String hint = finalCallBack.hint;
            DialogUtils.showMYDialog((Activity) context, hint, finalCallBack.cancelable, "请求（" + request.url() + "）", finalCallBack.onKeyListener);
        }// 统一显示dialog

        // Downloads get the same common headers as API calls.
        Request realRequest = addHeaders(request);
        okHttpClient.newCall(realRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on network failure, timeout or cancellation; no file is written.
                DialogUtils.dismissMYDialog("服务器无响应");
                e.printStackTrace();
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(() -> {
                        finalCallBack.onNull();
                    });
                }
                MYLog.i(TAG, "onFailure: 服务器无响应, 下载url(" + url + ")");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String finalName = TextUtils.isEmpty(fileName) ? url.substring(url.lastIndexOf("/") + 1) : fileName;
                InputStream is;
                // Copies in 4 KB chunks, so a large file is never held in memory at once.
                byte[] buf = new byte[4 * 1024];
                int len;
                FileOutputStream fos = null;
                is = response.body().byteStream();
                File file;
                try {
                    // The target file is overwritten if it already exists. A non-success HTTP
                    // response is reported as a failure and not written to disk.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // fileDir must already exist; FileOutputStream does not create directories,
                    // and its IOException lands in the catch below.
                    file = new File(fileDir, finalName);
                    String filePath = file.getAbsolutePath();
                    fos = new FileOutputStream(file);
                    // read returns -1 at end of stream; each pass writes only the len bytes
                    // actually read.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    DialogUtils.dismissMYDialog("下载成功");
                    MYLog.i(TAG, "↑↑↑↑↑ response=下载成功" + ", 下载url( " + url + " )保存路径( " + filePath + " )");
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(() -> {
                            finalCallBack.onResultOk(filePath);
                        });
                    }
                } catch (IOException e) {
                    DialogUtils.dismissMYDialog("下载异常");
                    e.printStackTrace();
                    MYLog.i(TAG, "onFailure: 下载异常, 下载url(" + url + ")" + "\n" + e.getMessage());
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(() -> {
                            finalCallBack.onNull();
                        });
                    }
                } finally {
                    // Both streams are closed whether the copy succeeded or not; a failure while
                    // closing is thrown out of onResponse.
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });
    }

    /**
     * Core of the typed requests: callers pass one of clazz and type, and clazz wins when both are
     * non-null.
     */
    private void call(Context context, Request request, CallBack handler, Class<?> clazz, Type type) {
        // The default CallBack lets callers pass null and still get dialog handling and error
        // routing.
        final CallBack finalCallBack = handler == null ? new CallBack(context) : handler;

        if (finalCallBack.isShowWait() && context instanceof Activity) {
            String hint = finalCallBack.hint;
            DialogUtils.showMYDialog((Activity) context, hint, finalCallBack.cancelable, "请求（" + request.url() + "）", finalCallBack.onKeyListener);
        }// 统一显示dialog

        // enqueue runs the request on OkHttp's dispatcher threads, so both callbacks below run
        // there, not on the UI thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogUtils.dismissMYDialog("服务器无响应");
                // handleError picks the thread by context type; a null context gets no callback at
                // all.
                handleError(context, finalCallBack);
                e.printStackTrace();
                MYLog.e(TAG, "↑↑↑↑↑ 服务器无响应");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before the body is read, even if parsing fails later.
                DialogUtils.dismissMYDialog("请求成功");

                //判断是否需要更新token
                handleToken(response);

                // Any exception from reading, decrypting or parsing is reported like a network
                // failure through handleError, so the caller sees the same callbacks for both.
                try {
                    // string() reads and closes the body, so it can be called only once per
                    // response.
                    String body = response.body().string();
                    // Decryption comes before parsing because Gson needs the plain JSON text.
                    body = handleDecode(finalCallBack, body);
                    String url = getAPIUrl(response);
                    MYLog.i(TAG, "↑↑↑↑↑【 " + url + " 】response=" + body);
                    // Gson returns null for an empty body, which handleResult treats as a failure
                    // that only calls onNull.
                    Object result = clazz != null ?
                            gson.fromJson(body, clazz) : gson.fromJson(body, type);
                    handleResultWithContext(context, url, result, finalCallBack);
                } catch (Exception e) {
                    handleError(context, finalCallBack);
                    e.printStackTrace();
                    MYLog.e(TAG, "XXX 转码异常信息 " + e.getMessage());
                }
            }

            private String getAPIUrl(Response response) {
                try {
                    if (response != null && response.request() != null && response.request().url() != null) {
                        return response.request().url().encodedPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "未获取到原始API地址";
            }

        });
    }

    /**
     * Success means a BaseBean2 whose code passes BaseBean2.verifyStatus, and then only onResultOk
     * is called. Every other result, including null or another type, gets onNull. A BaseBean2
     * additionally gets code-specific handling and either a message dialog or onResultError.
     */
    protected void handleResult(Context context, String url, Object result, CallBack handler) {
        boolean isSuc = false;

        if (result instanceof BaseBean2) {
            if (BaseBean2.verifyStatus(((BaseBean2) result).code)) {
                isSuc = true;
                handler.onResultOk(result);
                MYLog.i(TAG, "√√√ 接口【 " + url + " 】解析完毕，返回成功");
            }
        }

        if (!isSuc) {
            //异常处理
            if (result instanceof BaseBean2) {
                // Posted to the main looper, so this block runs after handleResult returns and
                // after onNull below has been called.
                mHandler.post(() -> {
                    try {
                        int code = ((BaseBean2) result).code;
                        // Each case acts only on its own code; unlisted codes fall to default and
                        // get just the generic handling below.
                        switch (code) {
                            // For the code equal to this EventMessage constant, ends the local
                            // login, opens the login screen and toasts the server message. Unlike
                            // most cases, it does not need an Activity context.
                            case EventMessage.REFRESH_MESSAGE_LIST:
                                LoginHelper.logout(false, false);
                                LoginActivity.start(BaseApp.getContext());
                                ToastUtil.shortToast("登录已失效，请重新登录：" + ((BaseBean2) result).msg);
                                break;
                            // Hands the code to DialogUtils.gotoActivity, which picks the screen.
                            case 30010:
                                if (context instanceof Activity) {
                                    DialogUtils.gotoActivity((Activity) context, true, code);
                                }
                                break;
                            // Shows the server message; a confirm with button value 1 posts
                            // PROJECT_EXIT_WARNING_EVENT on the event bus.
                            case 30014:
                                if (context instanceof Activity) {
                                    DialogUtils.showRequestResult(context, true, ((BaseBean2) result).msg, "", resultSure -> {
                                        if (resultSure == 1) {
                                            EventBusUtils.post(new EventMessage<>(EventMessage.PROJECT_EXIT_WARNING_EVENT));
                                        }
                                    });
                                }
                                break;
                            case 10020://去实名认证
                                if (context instanceof Activity) {
                                    DialogUtils.gotoAuth(context, 1, "需要先实名认证", new String[]{"马上去认证"}, null);
                                }
                                break;
                            // Needs a solution that needSelf() accepts, plus its extData. The
                            // second button logs out and opens login with relatedPhone; the first
                            // posts LOGIN_CLASH_EVENT carrying currPhone.
                            case 10050:
                                if (context instanceof Activity) {
                                    BaseBean2 ret = (BaseBean2) result;
                                    if (ret.solution != null && ret.solution.needSelf()) {
                                        if (ret.solution.extData != null) {
                                            DialogUtils.showTwoDialog(context, "", ret.solution.text, new String[]{"不使用", "使用"}, false, flag -> {
                                                if (flag) {
                                                    //使用
                                                    LoginHelper.logout(false, true);
                                                    LoginActivity.start(context, ret.solution.extData.relatedPhone);
                                                } else {
                                                    //不使用
                                                    EventBusUtils.post(new EventMessage<>(EventMessage.LOGIN_CLASH_EVENT, ret.solution.extData.currPhone));
                                                }
                                            });
                                        }
                                    }
                                }
                                break;
                            // Both codes share the VIP error dialog, filled from extData's title,
                            // content and projectId.
                            case 60000:
                            case 60001:
                                if (context instanceof Activity) {
                                    BaseBean2 ret = (BaseBean2) result;
                                    if (ret.solution != null && ret.solution.needSelf()) {
                                        if (ret.solution.extData != null) {
                                            DialogUtils.showVIPError(context, code, ret.solution.extData.title, ret.solution.extData.content, ret.solution.extData.projectId);
                                        }
                                    }
                                }
                                break;
                            // Acts only when data was parsed as CheckBeforeSigninBean; button
                            // value 2 posts PICK_PROJECT with bean.id passed through Long.valueOf.
                            case 50001:
                                if (context instanceof Activity && ((BaseBean2) result).data instanceof CheckBeforeSigninBean) {
                                    CheckBeforeSigninBean bean = (CheckBeforeSigninBean) ((BaseBean2) result).data;
                                    DialogUtils.showRequestResult(context, true, ((BaseBean2) result).msg, "前去打卡下班", button -> {
                                        if (button == 2 && bean != null) {
                                            EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, Long.valueOf(bean.id)));
                                        }
                                    });
                                }
                                break;
                            // Offers to complete company info; the confirming button opens
                            // PublishCompanyActivity for extData.orgId.
                            case 70001:
                                if (context instanceof Activity) {
                                    BaseBean2 ret = (BaseBean2) result;
                                    if (ret.solution != null && ret.solution.needSelf()) {
                                        if (ret.solution.extData != null) {
                                            DialogUtils.showThreeDialog(context, "完善信息", "请先完善公司信息", ret.msg, new String[]{"取消", "去完善"}, false, flag -> {
                                                if (flag) {
                                                    PublishCompanyActivity.start(context, ret.solution.extData.orgId, true);
                                                }
                                            }, null);
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        // An exception thrown while a case runs is printed here instead of
                        // escaping the posted Runnable on the main thread.
                        e.printStackTrace();
                    }
                });
            }

            // onNull is called for every non-success result, null included, before any further
            // branching.
            handler.onNull();
            // A null result stops here after onNull, with no dialog and no onResultError.
            if (result == null) {
                return;
            }
            if (result instanceof BaseBean2) {
                // A dialog is shown when the level asks for one or a solution is attached, and
                // onResultError is then skipped, so the caller only sees onNull. The extra button
                // text is set only when haveSolution() is true.
                if (BaseBean2.needDialog(((BaseBean2) result).level) || ((BaseBean2) result).haveSolution()) {
                    DialogUtils.showRequestResult(context, true, ((BaseBean2) result).msg, ((BaseBean2) result).haveSolution() ? "查看解决办法" : "", sure -> {
                        // Button value 2 is the solution button. A non-empty solution URL opens in
                        // the web view; otherwise solution.text, when non-empty, is shown in a
                        // bottom dialog.
                        if (sure == 2) {
                            String solutionUrl = ((BaseBean2) result).getSolutionUrl();
                            if (!TextUtils.isEmpty(solutionUrl)) {
                                WebViewActivity.start(context, "解决办法", solutionUrl);
                            } else {
                                if (!TextUtils.isEmpty(((BaseBean2) result).solution.text)) {
                                    DialogUtils.showBottomHintDialog(context, "解决办法", ((BaseBean2) result).solution.text);
                                }
                            }
                        }
                    });
                } else {
                    // Without a dialog, the caller gets the parsed bean through onResultError.
                    handler.onResultError(result);
                }
            }
            MYLog.e(TAG, "XXX 【 " + url + " 】数据模型类型不匹配/状态码不正确");
        }
    }

    /**
     * Runs before the body is read. A response header Is-Refresh-TOKEN equal to "1" triggers
     * LoginHelper.refreshToken; any other value or a missing header leaves the token alone.
     */
    private void handleToken(Response response) {
        String refresh_token = response.header("Is-Refresh-TOKEN");
        if ("1".equals(refresh_token)) {
            LoginHelper.refreshToken();
        }
    }

    private void handleResultWithContext(Context context, String url, Object result, CallBack handler) {
        // A null context drops the result entirely, and so does any context that is not a Service,
        // Application or Activity.
        if (context == null) {
            return;
        }
        // Service and Application contexts run handleResult on the OkHttp callback thread; only
        // Activity contexts are moved to the UI thread.
        if (context instanceof Service) {
            handleResult(context, url, result, handler);
        } else if (context instanceof Application) {
            handleResult(context, url, result, handler);
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> handleResult(context, url, result, handler));
        }
    }

    /**
     * Service and Application contexts get the error callback on the calling thread, as in
     * handleResultWithContext.
     */
    private void handleError(Context context, CallBack handler) {
        // Uses the same dispatch rules as handleResultWithContext, and onNull is always called
        // before onNetError.
        if (context == null) {
            return;
        }
        if (context instanceof Service) {
            handler.onNull();
            handler.onNetError();
        } else if (context instanceof Application) {
            handler.onNull();
            handler.onNetError();
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler.onNull();
                    handler.onNetError();
                }
            });
        }
    }

    private String handleDecode(CallBack handler, String body) {
        // When the callback asks for decoding, the body goes through CryptUtil.aesDecodeParameter
        // and the return value replaces it; otherwise it passes through unchanged.
        if (handler.shouldDecode()) {
            MYLog.i("handleDecode(YRequest.java:429)解密：" + body);
            body = CryptUtil.aesDecodeParameter(body);
        }
        return body;
    }

    /**
     * Path for the raw-Callback get and post, with no dialog, parsing or thread switch.
     */
    private void call(Request request, Callback getJsonCallback) {
        Callback callBack;
        // Without a callback, the response body is only logged and failures are ignored.
        if (getJsonCallback == null) {
            callBack = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    MYLog.i(TAG, "response ==" + response.body().string());

                }
            };
        } else {
            callBack = getJsonCallback;
        }
        okHttpClient.newCall(request).enqueue(callBack);
    }

    /**
     * Reports whether external storage is mounted; download does not check it, so callers choose
     * fileDir themselves.
     */
    public static boolean existSDCard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }


    /**
     * 通过 url 取消上传任务队列
     *
     * @param url
     */
    public void cancel(String url) {
        // Cancels every queued or running call whose tag string contains url as a substring. So
        // cancel("/upload") hits every tagged URL containing that text, and an empty string hits
        // every tagged call. Calls without a tag, which includes every non-upload request built
        // here, are skipped.
        try {
            if (okHttpClient != null) {
                // Queued calls are checked before running ones. OkHttp reports each cancelled call
                // to the onFailure of the callback that enqueued it.
                for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                    if (call.request().tag() != null)
                        if (call.request().tag().toString().contains(url)) {
                            MYLog.i(TAG, " 取消了（" + url + "）等待中任务");
                            call.cancel();
                        }
                }
                for (Call call : okHttpClient.dispatcher().runningCalls()) {
                    if (call.request().tag() != null)
                        if (call.request().tag().toString().contains(url)) {
                            MYLog.i(TAG, " 取消了（" + url + "）上传中任务");
                            call.cancel();
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 取消所有网络请求
     * */
    public void cancelAll() {
        // Cancels everything on the shared client, then replaces both the client and the singleton
        // with a fresh non-proxy instance. This also undoes openProxy and any timeout set through
        // setTimeOut.
        try {
            if (okHttpClient != null) {

                for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                    call.cancel();
                }
                for (Call call : okHttpClient.dispatcher().runningCalls()) {
                    call.cancel();
                }
                //重置okHttpClient
                okHttpClient = null;
                //重置实例
                YRequest.Loader.instance = new YRequest(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
