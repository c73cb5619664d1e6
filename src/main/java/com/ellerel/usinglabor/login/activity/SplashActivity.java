/*
 * Launch screen that reads any IM or push payload from the starting intent and starts auto-login.
 * Once the privacy policy counts as accepted, it opens the main screen after a short delay,
 * passing that payload on. Otherwise it opens the privacy screen and waits in onActivityResult.
 * Agreeing there runs app initialisation, stores the returned policy version and continues home;
 * declining ends the process.
 */
package com.ellerel.usinglabor.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.location.NotificationUtils;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.mine.activity.PrivacyProtectionActivity;

/**
 * 闪屏界面
 */
public class SplashActivity extends BaseActivity {
    /**
     * Both payloads are parsed in initIntent; in goHome the IM payload takes precedence over the
     * push payload.
     */
    private String jpush_extras;
    private String im_from;
    /**
     * The handler is tied to the main looper, so the delayed navigation runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 第三方推送点击跳转
     */
    public static void startChatNotice(Context context, String chatNotice) {
        Intent intent = new Intent(context, SplashActivity.class);
        // The notice text goes under CHAT_FROM; initIntent hands the whole intent to
        // NotificationUtils for parsing.
        intent.putExtra("CHAT_FROM", chatNotice);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean checkMainActivity() {
        return false;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        im_from = NotificationUtils.parseIntent2IM(intent);
        jpush_extras = NotificationUtils.parseIntent2JPush(intent);
    }

    @Override
    protected void init() {
        // Auto-login starts before the privacy check, so it runs even while the policy is still
        // pending.
        LoginHelper.autoLogin(BaseApp.getContext(), null);
        if (checkPrivacyProtocol(this)) {
            goHome();
        }
    }

    private void goHome() {
        // Routes by payload after 200 ms. For example, with both IM and push data only the IM path
        // is taken, and with neither the plain main screen opens.
        mHandler.postDelayed(() -> {
            if (!TextUtils.isEmpty(im_from)) {
                MainActivity.startNoticeIM(context, im_from);
            } else if (!TextUtils.isEmpty(jpush_extras)) {
                MainActivity.startNoticeJPush(context, jpush_extras);
            } else {
                MainActivity.start(context);
            }
            // finish() removes the splash, so pressing back from the main screen does not return
            // here.
            finish();
        }, 200);
    }

    /**
     * 校验隐私协议状态
     */
    public static boolean checkPrivacyProtocol(Activity activity) {
        int version = SPUtils.getInt("PROTOCOL_VERSION_KEY");
        // Passes for any stored value of 1 or more. For example, 0 or a negative value sends the
        // user to the privacy screen.
        boolean isAgreed = version != 0 && version >= 1;
        if (isAgreed) {
            return true;
        }
        // With a null activity nothing is started and false is returned, so the method can serve
        // as a plain check.
        if (activity != null) {
            // 1 is the policy version saved on consent; the screen answers with its own request
            // code, the one onActivityResult here reacts to.
            PrivacyProtectionActivity.startForResult(activity, version, 1);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with another request code, or one without data, is ignored, leaving the splash
        // open without navigating.
        if (requestCode == PrivacyProtectionActivity.REQUEST_CODE && data != null) {
            boolean isAgreed = data.getBooleanExtra("isAgree", false);
            if (isAgreed) { // 同意
                // Initialisation runs before the version is stored and navigation starts. The
                // stored value is whatever newVersion the privacy screen returns; if it is missing
                // it defaults to 0, which the next check treats as not agreed.
                BaseApp.getContext().init();
                SPUtils.setInt("PROTOCOL_VERSION_KEY", data.getIntExtra("newVersion", 0));
                goHome();
            } else { // 不同意
                finish();
                // finish() alone would leave the process alive; killing it ends the app after a
                // refusal.
                android.os.Process.killProcess(android.os.Process.myPid()); // 退出
            }
        }
    }
}
