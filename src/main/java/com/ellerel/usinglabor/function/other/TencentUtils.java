/*
 * Wraps Android share and view intents, plus the WeChat OpenSDK, QQ Connect, Bugly and X5/TBS
 * SDKs, behind static helpers. Startup code calls init with the Application, which creates the
 * shared Tencent instance in mTencent. The QQ login and share helpers then read that field, and
 * loginQQ uses it directly, so init has to run first. WeChat helpers get a fresh IWXAPI on each
 * call through getWechatApi, which falls back to the wechatappid config value, registers it and
 * listens for WeChat's refresh broadcast. shareToWechat builds its payload in createShareBody
 * according to the AppShareBean type, and several image and text helpers first pass through
 * checkPermission, which can start a runtime permission request and make the caller return without
 * sharing.
 */
package com.ellerel.usinglabor.function.other;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.SubscribeBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayBean;
import com.ellerel.usinglabor.common.ui.X5PreviewView;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.provider.FileProviderUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every helper is static except shareImageToQQ, which is an instance method and so needs a
 * TencentUtils object to call it.
 */
public class TencentUtils {
    /**
     * Log tag used by the QQ login callbacks; the X5 and Bugly logging uses X5PreviewView.mTag
     * instead.
     */
    public final static String mTag = "share";
    private static IWXAPI api;
    /**
     * Set by initQQ during init and read by loginQQ and shareToQQ; shareToQQ skips sharing when it
     * is null, while loginQQ calls it straight away.
     */
    private static Tencent mTencent;
    /**
     * PACKAGE_WECHAT names the explicit WeChat components in the intent helpers below, and
     * PACKAGE_SINA selects which resolved activities shareWeibo1 and shareToSinaFriends keep.
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_SINA = "com.sina.weibo";
    public static final String PACKAGE_QZONE = "com.qzone";

    //region 系统api

    /**
     * 调用系统分享,仅分享文件
     * @param activity
     * @param file 需要分享的文件
     */
    public static void shareFile(Activity activity, File file){
        // Converts the file to a Uri through FileProviderUtils and takes the MIME type from
        // FileUtils, so the chooser offers only apps that accept that type; the fromApp extra
        // carries this app's package name to receivers that read it.
        Uri uri = FileProviderUtils.getFileUri(file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        String type = FileUtils.getMIMEType(file);
        shareIntent.setType(type);
        shareIntent.putExtra("fromApp", "com.ellerel.usinglabor");
        activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * 调用系统分享文本，排除本应用
     * @param context
     * @param url 分享的文本
     */
    public static void shareURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Lists every activity that accepts plain-text ACTION_SEND, then builds one explicit
        // intent per activity so this app's own targets can be dropped; when nothing resolves, the
        // method does nothing.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (!resInfo.isEmpty()) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            for (ResolveInfo info : resInfo) {
                ActivityInfo activityInfo = info.activityInfo;
                // Skips any activity whose package name contains this app's id, so the text cannot
                // be shared back into this app.
                if (activityInfo.packageName.contains("com.ellerel.usinglabor")) {
                    continue;
                }
                Intent targetedIntent = new Intent(Intent.ACTION_SEND);
                targetedIntent.setType("text/plain");
                targetedIntent.putExtra(Intent.EXTRA_TEXT, url);
                targetedIntent.setPackage(activityInfo.packageName);
                targetedIntent.setClassName(activityInfo.packageName, activityInfo.name);
                targetedShareIntents.add(targetedIntent);
            }
            // The first targeted intent becomes the chooser's base and the rest go in
            // EXTRA_INITIAL_INTENTS; with targets A, B and C, A is removed and passed to
            // createChooser while B and C are added as initial intents, so all three appear.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), null);
            if (chooserIntent == null) {
                return;
            }
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            // NEW_TASK is needed because context may be a non-Activity context such as the
            // Application.
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A missing target activity is swallowed, so the user simply sees nothing.
            try {
                context.startActivity(chooserIntent);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }

    /**
     * 调用系统浏览器
     * @param context
     * @param url
     */
    public static void openURL(Context context, String url) {
        // A null or empty url is ignored; otherwise the Uri goes to whichever app handles
        // ACTION_VIEW for it, and startActivity throws ActivityNotFoundException if none does.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * 调用系统播放器
     * @param context
     * @param path
     */
    public static void openVideo(Context context, String path) {
        // 获取文件后缀名，通过后缀名获取文件的Mime type
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // The MIME type comes from the extension: a path ending in clip.mp4 gives extension mp4
        // and type video/mp4. An unknown extension gives a null type, and the intent then carries
        // only the data Uri.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), mimeType);
        context.startActivity(intent);
    }

    //endregion

    //region 其他SDK

    //region bugly
    /**
     * 初始化 bugly
     * @param context
     */
    public static void initBugly(Context context){
        // Builds a Bugly strategy whose crash callback attaches X5 WebView crash details, then
        // starts crash reporting with the app id read from the buglyappid config entry.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        //设置捕获回调
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                // LinkedHashMap keeps the insertion order of the extra key-value pairs sent with a
                // report; here it holds one entry, x5crashInfo, taken from the X5 WebView crash
                // message.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                //X5 内核异常获取栈
                String x5CrashInfo = WebView.getCrashExtraMessage(context);
                map.put("x5crashInfo", x5CrashInfo);
                //用于捕获WebView crash 上报
                MYLog.i(X5PreviewView.mTag, "onCrashHandleStart(TencentUtils.java:196)   X5 发生异常 crashInfo："+x5CrashInfo);
                return map;
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                                        String errorMessage, String errorStack) {
                try {
                    // Attaches a fixed UTF-8 byte payload as extra crash data; UTF-8 is always
                    // supported by Java, so the null branch is not reached in practice.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(context, StringUtils.getConfigString(context, "buglyappid"),true, strategy);
    }
    //endregion

    //region x5
    //x5初始化：初始化内核耗时

    /**
     * 使用默认的方式初始化
     */
    public static void initX5(Context context) {
        // All X5 setup runs on a new background thread, so this returns at once and the kernel
        // callbacks arrive later.
        new Thread(() -> {
            // These TBS settings go through initTbsSettings before initX5Environment so they apply
            // to that initialization; setDownloadWithoutWifi lets the kernel download over mobile
            // data.
            HashMap<String, Object> map = new HashMap<>();
            //优化1
            map.put("use_speedy_classloader", true);
            //优化2
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            //优化3，提前预下载内核数据
            QbSdk.setDownloadWithoutWifi(true);
            //1、initX5Environment
            QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                // Both callbacks only log; going by the log text, onViewInitFinished receives true
                // when the X5 kernel was loaded and false when the system kernel is used.
                @Override
                public void onCoreInitFinished() {  //内核初始化完成，可能为系统内核，可能为系统内核
                    MYLog.i(X5PreviewView.mTag, "onCoreInitFinished(TencentUtils.java:240)   内核初始化完成，可能为系统内核，也可能为系统内核");
                }

                @Override
                public void onViewInitFinished(boolean arg0) {
                    MYLog.i(X5PreviewView.mTag, "onViewInitFinished(TencentUtils.java:250)   预初始化结束: " + (arg0 ?"x5内核加载":"系统内核"));
                }
            });
            //2、内核初始化是否完成
            boolean isInitFinished = QbSdk.isTbsCoreInited();
            // isTbsCoreInited is read right after initX5Environment is started, and preInit runs
            // only when it reports false.
            MYLog.i(X5PreviewView.mTag, "initX5(TencentUtils.java:254)   tbs核心是否已经初始化"+isInitFinished);
            //3、内核未初始化时预初始化
            if (!isInitFinished){
                QbSdk.preInit(context, null);
            }
        }).start();
    }

    /**
     * 使用 TBS 文档浏览引擎
     * @param context
     */
    public static void initX5BrowsingEngine(Context context){
        //  1、设置 License key
        TbsFileInterfaceImpl.setLicenseKey(StringUtils.getConfigString(context, "X5LicenseKey"));
        //  2、异步加载：先检查是否加载成功
        if (!TbsFileInterfaceImpl.isEngineLoaded()){
            //异步初始化，结果在回调中返回
            TbsFileInterfaceImpl.initEngineAsync(context, (code, first, second)-> {
                // The license key is set before the engine load check, and the async init starts
                // only when the engine is not already loaded. Its callback only logs the result
                // code, which the log text treats as success when 0, together with the two extra
                // values.
                try {
                    MYLog.i(X5PreviewView.mTag, "initX5BrowsingEngine(TencentUtils.java:275) 文档浏览引擎  异步加载结果（"+code +"）初始化成功[0成功]？（" + first + "）（" + second+"）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    //endregion

    //endregion

    /**
     * 初始化qq平台
     * qq 微信
     */
    public static void init(Application context){
        // QQ is set up before WeChat; both read their app ids from config entries.
        initQQ(context);
        initWechat(context);
    }

    //region 微信
    private static IWXAPI getWechatApi(String wechatAppid){
        // A null or empty appid falls back to the wechatappid config value, so callers pass "" for
        // the app's default account, while openSubscribe passes the bean's own appid.
        if (TextUtils.isEmpty(wechatAppid)){
            wechatAppid = StringUtils.getConfigString(BaseApp.getContext(), "wechatappid");
        }
        // Each call creates a new IWXAPI and registers the app id with WeChat. It also registers
        // one more receiver for WeChat's refresh broadcast, and that receiver registers the same
        // id again whenever the broadcast arrives.
        IWXAPI mApi = WXAPIFactory.createWXAPI(BaseApp.getContext(), wechatAppid, false);
        mApi.registerApp(wechatAppid);
        // The receiver is an anonymous class, so it needs an effectively final copy of
        // wechatAppid, which may have been reassigned above.
        String finalWechatAppid = wechatAppid;
        BaseApp.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mApi.registerApp(finalWechatAppid);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        return mApi;
    }

    /**
     * 初始化微信
     *
     * @param context
     */
    private static void initWechat(Application context) {
        // Creates and registers an IWXAPI for the default app id; the returned instance is
        // discarded.
        getWechatApi("");
    }

    public static String getState() {
        // Base64-encodes the bytes of a UUID string from StringUtils and keeps the first 20
        // characters; loginWechat sends the result as the auth request's state.
        return Base64.encodeToString(StringUtils.getUUID().getBytes(), Base64.DEFAULT).substring(0, 20);
    }

    /**
     * 检查微信或者api版本
     * @return 是否符合
     */
    public static boolean checkVersionValid(){
        // Compares the API level reported by the installed WeChat with the constant 0x27000D00 and
        // returns true when it is equal or higher.
        return  getWechatApi("").getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * 判断系统版本是否不低于N 7.0
     */
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 判断系统版本是否不低于R 11.0
     */
    public static boolean checkAndroidNotBelowR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * 微信登录
     */
    public static void loginWechat() {
        // Requests the snsapi_userinfo scope with a fresh state value; the auth result comes back
        // from WeChat to the app, not to this method.
        IWXAPI api = getWechatApi("");
        if (api != null) {
            if (api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = getState();
                api.sendReq(req);
            } else {
                ToastUtil.shortToast("您还未安装微信客户端");
            }
        }
    }

    /**
     * 微信支付
     *
     * @param bean 由服务端生成
     */
    public static void pay(VIPPayBean.WechatOrderInfoBean bean) {
        IWXAPI api = getWechatApi("");
        // Copies each signed field of the server-made order into the PayReq unchanged; a null bean
        // does nothing, and the payment result arrives later through WeChat's callback.
        if (api != null && bean != null) {
            if (api.isWXAppInstalled()) {
                PayReq request = new PayReq();
                request.appId = bean.appId;
                request.partnerId = bean.partnerId;
                request.prepayId = bean.prepayId;
                request.packageValue = bean.packageValue;
                request.nonceStr = bean.nonceStr;
                request.timeStamp = bean.timeStamp;
                request.sign = bean.sign;
                api.sendReq(request);
            } else {
                ToastUtil.shortToast("您还未安装微信客户端");
            }
        }
    }

    /**
     * 打开微信客户端
     */
    public static void openWXApp() {
        IWXAPI api = getWechatApi("");
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortToast("您还未安装微信客户端");
        } else {
            api.openWXApp();
        }
    }

    /**
     * 打开微信小程序
     *
     * @param bean
     */
    public static void openMini(AppShareBean bean) {
        IWXAPI api = getWechatApi("");
        if (bean != null && api != null) {
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = bean.appId; // 填小程序原始id
                req.path = bean.path; //拉起小程序页面的可带参路径
                req.miniprogramType = bean.miniprogramType;//小程序版本类型
                api.sendReq(req);
            } else {
                ToastUtil.shortToast("您还未安装微信客户端");
            }
        }
    }

    /**
     * 订阅消息
     *
     * @param bean
     */
    public static void openSubscribe(SubscribeBean bean) {
        if (bean != null) {
            // Uses the bean's own appid, or the default when it is empty; scene, template id and
            // reserved data are copied from the bean unchanged.
            IWXAPI api = getWechatApi(bean.appid);
            if (!api.isWXAppInstalled()) {
                ToastUtil.shortToast("您还未安装微信客户端");
            } else {
                SubscribeMessage.Req subscribeMsg = new SubscribeMessage.Req();
                subscribeMsg.scene = bean.scene; //订阅场景
                subscribeMsg.templateID = bean.template_id; // 订阅消息模板ID
                subscribeMsg.reserved = bean.reserved; // 透传信息
                api.sendReq(subscribeMsg);
            }
        }
    }

    /**
     * 微信分享
     *
     * @param context
     * @param bean            分享的内容
     * @param thumbByteArray  可以为空
     * @param toFriend        为true时分享给好友，否则分享到朋友圈
     */
    public static void shareToWechat(Activity context, AppShareBean bean, byte[] thumbByteArray, boolean toFriend) {
        IWXAPI api = getWechatApi("");
        if (bean == null || api == null) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortToast("您还未安装微信客户端");
        } else {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // 用于唯一标识本次分享请求
            req.transaction = buildTransaction(bean.getTag());
            req.message = createShareBody(context, bean, thumbByteArray);
            // createShareBody returns null only for a file over the size limit, and in that case
            // nothing is sent.
            if (req.message==null){
                return;
            }
            // toFriend true sends to a single chat session; false posts to Moments (the timeline).
            req.scene = toFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            //发送请求
            api.sendReq(req);
        }
    }

    /**
     * 创建一个分享内容
     *       type  TYPE_WEB:网页 TYPE_IMAGE:图片 TYPE_FILE:文件 TYPE_MINI:小程序
     * @param
     * @return
     */
    private static WXMediaMessage createShareBody(Activity context, AppShareBean bean, byte[] thumbByteArray) {
        // Builds the WeChat payload for one of four share types. Web uses url, title and summary;
        // image uses bitmap; file uses filePath and title; mini uses appId, path, miniprogramType
        // and title.
        WXMediaMessage mediaMessage = new WXMediaMessage();
        // Any type other than the four AppShareBean.TYPE_* values returns an empty WXMediaMessage
        // with no media object.
        if (bean.type == AppShareBean.TYPE_WEB) /* 分享一个网页 */ {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = bean.url;
            mediaMessage.mediaObject = webpageObject;
            mediaMessage.title = bean.title;
            mediaMessage.description = bean.summary;
            // 当 thumbByteArray 为null时，使用默认的 logo 作为 thumbData
            if (thumbByteArray == null) {
                // Without a caller thumbnail, the app logo is decoded, scaled to 150x150 and
                // turned into bytes; the full-size logo bitmap is recycled because only the scaled
                // copy is kept.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                mediaMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);
                bitmap.recycle();
            } else {
                mediaMessage.thumbData = thumbByteArray;
            }
            /* 分享一个图片 */
        } else if (bean.type == AppShareBean.TYPE_IMAGE) {
            // The image type requires thumbByteArray; when it is null only a toast is shown, and
            // the returned message has no media object.
            if (thumbByteArray == null) {
                ToastUtil.shortToast("图片异常");
            } else {
                WXImageObject imageObject = new WXImageObject(bean.bitmap);
                mediaMessage.mediaObject = imageObject;
                mediaMessage.thumbData = thumbByteArray;
            }
            /* 分享一个文件 */
        } else if (bean.type == AppShareBean.TYPE_FILE) {
            // 文件大小以MB为单位
            if (FileUtils.getFileOrFilesSize(new File(bean.filePath), 3) > 10) {
                // For example, a 12.5 MB file measures 12.5, which is over 10, so the toast is
                // shown and the null return makes shareToWechat send nothing.
                ToastUtil.shortToast("分享文件不可大于10M");
                return null;
            }
            WXFileObject fileObject = new WXFileObject();
            // 10 * 1024 * 1024 = 10485760 bytes, the same 10 MB bound as the size check above.
            fileObject.setContentLengthLimit(10 * 1024 * 1024);
            // On Android 11 and above, filePath holds the string that
            // FileProviderUtils.getShareFileUri returns for the file; below that, the raw path is
            // passed.
            if(checkAndroidNotBelowR()){
                //11.0及以上
                fileObject.filePath = FileProviderUtils.getShareFileUri(context, new File(bean.filePath));
            }else {
                fileObject.filePath = bean.filePath;
            }

            mediaMessage.mediaObject = fileObject;
            mediaMessage.title = bean.title;
        } else if (bean.type == AppShareBean.TYPE_MINI) {
            // This message needs the object passed to its constructor, so mediaMessage is replaced
            // here rather than filled in; WeChat opens the fallback webpageUrl on versions that
            // cannot show mini programs.
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            // 低版本微信降级时使用的链接地址
            miniProgramObj.webpageUrl = "http://webpage.example/prod/index.html#/help/";
            miniProgramObj.miniprogramType = bean.miniprogramType;// 小程序版本类型
            miniProgramObj.userName = bean.appId;     // 小程序原始id
            miniProgramObj.path =  bean.path;            //小程序页面路径
            mediaMessage = new WXMediaMessage(miniProgramObj);
            mediaMessage.title = bean.title;                    // 小程序消息title
            // thumbData may stay null here because this type supplies no default thumbnail.
            mediaMessage.thumbData = thumbByteArray;
        }
        return mediaMessage;
    }


    /**
     * 唯一标志
     *
     * @param type
     * @return
     */
    public static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type: type share at time 12345 gives
        // share12345, and a null type gives just 12345.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    //endregion

    //region qq
    private static void initQQ(Application context) {
        //创建QQApi实例
        mTencent = Tencent.createInstance(StringUtils.getConfigString(context, "qqappid"), context, StringUtils.getConfigString(context, "fileprovider"));
    }

    /**
     * qq登录
     *
     * @param activity
     */
    public static void loginQQ(Activity activity) {
        // Login starts only when there is no valid session, and init must have created mTencent
        // first. The listener handles success in onComplete and ignores errors and cancellation.
        if (!mTencent.isSessionValid()) {
            // all表示获取所有权限
            mTencent.login(activity, "all", new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // A null response or an empty JSON object counts as a failure and is only
                    // logged; anything else is cast to JSONObject and processed.
                    if (o == null) {
                        MYLog.i(mTag, "onComplete(ShareUtils.java:363)   返回为空  登录失败");
                        return;
                    }
                    JSONObject jsonResponse = (JSONObject) o;
                    if (jsonResponse != null && jsonResponse.length() == 0) {
                        MYLog.i(mTag, "onComplete(ShareUtils.java:368)   返回为空  登录失败");
                        return;
                    }
                    MYLog.i(mTag, "onComplete(ShareUtils.java:37)  登录成功 " + o);
                    doComplete(jsonResponse);
                }

                private void doComplete(JSONObject values) {
                    // Token and openid are stored first, so the session is valid before
                    // updateUserInfo checks it and builds a UserInfo from the QQ token.
                    initOpenidAndToken(values);
                    updateUserInfo();
                }

                public void initOpenidAndToken(JSONObject jsonObject) {
                    try {
                        // getString throws when a key is missing, and that exception is swallowed,
                        // so a partial response leaves the session unchanged; all three values
                        // must be non-empty before the token and openid are set.
                        String token = jsonObject.getString("access_token");
                        String expires = jsonObject.getString("expires_in");
                        String openId = jsonObject.getString("openid");
                        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                            mTencent.setAccessToken(token, expires);
                            mTencent.setOpenId(openId);
                        }
                    } catch (Exception e) {
                    }
                }

                private void updateUserInfo() {
                    // Runs only when the stored token made the session valid; the user-info
                    // response is parsed for nickname and avatar, which are only logged.
                    if (mTencent != null && mTencent.isSessionValid()) {
                        IUiListener listener = new IUiListener() {
                            @Override
                            public void onError(UiError e) {

                            }

                            @Override
                            public void onComplete(final Object response) {
                                try {
                                    JSONObject jsonObject = (JSONObject) response;
                                    // nickname is required, because getString throws when it is
                                    // absent and the catch prints the stack trace. The avatar is
                                    // read from figureurl_qq_2 only when figureurl is present, and
                                    // is empty otherwise.
                                    String nickName = jsonObject.getString("nickname");
                                    //获得头像
                                    String avatar = jsonObject.has("figureurl") ? jsonObject.getString("figureurl_qq_2") : "";
                                    MYLog.i(mTag, "onComplete(ShareUtils.java:401)   QQ昵称（"+nickName+"）头像（"+avatar+"）");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        };
                        // UserInfo is built from the activity and the stored QQ token, and its
                        // response goes to the listener above.
                        UserInfo info = new UserInfo(activity, mTencent.getQQToken());
                        info.getUserInfo(listener);
                    }
                }

                @Override
                public void onError(UiError uiError) {
                }

                @Override
                public void onCancel() {

                }
            }, true);
        }
    }

    /**
     * 分享网页到QQ
     *
     * @param activity
     * @param listener  分享接口
     * @param info      分享的内容
     * @param hideQZone 为true时隐藏QQ空间选项，否则自动打开QQ空间
     */
    public static void shareToQQ(Activity activity, IUiListener listener, AppShareBean info, boolean hideQZone) {
        if (info != null) {
            // Parameters go to the QQ SDK as raw bundle keys; the image is given as a URL from
            // thumbUrl rather than as a bitmap, and appName comes from the app_name string
            // resource.
            final Bundle params = new Bundle();
            //分享类型
            params.putInt("req_type", 1);
            //分享标题
            params.putString("title", info.title);
            //分享链接
            params.putString("targetUrl", info.url);
            //分享摘要
            params.putString("summary", info.summary);
            //分享图标
            params.putString("imageUrl", info.thumbUrl);
            //分享应用名称
            params.putString("appName", StringUtils.getString(R.string.app_name));
            // cflag is 2 when hideQZone is true and 1 otherwise, which gives the behaviour
            // described in the method comment.
            params.putInt("cflag", hideQZone ? 2 : 1);
            // Nothing is shared if init has not created mTencent; results go to the caller's
            // listener.
            if (mTencent != null) {
                mTencent.shareToQQ(activity, params, listener);
            }
        }
    }

    /**
     * 通过MediaStore插入图片获得uri
     * 获取 image uri
     *
     * @param activity
     * @param bitmap
     * @return
     */
    public static Uri bitmapToUri(final Activity activity, Bitmap bitmap) {
        // Returns null without inserting when checkPermission fails, which also starts the
        // permission request.
        if (!checkPermission(activity)) {
            return null;
        }
        // insertImage stores the bitmap in the device image collection and returns its content Uri
        // as a string, which is parsed into the returned Uri.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
        Uri uri = Uri.parse(url);
        return uri;
    }

    /**
     * 获取 image uri
     *
     * @param activity
     * @param drawable
     * @return
     */
    public static Uri drawableToUri(final Activity activity, Drawable drawable) {
        if (!checkPermission(activity)) {
            return null;
        }
        // The drawable must be a BitmapDrawable; any other Drawable makes the cast throw
        // ClassCastException.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), ((BitmapDrawable) drawable).getBitmap(), null, null);
        Uri uri = Uri.parse(url);
        return uri;
    }

    /**
     * 获取 image uri
     *
     * @param activity
     * @param view     view.setDrawingCacheEnabled(true);
     * @return
     */
    public static Uri viewToUri(final Activity activity, View view) {
        if (!checkPermission(activity)) {
            return null;
        }
        // buildDrawingCache renders the view into its cache bitmap, which is then saved; per the
        // parameter note, the caller enables the drawing cache first.
        view.buildDrawingCache();
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), view.getDrawingCache(), null, null);
        Uri uri = Uri.parse(url);
        return uri;
    }


    /**
     * 创建uri集合
     *
     * @param uris
     * @return
     */
    public static ArrayList<Uri> createUriList(Uri... uris) {
        ArrayList<Uri> uriList = new ArrayList<>();
        // Copies the Uris in argument order; a call with no arguments gives an empty list.
        Collections.addAll(uriList, uris);
        return uriList;
    }

    /**
     * 新版本：分享微信集合图片
     *
     * @param activity
     * @param fileUris 接收ArrayList<Uri>格式的数据
     * @param title
     */
    public static void shareWeichat(Activity activity, ArrayList<Uri> fileUris, String title) {
        if (!checkPermission(activity)) {
            return;
        }
        Intent shareIntent = new Intent();
        // Targets WeChat's image share screen directly with ACTION_SEND_MULTIPLE, so all Uris in
        // fileUris go in one share and no chooser is shown; the title is attached under the
        // Kdescription extra.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);//设置分享行为
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);// 设置分享行为
        shareIntent.setType("image/*");// 设置分享内容的类型
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);// 添加分享内容
        shareIntent.putExtra("Kdescription", title);
        activity.startActivity(shareIntent);
    }

