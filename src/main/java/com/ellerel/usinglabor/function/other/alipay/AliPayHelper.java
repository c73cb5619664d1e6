/*
 * Wraps the Alipay SDK for payment, account authorization, third-party login, H5 payment
 * interception and a server-side face verification flow. payV2 and authV2 run the SDK call on a
 * new thread and send the raw result map to one shared static Handler, which parses it with
 * PayResult or AuthResult and only logs success or failure. loginAlipay asks for phone-state and
 * storage permissions, then starts OpenAuthTask. That task's callback turns the returned Bundle
 * into a map and posts the auth code and state on the event bus. faceInit and faceQuery send
 * requests through MYHttp and fold its three callback outcomes into a single onResult call.
 */
package com.ellerel.usinglabor.function.other.alipay;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.AlipayFaceInitBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.eventbus.OtherLoginEvent;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.activity.H5PayActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AliPayHelper {


    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult reacts only to results
     * that carry this value.
     */
    static final int PERMISSIONS_REQUEST_CODE = 1002;
    /**
     * Message.what values that tell the shared handler whether msg.obj holds a payment or an
     * authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final String mTag = "alipay";

    /**
     * Receives the result maps sent from the worker threads of payV2 and authV2. The no-argument
     * constructor binds it to the Looper of the thread that loads this class, so parsing and
     * logging run there rather than on the worker thread.
     */
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MYLog.i(mTag, "handleMessage(AliPayHelper.java:72)   支付成功" + payResult);
                    } else {
                        MYLog.i(mTag, "handleMessage(AliPayHelper.java:72)   支付失败" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        MYLog.i(mTag, "handleMessage(AliPayHelper.java:72)   授权成功" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        MYLog.i(mTag, "handleMessage(AliPayHelper.java:72)   授权失败" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * 获取支付宝 SDK 版本号。
     */
    public static String getVersion(Activity activity) {
        PayTask payTask = new PayTask(activity);
        return payTask.getVersion();
    }


    /**
     * 支付宝支付，在子线程中调用
     */
    public static void payV2(Activity activity, String orderInfo) {
        // The SDK payV2 call blocks until the payment flow ends, so it runs on a new thread. The
        // returned map is wrapped in a Message tagged SDK_PAY_FLAG for the handler to parse.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            MYLog.i(mTag, "run(AliPayHelper.java:114)   支付-结果：" + result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付宝账户授权，在子线程中调用
     */
    public static void authV2(Activity activity, String authInfo) {
        // Same pattern as payV2, but the blocking authV2 result is tagged SDK_AUTH_FLAG, so the
        // handler parses it as an AuthResult that needs both status 9000 and result code 200.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(activity);
            Map<String, String> result = authTask.authV2(authInfo, true);
            MYLog.i(mTag, "run(AliPayHelper.java:130)   支付-结果：" + result.toString());
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * requestPermission returns at once, and the user's answer arrives later through
     * onRequestPermissionsResult. openAuthScheme therefore starts immediately, whatever that
     * answer turns out to be.
     */
    public static void loginAlipay(Activity activity) {
        requestPermission(activity);
        openAuthScheme(activity);
    }


    private static void requestPermission(Activity activity) {
        // Both permissions are requested together when either one is missing; when both are
        // already granted, nothing is requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            String[] permissions = new String[2];
            permissions[0] = Manifest.permission.READ_PHONE_STATE;
            permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Only two result codes are handled. 4001 shows the not-installed toast, and 9000 forwards the
     * auth data; every other code returns without any action.
     */
    private static final OpenAuthTask.Callback openAuthCallback = (resultCode, resultStr, result) -> {
        if (resultCode == 4001) {
            ToastUtil.shortToast("您还未安装支付宝客户端");
        } else if (resultCode == 9000) {
            Map<String, String> resultMap = AliPayHelper.bundleToString(result);
            String authCode = resultMap.get("auth_code");
            String str = resultMap.get("state");
            // The auth code and state go out under OTHER_CODE_EVENT, so the subscriber to that
            // event carries out the rest of the login. A missing key arrives here as null.
            EventBusUtils.post(new EventMessage<>(EventMessage.OTHER_CODE_EVENT,
                    new OtherLoginEvent(2, authCode, str)));
        }
    };

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty grantResults array counts as not granted. Otherwise the first
            // PERMISSION_DENIED entry is enough to show the settings toast.
            boolean isAllGrant = true;
            if (grantResults.length == 0) {
                isAllGrant = false;
            } else {
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        isAllGrant = false;
                        break;
                    }
                }
            }
            if (!isAllGrant) {
                ToastUtil.shortToast("无法获取支付宝所需的权限, 请到系统设置开启");
            }
        }
    }


    private static void openAuthScheme(Activity activity) {
        String appId = StringUtils.getConfigString(activity.getApplication(), "alipayappid");
        Map<String, String> bizParams = new HashMap<>();
        // The URL embeds the app id read from configuration and the value from
        // TencentUtils.getState(). The 9000 branch of openAuthCallback reads the state entry back
        // from the result bundle.
        String url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=" + TencentUtils.getState();
        bizParams.put("url", url);
        // The outcome is reported asynchronously to openAuthCallback rather than returned from
        // this call.
        new OpenAuthTask(activity).execute("shayonglogin", OpenAuthTask.BizType.AccountAuth, bizParams, openAuthCallback, false);
    }





    /**
     * 打开 H5 支付页面
     */
    public static void h5Pay(Activity activity) {
        String myOrderUrl = "https://m.taobao.com";
        H5PayActivity.start(activity, myOrderUrl, 0);
    }

    public static void h5Pay(Activity activity, String url) {
        MYLog.i(mTag, "init(MySalaryActivity.java:95)   检查 " + url);
        // The boolean from payInterceptorWithUrl is only logged. The lambda logs the return URL,
        // and its log text notes that the payment result must be taken from the server callback,
        // not from this page.
        MYLog.i(mTag, "init(MySalaryActivity.java:95)   是否需要跳转 " + new PayTask(activity).payInterceptorWithUrl(url, true, h5PayResultModel -> {
            MYLog.i(mTag, "h5Pay(AliPayHelper.java:152)   支付后返回的网页，支付结果只能以后台回调接口作为参考" + h5PayResultModel.getReturnUrl());
        }));
    }


    /**
     * 判断当前手机是否安装了支付宝
     *
     * @param context 上下文
     * @return true 安装/false 没安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // Checks for Alipay by resolving an ACTION_VIEW intent for the alipays scheme. The method
        // returns true when any installed activity can handle it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }



    /**
     * 切换为沙箱模式
     *
     */
    public static void sandbox(Activity activity){
        // Switches the SDK's global environment to sandbox for the SDK calls that follow; the
        // activity argument is not read.
        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
    }
    /**
     * A null bundle yields an empty map, so later get calls return null instead of throwing. Each
     * value passes through String.valueOf, so a stored null becomes the text "null". For example,
     * {auth_code: "a1", state: "s"} maps to the same two string entries.
     */
    private static Map<String,String> bundleToString(Bundle bundle) {
        Map<String,String> resultMap = new HashMap<>();
        if(bundle==null){
            return resultMap;
        }
        Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            resultMap.put(key,String.valueOf(bundle.get(key)));
        }
        return resultMap;
    }


    public static void faceInit(Context context, String certNo,AlipayFaceInitCallback callBack){
        // No request is sent when callBack is null, so callers that pass null get no server call
        // and no result.
        if(callBack!=null){
            MYHttp.faceInit(context,certNo,new CallBack<BaseBean2<AlipayFaceInitBean>>(){
                @Override
                public void onResultOk(BaseBean2<AlipayFaceInitBean> o) {
                    super.onResultOk(o);
                    // Each outcome calls the base handler first, then reports once. Success passes
                    // o.data; an error passes the server's msg with null data; an empty response
                    // passes a fixed retry message.
                    callBack.onResult(true,"获取数据成功",o.data);
                }
                @Override
                public void onResultError(BaseBean2<AlipayFaceInitBean> o) {
                    super.onResultError(o);
                    callBack.onResult(false,o.msg,null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试",null);
                }
            });
        }
    }
    public static void faceQuery(Context context, String certifyId, StringCallback callBack){
        if(callBack!=null){
            // Same three-way mapping as faceInit, with the server's String data passed through on
            // success.
            MYHttp.faceQuery(context,certifyId,new CallBack<BaseBean2<String>>(){
                @Override
                public void onResultOk(BaseBean2<String> o) {
                    super.onResultOk(o);
                    callBack.onResult(true,"成功",o.data);
                }
                @Override
                public void onResultError(BaseBean2<String> o) {
                    super.onResultError(o);
                    callBack.onResult(false,o.msg,null);
                }
                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试",null);
                }
            });
        }
    }


    /**
     * Receives faceInit's outcome: a success flag, a message, and the init data, which is null on
     * any failure.
     */
    public interface AlipayFaceInitCallback{
        void onResult(boolean isSuccess, String msg, AlipayFaceInitBean data);
    }
}
