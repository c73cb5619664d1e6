/*
 * Hosts a web page in an X5 WebView and bridges it to native features. The static start methods
 * pack a mode, URL, title and bar colours into the Intent. initIntent reads them back, init shapes
 * the header for the mode, and initView loads the URL that getUrl picks. Page script calls
 * JsInteration, which moves to the UI thread to reach location, face checks, sharing, login and
 * navigation. Asynchronous answers go back through nativeCallback as a javascript: URL, and
 * waiting callback ids queue in callbackIdList, oldest first.
 */
package com.ellerel.usinglabor.function.other.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareMiniProgramBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.utils.AndroidBug5497Workaround2;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;
import com.ellerel.usinglabor.function.face.verify.VerifyHelper;
import com.ellerel.usinglabor.function.location.LocationService;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Implements LocationService.LocationCallback so the bound location service can pass fixes to
 * location(); the geofence methods of that interface are left empty.
 */
public class WebViewActivity extends BaseActivity implements LocationService.LocationCallback {
    public static final String mTag = "WebViewActivity";
    /** 本站域名，只有本站的 https 页面能取到 token */
    private static final String APP_HOST = "labor-app.example";
    /** 正常页面 */
    public static final int MODE_NORMAL = 0,
            /** 隐藏标题栏 */
            MODE_NO_TITLE_BAR = 1003;
    /** 隐藏导航欄 */
    public static final int MODE_NO_TOP_BAR = 1001,
            /** 隐藏状态栏 */
            MODE_NO_STATUS_BAR = 1002;

    /**
     * getShowTitel maps these values to fixed titles, and where getUrl has a case they load a
     * built-in page instead of the caller's URL.
     */
    public static final int MODE_USE = 1,
    /** 隐私政策 */
            MODE_PRIVACY = 2;
    /** 安全条款 */
    @Deprecated
    public static final int MODE_SAFETY = 3;
    /** 认证协议 */
    public static final int MODE_AUTH = 4;
    /** 金融条款 */
    public static final int PAY_AUTH = 5;
    /** VIP充值协议 */
    public static final int VIP_RECHARGE = 6;
    /** 帮助中心 */
    public  static final int  HELP_CENTER=101;
    /** 帮助中心 */
    public  static final int  HELP_CENTER_PAY=102;
    /**
     * Current display mode, set from the Intent and replaced by setTopBar, so resetTopBar and
     * getShowTitel always read the latest value.
     */
    private int mode;
    /**
     * Caller's title; initIntent turns null into an empty string, and getShowTitel shows it only
     * in MODE_NORMAL.
     */
    private String titleNormal;
    /**
     * Colour strings go to Color.parseColor in resetTitle; a null or empty value leaves the
     * current colour in place.
     */
    private String titleColor;
    private String titleBarColor;
    /**
     * Caller's URL, loaded for MODE_NORMAL and the three bar-hiding modes.
     */
    private String urlNormal;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    /**
     * Returned from checkMainActivity to BaseActivity; it defaults to true when the Intent lacks
     * it.
     */
    private boolean checkMainPage;

    /**
     * Counts loads that reached 100% progress; onFirstResume shows the loading dialog only while
     * this is still zero.
     */
    private int webLoadFinishCount = 0;
    /** 等待原生回调的 JS 回调 id */
    public List<String> callbackIdList = new LinkedList<>();
    /** 打开web */
    public static void start(Context context, int mode) {
        // Defaults checkMainPage to true.
        start(context, mode, true);
    }

