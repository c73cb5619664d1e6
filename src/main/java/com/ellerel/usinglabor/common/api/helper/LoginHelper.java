/*
 * Keeps the single logged-in session in static state and drives each way of establishing it. The
 * public login entry points funnel into login(), which either fetches the user profile directly
 * (refresh and auto modes), calls a bind endpoint, or posts params to a mode-specific account URL
 * and hands the resulting LoginBean to loginSucceed or disposeLoginRegisterUI. loginSucceed saves
 * tokens and user id through SPUtils, publishes the static user and loginSucceed flag, and
 * announces the outcome over the event bus; checkLogin, getUserID and the other getters read that
 * same state. IM login is a later, separate step: loginIM needs the user.imToken copied in by a
 * successful account login, and runs through a shared ViewModel plus one static observer that
 * retries after an IM logout on certain error codes. logout tears down the user, tokens,
 * attendance flags, caches and IM session.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.gdt.IMHelperBase;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.LoginBean;
import com.ellerel.usinglabor.common.bean.newbean.PhoneBean;
import com.ellerel.usinglabor.common.bean.newbean.RefreshTokenBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.MYThreadManager;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage2;
import com.ellerel.usinglabor.common.utils.eventbus.OtherLoginEvent;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.DemoEmCallBack;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.ellerel.usinglabor.easeim.common.net.Resource;
import com.ellerel.usinglabor.easeim.common.repositories.EMPushManagerRepository;
import com.ellerel.usinglabor.easeim.recruit.IMHelper;
import com.ellerel.usinglabor.easeim.section.login.viewmodels.LoginFragmentViewModel;
import com.ellerel.usinglabor.function.jiguang.push.JPushHelper;
import com.ellerel.usinglabor.function.live.OnDutyHelper;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.login.activity.VisitorActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.mine.activity.SetPhoneActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * <p>文件描述：登录用户助手类<p>
 */
public class LoginHelper {

    //登录模式相关
    /**
     * msg消息类型
     */
    public static final int MSG_LOGIN_MODE = 10;
    /**
     * 刷新模式-登录
     */
    private static final int MODE_REFRESH = 10401;
    /**
     * 绑定模式-登录
     */
    public static final int MODE_BINDING = 10402;
    /**
     * 登录模式-自动登录
     */
    public static final int MODE_AUTO_LOGIN = 10500;
    /**
     * 登录模式-虚拟登录
     */
    public static final int MODE_VIRTUAL = 10501;
    /**
     * 登录模式-一键登录
     */
    public static final int MODE_ONE_LOGIN = 10502;
    /**
     * 登录模式-手机号登录
     */
    public static final int MODE_PHONE_LOGIN = 10503;
    /**
     * 登录模式-其他类型（微信、QQ）
     */
    private static final int MODE_OTHER_LOGIN = 10504;
    /**
     * 登录码-网络异常
     */
    public static final int NET_ERROR_CODE = 101;
    /**
     * 登录码-服务器异常
     */
    public static final int SERVER_ERROR_CODE = 102;
    /**
     * 登录码-登录错误
     */
    public static final int LOGIN_ERROR_CODE = 103;
    /**
     * 登录码-注册错误
     */
    public static final int REGISTER_ERROR_CODE = 104;
    /**
     * 登录码-登录成功
     */
    public static final int LOGIN_SUCCEED_CODE = 105;

    //登录工程角色
    /**
     * 管理员登录角色
     */
    public static final String LOGIN_ROLE_MANAGER = "manager";
    /**
     * 服务商人员登录角色
     */
    public static final String LOGIN_ROLE_WORKER = "worker";

    //三方方式
    /**
     * 支付宝登录方式
     */
    public static final int ALIPAY_LOGIN_MODE = 13;
    /**
     * 微信登录方式
     */
    public static final int WECHAT_LOGIN_MODE = 12;
    /**
     * QQ登录方式
     */
    public static final int QQ_LOGIN_MODE = 14;
    /**
     * 支付宝绑定方式
     */
    public static final int ALIPAY_BINDING_MODE = 23;
    /**
     * 微信绑定方式
     */
    public static final int WECHAT_BINDING_MODE = 22;
    /**
     * QQ绑定方式
     */
    public static final int QQ_BINDING_MODE = 24;

    //LOG标签
    public static final String mTag = "LoginHelper";

    //***********************************以上为常量***********************************

