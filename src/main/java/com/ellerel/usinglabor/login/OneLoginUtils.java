/*
 * Runs the deprecated one-tap phone-number login through the one-login SDK, falling back to SMS
 * verification login or WeChat login when it cannot be used. init configures the SDK once, and
 * requestToken is the entry point for each login attempt. requestToken first fills the shared
 * static layout sizes through calY, then builds the custom third-party login view and the theme
 * config from them, and only then opens the SDK's authorization page. The SDK result goes to the
 * app's login request on success, or to the verification screen or a plain dismissal on failure.
 * Every exit path closes the SDK's authorization page.
 */
package com.ellerel.usinglabor.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.login.activity.LoginActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description： 一键登录
 */
@Deprecated
public class OneLoginUtils {

    /**
     * Set only by init, so register() sends null if it is called before init.
     */
    private static String oneLoginAppid;

    /**
     * Reads the app id from the app's config strings and turns on SDK logging only in non-release
     * builds.
     */
    public static void init(final Context context) {
        //初始化SDK
        oneLoginAppid = StringUtils.getConfigString(context, "OneLogin_APPID");
        MYLog.i("LoginHelper", "init(OneLoginUtils.java:32)   appid是 " + oneLoginAppid);
        // The first registration uses an empty string rather than the app id; register() can later
        // register with the stored id.
        OneLoginHelper.with()
                .setLogEnable(!BaseApp.isRelease())
                .setRequestTimeout(8000, 8000)
                .init(context, oneLoginAppid)
                .register("");
    }


    /**
     * Must follow init, because it reads the app id that init stored.
     */
    public static void register() {
        OneLoginHelper.with().register(oneLoginAppid);
    }



    /**
     * 预取号结果有效时拉起授权页并获取一键登录授权码，否则跳转到验证码登录
     */