    public static void start(Context context, int mode, boolean checkMainPage) {
        // Only positive modes start a screen. MODE_NORMAL (0) needs a URL, so this overload
        // rejects it with a toast.
        if (mode > 0) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("mode", mode);
            intent.putExtra("checkMainPage", checkMainPage);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("非法页面");
        }
    }

    public static void start(Context context, String title, String url) {
        // The http prefix test also accepts https; a null, empty or non-web URL starts nothing and
        // shows no message.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("mode", MODE_NORMAL);
            context.startActivity(intent);
        }
    }

    /**
     * MODE_NO_TITLE_BAR hides only headerRl, so the status-bar strip and header layout stay
     * visible.
     */
    public static void startNoTitle(Context context, String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("mode", MODE_NO_TITLE_BAR);
            context.startActivity(intent);
        }
    }


    /**
     * noTopBar chooses between MODE_NO_TOP_BAR, which hides the whole header, and MODE_NORMAL; in
     * MODE_NO_TOP_BAR getShowTitel ignores the passed title.
     */
    public static void startAD(Context context, String title, String url, boolean noTopBar,boolean statusBarDark) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("statusBarDark", statusBarDark);
            intent.putExtra("mode", noTopBar ? MODE_NO_TOP_BAR : MODE_NORMAL);
            context.startActivity(intent);
        }
    }

    /**
     * calMode folds the two visibility flags into one mode; for example, statusBarVisible false
     * with navBarVisible true gives MODE_NO_STATUS_BAR.
     */
    public static void start(Context context,
                             String url, boolean statusBarDark,
                             boolean statusBarVisible, String title, String titleColor,
                             String titleBarColor, boolean navBarVisible) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("statusBarDark", statusBarDark);
            intent.putExtra("title", title);
            intent.putExtra("titleColor", titleColor);
            intent.putExtra("titleBarColor", titleBarColor);
            intent.putExtra("mode", calMode(statusBarVisible,navBarVisible));
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration lets onReceiveStickyEvent see LOGIN_EVENT, which resumes the page's login
        // callback.
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing mode defaults to MODE_NORMAL, a missing checkMainPage to true and a missing
        // statusBarDark to false.
        mode = intent.getIntExtra("mode", MODE_NORMAL);
        titleNormal = intent.getStringExtra("title");
        titleNormal = TextUtils.isEmpty(titleNormal) ? "" : titleNormal;
        titleColor = intent.getStringExtra("titleColor");
        titleBarColor = intent.getStringExtra("titleBarColor");
        urlNormal = intent.getStringExtra("url");
        checkMainPage = intent.getBooleanExtra("checkMainPage", true);
        isDarkStautsBar = intent.getBooleanExtra("statusBarDark", false);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return isDarkStautsBar;
    }
    @Override
    protected boolean lockOrientation() {
        // Allowing rotation lets onConfigurationChanged switch the full-screen flags between
        // portrait and landscape.
        return false;
    }
    /** 外界修改顶部 */
    public void setTopBar(final boolean isDarkStautsBar,final boolean statusBarVisible,
                          final String titleNormal , final String titleColor ,
                          final String titleBarColor , final boolean navBarVisible) {
        // Mode is recomputed before the resets so that resetTopBar and getShowTitel read the new
        // visibility; the bridge calls this on the UI thread.
        mode = calMode(statusBarVisible, navBarVisible);
        this.isDarkStautsBar = isDarkStautsBar;
        this.titleNormal = titleNormal;
        this.titleColor = titleColor;
        this.titleBarColor = titleBarColor;
        setDarkStautsBar(this.isDarkStautsBar);
        resetTopBar();
        resetTitle();
    }

    /**
     * initHeader runs first so the header exists before resetTopBar and resetTitle change it, and
     * initView loads the page last.
     */
    @Override
    protected void init() {
        // 初始化导航栏
        initHeader(getShowTitel(), true);
        // The back arrow shares goBack with the system back key, stepping back through web history
        // before closing.
        leftIv.setOnClickListener(v -> goBack());

        // 初始化参数
        resetTopBar();
        resetTitle();

        // 初始化webview
        initView();

        // 解决BUG
        AndroidBug5497Workaround2.assistHtmlActivity(this,null);
    }

    private void resetTopBar() {
        MYLog.i(mTag, "initIntent(WebViewActivity.java:192)   进入模式 " + mode);
        // All three header parts are made visible first, so a later mode change also shows parts
        // an earlier mode hid; switching from MODE_NO_TOP_BAR to MODE_NORMAL brings the whole
        // header back.
        headerLayout.setVisibility(View.VISIBLE);
        headerStatusBarView.setVisibility(View.VISIBLE);
        headerRl.setVisibility(View.VISIBLE);
        switch (mode) {
            case MODE_NO_TOP_BAR:
                if (headerLayout != null)
                    headerLayout.setVisibility(View.GONE);
                break;
            case MODE_NO_STATUS_BAR:
                if (headerStatusBarView != null)
                    headerStatusBarView.setVisibility(View.GONE);
                break;
            case MODE_NO_TITLE_BAR:
                if (headerRl != null)
                    headerRl.setVisibility(View.GONE);
            default:
                break;
        }

    }

    private void resetTitle() {
        setHeader(getShowTitel());
        // Color.parseColor takes forms such as #RRGGBB; an empty value keeps the layout's own
        // colours.
        if (!TextUtils.isEmpty(titleColor) && titleTv != null) {
            titleTv.setTextColor(Color.parseColor(titleColor));
        }
        if (!TextUtils.isEmpty(titleBarColor) && headerLayout != null) {
            headerLayout.setBackgroundColor(Color.parseColor(titleBarColor));
        }
    }

    private void initView() {
        // Passing true installs MyWebViewClient, here with no finish listener.
        setWebViewSetting(webview, true,null);
        webview.setWebChromeClient(new MyWebChromeClient(this, flVideo));
        // Page script reaches JsInteration as window.android; it is added before loadUrl so the
        // first page already sees it.
        webview.addJavascriptInterface(new JsInteration(this, webview), "android");
        webview.loadUrl(getUrl(mode));

        // Only the privacy page gets the title-tap counter handled by clickTitle.
        if(mode == MODE_PRIVACY && titleTv != null){
            titleTv.setOnClickListener(view -> clickTitle());
        }
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // If progress hit 100 before the first resume, no dialog is shown; otherwise
        // onProgressChanged dismisses it at 100.
        if (webLoadFinishCount == 0) {
            DialogUtils.showMYDialog(this, null, true);
        }
    }

    protected void loadFinish() {
        webLoadFinishCount++;
    }

    /**
     * Each call loads about:blank and then the target URL; a null view or an empty URL does
     * nothing.
     */
    public static void loadURL(X5WebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl("about:blank");
            webView.loadUrl(url);
        }
    }

    /**
     * Sets UTF-8 as the default encoding and loads the markup with about:blank as the base URL and
     * no history URL.
     */
    public static void loadHtmlCode(X5WebView webView, String htmlCode) {
        if (webView != null && !TextUtils.isEmpty(htmlCode)) {
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.loadDataWithBaseURL("about:blank", htmlCode, "text/html", "UTF-8", null);
        }
    }

    /**
     * 设置webview
     *
     * @param webView
     */
    public static void setWebViewSetting(X5WebView webView, boolean openCustomClient, OnH5FinishedListener h5FinishedListener) {
        // A null view is ignored. Being static, it can set up any X5WebView; passing false for
        // openCustomClient leaves that view's own WebViewClient in place.
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            String ua = settings.getUserAgentString();
            // Appends a fixed suffix to the default user agent, which served pages can read from
            // navigator.userAgent.
            settings.setUserAgentString(ua.concat("/ellerel-gdt"));

            settings.setAllowFileAccess(true);

            settings.setDatabaseEnabled(true);
            // LOAD_NO_CACHE, together with app cache turned off, makes each load go to the
            // network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAppCacheEnabled(false);
            settings.setDomStorageEnabled(true);

            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 是否支持缩放
            settings.setSupportZoom(true);
            // 是否显示缩放按钮
            settings.setBuiltInZoomControls(true);
            // 隐藏缩放按钮
            settings.setDisplayZoomControls(false);
            // 缩小内容以适应屏幕宽度
            settings.setLoadWithOverviewMode(true);
            // 支持 viewport 标签
            settings.setUseWideViewPort(true);
            // 布局算法
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            // 是否支持使用地理位置
            settings.setGeolocationEnabled(true);

            // 接受cookie
            CookieManager.getInstance().setAcceptCookie(true);
            // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }

            webView.setVerticalScrollbarOverlay(true);

            if (openCustomClient) {
                // MyWebViewClient casts this context to Activity, so the view must belong to an
                // Activity.
                webView.setWebViewClient(new MyWebViewClient(webView.getContext(), h5FinishedListener));
            }
        }
    }

    /**
     * Only MODE_NORMAL uses the caller's title; the listed modes use fixed titles, and any other
     * mode, including the three bar-hiding modes, gives an empty string.
     */
    private String getShowTitel() {
        String titel = "";
        switch (mode) {
            case MODE_NORMAL:
                titel = titleNormal;
                break;
            case MODE_USE:
                titel = "用户使用协议";
                break;
            case MODE_PRIVACY:
                titel = "隐私政策";
                break;
            case MODE_SAFETY:
                titel = "安全条款";
                break;
            case MODE_AUTH:
                titel = "认证协议";
                break;
            case HELP_CENTER:
            case HELP_CENTER_PAY:
                titel="帮助中心";
                break;
            case PAY_AUTH:
                titel = "金融条款";
                break;
            case VIP_RECHARGE:
                titel = "服务订购协议";
                break;
            default:
                break;
        }
        return titel;
    }

    /**
     * Returns the caller's URL for MODE_NORMAL and the bar modes, a built-in page for the listed
     * fixed modes, and an empty string for any mode without a case.
     */
    private String getUrl(int mode) {
        String url = "";
        switch (mode) {
            case MODE_NORMAL:
                url = urlNormal;
                break;
            case MODE_USE:
                url = "https://www.labor-app.example/static/agreement/UserUsage.html";
                break;
            case MODE_PRIVACY:
                url = "https://www.labor-app.example/gdt-app-pre/Privacy.html";
                break;
            case MODE_AUTH:
                url = "https://www.labor-app.example/static/agreement/authentication.html";
                break;
            case PAY_AUTH:
                url = "https://www.labor-app.example/static/agreement/pay.html";
                break;
            case VIP_RECHARGE:
                url = "https://www.labor-app.example/static/agreement/vip-pay.html";
                break;
            case HELP_CENTER:
                // Debuggable builds open the test help pages and release builds open the
                // production ones.
                url = BaseApp.isDebuggable()
                        ? "https://www.labor-app.example/test/index.html#/help/"
                        : "https://www.labor-app.example/prod/index.html#/help/";
                break;
            case HELP_CENTER_PAY:
                url = BaseApp.isDebuggable()
                        ? "https://www.labor-app.example/test/index.html#/help?categroy=1"
                        : "https://www.labor-app.example/prod/index.html#/help?categroy=1";
                break;
            case MODE_NO_STATUS_BAR:
            case MODE_NO_TOP_BAR:
            case MODE_NO_TITLE_BAR:
                url = urlNormal;
                break;
            default:
                break;
        }
        return url;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {

        // The system back key, the header arrow and the bridge's backOrClose all come here: the
        // page steps back while it has history, and the activity finishes otherwise.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected boolean checkMainActivity() {
        return checkMainPage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding first stops location fixes from reaching a page that is being destroyed.
        unbindLocation();
        if (webview != null) {
            // Child views are removed before destroy, any Throwable from destroy is ignored, and
            // the field is then cleared, so nativeCallback's null check turns later answers into
            // no-ops.
            webview.removeAllViews();
            try {
                webview.destroy();
            } catch (Throwable e) {

            }
            webview = null;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to full screen, as used for video, and portrait forces it
        // back out; other orientations leave the flags alone.
        switch (newConfig.orientation) {
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            // 横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Handles full-screen video through fl_video, the loading dialog, geolocation prompts and the
     * page's file chooser; mCustomView holds the video view currently shown.
     */
    private static class MyWebChromeClient extends WebChromeClient {

        private final FrameLayout fl_video;
        private final Activity activity;
        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        public MyWebChromeClient(Activity activity, FrameLayout fl_video) {
            super();
            this.fl_video = fl_video;
            this.activity = activity;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // Only one custom view can show at a time: a second request is closed at once through
            // its own callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            fl_video.addView(mCustomView);
            fl_video.setVisibility(View.VISIBLE);
            // bringToFront keeps the video container above the web view while it plays.
            fl_video.bringToFront();

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // A hide request when nothing is shown is ignored.
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            fl_video.removeView(mCustomView);
            mCustomView = null;
            fl_video.setVisibility(View.GONE);
            // Exceptions from the stored callback are swallowed so that hiding always completes.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress 100 dismisses the loading dialog and counts a finished load, and the count
            // is changed on the UI thread.
            if (newProgress == 100) {
                DialogUtils.dismissMYDialog();
                if (activity instanceof WebViewActivity)
                    activity.runOnUiThread(() -> ((WebViewActivity) activity).loadFinish());
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Grants geolocation to the asking origin for this request only; retain false means
            // the grant is not remembered.
            callback.invoke(origin, true, false);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Camera permission is checked first and storage only inside its callback, so the
            // chooser opens after both checks report back.
            PermissionUtils.checkCapture(activity, "拍摄", (granted, denied, ignored) -> {
                PermissionUtils.checkStorage(activity, (granted1, denied1, ignored1) -> {
                    if (activity instanceof WebViewActivity) {
                        // createIntent carries the page's accepted types, and CATEGORY_OPENABLE
                        // limits results to content that can be opened as a stream.
                        Intent intent = fileChooserParams.createIntent();
                        intent.addCategory(Intent.CATEGORY_OPENABLE);

                        File cameraPhotoFileAPI = null;
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera entry is prepared only if some app handles
                        // ACTION_IMAGE_CAPTURE. The photo goes to a temp file exposed through
                        // FileProvider under the package name plus .fileprovider; on IOException
                        // the file stays null.
                        if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
                            try {
                                cameraPhotoFileAPI = createImageFile();
                                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", cameraPhotoFileAPI));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        ((WebViewActivity) activity).setFileChooserCallback(filePathCallback, cameraPhotoFileAPI);
                        // 选择文件或拍照
                        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                        // The chooser shows the file picker with the camera as an extra first
                        // entry; the callback and photo file were stored just before, so
                        // onActivityResult can answer the page.
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
                        activity.startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
                    }
                });
            });
            // Returning true tells the view that the callback will be answered later, in
            // onActivityResult.
            return true;
        }

        private File createImageFile() throws IOException {
            // The name is JPEG_, a timestamp from StringUtils and an underscore; createTempFile
            // adds a unique part and .jpg inside the app's external Pictures folder.
            String imageFileName = "JPEG_" + StringUtils.getTimeStamp(1) + "_";
            File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            return File.createTempFile(imageFileName, ".jpg", storageDir);
        }
    }

    // this callback set when call native camera
    // and restore at onActivityResult
    public ValueCallback<Uri[]> filePathCallbackAPI;
    /**
     * Photo target from the last chooser, used when the result carries no data Intent.
     */
    private File cameraPhotoFileAPI;
    /**
     * Request code that onActivityResult matches for file chooser results.
     */
    private final static int REQUEST_CODE_FILE_CHOOSER = 1;

    /**
     * Stores the page's callback and the camera file before the chooser starts; both are read in
     * onActivityResult.
     */
    private void setFileChooserCallback(ValueCallback<Uri[]> filePathCallback, File cameraPhotoFile) {
        this.filePathCallbackAPI = filePathCallback;
        this.cameraPhotoFileAPI = cameraPhotoFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: the file chooser answers the page's upload callback,
        // face comparison goes to onFaceCompareResult, and other codes go to the superclass.
        switch (requestCode) {

            case REQUEST_CODE_FILE_CHOOSER:
                Uri[] uris = null;
                if (resultCode == RESULT_OK) {

                    // A camera capture with EXTRA_OUTPUT returns no data Intent, so null data
                    // means the photo file; otherwise the picked URI from getDataString is used. A
                    // cancel, or a result with no URI, answers null.
                    if (data == null) {
                        if (cameraPhotoFileAPI != null)
                            uris = new Uri[]{Uri.fromFile(cameraPhotoFileAPI)};
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null)
                            uris = new Uri[]{Uri.parse(dataString)};
                    }

                }
                // The stored callback is answered once for each chooser, with null meaning nothing
                // was chosen.
                filePathCallbackAPI.onReceiveValue(uris);
                break;
            case FaceCompareActivity.FACECOMPARE_REQUEST_CODE:
                onFaceCompareResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Name of the page function to call after login; it stays null until the page calls login.
     */
    private String logInCallbackMethod;

    /**
     * Saves the function name before opening LoginActivity so the LOGIN_EVENT handler knows what
     * to call.
     */
    private void goLogin(String methodName) {
        logInCallbackMethod = methodName;
        LoginActivity.start(this);
    }

    /**
     * 定位服务
     */
    private LocationService.LocationConn locationConn;

    /**
     * The id joins the queue only after the permission check returns; the answer comes later
     * through onGPS.
     */
    public void getLocation(final String callbackId) {
        PermissionUtils.checkLocation(this, (granted, denied, ignored) -> {
            callbackIdList.add(callbackId);
            // With location services off, the request is answered at once with false and empty
            // data.
            if (!PermissionUtils.isLocationEnable(this)) {
                onGPS(false, "");
            } else {
                LocationUtils.updatePrivacyShow(this, null);
                // Binds at most once. Later requests share the connection, and each fix answers
                // one queued id.
                if (locationConn == null)
                    locationConn = LocationService.bind(this, this);
            }
        });

    }

    /**
     * Safe to call repeatedly: the null check and reset make a second call do nothing.
     */
    private void unbindLocation() {
        if (locationConn != null) {
            LocationService.unbind(this, locationConn, true);
            locationConn = null;
        }
    }

    /**
     * Answers the oldest waiting id, whichever feature queued it, and then unbinds location if no
     * ids remain; with an empty queue nothing is sent.
     */
    private void onGPS(boolean isSucceed, String data) {
        if (callbackIdList.size() > 0) {
            String callbackId = callbackIdList.remove(0);
            MYLog.i(mTag, "onGPS(WebViewActivity.java:1143)  " + isSucceed + ", 数据 " + data);
            nativeCallback(callbackId, isSucceed, data);
        }
        cleanJSCallbakc();
    }

    @Override
    public void location(AMapLocation location) {
        LocationJSBean locationJSBean = new LocationJSBean();
        locationJSBean.latitude = location.getLatitude();
        locationJSBean.longitude = location.getLongitude();
        locationJSBean.formatted_address = LocationUtils.parseUploadAddress(location);
        locationJSBean.addressComponent = new LocationJSBean.AddressComponentBean(location);

        onGPS(true, GsonUtils.toJson(locationJSBean));
    }

    /**
     * JSON shape handed to the page; the field names become the keys that page script reads.
     */
    public static class LocationJSBean {
        public String formatted_address;
        public double latitude;
        public double longitude;
        public AddressComponentBean addressComponent;

        public static class AddressComponentBean {
            public String country;
            public String province;
            public String city;
            public String citycode;
            public String district;
            public String township;
            public String towncode;
            public String adcode;

            /**
             * township and towncode are not set here and stay null.
             */
            public AddressComponentBean(AMapLocation location) {
                this.country = location.getCountry(); // 国家信息
                this.province = location.getProvince(); // 省信息
                this.city = location.getCity(); // 城市信息
                this.district = location.getDistrict(); // 城区信息
                this.adcode = location.getAdCode(); // 区域编码
                this.citycode = location.getCityCode();
            }
        }
    }

    /**
     * 人脸识别
     */

    public void startFaceCompare(String callbackId) {
        // Queues the id in the same list as location requests; the result returns through
        // onActivityResult with FaceCompareActivity's request code.
        callbackIdList.add(callbackId);
        FaceCompareActivity.startForResult(this, FaceCompareActivity.MODE_MATH_FACE);
    }

    /**
     * Removes the oldest id, then reports a cancel as false with a message and a success as true
     * with the session id; only these two outcomes call the page back.
     */
    private void onFaceCompareResult(int requestCode, int resultCode, Intent data) {
        if (callbackIdList.size() > 0) {
            String callbackId = callbackIdList.remove(0);
            FaceMatchBean matchBean = FaceCompareActivity.parseResult(requestCode, resultCode, data);

            if (matchBean.isCancel()) {
                nativeCallback(callbackId, false, "取消人脸识别");
            } else if (matchBean.isSucceed()) {
                String faceSessionId = matchBean.sessionId;
                // The session id becomes the faceSessionId field of a small JSON object.
                String cdata = "{\"faceSessionId\":\"" + faceSessionId + "\"}";
                nativeCallback(callbackId, true, cdata);
            }
        }
        cleanJSCallbakc();
    }

    private void nativeCallback(String callbackId, boolean isSucceed, String data) {
        // Builds javascript:nativeCallback('id', true or false, 'data'), so the page needs a
        // global nativeCallback function.
        if (webview != null)
            webview.loadUrl("javascript:nativeCallback('" + escapeJs(callbackId) + "', " + isSucceed + ", '" + escapeJs(data) + "')");
    }

    /** 转义后放入 JS 单引号字符串 */
    private static String escapeJs(String s) {
        // Backslashes are doubled before quotes are escaped, otherwise the backslash added for a
        // quote would itself be doubled; for example a'b\c becomes a\'b\\c. A null input returns
        // null, which concatenation turns into the text null.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Unbinds location once no JS callback is waiting; it is called after every face or location
     * answer.
     */
    private void cleanJSCallbakc() {
        if (callbackIdList.isEmpty()) {
            unbindLocation(); // 取消绑定
        }
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        try {
            // On LOGIN_EVENT the function name saved by goLogin is called with no arguments; any
            // exception is printed and ignored.
            switch (event.code) {
                case EventMessage.LOGIN_EVENT:
                    // 只回调页面经 login 交来的方法
                    if (logInCallbackMethod != null)
                        webview.loadUrl("javascript:" + logInCallbackMethod + "()");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Geofence callbacks from LocationCallback, which this screen ignores.
     */
    @Override
    public void activateAction(int i, String s, String s1, GeoFence geoFence, String s2) {

    }

    @Override
    public void createFinished(boolean b, List<GeoFence> list, int i) {

    }

    /**
     * Object exposed to page script. Annotated methods run on a WebView background thread, so UI
     * work is posted with runOnUiThread. dialog is set only by the three-argument constructor and
     * is used by closeCard.
     */
    public static class JsInteration {
        BaseActivity activity;
        AlertDialog  dialog;
        X5WebView webView;

        public JsInteration(BaseActivity activity, X5WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        public JsInteration(BaseActivity activity, X5WebView webView, AlertDialog cardDialog) {
            this.activity = activity;
            this.webView = webView;
            this.dialog = cardDialog;
        }

        /** 关闭dialog */
        @JavascriptInterface
        public void closeDialog() {
            MYLog.i(mTag, "closeDialog(WebViewActivity.java:741)   ");
        }

        /** 获取用户的token，只给本站的 https 页面，其他页面得到空串 */
        @JavascriptInterface
        public String getToken(){
            MYLog.i(mTag, "getToken(WebViewActivity.java:750)   ");
            // 页面地址须在主线程读取
            FutureTask<String> pageUrl = new FutureTask<>(webView::getUrl);
            activity.runOnUiThread(pageUrl);
            try {
                Uri page = Uri.parse(pageUrl.get());
                String host = page.getHost();
                // Only https pages whose host is APP_HOST, or ends with a dot plus APP_HOST,
                // receive the token. A subdomain passes; a host that merely ends in the same
                // letters without the dot, or an http page, falls through. A failure, such as a
                // null page address, also gives the empty string.
                if ("https".equals(page.getScheme()) && host != null
                        && (host.equals(APP_HOST) || host.endsWith("." + APP_HOST)))
                    return LoginHelper.getToken();
            } catch (Exception e) {
            }
            return "";
        }

        /** 获取状态栏高度 */
        @JavascriptInterface
        public int getStatusBarHeight() {
            MYLog.i(mTag, "getStatusBarHeight(WebViewActivity.java:760)   " + Constants.StatusBarHeight);
            // Reads a value held in Constants, so no UI-thread hop is needed.
            return Constants.StatusBarHeight;
        }

        /** 获取定位信息， 返回 经纬度与地址 */
        @JavascriptInterface
        public void getLocation(String method) {
            MYLog.i(mTag, "getLocation(WebViewActivity.java:768)  获取定位 ");
            // The method argument serves as the callback id, and only a WebViewActivity host can
            // answer it.
            if (activity instanceof WebViewActivity) {
                activity.runOnUiThread(() ->
                        ((WebViewActivity) activity).getLocation(method));
            }
        }

        /** 人脸识别，任意张脸都行, 返回 sessionId */
        @JavascriptInterface
        public void faceAuth(String method) {
            MYLog.i(mTag, "faceAuth(WebViewActivity.java:805)  调用人脸识别 ");
            // Same pattern as getLocation: the argument is queued as the callback id and answered
            // after the face activity returns.
            if (activity instanceof WebViewActivity) {
                activity.runOnUiThread(() ->
                        ((WebViewActivity) activity).startFaceCompare(method));
            }
        }

        /** 打开人脸认证 */
        @JavascriptInterface
        public void tencentFaceAuth(String method, boolean type) {
            MYLog.i(mTag, "tencentFaceAuth(WebViewActivity.java:815)  调用人脸识别 ");
            // Unlike faceAuth, this does not queue the id. The verify callback answers method
            // directly with its own success flag, and the session id is empty when data is null.
            if (activity instanceof WebViewActivity) {
                activity.runOnUiThread(() ->
                        VerifyHelper.startVerify(activity, HttpMap.getMap((map) -> {
                            // realNameFlag false is the only request parameter set here.
                            map.put("realNameFlag", false);
                        }), type, (s, s1, data) -> {
                            String sessionId = data != null ? data.getOrderNo() : "";
                            ((WebViewActivity) activity).nativeCallback(method, s, "{\"faceSessionId\":\"" + sessionId + "\"}");
                        }));
            }
        }

        /** 自定义付款账号选择 */
        @JavascriptInterface
        public void showCustomPaymentPopup(String method, long salaryId) {
            MYLog.i(mTag, "showCustomPaymentPopup(WebViewActivity.java:805)  自定义付款账号选择 ");
            if (activity instanceof WebViewActivity) {
                // Only a successful choice is reported back; a failure or dismissal sends nothing.
                activity.runOnUiThread(() ->
                        DialogUtils.showPayAccountCustomListAPI(activity, salaryId, (success, msg, paymentBean) -> {
                            if (success) {
                                ((WebViewActivity) activity).nativeCallback(method, true, GsonUtils.toJson(paymentBean));
                            }
                        }));
            }
        }

        /** 设置标题，参数为标题 */
        @JavascriptInterface
        public void setTitle(String title) {
            MYLog.i(mTag, "setTitle(WebViewActivity.java:550)   title(" + title + ")");
            // Replaces the header title directly; a later resetTitle, as in setTopBar, uses
            // getShowTitel again.
            activity.runOnUiThread(() -> activity.setHeader(title));
        }

        /** 设置背景色，参数为背景色 */
        @JavascriptInterface
        public void setBackgroundColor(String backgroundColor,boolean isDarkStautsBar) {
            MYLog.i(mTag, "setBackgroundColor(WebViewActivity.java:561)   backgroundColor(" + backgroundColor + "),dark(" + isDarkStautsBar + ")");
            activity.runOnUiThread(() -> {
                // An empty colour leaves everything unchanged. The dark flag goes inverted to
                // setDarkStautsBar and unchanged to setDarkHead.
                if(!TextUtils.isEmpty(backgroundColor)){
                    activity.setHeaderBG(Color.parseColor(backgroundColor));
                    activity.setDarkStautsBar(!isDarkStautsBar);
                    activity.setDarkHead(isDarkStautsBar);
                }
            });
        }

        /** 设置状态栏文字颜色 */
        @JavascriptInterface
        public void setDarkStautsBar(boolean isDarkStautsBar) {
            MYLog.i(mTag, "setDarkStautsBar(WebViewActivity.java:578) dark(" + isDarkStautsBar + ")");
            // The flag is inverted the same way as in setBackgroundColor.
            activity.runOnUiThread(() -> activity.setDarkStautsBar(!isDarkStautsBar));
        }

        /** 返回上一页 */
        @JavascriptInterface
        public void backOrClose(){
            MYLog.i(mTag, "backOrClose(WebViewActivity.java:590)   ");
            // Uses goBack, so it steps back through web history before closing.
            if (activity instanceof WebViewActivity) {
                activity.runOnUiThread(() ->
                        ((WebViewActivity) activity).goBack());
            }
        }

        /** 关闭页面 */
        @JavascriptInterface
        public void finishPage(){
            MYLog.i(mTag, "finishPage(WebViewActivity.java:601)   ");
            // Closes the screen whatever the web history holds.
            activity.runOnUiThread(() -> activity.finish());
        }

        /** 去登录，参数为回调函数名 */
        @JavascriptInterface
        public void login(String methodName) {
            MYLog.i(mTag, "login(WebViewActivity.java:611) ");
            // Only a WebViewActivity host saves methodName, so other hosts open no login screen.
            if (activity instanceof WebViewActivity) {
                activity.runOnUiThread(() ->
                        ((WebViewActivity) activity).goLogin(methodName));
            }
        }

        /** 分享，isSingle 为 true 时直接分享到微信，否则打开分享弹窗 */
        @JavascriptInterface
        public void share(String title, String summary, String thumbUrl, String url, boolean isSingle) {
            MYLog.i(mTag, "share(WebViewActivity.java:620) ");
            activity.runOnUiThread(() -> {
                AppShareBean shareInfo = new AppShareBean();
                shareInfo.title = title;
                shareInfo.summary = summary;
                shareInfo.thumbUrl = thumbUrl;
                shareInfo.url = url;
                // isSingle true sends straight to WeChat, and false opens ShareDialogActivity with
                // the same data.
                if (isSingle) {
                    ShareDialogActivity.shareWechat(activity, shareInfo, true, null);
                } else {
                    ShareDialogActivity.start(activity, shareInfo);
                }
            });
        }

        /** 分享文件到微信 */
        @JavascriptInterface
        public void shareFile(String url, String fileName) {
            MYLog.i(mTag, "shareFile(WebViewActivity.java:642)   " + fileName);
            // Needs a URL containing http. The file is downloaded into Constants.SHARE_DIR under
            // fileName, and the string passed to onResultOk is shared to WeChat; onNull shows a
            // retry toast.
            if (activity != null && !TextUtils.isEmpty(url) && url.contains("http")) {
                activity.runOnUiThread(() -> {
                    MYHttp.download(activity, url, Constants.SHARE_DIR, fileName, new CallBack<String>() {
                        @Override
                        public void onResultOk(String data) {
                            super.onResultOk(data);
                            ShareDialogActivity.shareWechatFile(activity, data);
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            ToastUtil.shortToast("请稍后再试");
                        }
                    });
                });
            }
        }

        /** 打开小程序 */
        @JavascriptInterface
        public void openWxMiniApp(String strJson) {
            MYLog.i(mTag, "openWxMiniApp(WebViewActivity.java:667) ");
            // The JSON is parsed on the bridge thread, and a null bean is ignored.
            ShareMiniProgramBean miniProgramBean = GsonUtils.toBean(strJson, ShareMiniProgramBean.class);
            if (miniProgramBean != null)
                activity.runOnUiThread(miniProgramBean::openMini);
        }

        /** 分享小程序到微信好友 */
        @JavascriptInterface
        public void shareWxMiniApp(String strJson) {
            MYLog.i(mTag, "shareWxMiniApp(WebViewActivity.java:679) ");
            ShareMiniProgramBean miniProgramBean = GsonUtils.toBean(strJson, ShareMiniProgramBean.class);
            // Same parsing as openWxMiniApp; sharing runs on the UI thread with the activity as
            // context.
            if (miniProgramBean != null)
                activity.runOnUiThread(() -> miniProgramBean.shareMini(activity));
        }

        /** 打开新的页面
         * @param title
         * @param url
         * @param target 0:内部跳转  其他：外链
         * */
        @JavascriptInterface
        public void openUrl(String url, String target, String title) {
            MYLog.i(mTag, "openUrl(WebViewActivity.java:694)   ");
            activity.runOnUiThread(() -> {
                // target is parsed as an integer. 0 opens another WebViewActivity, titled or with
                // the title bar hidden; any other value goes to TencentUtils.openURL.
                if (openInnerWeb(Integer.parseInt(target))) {
                    if (!TextUtils.isEmpty(title)) {
                        WebViewActivity.start(activity, title, url);
                    } else {
                        WebViewActivity.startNoTitle(activity, url);
                    }
                } else {
                    TencentUtils.openURL(activity,url);
                }
            });

        }

        /** 打开新的页面 */
        @JavascriptInterface
        public void openWebUrl(String json) {
            // target 打开方式  0：内部页面;其他：外链
            // statusBarDarkFlag 状态栏字体颜色 isDarkStautsBar
            // statusBarVisible 状态栏显示隐藏
            // navBarVisible 导航栏 boolean navBarVisible
            // navBarTitle 导航栏标题
            // navBarFontColor 导航栏字体颜色 最终设置到 titleTextColor
            // navBarBackgroundColor 导航栏背景色 最终设置到 titleBackgroundColor
            /*
             * {
             *  "target": "1",
             *  "url": " http://www.labor-app.example/prod/login_regist.html#/",
             *  "statusBarDarkFlag": "false",
             *  "statusBarVisible": "true",
             *  "navBarTitle":"Hello World",
             *  "navBarFontColor":"#FFFFFF",
             *  "navBarBackgroundColor":"#000000",
             *  "navBarVisible":"true"
             * }
             * */
            MYLog.i(mTag, "openWebUrl(WebViewActivity.java:720)   " + json);
            activity.runOnUiThread(() -> {
                if (!TextUtils.isEmpty(json)) {
                    // target 0 opens another WebViewActivity through the eight-argument start,
                    // whose http check still applies; other targets go to TencentUtils.openURL.
                    openBean openBean = GsonUtils.toBean(json, openBean.class);
                    if (openBean != null) {
                        if (openInnerWeb(openBean.target)) {
                            WebViewActivity.start(activity,
                                    openBean.url,
                                    openBean.statusBarDarkFlag,
                                    openBean.statusBarVisible,
                                    openBean.navBarTitle,
                                    openBean.navBarFontColor,
                                    openBean.navBarBackgroundColor,
                                    openBean.navBarVisible);
                        } else {
                            TencentUtils.openURL(activity,openBean.url);
                        }
                    }
                }
            });

        }

        @JavascriptInterface
        public void setTopBar(String json){
            MYLog.i(mTag, "setTopBar(WebViewActivity.java:625)   " + json);
            // Reuses openBean but reads only the bar and title fields, ignoring target and url;
            // parsing happens before the UI hop.
            openBean openBean = GsonUtils.toBean(json, openBean.class);
            if (activity instanceof WebViewActivity && openBean != null) {
                activity.runOnUiThread(() ->
                        ((WebViewActivity) activity).setTopBar(
                                openBean.statusBarDarkFlag,
                                openBean.statusBarVisible,
                                openBean.navBarTitle,
                                openBean.navBarFontColor,
                                openBean.navBarBackgroundColor,
                                openBean.navBarVisible));
            }
        }

        /**
         * JSON model shared by openWebUrl and setTopBar; its field names must match the page's
         * JSON keys.
         */
        public static class openBean {
            public int target;
            public String url;
            public boolean statusBarDarkFlag;
            public boolean statusBarVisible;
            public String navBarTitle;
            public String navBarFontColor;
            public String navBarBackgroundColor;
            public boolean navBarVisible;
        }
        /** 打开原生页面 */
        @JavascriptInterface
        public void openNativePage(String nativePath) {
            MYLog.i(mTag, "openNativePage(WebViewActivity.java:1029)   ");
            // The one-argument form forwards null params.
            openNativePage(nativePath, null);
        }

        /** 打开原生页面 */
        @JavascriptInterface
        public void openNativePage(String nativePath, String params) {
            MYLog.i(mTag, "openNativePage(WebViewActivity.java:1038)   " + params);
            if (activity != null) {
                // Hands the path and params to MenuAdapter.startActivity on the UI thread.
                activity.runOnUiThread(() ->
                        MenuAdapter.startActivity(activity, nativePath, params));
            }
        }

        /** 跳转到工作人员详情
         * @param userId 工作人员id
         */
        @JavascriptInterface
        public void gotoUserDetail(String userId) {
            MYLog.i(mTag, "gotoUserDetail(WebViewActivity.java:636)   ");
            if (activity != null) {
                // userId must be a decimal long; Long.parseLong throws otherwise, inside the UI
                // runnable.
                activity.runOnUiThread(() ->
                        UserInfoActivity.start(activity, Long.parseLong(userId)));
            }
        }

        /** 跳转到项目主页
         *
         * @param projectId
         */
        @JavascriptInterface
        public void gotoProjectHome(String projectId) {
            MYLog.i(mTag, "gotoProjectHome(WebViewActivity.java:649)   " + projectId);
            if (activity != null) {
                activity.runOnUiThread(() ->
                        EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, Long.valueOf(Long.parseLong(projectId)))));
            }
        }

        /** 获取路径 */
        @JavascriptInterface
        public void picker(String options) {
            MYLog.i(mTag, "gotoProjectHome(WebViewActivity.java:649)   " + options);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    PickerUtils.openImage(activity, 1, (granted, denied, paths) -> {
                        if (granted && paths.size() > 0) {
                            String path = paths.get(0);
                            if(!TextUtils.isEmpty(path)){

                            }
                        }
                    });
                });
            }
        }
        /** 拨打电话
         * @param phone 电话号码
         * */
        @JavascriptInterface
        public void makePhoneCall(String phone) {
            MYLog.i(mTag, "makePhoneCall(WebViewActivity.java:1051)   " + phone);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // The dialing itself is left to CallUtils.call, run on the UI thread.
                    CallUtils.call(activity, phone);
                });
            }
        }

        /** 预览图片
         * @param position 预览初始位置
         * @param json  urls array
         */
        @JavascriptInterface
        public void previewImage(int position, String json) {
            MYLog.i(mTag, "previewImage(WebViewActivity.java:1099)   预览图片");
            if (activity == null || TextUtils.isEmpty(json))
                return;
            // The URL list is parsed on the bridge thread; a missing, empty or unparsable list
            // returns before any UI work.
            List<String> urls = GsonUtils.toList(json, String.class);
            if(urls == null || urls.isEmpty()) return;

            activity.runOnUiThread(() -> {
                        PhotoActivity.start(activity, position, false, urls.toArray(new String[urls.size()]));
                    }
            );
        }
        /** 保存图片
         * @param json urls array */
        @JavascriptInterface
        public void saveImageToGallery(String json) {
            MYLog.i(mTag, "saveImageToGallery(WebViewActivity.java:1115)   保存图片到 系统相册");
            if (activity == null || TextUtils.isEmpty(json))
                return;
            List<String> urls = GsonUtils.toList(json, String.class);
            if(urls == null || urls.isEmpty()) return;

            activity.runOnUiThread(() -> {
                        // Only a successful save shows a toast.
                        ImageLoadUtils.downImage(activity, urls, (s, integer, s2) -> {
                            if(s){
                                ToastUtil.shortToast("保存成功");
                            }
                        });
                    }
            );
        }
        /** 关闭dialog */
        @JavascriptInterface
        public void closeCard() {
            MYLog.i(mTag, "closeCard(WebViewActivity.java:687)   ");
            // Acts only when the bridge was built with a dialog; otherwise nothing happens.
            if(activity != null && dialog != null){
                activity.runOnUiThread(() -> dialog.dismiss());
            }
        }

    }

    /**
     * clickTitle swallows this many taps: the counter goes from 5 down to 0 over five taps, and
     * the sixth and every later tap show the title toast and call YRequest.openProxy.
     */
    private static final int OPEN_COUNT = 5;
    private int clickCount = OPEN_COUNT;
    private void clickTitle(){
        if(clickCount > 0){
            clickCount--;
        } else {
            ToastUtil.shortToast(getShowTitel());
            YRequest.openProxy();
        }
    }


    /**
     * Both bars hidden gives MODE_NO_TOP_BAR, only the nav bar hidden gives MODE_NO_TITLE_BAR,
     * only the status bar hidden gives MODE_NO_STATUS_BAR, and both visible gives MODE_NORMAL.
     */
    private static int calMode(boolean statusBarVisible, boolean navBarVisible){
        if(!statusBarVisible && !navBarVisible)
            return MODE_NO_TOP_BAR;
        else if (!navBarVisible)
            return MODE_NO_TITLE_BAR;
        else if (!statusBarVisible)
            return MODE_NO_STATUS_BAR;
        else
            return MODE_NORMAL;
    }
    /** 打开类型 */
    public static boolean openInnerWeb(int type){
        // Only 0 means opening inside the app; every other value is treated as an external link.
        return type == 0;
    }
    /**
     * Optional hook that MyWebViewClient.onPageFinished runs after each page finishes.
     */
    public interface OnH5FinishedListener{
        void onH5Finished();
    }
    /**
     * Decides every navigation: it drops non-web schemes, lets the payment SDK take payment URLs,
     * loads the rest itself and cancels loads with certificate errors.
     */
    public static class MyWebViewClient extends WebViewClient {

        private Context context;
        private OnH5FinishedListener finishedListener;

        public MyWebViewClient(Context context, OnH5FinishedListener finishedListener) {
            this.context = context;
            this.finishedListener = finishedListener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // URLs not starting with http, such as tel: or custom app links, are swallowed: true
            // is returned and nothing loads.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return true;
            }

            // The payment SDK's PayTask checks whether the URL is an H5 payment page. If it takes
            // the URL, the return URL arrives later in onPayResult and is loaded on the UI thread;
            // context must be an Activity.
            PayTask task = new PayTask((Activity) context);
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });

            // URLs the payment check does not take are loaded into the same view, and true is
            // returned either way.
            if (!isIntercepted) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // The listener is optional; a null listener skips the notice.
            if(finishedListener != null)
                finishedListener.onH5Finished();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any certificate error cancels the load, so the page does not continue.
            handler.cancel();
        }
    }
}