    public static String imId;
    /**
     * 登录用户Bean
     */
    public static UserBean user;
    /**
     * 标识：登录成功
     */
    private static boolean loginSucceed;
    /**
     * 标识：IM登录成功
     */
    private static boolean imLoginSucceed;
    /**
     * 标识：令牌续期中
     */
    private static boolean renewaling;
    /**
     * 私有：环信用户登录ViewModel
     */
    private static LoginFragmentViewModel loginVM;
    /**
     * 私有：IM登录成功感知器
     */
    private static MYIMLoginObserver myimLoginObserver = new MYIMLoginObserver();

    //****************************方法**********************************

    /**
     * 登录虚拟用户
     */
    public static void loginVirtual(ComponentActivity activity) {
        // Null params mean getLoginRole adds no selectedRole here, and with UI handling on and no
        // listener, disposeLoginRegisterUI alone reports the result.
        login(activity, MODE_VIRTUAL, null, true, null);
    }

    /**
     * 登录刷新
     */
    public static void loginRefresh(ComponentActivity activity, ResultCallback listener) {
        // Refresh re-reads the profile silently, with no UI handling; on success the data-level
        // loginSucceed posts USER_REFRESH_EVENT instead of the sticky LOGIN_EVENT and does not
        // rewrite USER_ID_KEY.
        login(activity, MODE_REFRESH, null, false, listener);
    }

    /**
     * 第三方登录（微信、支付宝、QQ）
     */
    public static void loginOther(Context ctx, EventMessage event) {
        // Events whose data is not an OtherLoginEvent are dropped without any callback or log.
        if (event.data instanceof OtherLoginEvent) {
            OtherLoginEvent oe = (OtherLoginEvent) event.data;
            MYLog.d(mTag, "loginOther(LoginHelper.java:141): 微信事件 开始微信登录 三方类型（" + oe.otherMode + "）" + "code（" + oe.code + "）" + "verify（" + oe.verify + "）");
            // Only the OAuth code is sent, with authType fixed at 1; otherMode and verify appear
            // in the log line above but are not forwarded.
            login(ctx, MODE_OTHER_LOGIN, HttpMap.getMap(map -> {
                map.put("authType", 1);
                map.put("code", oe.code);
            }), true, null);
        }
    }

    /**
     * 一键登录:直接登录
     */
    public static void oneloginLogin(Context ctx, HashMap<String, Object> params, ResultCallback listener) {
        // Caller params pass straight through; with UI handling on, a response flagged
        // notExistUser sends the user to SetPhoneActivity instead of logging in.
        login(ctx, MODE_ONE_LOGIN, params, true, listener);
    }