    public static void requestToken(final Activity activity) {
        // One-tap login only starts when the SDK's pre-fetched number is still valid; otherwise
        // the else branch goes straight to verification login.
        if (OneLoginHelper.with().isPreGetTokenResultValidate()) {
            // calY must run before initThirdLogin and generateUiConfig, since both read the static
            // heights it sets.
            calY(activity);
            initThirdLogin(activity);
            OneLoginHelper.with().requestToken(activity, generateUiConfig(activity), new AbstractOneLoginListener() {
                @Override
                public void onResult(JSONObject jsonObject) {
                    try {
                        MYLog.i("LoginHelper", "onResult(OneLoginUtils.java:92)   一键登录 " + jsonObject);
                        // A missing "status" key throws JSONException, which is only logged, so
                        // the authorization page stays open and nothing else happens.
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            loginPhoneNum(activity, jsonObject);
                        } else {
                            // getString throws if a failed result has no "errorCode", which ends
                            // up in the same logged-only catch.
                            String errorCode = jsonObject.getString("errorCode");
                            MYLog.i("LoginHelper", "requestToken(OneLoginUtils.java:99)   取号失败 errorCode: " + errorCode);
                            //判断失败类型
                            int failType = failType(errorCode);
                            // Only two outcomes exist: classes 0 and 1 just close the page, and
                            // every other class (including -1 for unmapped codes) falls through to
                            // verification login. For example, "-20302" maps to 1 and only
                            // dismisses, while "-20101" maps to 2 and opens verification.
                            switch (failType) {
                                case 0:
                                case 1:
                                    dismissAuthActivity();
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                default:
                                    loginPhoneVerify(activity);   //跳转到验证码登录
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed, so the user stays on the authorization
                        // page.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
                    super.onAuthActivityResult(requestCode, resultCode, data);
                }

                @Override
                public void onAuthDialogDisagreeClick(Dialog dialog) {
                    super.onAuthDialogDisagreeClick(dialog);
                    // The SDK does not close the disagree dialog here, so it is dismissed
                    // explicitly.
                    dialog.dismiss();
                }

                @Override
                public void onLoginButtonClick() {
                    super.onLoginButtonClick();
                    // The login button stays clickable while the terms box is unchecked
                    // (setLogBtnDisableIfUnChecked(false)), so this listener gives the user the
                    // hint.
                    if (!OneLoginHelper.with().isPrivacyChecked()) {
                        ToastUtil.shortToast("请同意服务条款");
                    }
                }
            });
        }else{
            // Invalid pre-fetch results skip the authorization page completely.
            MYLog.i("LoginHelper", "requestToken(OneLoginUtils.java:167)   判断预取号是否成功失败 ");
            loginPhoneVerify(activity);
        }
    }

    /**
     * 移除由一键登录 SDK 创建的授权页Activity
     */
    public static void dismissAuthActivity() {
        OneLoginHelper.with().dismissAuthActivity();
    }

    /**
     * 登录
     */
    private static void loginPhoneNum(Activity activity, JSONObject jsonObject) {

        // The callback ignores success and error flags, and always stops the SDK loading dots and
        // closes the authorization page, whatever the server answered.
        LoginHelper.oneloginLogin(activity, getPar(jsonObject), (success, dataError, netError, registerInfo, code, msg) -> {
            //取消加载的进度条
            OneLoginHelper.with().stopLoading();
            dismissAuthActivity();
        });
    }


    private static HashMap<String, Object> getPar(JSONObject jsonObject) {
        // Starts from the shared request map that HttpMap provides, then adds the SDK credentials.
        HashMap<String, Object> parMap = HttpMap.getMap();
        try {
            // optString adds an empty string when "authcode" is missing, whereas the two getString
            // calls below throw.
            parMap.put("authcode", jsonObject.optString("authcode"));
            // If "process_id" is absent, the exception skips the token too, and the map is still
            // returned without both keys.
            parMap.put("processId", jsonObject.getString("process_id"));
            parMap.put("token", jsonObject.getString("token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parMap;
    }

    private static void loginPhoneVerify(Context context) {
        // Opens the verification screen first, then closes the SDK page so it does not stay above
        // it.
        LoginActivity.startVerify(context, null);
        dismissAuthActivity();
    }


    private static void loginWechat(Context context) {
        // WeChat login needs the SDK's terms checkbox ticked, like the one-tap button.
        if (OneLoginHelper.with().isPrivacyChecked()) {
            TencentUtils.loginWechat();
           dismissAuthActivity();
        } else {
            ToastUtil.shortToast("请同意服务条款");
        }
    }

    /**
     * 失败分类
     */
    private static int failType(String errorCode) {
        // -1 is returned for any code not listed, and requestToken treats it like the other
        // non-dismiss classes.
        int i = -1;
        // The numbers returned are only case labels for the switch in requestToken, and nothing
        // else reads them.
        switch (errorCode) {
            case "-20101":
                i = 2;
                break;
            case "-20102":
                i = 17;
                break;
            case "-20105":
                i = 18;
                break;
            case "-20106":
                i = 19;
                break;
            case "-20200":
                i = 6;
                break;
            case "-20201":
                i = 7;
                break;
            case "-20202":
                i = 8;
                break;
            case "-20203":
                i = 9;
                break;
            case "-20207":
                i = 10;
                break;
            case "-20208":
                i = 22;
                break;
            case "-20301":
                i = 0;
                break;
            case "-20302":
                i = 1;
                break;
            case "-20303":
                i = 21;
                break;
            case "-20501":
                i = 3;
                break;
            case "-20503":
                i = 20;
                break;
            case "-20490":
                i = 23;
                break;
            case "-40101":
                i = 11;
                break;
            case "-40102":
                i = 12;
                break;
            case "-40201":
                i = 13;
                break;
            case "-40202":
                i = 14;
                break;
            case "-40301":
                i = 15;
                break;
            case "-40302":
                i = 16;
                break;
            case "-50100":
                i = 4;
                break;
            case "-50101":
                i = 5;
                break;

        }
        return i;
    }

    /**
     * These sizes are shared between calY, generateUiConfig and initThirdLogin, and stay zero
     * until calY runs. All are in dp except OTHER_HEIGHT, which is in pixels.
     */
    private static int NUMBER_HEIGHT;
    private static int LOGBTN_HEIGHT;
    private static int LOGO_HEIGHT;
    private static int PRIVACY_HEIGHT;
    private static int OTHER_HEIGHT;
    private static int dp14;
    private static int dp15;
    private static int dp42;
    private static int dp320;
    private static int dp78;
    private static int dp276;

    /**
     * Converts three pixel constants to dp and builds every other size from them by sums and
     * multiples. With dp2=2, dp5=5 and dp10=10: LOGO_HEIGHT=84, NUMBER_HEIGHT=84+78+30=192,
     * PRIVACY_HEIGHT=192+40+15=247, LOGBTN_HEIGHT=247+40+18=305, and OTHER_HEIGHT is the pixel
     * value of 305+42+30=377 dp.
     */
    private static void calY(Activity activity) {
        //按 dp 计算授权页各控件的纵向位置
        int dp2 = DensityUtils.px2dip(activity, ConstantsColor.dp_2);
        int dp5 = DensityUtils.px2dip(activity, ConstantsColor.dp_5);
        int dp10 = DensityUtils.px2dip(activity, ConstantsColor.dp_10);
        int dp4 = dp2 * 2;
        dp14 = dp10 + dp4;
        dp15 = dp5 + dp10;
        int dp8 = dp2 * 4;
        int dp30 = dp10 * 3;
        int dp40 = dp10 * 4;
        dp42 = dp40 + dp2;
        dp78 = dp10 * 7 + dp8;
        int dp84 = dp10 * 8 + dp4;
        dp276 = dp10 * 27 + dp2 * 3;
        dp320 = dp10 * 32;
        LOGO_HEIGHT = dp84;
        // Each block is placed below the one before it: the number sits under the 84 dp logo
        // offset, plus the 78 dp logo and a 30 dp gap.
        NUMBER_HEIGHT = dp84 + dp78 + dp30;
        PRIVACY_HEIGHT = NUMBER_HEIGHT + dp40 + dp15;
        LOGBTN_HEIGHT = PRIVACY_HEIGHT + dp40 + (dp10 + dp8);
        // Converted back to pixels because initThirdLogin uses it as a layout margin, which
        // Android reads in pixels.
        OTHER_HEIGHT = DensityUtils.dip2px(activity, LOGBTN_HEIGHT + dp42 + dp30);
    }

    /**
     * 生成一键登录授权页的 UI 配置
     */
    private static OneLoginThemeConfig generateUiConfig(Activity activity) {
        // The vertical positions and the logo, checkbox and button sizes come from calY's fields,
        // so the config is only correct after calY has run.
        OneLoginThemeConfig.Builder builder = new OneLoginThemeConfig.Builder().setStatusBar(R.color.transparent, UserInterfaceStyle.LIGHT, true)
                .setAuthNavLayout(R.color.yellow_color_4, 49, true, true)
                //--------------logo--------------------------------------------------
                .setLogoImgView("logo", dp78, dp78, false, LOGO_HEIGHT, 0, 0)
                //--------------number--------------------------------------------------
                .setNumberView(R.color.hometab_p, 29, NUMBER_HEIGHT, 0, 0)
                //--------------slogan--------------------------------------------------
                .setSwitchView("切换账号", R.color.hometab_p, 14, true, 0, 0, 0)
                .setSlogan(true)
                .setSloganView(R.color.hometab_n, 12, 0, 30, 0)
                //--------------privacy_text--------------------------------------------------
                .setPrivacyLayout(dp320, PRIVACY_HEIGHT, 0, 0, true)
                .setPrivacyCheckBox("radio_unselected_1", "radio_selected_1", false, dp14, dp14, 0)
                .setPrivacyClauseView(R.color.hometab_n, R.color.hometab_p, 12) //设置隐私条款的字体颜色和大小
                .setPrivacyClauseTextStrings("我已阅读并同意", "用户协议", "https://agreement.example/static/agreement/UserUsage.html", "", "和", "隐私政策", "https://agreement.example/static/agreement/Privacy.html", "", "和", "", "", "并使用本机号码登录") //设置隐私条款的内容，包括协议部分
                .setPrivacyAddFrenchQuotes(false) //是否在协议名称的前后加上书名号（《》）
                .setPrivacyTextTopMargin(3)
                .setPrivacyUnCheckedToastText(false, "请同意服务条款") //协议未勾选时的提示文案
                //--------------login--------------------------------------------------
                .setLogBtnTextView("本机号码一键登录", R.color.white, dp15)
                .setLogBtnLayout("shape_yellow4_gradient_bg", "shape_yellow4_gradient_bg", dp276, dp42, LOGBTN_HEIGHT, 0, 0)
                .setLogBtnDisableIfUnChecked(false)//未勾选协议,一键登录按钮可点击
                .setLogBtnLoadingView("umcsdk_load_dot_white", 20, 20, 12);

        return builder.build();
    }

    private static void initThirdLogin(final Context context) {
        // Inflated with no parent, so its size and placement come only from the params set below.
        RelativeLayout otherLoginLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_other_login, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin puts the phone/WeChat row below the one-tap button, centred horizontally.
        params.setMargins(0, OTHER_HEIGHT, 0, 0);
        otherLoginLayout.setLayoutParams(params);
        // Both entries handle their clicks through these listeners, which dismiss the
        // authorization page themselves (WeChat only once the terms are accepted).
        otherLoginLayout.findViewById(R.id.phone_tv).setOnClickListener(v -> loginPhoneVerify(context));
        otherLoginLayout.findViewById(R.id.wechat_tv).setOnClickListener(v -> loginWechat(context));
        // Registered under a fixed key for the next authorization page. The SDK callback only
        // logs, because the click listeners above do the real work.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("third_login_button",//自定义控件的标识
                new AuthRegisterViewConfig.Builder()
                        .setView(otherLoginLayout)
                        .setRootViewId(0)
                        .setCustomInterface(context1 -> {//自定义控件的回调
                            MYLog.i("LoginHelper", "initThirdLogin(OneLoginUtils.java:171)   动态注册的其他按钮");
                        }).build()
        );
    }

}