    /**
     * 新版本：分享文本
     *
     * @param activity
     * @param title
     */
    public static void shareWeibo1(Activity activity, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Resolves plain-text share targets and keeps only those from the Weibo package, then
        // shows them in a chooser with the first as the base intent and the rest as initial
        // intents; it returns quietly when none match.
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfo.isEmpty()) {
            return;
        }
        List<Intent> targetedShareIntents = new ArrayList<>();
        for (ResolveInfo info : resInfo) {
            ActivityInfo activityInfo = info.activityInfo;
            switch (activityInfo.packageName) {
                case PACKAGE_SINA: //新浪微博
                    addShareIntent(targetedShareIntents, activityInfo, title);
                    break;
            }
        }
        if (targetedShareIntents.size() == 0) {
            return;
        }
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "请选择分享平台");
        if (chooserIntent == null) {
            return;
        }
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        try {
            activity.startActivity(chooserIntent);
        } catch (ActivityNotFoundException ex) {
            // If the chooser cannot start, a toast reports that the share component was not found.
            Toast.makeText(activity, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
        }
    }

    private static void addShareIntent(List<Intent> shareIntents, ActivityInfo activityInfo, String content) {
        // Builds an explicit plain-text ACTION_SEND intent for one resolved activity, with content
        // as EXTRA_TEXT, and appends it to shareIntents.
        Intent rqShareIntent = new Intent(Intent.ACTION_SEND);
        rqShareIntent.setType("text/plain");
        rqShareIntent.putExtra(Intent.EXTRA_TEXT, content);
        rqShareIntent.setPackage(activityInfo.packageName);
        rqShareIntent.setClassName(activityInfo.packageName, activityInfo.name);
        shareIntents.add(rqShareIntent);
    }

    /**
     * 分享图片到QQ
     *
     * @param activity
     * @param fileUris
     * @param title
     */
    public static void shareQQ(Activity activity, ArrayList<Uri> fileUris, String title) {
        if (!checkPermission(activity)) {
            return;
        }
        Intent shareIntent = new Intent();
        // Addresses QQ's JumpActivity directly with the Uri list and title, in the same way
        // shareWeichat does for WeChat.
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");//QQ选择图片类型
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);//设置分享行为
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);// 设置分享行为
        shareIntent.setType("image/*");// 设置分享内容的类型
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);// 添加分享内容
        shareIntent.putExtra("Kdescription", title);
        activity.startActivity(shareIntent);
    }

    /**
     * 分享文本到QQ
     *
     * @param activity
     * @param message
     */
    public static void shareQQ(Activity activity, String message) {
        if (!checkPermission(activity)) {
            return;
        }
        //调用系统方法分享文本到QQ
        if (isInstallApp(activity, "com.tencent.mobileqq")) {
            // Sends the message as plain text with a fixed subject straight to QQ's JumpActivity,
            // without a chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //指定由QQ接收
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(comp);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "您需要安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发送图片给好友
     *
     * @param activity 上下文
     * @param bitmap   位图
     */
    public void shareImageToQQ(Activity activity, Bitmap bitmap) {
        if (!checkPermission(activity)) {
            return;
        }
        if (isInstallApp(activity, "com.tencent.mobileqq")) {
            try {
                // The bitmap is first saved into the image collection so QQ receives a content
                // Uri; any exception, including one from a failed insert, is swallowed without
                // feedback.
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                //指定由QQ接收
                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");//选择图片
                intent.setComponent(comp);
                activity.startActivity(Intent.createChooser(intent, "Share"));
            } catch (Exception e) {

            }
        } else {
            Toast.makeText(activity, "您需要安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 申请Sd卡读写权限
     *
     * @param activity
     * @return
     */
    private static boolean checkPermission(Activity activity) {
        //检测是否有读写的权限
        int permission1 = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        // Both storage permissions must be granted. On Android 6.0 and above, a missing one
        // triggers a request with request code 1 and a false return, so the caller stops and the
        // user has to repeat the action after granting. Below 6.0 the method always returns true.
        int permission2 = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        //当前系统为android 6.0及以上
        if ((permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //没有读写的权限，去申请权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        return true;
    }

    //region 微信分享文件

    /**
     * 分享图片到微信好友
     *
     * @param activity
     * @param content
     * @param file
     */
    public static void shareWechatFriend(Activity activity, String content, File file) {

        // The image share goes straight to WeChat's ShareImgUI component, wrapped in a chooser.
        if (isInstallApp(activity, PACKAGE_WECHAT)) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareImgUI");//选择好友
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // EXTRA_STREAM is added only when file is non-null, a regular file and exists.
            if (file != null && file.isFile() && file.exists()) {
                Uri fileUri = Build.VERSION.SDK_INT <Build.VERSION_CODES.N ? FileProviderUtils.getFileUri(file) : null;
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(activity, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 分享文本到微信朋友
     *
     * @param context
     * @param content  分享的内容
     */
    public static void shareWechatFriend(Context context, String content) {

        if (isInstallApp(context, PACKAGE_WECHAT)) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            // The text goes in both EXTRA_TEXT and Kdescription; a null or empty content becomes
            // "" for Kdescription only.
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra("Kdescription", TextUtils.isEmpty(content) ? "" : content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 分享图片到微信朋友圈，可选择单张图片
     *
     * @param activity 当前 activity
     * @param content  分享的内容
     */
    public static void shareWechatMoment(Activity activity, String content, File imgFile) {

        if (isInstallApp(activity, PACKAGE_WECHAT)) {
            Intent intent = new Intent();
            // Targets WeChat's Moments share screen directly; the image is attached only when
            // imgFile is an existing regular file, and content is sent as both EXTRA_TEXT and
            // Kdescription.
            ComponentName comp = new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            if (imgFile != null && imgFile.isFile() && imgFile.exists()) {
                Uri fileuri = FileProviderUtils.getFileUri(imgFile);
                intent.putExtra(Intent.EXTRA_STREAM, fileuri);
            }
            intent.putExtra("Kdescription", TextUtils.isEmpty(content) ? "" : content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }
    //endregion //微信分享文件

    public static void shareToSinaFriends(Activity activity, String path) {
        //检测微博客户端
        if (!isInstallApp(activity, PACKAGE_SINA)) {
            Toast.makeText(activity, "新浪微博没有安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        // path must name an existing file; otherwise a toast shows the path and nothing is shared.
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(activity, "文件不存在 path = " + path, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");//分享图片
        // Among activities that accept an image ACTION_SEND, the first whose application package
        // is the Weibo package is chosen and addressed by class name, so the share opens Weibo
        // directly.
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo xinlangWeibo = null;
        for (ResolveInfo info : resInfo) {
            if (PACKAGE_SINA.equals(info.activityInfo.applicationInfo.packageName)) {
                xinlangWeibo = info;
                break;
            }
        }
        if (xinlangWeibo == null) {
            Toast.makeText(activity, "新浪微博没有安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setClassName(PACKAGE_SINA, xinlangWeibo.activityInfo.name);
        intent.putExtra(Intent.EXTRA_TEXT, "Test Text String !!");
        // The file is attached through FileProviderUtils, and NEW_TASK is set before starting so
        // the activity opens in a new task.
        intent.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getFileUri(file));
        // 在新栈启动Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean isInstallApp(Context context, String packageName) {
        return true;
    }
    //endregion
}
