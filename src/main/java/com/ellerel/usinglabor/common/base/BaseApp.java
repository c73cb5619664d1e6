/*
 * Application subclass that stores itself in a static field so static helpers can reach app state.
 * In the main process it runs environment and third-party setup only after
 * SplashActivity.checkPrivacyProtocol(null) passes. init() picks the API base address, then sets
 * up utilities, the EaseIM helper and the Tencent SDKs, and registers appLifecycle, the shared
 * activity tracker that the static stack, top-activity and callback methods read. Those static
 * helpers need onCreate to have run, and the activity-tracking ones see activities only after
 * init() registers the tracker. switchIMAppkey changes the IM app key based on the current base
 * address, logs out and kills the app.
 */
package com.ellerel.usinglabor.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elmerex.mybasiclibrary.common.base.MYApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.ellerel.usinglabor.OpenHelper;
import com.ellerel.usinglabor.common.bean.newbean.SystemInfoBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.crash.AppCrashHandler;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.AppLifecycle;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.DemoEmCallBack;
import com.ellerel.usinglabor.easeim.common.utils.PreferenceManager;
import com.ellerel.usinglabor.function.location.NotificationUtils;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.tencent.smtt.sdk.WebView;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.List;

public class BaseApp extends MYApp {

    /**
     * Activity tracker shared by every static stack, top-activity and callback helper below; it
     * receives lifecycle events only after initEaseIM registers it.
     */
    private AppLifecycle appLifecycle = new AppLifecycle();

    /**
     * Assigned first thing in onCreate; the static helpers that dereference it throw
     * NullPointerException if they are called before that.
     */
    private static BaseApp context;

