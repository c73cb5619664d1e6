/*
 * Shows the signed-in user's phone number (masked) and whether WeChat and Alipay are bound, and
 * lets the user bind or unbind each one. Tapping an unbound account records curBindingMode and
 * starts that platform's login. The auth code comes back later as an OTHER_CODE_EVENT, and
 * onReceiveEvent forwards it to LoginHelper.login in binding mode. Unbinding asks for confirmation
 * and then calls LoginHelper.unbindOther. A successful bind or unbind posts REFRESH_USER_INFO, and
 * the page reloads from LoginHelper.user on USER_REFRESH_EVENT.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.RegexUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.eventbus.OtherLoginEvent;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.alipay.AliPayHelper;
import com.ellerel.usinglabor.main.mine.activity.SetPhoneActivity;

import java.util.HashMap;

public class AccountLoginActivity extends BaseActivity {
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_change_tv)
    TextView phoneChangeTv;
    @BindView(R.id.wechat_name_tv)
    TextView wechatNameTv;
    @BindView(R.id.wechat_staus_tv)
    TextView wechatStausTv;
    @BindView(R.id.alipay_name_tv)
    TextView alipayNameTv;
    @BindView(R.id.alipay_staus_tv)
    TextView alipayStausTv;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountLoginActivity.class));
    }

    /**
     * A copy of LoginHelper.user taken by refreshPage. It stays null when nobody is logged in, and
     * then taps on the binding rows do nothing.
     */
    private UserBean user;
    /**
     * 标记当前绑定第三方登录的类型，取 LoginHelper 的 WECHAT_BINDING_MODE、ALIPAY_BINDING_MODE、QQ_BINDING_MODE
     */
    public int curBindingMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    /**
     * Turns on the event bus for this screen; the whole binding flow depends on events arriving at
     * onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("登录账号", true);
        phoneChangeTv.setSelected(true);
        refreshPage();
    }

    private void refreshPage() {
        // If the login check fails, nothing is updated: the views keep their earlier text and user
        // keeps its earlier value.
        if (LoginHelper.checkLogin(null, false)) {
            user = LoginHelper.user;
            // The regex splits an 11-digit number such as 13812345678 into the captured 138 and
            // 5678 around an uncaptured middle 1234, which is the part left out when hideString
            // masks it.
            phoneTv.setText(RegexUtils.hideString(user.getPhone(false), "(\\d{3})\\d{4}(\\d{4})"));
            wechatNameTv.setText(user.getWechatName());
            wechatStausTv.setSelected(user.haveWechat());
            wechatStausTv.setText(user.haveWechat() ? "已绑定" : "未绑定");
            alipayNameTv.setText(user.getAlipayName());
            alipayStausTv.setSelected(user.haveAlipay());
            alipayStausTv.setText(user.haveAlipay() ? "已绑定" : "未绑定");
        }
    }

    @OnClick({R.id.binding_wechat_rl, R.id.binding_alipay_rl, R.id.phone_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_rl:
                SetPhoneActivity.start(this);
                break;
            case R.id.binding_wechat_rl:
                if (user != null) {
                    if (!user.haveWechat()) {
                        // The mode is recorded before the login starts, so the code event that
                        // comes back later is handled as a bind for this platform.
                        curBindingMode = LoginHelper.WECHAT_BINDING_MODE;
                        TencentUtils.loginWechat();
                    } else if (user.getOther("WECHAT_OPEN") != null) {
                        DialogUtils.showTwoDialog(this, "确定要解除微信绑定吗？", "解绑微信账号后将无法继续使用他登录工地通", new String[]{"取消", "解除绑定"}, false, r -> {
                            if (r) {
                                unbind(user.getOther("WECHAT_OPEN").platform);
                            }
                        });
                    }
                }
                break;
            case R.id.binding_alipay_rl:
                if (user != null) {
                    if (!user.haveAlipay()) {
                        // Same pattern as WeChat. Here the ALIPAY entry supplies the platform
                        // string used for unbinding.
                        curBindingMode = LoginHelper.ALIPAY_BINDING_MODE;
                        AliPayHelper.loginAlipay(this);
                    } else if (user.getOther("ALIPAY") != null) {
                        DialogUtils.showTwoDialog(this, "确定要解除支付宝绑定吗？", "解绑支付宝账号后将无法继续使用他登录工地通", new String[]{"取消", "解除绑定"}, false, r -> {
                            if (r) {
                                unbind(user.getOther("ALIPAY").platform);
                            }
                        });
                    }
                }
                break;
        }
    }

    private void unbind(String platform) {
        // The toast shows the server message whether or not the call succeeds. Only a success asks
        // for the user info to be refreshed.
        LoginHelper.unbindOther(this, platform, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.code == EventMessage.OTHER_CODE_EVENT) {
            // A mode above 0 means a bind was started from this screen. While it is 0, for example
            // after logout, code events are ignored here.
            if (curBindingMode > 0 && event.data instanceof OtherLoginEvent) {
                OtherLoginEvent data = (OtherLoginEvent) event.data;
                MYLog.d(mTag, "onReceiveEvent: 微信事件 开始绑定 （" + curBindingMode + "）类型：三方（" + data.otherMode + "）code（" + data.code + "）verify（" + data.verify + "）");
                // Builds the binding request from the returned auth code plus an authType taken
                // from the recorded mode.
                HashMap<String, Object> param = HttpMap.getMap();
                param.put("code", data.code);
                // Maps the binding mode to the server's authType: WeChat to 1, Alipay to 2,
                // QQ to 3. Any other mode sends no authType.
                switch (curBindingMode) {
                    case LoginHelper.WECHAT_BINDING_MODE:
                        param.put("authType", 1);
                        break;
                    case LoginHelper.ALIPAY_BINDING_MODE:
                        param.put("authType", 2);
                        break;
                    case LoginHelper.QQ_BINDING_MODE:
                        param.put("authType", 3);
                        break;
                }
                // Calls login in MODE_BINDING to bind the account. The page refreshes whether or
                // not the call succeeds, and the toast shows the server message.
                LoginHelper.login(this, LoginHelper.MODE_BINDING, param, false, (success, isBinding, bind, resultUser, code, msg) -> {
                    ToastUtil.shortToast(msg);
                    refreshPage();
                    if (success) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
                    }
                });
            }
        } else if (event.code == EventMessage.LOGOUT_EVENT) {
            // Clears any pending bind so a code that arrives after logout is not used for binding.
            curBindingMode = 0;
        } else if (event.code == EventMessage.USER_REFRESH_EVENT) {
            // Reloads the labels from LoginHelper.user after another part of the app has refreshed
            // it.
            refreshPage();
        }
    }
}