    /**
     * 登录用户
     *
     * @param ctx 上下文
     * @param mode 模式：自动登录，虚拟账号登录，刷新
     * @param params 接口入参信息
     * @param disposeLoginRegisterUI 是否处理登录、注册UI（功能层面）
     * @param listener 结果回调
     */
    public static void login(final Context ctx, final int mode, final HashMap<String, Object> params, final boolean disposeLoginRegisterUI, final ResultCallback listener) {
        MYLog.i(mTag, "login(LoginHelper.java:195)   当前登录模式 " + mode);

        // Only the four account modes fill url; the profile and binding modes return from inside
        // the switch before it is read.
        String url = "";
        switch (mode) {
            case MODE_REFRESH://刷新
            case MODE_AUTO_LOGIN://自动登录
                //取用户信息
                MYHttp.getUserInfo(ctx, new CallBack<BaseBean2<UserBean>>() {
                    @Override
                    public void onResultOk(BaseBean2<UserBean> bean) {
                        super.onResultOk(bean);
                        // The profile response is a UserBean, so this goes to the data-level
                        // overload: no token is saved, no login mode is stored and the cached role
                        // is left alone.
                        loginSucceed(bean.data, mode);

                        if (listener != null)
                            listener.onResult(true, false, false, null, LOGIN_SUCCEED_CODE, "登录成功");
                    }

                    @Override
                    public void onResultError(BaseBean2<UserBean> bean) {
                        super.onResultError(bean);
                        if (listener != null)
                            listener.onResult(false, false, false, null, LOGIN_ERROR_CODE, bean.msg);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        MYLog.i(mTag, "login(LoginHelper.java:225)   自动登录：API - onNull");
                        if (listener != null)
                            listener.onResult(false, false, false, null, NET_ERROR_CODE, "请稍后再试");
                    }
                }.setShowWait(mode != MODE_REFRESH));
                // Returning here keeps the profile modes away from getLoginRole and MYHttp.login
                // below.
                return;
            case MODE_VIRTUAL://登录虚拟账号
                url = ApiUrl.BASE_ADDR + "/account/simulatedLogin";
                break;
            case MODE_ONE_LOGIN:
                url = ApiUrl.BASE_ADDR + "/account/oneLogin";//一键登录
                break;
            case MODE_PHONE_LOGIN:
                url = ApiUrl.BASE_ADDR + "/account/loginByMobileCode";//手机号登录
                break;
            case MODE_OTHER_LOGIN:
                url = ApiUrl.BASE_ADDR + "/account/loginByOAuth";
                break;
            case MODE_BINDING:
                // Binding only reports to the listener; it never changes user, tokens or the
                // stored login mode.
                MYHttp.bindOther(ctx, params, new CallBack<BaseBean2<Boolean>>() {
                    @Override
                    public void onResultOk(BaseBean2<Boolean> baseBean) {
                        super.onResultOk(baseBean);
                        if (listener != null)
                            listener.onResult(true, false, false, null, LOGIN_SUCCEED_CODE, "绑定成功");
                    }

                    @Override
                    public void onResultError(BaseBean2<Boolean> bean) {
                        super.onResultError(bean);
                        if (listener != null)
                            listener.onResult(false, false, false, null, LOGIN_ERROR_CODE, bean.msg);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        if (listener != null)
                            listener.onResult(false, false, false, null, NET_ERROR_CODE, "请稍后再试");
                    }
                });
                return;
        }

        // Mutates params in place, adding selectedRole when a role is cached; null params are
        // skipped, so virtual login never carries one.
        getLoginRole(params);
        MYHttp.login(ctx, url, params, new CallBack<BaseBean2<LoginBean>>() {
            @Override
            public void onResultOk(BaseBean2<LoginBean> data) {
                super.onResultOk(data);
                // A success envelope with null data runs neither the UI path nor the listener, so
                // the caller gets no result at all.
                if (data.data != null) {
                    // With UI handling on, the registered and unregistered cases are both decided
                    // inside disposeLoginRegisterUI; otherwise the two branches below split them.
                    if (disposeLoginRegisterUI) {
                        disposeLoginRegisterUI(ctx, mode, true, data.data, "", listener);
                    } else if (data.data.notExistUser) {//用户不存在，交由调用者自己处理UI
                        // Session state is untouched; register=true tells the caller to start
                        // registration itself, while the code is still LOGIN_SUCCEED_CODE.
                        if (listener != null)
                            listener.onResult(false, true, false, data.data, LOGIN_SUCCEED_CODE, "登录成功");
                    } else {
                        // Session is published before the listener runs, so checkLogin already
                        // returns true inside the callback; firstLogin comes from the server, e.g.
                        // true for a brand-new account.
                        loginSucceed(data.data, mode);
                        if (listener != null)
                            listener.onResult(true, false, data.data.firstLogin, data.data, LOGIN_SUCCEED_CODE, "登录成功");
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<LoginBean> bean) {
                super.onResultError(bean);
                // Errors pass bean.data on to the listener, which may carry server detail, while
                // the UI path discards it and only toasts the message.
                if (disposeLoginRegisterUI) {
                    disposeLoginRegisterUI(ctx, mode, false, null, bean.msg, listener);
                } else {
                    if (listener != null)
                        listener.onResult(false, false, false, bean.data, LOGIN_ERROR_CODE, bean.msg);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                if (disposeLoginRegisterUI) {
                    disposeLoginRegisterUI(ctx, mode, false, null, "请稍后再试", listener);
                } else {
                    if (listener != null)
                        listener.onResult(false, false, false, null, NET_ERROR_CODE, "请稍后再试");
                }
            }
        }.setShowWait(false));
    }

    /**
     * 设置角色
     */
    public static void setLoginRole(String role) {
        // Stored under LOGIN_ROLE_KEY; the next account-mode login sends it as selectedRole, and
        // any non-virtual LoginBean success then blanks it.
        SPUtils.setString("LOGIN_ROLE_KEY", role);
    }

    /**
     * 获取角色
     */
    public static void getLoginRole(HashMap<String, Object> params) {
        // An empty or absent stored role adds nothing, so the server then chooses the role.
        String role = SPUtils.getString("LOGIN_ROLE_KEY");
        if (!TextUtils.isEmpty(role) && params != null) {
            params.put("selectedRole", role);
        }
    }

    /**
     * 清除缓存的角色
     */
    public static void cleanLoginRole(int mode) {
        // Virtual logins keep the cached role, so a later real login still sends it; every other
        // mode passing through the LoginBean overload clears it after one use.
        if (mode != MODE_VIRTUAL) {
            SPUtils.setString("LOGIN_ROLE_KEY", "");
        }
    }

    /**
     * 获取手机号（本机手机的）
     */
    public static void oneloginGetPhone(Context ctx, HashMap<String, Object> params, UserHelper.PhoneCallback listener) {
        // The listener is invoked unconditionally in all three outcomes, so callers must pass a
        // non-null one.
        MYHttp.oneloginGetPhone(ctx, params, new CallBack<BaseBean2<PhoneBean>>() {
            @Override
            public void onResultOk(BaseBean2<PhoneBean> bean) {
                super.onResultOk(bean);
                listener.onResult(true, "获取数据成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<PhoneBean> bean) {
                super.onResultError(bean);
                listener.onResult(false, bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                listener.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * 登录：处理登录或注册
     */
    private static void disposeLoginRegisterUI(Context ctx, int mode, boolean loginSucceed, LoginBean bean, String msg, ResultCallback listener) {
        // This parameter shadows the static loginSucceed flag; here it only means the HTTP call
        // returned data.
        if (loginSucceed) {
            // Unregistered users get no session; register opens SetPhoneActivity with the OAuth
            // token and openId so the account can be completed there.
            if (bean.notExistUser) {
                register(ctx, bean);
            } else {
                loginSucceed(bean, mode);
                // First logins skip the toast; the message comes from the caller, and on the
                // success path login() passes none of the server's.
                if (!bean.firstLogin)
                    ToastUtil.shortToast(msg);
            }
            // Posted for both the registered and the not-yet-registered branch, but never on
            // failure.
            EventBusUtils.post(new EventMessage2<>(EventMessage.LOGIN_INIT_FINISH_EVENT));
        } else {
            ToastUtil.shortToast(msg);
        }
        // Code is always 0 here rather than one of the named codes, and register stays false even
        // when SetPhoneActivity was opened, so callers must read bean.notExistUser.
        if (listener != null)
            listener.onResult(loginSucceed, false, false, bean, 0, msg);
    }

    private static void register(Context ctx, LoginBean bean) {
        // A null bean cannot reach here from disposeLoginRegisterUI, but the guard keeps direct
        // callers from opening SetPhoneActivity without tokens.
        if (bean != null) {
            SetPhoneActivity.start(ctx, 1, bean.authPlatformAccessToken, bean.openId);
        }
    }

    /**
     * 自动登录（未登录时：有登录账号用手机号登录，否则取用户信息）
     */
    public static void autoLogin(Context ctx, ResultCallback listener) {
        //如果没有登录，执行自动登录操作
        if (!checkLogin(ctx)) {
            // When ApiUrl reports a login account, phone login is posted with blank phone and code
            // fields; otherwise the profile is fetched directly as MODE_AUTO_LOGIN.
            if (ApiUrl.haveLoginAccount()) {
                login(ctx, MODE_PHONE_LOGIN, HttpMap.getMap(map -> {
                    map.put("phone", "");
                    map.put("code", "");
                }), false, listener);
            } else {
                login(ctx, MODE_AUTO_LOGIN, null, false, listener);
            }
        } else {
            // Already logged in: no request is made and the listener gets success with null data
            // and the message for the logged-in state.
            MYLog.i(mTag, "login(LoginHelper.java:281)   检查登录状态：已登录 " + (user != null ? user.getName() : "登个毛"));
            if (listener != null)
                listener.onResult(true, false, false, null, LOGIN_SUCCEED_CODE, "已登录");
        }
    }

    /**
     * 注册
     */
    public static void register(ComponentActivity activity, HashMap<String, Object> map, ResultCallback listener) {
        // Registration reports register=true in all three outcomes, so callers can tell it apart
        // from a plain login.
        MYHttp.register(activity, map, new CallBack<BaseBean2<LoginBean>>() {
            @Override
            public void onResultOk(BaseBean2<LoginBean> baseBean) {
                super.onResultOk(baseBean);
                // Recorded as MODE_OTHER_LOGIN, so LOGIN_MODE_KEY becomes the OAuth mode, the
                // cached role is cleared and a sticky LOGIN_EVENT is posted.
                loginSucceed(baseBean.data, MODE_OTHER_LOGIN);
                if (listener != null)
                    listener.onResult(true, true, baseBean.data.firstLogin, baseBean.data, LOGIN_SUCCEED_CODE, "注册成功");
            }

            @Override
            public void onResultError(BaseBean2<LoginBean> bean) {
                super.onResultError(bean);
                if (listener != null)
                    listener.onResult(false, true, false, bean.data, REGISTER_ERROR_CODE, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                if (listener != null)
                    listener.onResult(false, true, false, null, NET_ERROR_CODE, "请稍后再试");
            }
        });
    }

    public static void unbindOther(Context ctx, String clientType, BooleanCallback cb) {
        // With a null callback the unbind request is not sent at all.
        if (cb != null) {
            MYHttp.unbindOther(ctx, clientType, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> data) {
                    super.onResultOk(data);
                    cb.onResult(true, "解除绑定成功", data.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    cb.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    cb.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 检查登录
     */
    public static boolean checkLogin(Context context) {
        return checkLogin(context, false);
    }

    /**
     * 检查登录
     */
    public static boolean checkLogin(Context context, boolean toast) {
        // Both the flag and the user are needed; logout clears the two together, while refresh
        // keeps the flag set and swaps only the user.
        boolean loginSt = (loginSucceed && user != null);

        // Despite the parameter name, a failed check with toast=true opens LoginActivity instead
        // of showing a toast, and still returns false; a null context skips this.
        if (!loginSt && toast && context != null) {
            LoginActivity.start(context);
        }

        return loginSt;
    }

    /**
     * 是虚拟登录吗
     */
    public static boolean isExample() {
        // Reads the persisted mode, so it stays true across restarts until another account mode is
        // saved; logout does not reset LOGIN_MODE_KEY.
        return SPUtils.getInt("LOGIN_MODE_KEY") == MODE_VIRTUAL;
    }

    /**
     * 获取登录用户ID
     */
    public static long getUserID() {
        // -1 is the logged-out sentinel, distinct from 0, which checkUserID treats as meaning the
        // current user.
        if (!loginSucceed || user == null) {
            return -1L;
        }
        return user.id;
    }

    /**
     * 检查用户ID
     */
    public static long checkUserID(long userID) {
        // Example: checkUserID(0) returns 42 for logged-in user 42 and -1 when logged out; any
        // non-zero id is returned unchanged.
        if (userID == 0) {
            userID = LoginHelper.getUserID();
        }
        return userID;
    }

    /**
     * 获取登录用户昵称，没有登录的：就返回空
     */
    public static String getUserName() {
        if (!loginSucceed || user == null) {
            return "";
        }
        return user.getName();
    }

    /**
     * 获取登录用户的内部标识，没有登录的：就返回false
     */
    public static boolean getInternal() {
        if (!loginSucceed || user == null) {
            return false;
        }
        return user.internalFlag;
    }

    /**
     * 获取用户的环信ID
     */
    public static String getImId() {
        return imId;
    }

    public static void setImId(String liveId) {
        imId = liveId;
    }

    /**
     * 是否是自己
     */
    public static boolean isSelf(long mid) {
        // Compares against getUserID, so isSelf(-1) is true while logged out.
        return getUserID() == mid;
    }

    /**
     * 检测认证
     */
    public static boolean checkAuth(Context context) {
        return checkAuth(context, false, "");
    }

    /**
     * 检测认证
     */
    public static boolean checkAuth(Context context, boolean toast, String msg) {
        return checkAuthAndLogin(context, false, toast, msg);
    }

    /**
     * exemptionLogin waives only real-name authentication; login is still required, and the check
     * opens LoginActivity when it fails.
     */
    public static boolean checkAuthAndLogin(Context context, boolean exemptionLogin, boolean toast, String msg) {
        //检测是否登录
        if (!checkLogin(context, true))
            return false;

        //免认证
        if (exemptionLogin)
            return true;

        //检测认证
        if (user != null && user.isAuth())
            return true;

        //先实名认证
        if (toast)
            DialogUtils.gotoAuth(context, 1, msg + "需要先实名认证！", new String[]{"马上去认证"}, null);

        // Not authenticated: false regardless of toast; toast only decides whether the
        // authentication dialog is shown.
        return false;
    }

    public static boolean checkReceiptAccount(Context context, boolean isShowDialog, String message, String noRemindKey) {
        if (!checkLogin(context)) return false;

        // An empty noRemindKey means the user can never opt out, so the account check always
        // decides.
        boolean canNotTips = false;
        if (!TextUtils.isEmpty(noRemindKey)) {
            canNotTips = SPUtils.getBoolean(noRemindKey);
        }

        // Passes when the user chose not to be reminded or has a payout account, e.g.
        // canNotTips=false and havePayAccount()=false returns false and may show the dialog.
        if (!(canNotTips || (user != null && user.havePayAccount()))) {
            if (isShowDialog)
                DialogUtils.gotoAuth(context, 2, message + "需要先绑定收款账号", new String[]{"马上去绑定", "不再提示"}, isOK -> {
                    if (!isOK) {//不再提示
                        SPUtils.setBoolean(noRemindKey, true);
                    }
                });
            return false;
        }

        return true;
    }

    /**
     * 获取存储的岗位
     */
    public static boolean initApplyJob() {
        // Delegates to the user bean; false whenever no user is held, without checking the login
        // flag.
        if (user != null) {
            return user.initApplyJob();
        }

        return false;
    }

    //********************************API******************************************************

    /**
     * 令牌续期
     */
    public static void refreshToken() {
        // renewaling blocks overlapping refresh requests; it is cleared only in the success and
        // onNull callbacks, and an empty stored refresh token sends nothing.
        String refreshToken = SPUtils.getString("REFRESH_TOKEN_KEY");
        if (!renewaling && !TextUtils.isEmpty(refreshToken)) {
            renewaling = true;
            MYHttp.refreshToken(BaseApp.getContext(), refreshToken, new CallBack<BaseBean2<RefreshTokenBean>>() {
                @Override
                public void onResultOk(BaseBean2<RefreshTokenBean> bean) {
                    super.onResultOk(bean);
                    renewaling = false;
                    MYLog.i(mTag, "renewalToken(LoginHelper.java:429)   续期token 成功");
                    if (bean.data != null) {
                        // The new pair replaces both stored tokens; a success with null data
                        // leaves the old ones in place.
                        saveToken(bean.data.token, bean.data.refreshToken);
                    }
                }

                @Override
                public void onNull() {
                    super.onNull();
                    renewaling = false;
                    MYLog.i(mTag, "renewalToken(LoginHelper.java:429)   续期token 失败");
                }
            });
        }
    }

    /**
     * 登录成功的逻辑：UI层面
     */
    private static void loginSucceed(LoginBean data, int mode) {
        // Only the four account modes are persisted, so refresh, auto and binding never change
        // what isExample reads.
        if (mode == MODE_VIRTUAL || mode == MODE_ONE_LOGIN || mode == MODE_PHONE_LOGIN || mode == MODE_OTHER_LOGIN) {//保存登录模式
            SPUtils.setInt("LOGIN_MODE_KEY", mode);
        }
        cleanLoginRole(mode);
        if (data.user != null) {
            // Copying imToken onto the user is what lets loginIM later find user.imToken; without
            // it IM login fails with -102.
            if (data.imToken != null) {
                data.user.imToken = data.imToken;
            }
            // Tokens are saved before the user is published, so subscribers reacting to
            // LOGIN_EVENT already find the new tokens.
            saveToken(data.token, data.refreshToken);
            loginSucceed(data.user, mode);
            // Runs only after a non-null user was stored; a LoginBean without a user changes the
            // login mode and role but sets no session.
            if (mode == MODE_VIRTUAL) {
                VisitorActivity.loginVirtual();
            }
        }
    }

    /**
     * 登录成功的逻辑：数据层面
     */
    private static void loginSucceed(UserBean user, int mode) {
        if (user != null) {
            // checkLogin reads the state before user is replaced, so push init runs only when a
            // user was already logged in, as on a refresh or re-login, and the PermitHelper check
            // passes.
            if (checkLogin(null, false) && PermitHelper.exampleAccount2ogin()) {
                JPushHelper.init(BaseApp.getContext());
            }
            LoginHelper.user = user;
            //登录业务成功
            loginSucceed = true;
            // Refresh posts a plain USER_REFRESH_EVENT; every other mode stores the id and posts
            // LOGIN_EVENT as sticky, so subscribers that register later still receive it.
            if (mode == MODE_REFRESH) {
                EventBusUtils.post(new EventMessage<>(EventMessage.USER_REFRESH_EVENT));
            } else {
                SPUtils.setLong("USER_ID_KEY", user.id);
                //登录成功通知
                EventBusUtils.postSticky(new EventMessage2<>(EventMessage.LOGIN_EVENT));
            }
        }
    }

    /**
     * 私有：保存当前token及续期token
     *
     * @param token 令牌
     * @param refreshToken 续期令牌
     */
    private static void saveToken(String token, String refreshToken) {
        // Null values are written as given; there is no check that either token is present.
        SPUtils.setString("USER_TOKEN_KEY", token);
        SPUtils.setString("REFRESH_TOKEN_KEY", refreshToken);
    }

    /**
     * 退出登录
     *
     * @param changeMain 是否提示退出成功
     * @param skipLogin 是否转入主页
     */
    public static void logout(boolean changeMain, boolean skipLogin) {
        // When ApiUrl reports a login account, logout does nothing at all, so the session and
        // tokens stay in place.
        if (!ApiUrl.haveLoginAccount()) {
            // IM logout runs asynchronously with an empty callback; an exception while starting it
            // is printed and the local teardown still goes on.
            try {
                logoutIM(i -> {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            //回归极光：未登录
            JPushHelper.register(false);
            //清除用户信息
            user = null;
            // Clearing the flag and the user together makes checkLogin, getUserID and getUserName
            // report logged-out at once.
            loginSucceed = false;
            ProjectHelper.cleanCurProject();

            //考勤相关
            OnDutyHelper.openLS(false, true);
            OnDutyHelper.toggleDetector(false);
            //取消签到状态
            SPUtils.setBoolean("SIGNIN_PROJECT_KEY", false);
            SPUtils.setString("SIGNIN_WORKSTATUS_KEY", "");

            //清除权限列表
            UserHelper.cleanMyPermission();

            //清除token
            SPUtils.setString("USER_TOKEN_KEY", "");
            // With the refresh token blank, refreshToken sends no request until the next login
            // saves a new pair.
            SPUtils.setString("REFRESH_TOKEN_KEY", "");

            //清除存储目录
            com.ellerel.usinglabor.common.constants.Constants.cleanCache();
            FileUtils.cleanCacheDir();

            //清除用户ID
            SPUtils.setLong("USER_ID_KEY", 0L);

            //发出登出通知
            EventBusUtils.post(new EventMessage<>(EventMessage.LOGOUT_EVENT));

            if (changeMain) ToastUtil.shortToast("退出成功");

            // By the code, changeMain only controls the toast and skipLogin only controls starting
            // MainActivity.
            if (skipLogin) {
                MainActivity.start(BaseApp.getContext());
            }
        }
    }

    public static String getToken() {
        return SPUtils.getString("USER_TOKEN_KEY");
    }


    //******************************环信**********************************************************

    private static final int IM_RETRYCOUNT = 3;

    /**
     * Shared across attempts by the observer's retry path; loginIMFail and logoutIMSucceed both
     * reset it to 0.
     */
    private static int logoutRetryCount = 0;

    /**
     * 登录im（来自当前已登录账号）
     */
    public static void loginIM(ComponentActivity activity) {
        //虚拟账号不登录（环信）
        if (isExample()) return;

        // -101 marks a missing activity; the failure handler clears the ViewModel and retry count,
        // with no callback to the caller.
        if (activity == null) {
            loginIMFail(-101, "App内部，传参异常");
            return;
        }

        // IM credentials come from the server login: the IM name is derived from the user id and
        // the password is the IM token.
        if (user != null && user.imToken != null) {//服务器登录返回带过来的用户
            String userName = IMHelper.userId2IMId(user.id);
            loginIM(activity, userName, user.imToken.token);
        } else {//参数缺失
            loginIMFail(-102, "登录IM的参数缺失");
        }
    }

    /**
     * 登录im（实现）
     */
    private static void loginIM(final ComponentActivity activity, final String userName, String pwdToken) {
        // Checked again because the observer's retry passes activity.get(), which is null once
        // that activity has been collected.
        if (activity == null) {
            loginIMFail(-101, "App内部，传参异常");
            return;
        }

        //感知器参数赋值
        myimLoginObserver.init(activity, userName, pwdToken);

        // The ViewModel and observer are bound once per attempt; success, failure and a successful
        // IM logout null loginVM, so the next attempt binds to the current activity.
        if (loginVM == null) {
            loginVM = new ViewModelProvider(activity).get(LoginFragmentViewModel.class);
            loginVM.getLoginObservable().observe(activity, myimLoginObserver);
        }
        MYLog.i(mTag, "loginIM(LoginHelper.java:589)   开始登录IM：账号（" + userName + "） ");
        // The result arrives asynchronously through the LiveData observed above, not as a return
        // value.
        loginVM.login(userName, pwdToken, true);
    }

    /**
     * 登出im（解除设备令牌的绑定）
     */
    private static void logoutIM(DialogUtils.BoolenCallBack callBack) {
        // The callback is always delivered on the main thread, whether the IM logout succeeded or
        // failed.
        DemoHelper.getInstance().logout(true, new DemoEmCallBack() {
            @Override
            public void onSuccess() {
                MYLog.i(mTag, "onSuccess(LoginHelper.java:657)   " + "登出 im（解除设备令牌的绑定）成功：计次（" + logoutRetryCount + "）");

                logoutIMSucceed();

                // Success state is reset before the callback runs, so a relogin started from it
                // binds a fresh ViewModel.
                MYThreadManager.getInstance().runOnMainThread(() -> callBack.onResult(true));
            }

            @Override
            public void onError(int code, String error) {
                MYLog.i(mTag, "onError(LoginHelper.java:663)   " + "登出 im（解除设备令牌的绑定）失败：计次（" + logoutRetryCount + "）原因（" + code + "）：" + error);

                MYThreadManager.getInstance().runOnMainThread(() -> callBack.onResult(false));
            }
        });
    }

    /**
     * 登录IM成功
     */
    private static void loginIMSucceed(String userName) {
        // imId is set even when user is null, so getImId reflects the IM account that actually
        // logged in.
        LoginHelper.setImId(userName);

        //请求成功，保存用户属性
        if (user != null) {
            //更新IM头像、昵称、信息
            DemoHelper.getInstance().setCurrentUserAvatar(user.avatar);
            DemoHelper.getInstance().setCurrentUserNick(user.getName());
            DemoHelper.getInstance().updateUser(IMHelper.User2EaseUser(user));

            //推送
            new EMPushManagerRepository().updatePushNickname(user.getName());

            // Profile sync and LOGIN_IM_EVENT happen only with a held user; otherwise only the
            // flags below change.
            IMHelperBase.setCurUserId(user.id);

            //通知接收各个登录成功的接口
            EventBusUtils.post(new EventMessage<>(EventMessage.LOGIN_IM_EVENT));
        }
        // The IM success flag is set even without a user, and the ViewModel is notified before the
        // shared reference is dropped.
        imLoginSucceed = true;
        if (loginVM != null) loginVM.loginIMSucceed();
        loginVM = null;
    }

    /**
     * 登录IM失败（重置重试计次）
     */
    private static void loginIMFail(int code, String message) {
        // Failure clears the ViewModel and resets the retry count, so the next loginIM call starts
        // a full new cycle.
        MYLog.i(mTag, "loginIMFail(LoginHelper.java:703)   " + "IM登录失败：原因（" + code + "）描述（" + message + "）");
        imLoginSucceed = false;
        loginVM = null;

        logoutRetryCount = 0;
    }

    /**
     * 登出im（解除设备令牌的绑定）成功
     */
    private static void logoutIMSucceed() {
        // Clears IM state without touching the app session, so the user stays logged in to the
        // server.
        imLoginSucceed = false;
        loginVM = null;

        logoutRetryCount = 0;

        //发出im账号登出的通知
        setImId("");
        // imId is blanked before LOGOUT_IM_EVENT, so subscribers already see no IM account.
        EventBusUtils.post(new EventMessage<>(EventMessage.LOGOUT_IM_EVENT));
    }

    //****************************************************

    /**
     * 回调：结果
     */
    public interface ResultCallback {
        /**
         * register marks registration flows or a user who must still register, firstLogin comes
         * from the server, and code is one of the named codes, or 0 from the UI path.
         */
        void onResult(boolean loginSucceed, boolean register, boolean firstLogin, LoginBean data, int code, String msg);
    }

    //IM登录观察者
    private static class MYIMLoginObserver implements Observer<Resource<EaseUser>> {
        /**
         * All three fields are overwritten by init before each attempt, so a retry always reuses
         * the latest credentials.
         */
        private String userName;
        private String pwdToken;
        /**
         * Held weakly because the observer lives in a static field and would otherwise keep the
         * activity alive.
         */
        private WeakReference<ComponentActivity> activity;

        public void init(ComponentActivity activity, String name, String token) {
            this.activity = new WeakReference<>(activity);
            this.userName = name;
            this.pwdToken = token;
        }

        @Override
        public void onChanged(Resource<EaseUser> resource) {
            // parseResource turns the LiveData Resource into the success or error callback below.
            BaseActivity.parseResource(resource, new OnResourceParseCallback<EaseUser>(true) {
                @Override
                public void onSuccess(EaseUser data) {
                    MYLog.i(mTag, "onSuccess(LoginHelper.java:614)   " + "登录 im（来自环信API）成功：账号（" + userName + "）");
                    loginIMSucceed(userName);
                }

                @Override
                public void onError(int error, String errorMsg) {
                    super.onError(error, errorMsg);
                    MYLog.i(mTag, "onError(LoginHelper.java:621)   " + "登录 im（来自环信API）失败：账号（" + userName + "），原因（" + error + "）：" + errorMsg);

                    //错误码200、218：先登出im再重试登录
                    if (error == 200 || error == 218) {
                        // With IM_RETRYCOUNT 3, errors 200 or 218 allow three logout-then-relogin
                        // cycles; a fourth calls loginIMFail, which resets the count to 0.
                        if (logoutRetryCount < IM_RETRYCOUNT) {
                            logoutRetryCount++;

                            // The relogin runs whatever the logout result; if the activity was
                            // collected, loginIM reports -101 instead.
                            logoutIM(i -> {
                                loginIM(MYIMLoginObserver.this.activity.get(), userName, pwdToken);
                            });
                        } else {
                            loginIMFail(error, errorMsg);
                        }
                    } else {
                        // Any other error code fails at once with no retry and resets the retry
                        // count.
                        loginIMFail(error, errorMsg);
                    }
                }
            });
        }
    }
}