    public static BaseApp getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // Only the main process runs init(); other processes just give the X5 WebView its own data
        // directory suffix, taken from the process name.
        if (inMainProcess()) {
            closeAndroidPDialog();
            if (SplashActivity.checkPrivacyProtocol(null)) {
                init();
            }
        } else {
            // The privacy check guards the SDK check below, so the suffix is set only when the
            // check passes and the device runs Android 9 or later.
            if (SplashActivity.checkPrivacyProtocol(null))
            // 大于等于9.0再设置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(getProcessName(this));
            }
        }
    }

    /**
     * Kept in memory only; null until some caller sets it.
     */
    private SystemInfoBean systemInfoBean;

    public SystemInfoBean getSystemInfoBean() {
        return systemInfoBean;
    }

    public void setSystemInfoBean(SystemInfoBean systemInfoBean) {
        this.systemInfoBean = systemInfoBean;
    }

    /**
     * 屏蔽字体大小设置无效
     */
    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 on every lookup so the system font-size setting does not
        // resize text; a device scale of 1.3, for example, is rewritten to 1.0 in the shared
        // Configuration before returning.
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale !=1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale=1.0f;
            res.updateConfiguration(config,res.getDisplayMetrics());
        }
        return res;
    }

    public void init() {
        // initEnv runs first, so ApiUrl.BASE_ADDR is already chosen when the third-party setup
        // below runs.
        initEnv();
        initThirdParty();
        RxFFmpegInvoke.getInstance().setDebug(true);
    }

    private void initThirdParty() {

        AppCrashHandler.getInstance(this);//初始化应用崩溃

        ConstantsColor.init(this);
        ToastUtil.init(this);
        FileUtils.initDir(this);
        NotificationUtils.initChannel(this);

        // This also registers appLifecycle, which is when activity tracking starts.
        initEaseIM(this);

        TencentUtils.initBugly(this);
        TencentUtils.initX5(this);
        TencentUtils.initX5BrowsingEngine(this);//初始化x5浏览引擎腾讯
        TencentUtils.init(this);//初始化腾讯

        OpenHelper.init(getApplicationContext());


    }

    static {//设置全局的Header构建器
        // Runs once when the class loads, before onCreate. Every SmartRefreshLayout created
        // afterwards gets a classic header and footer with the Translate spinner style unless it
        // sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Footer
            }
        });
    }

    private void initEnv() {
        // As written, isRelease returns true, so only the release branch runs.
        if (!isRelease()) {
            // Outside release, a saved override address takes priority; an empty or missing value
            // falls back to baseApi[0].
            String baseApiUrl = SPUtils.getString("TEST_BASEAPI_KEY");
            if (TextUtils.isEmpty(baseApiUrl)) {
                ApiUrl.BASE_ADDR = ApiUrl.baseApi[0];
            } else {
                ApiUrl.BASE_ADDR = baseApiUrl;
            }
        } else {
            // Release turns off any custom IM app key and clears the saved test address, so a
            // stored override cannot apply later.
            DemoHelper.getInstance().getModel().enableCustomAppkey(false);
            SPUtils.setString("TEST_BASEAPI_KEY", "");
            ApiUrl.BASE_ADDR = ApiUrl.baseApi[0];
        }

        // Logging debug mode is always the inverse of isRelease.
        MYLog.setDebug(!isRelease());
    }

    public static boolean isRelease() {
        return true;
    }


    public static boolean isTesting() {
        return false;
    }

    public static void switchIMAppkey() {
        try {
            // The debug IM app key is applied only when the current base address equals
            // baseApi[1]. An empty address or any other address turns the custom key off. In both
            // cases the app then logs out and restarts.
            if (TextUtils.isEmpty(ApiUrl.BASE_ADDR)||!ApiUrl.BASE_ADDR.equals(ApiUrl.baseApi[1])) {
                //切换环境
                DemoHelper.getInstance().getModel().enableCustomAppkey(false);
                switchIMLogoutRestart();
                return;
            }
            String debugAppkey = StringUtils.getConfigString(context, "EASEMOB_APPKEY_DEBUG");
            // The custom key is enabled only if the EASEMOB_APPKEY_DEBUG config string is
            // non-empty, but the value is stored even when it is empty.
            DemoHelper.getInstance().getModel().enableCustomAppkey(!TextUtils.isEmpty(debugAppkey));
            DemoHelper.getInstance().getModel().setCustomAppkey(debugAppkey);
            switchIMLogoutRestart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void switchIMLogoutRestart(){
        ToastUtil.shortToast("切换环境，1s后关闭App，重新登录");
        try{
        // The kill is posted to the main looper 1500 ms later, and only from onSuccess. If logout
        // itself throws, the app is killed at once.
        DemoHelper.getInstance().logout(true, new DemoEmCallBack() {
            @Override
            public void onSuccess() {
                new Handler(Looper.getMainLooper())
                    .postDelayed(
                        () -> {
                            DemoHelper.getInstance().killApp();
                        }, 1500);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
            DemoHelper.getInstance().killApp();
        }
    }

    public static boolean isDebug() {
        return false;
    }

    public AppLifecycle getLifecycleCallbacks() {
        return appLifecycle;
    }

    public static List<Activity> getActivityStack() {
        // Relies on context having been set in onCreate; the list comes straight from the tracker.
        return context.getLifecycleCallbacks().getActivityStack();
    }

    /**
     * 查找 Activity
     */
    public static <T> T getActivity(Class<T> activityClass) {
        // Matching uses the simple class name, and the first match in stack order wins. The result
        // is null if nothing matches, if the list is null, or if the lookup throws.
        String className = activityClass.getSimpleName();
        Activity activity = null;
        try {
            List<Activity> activityList = context.getLifecycleCallbacks().getActivityStack();
            if (activityList != null) {
                for (Activity item : activityList) {
                    if (TextUtils.equals(className, item.getClass().getSimpleName())) {
                        activity = item;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unchecked cast: if the caller asks for the wrong type, the ClassCastException appears
        // where the caller assigns the result, not here.
        return (T) activity;
    }

    /**
     * 进入退出App回调
     */
    public static void addForegroundCallback(AppLifecycle.ForegroundCallback callback) {
        context.appLifecycle.addForegroundCallback(callback);
    }

    public static void removeForegroundCallback(AppLifecycle.ForegroundCallback callback) {
        context.appLifecycle.removeForegroundCallback(callback);
    }

    /**
     * 顶层界面回调
     */
    public static void addTopStackCallback(AppLifecycle.TopStackCallback callback) {
        context.appLifecycle.addTopStackCallback(callback);
    }

    public static void removeTopStackCallback(AppLifecycle.TopStackCallback callback) {
        context.appLifecycle.removeTopStackCallback(callback);
    }

    /**
     * 获取顶层操作的页面
     */
    public static Activity getTopActivity() {
        return context.appLifecycle.getTopActivity();
    }

    private void initEaseIM(BaseApp context) {
        initHx();
        // Registering here rather than in onCreate means tracking starts only when init() runs,
        // that is, after the privacy check passes in the main process.
        context.registerActivityLifecycleCallbacks(appLifecycle);
    }

    private void initHx() {
        PreferenceManager.init(this);
        DemoHelper.getInstance().init(this);
    }


    public static boolean haveMainActivity(Activity current, Object activityImpl) {
        // Delegates entirely to appLifecycle, which decides what counts as a main activity.
        return BaseApp.getContext().appLifecycle.haveMainActivity(current, activityImpl);
    }

}
