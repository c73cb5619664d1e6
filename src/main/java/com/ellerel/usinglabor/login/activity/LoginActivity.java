/*
 * Login screen offering WeChat login or phone login with an SMS code, both blocked until the terms
 * toggle is on. Clicks pass through onViewClicked to login(mode), which checks the input and hands
 * the request to LoginHelper. The screen closes when the init-finish event arrives. A clash event
 * that carries a phone number stores that number and retries the last mode, and the retried phone
 * request then asks the server to skip the related-phone check. Non-release builds also show
 * pickers for the server address and for test accounts.
 */
package com.ellerel.usinglabor.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.CaptchaTV;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.RegexUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
  @BindView(R.id.account_et)
  EditText accountEt;
  @BindView(R.id.get_verify_tv)
  CaptchaTV getVerifyTv;
  @BindView(R.id.verify_et)
  EditText verifyEt;
  @BindView(R.id.selected_iv)
  ImageView selectedIv;
  @BindView(R.id.selected1_iv)
  ImageView selected1Iv;
  @BindView(R.id.login_tv)
  TextView loginTv;
  @BindView(R.id.env_tv)
  TextView envTv;
  @BindView(R.id.test_tv)
  TextView testTv;
  @BindView(R.id.test_ll)
  LinearLayout testLl;
  @BindView(R.id.login_wechat_ll)
  LinearLayout loginWechatLl;
  @BindView(R.id.login_phone_ll)
  LinearLayout loginPhoneLl;
  /**
   * This is the optional number from the intent; when it is non-empty, the screen opens in phone
   * mode with the number filled in.
   */
  private String phoneNum;
  /**
   * Terms agreement starts false on each creation and is flipped by either checkbox image.
   */
  private boolean agree;

  public static void start(Context mContext) {
    startVerify(mContext, null);
  }

  public static void start(Context mContext, String phoneNum) {
    startVerify(mContext, phoneNum);
  }

  public static void startVerify(Context mContext, String phoneNum) {
    // A null context does nothing. FLAG_ACTIVITY_NEW_TASK lets callers that are not an Activity
    // start this screen. A null number is still put as an extra and reads back as null.
    if (mContext != null) {
      Intent intent = new Intent(mContext, LoginActivity.class);
      intent.putExtra("phoneNum", phoneNum);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mContext.startActivity(intent);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }

  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  @Override
  protected void initIntent(Intent intent) {
    phoneNum = intent.getStringExtra("phoneNum");
  }

  @Override
  protected void init() {
    initView();
    test();
  }

  private void initView() {
    // The captcha view reads the phone from accountEt and sends codes under the usage tag given
    // here. The callback's message is toasted whatever the success value is.
    getVerifyTv.setUsage("LoginMobile").setPhone(accountEt).setSendVerifyCallacbk((success, code, msg) -> {
      ToastUtil.shortToast(msg);
    });
    ViewUtils.dynamicBG(loginTv, accountEt, verifyEt);

    // Only a preset number switches panels here; otherwise the layout's initial visibility decides
    // which panel shows.
    if (!TextUtils.isEmpty(phoneNum)) {
      toggleMode(true);
      accountEt.setText(phoneNum);
    }
  }

  private void toggleMode(boolean isPhone) {
    // The two panels exclude each other: after each call exactly one of WeChat and phone is
    // visible.
    loginWechatLl.setVisibility(isPhone ? View.GONE : View.VISIBLE);
    loginPhoneLl.setVisibility(isPhone ? View.VISIBLE : View.GONE);
  }

  /**
   * Holds the code of the last attempt (phone or WeChat) so it can be repeated after event 200012.
   */
  public int curLoginMode;

  @OnClick({R.id.user_html1_tv, R.id.user_html_tv, R.id.privacy_html1_tv, R.id.privacy_html_tv, R.id.selected1_iv,
    R.id.selected_iv, R.id.toggle_phone_ll, R.id.login_tv, R.id.wechat_ll, R.id.wechat1_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.user_html_tv:
      case R.id.user_html1_tv:
        WebViewActivity.start(this, WebViewActivity.MODE_USE);
        break;
      case R.id.privacy_html_tv:
      case R.id.privacy_html1_tv:
        WebViewActivity.start(this, WebViewActivity.MODE_PRIVACY);
        break;
      case R.id.selected_iv:
      case R.id.selected1_iv:
        // The two checkbox images are separate views sharing one state, so both are set together
        // to stay in sync.
        agree = !agree;
        selected1Iv.setSelected(agree);
        selectedIv.setSelected(agree);
        break;
      case R.id.toggle_phone_ll:
        toggleMode(true);
        break;
      case R.id.wechat_ll:
      case R.id.wechat1_ll:
        login(LoginHelper.WECHAT_LOGIN_MODE);
        break;
      case R.id.login_tv:
        login(LoginHelper.MSG_LOGIN_MODE);
        break;
    }
  }

  private boolean checkProtocolAgree() {
    if (!agree) {
      ToastUtil.shortToast("请同意服务条款");
    }
    return agree;
  }

  private void login(int function) {
    // The mode is stored before any check, so a later clash event retries this mode even if this
    // attempt stopped at validation.
    curLoginMode = function;
    switch (curLoginMode) {
      case LoginHelper.MSG_LOGIN_MODE:
        String phone = accountEt.getText().toString().trim();
        String passWord = verifyEt.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1 after trimming. For example, 12345678901
        // passes, while 1234567890 (10 digits) and 22345678901 fail.
        if (!RegexUtils.matchRegex(phone, "^1\\d{10}$")) {
          ToastUtil.shortToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(passWord)) {
          ToastUtil.shortToast("请输入验证码");
        } else {
          // Agreement is checked last, so format and empty-code messages appear before the terms
          // reminder.
          if (checkProtocolAgree()) {
            loginPhone(phone, passWord);
          }
        }
        break;
      case LoginHelper.WECHAT_LOGIN_MODE:
        if (checkProtocolAgree()) {
          // This only launches the WeChat flow; nothing in this method waits for its result.
          TencentUtils.loginWechat();
        }
        break;
    }

  }

  /**
   * Phone number from the latest clash event; it stays null until one arrives.
   */
  private String ignoreClashPhone;

  private void loginPhone(String phoneNumber, String passWord) {
    LoginHelper.login(this, LoginHelper.MODE_PHONE_LOGIN, HttpMap.getMap(map -> {
      map.put("phone", phoneNumber);
      map.put("code", passWord);
      // True only when the number being sent equals the clash number. For example, after a clash
      // for 12345678901, a retry with that same number sends true and any other number sends
      // false.
      map.put("ignoreCheckRelatedPhone", TextUtils.equals(ignoreClashPhone, phoneNumber));
    }), true, null);
  }

  @Override
  public void onReceiveEvent(EventMessage message) {
    super.onReceiveEvent(message);
    switch (message.code) {
      case EventMessage.LOGIN_INIT_FINISH_EVENT:
        // This event reaches the screen only because isRegisteredEventBus returns true.
        finish();
        break;
      case EventMessage.LOGIN_CLASH_EVENT:
        // Data that is not a String is ignored and no retry happens. The retry re-reads both input
        // fields, so in phone mode the new request carries the ignore flag for that number.
        if (message.data instanceof String) {
          ignoreClashPhone = String.valueOf(message.data);
          login(curLoginMode);
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The captcha view is released after the base teardown, as the screen goes away.
    getVerifyTv.release();
  }

  private void test() {
    boolean isRelease = BaseApp.isRelease();
    // The test panel is hidden in release builds, and its listeners are never attached there.
    testLl.setVisibility(isRelease ? View.GONE : View.VISIBLE);
    if (!isRelease) {
      // Environment and test-account pickers exist only in non-release builds; the chosen server
      // is saved and set as the app's base address.
      envTv.setOnClickListener(v -> DialogUtils.showBottomList(this, ApiUrl.baseApiName, index -> {
        // Names and addresses are parallel arrays, so the same index picks the label shown and the
        // address saved.
        envTv.setText(ApiUrl.baseApiName[index]);
        SPUtils.setString("TEST_BASEAPI_KEY", ApiUrl.baseApi[index]);// 切换测试服
        // The app's requests go to the chosen server from now on.
        ApiUrl.BASE_ADDR = ApiUrl.baseApi[index];

        BaseApp.switchIMAppkey();
      }));
      testTv.setOnClickListener(v -> DialogUtils.showBottomList(this, ApiUrl.testUserid, index -> {
        // Test accounts log in directly, skipping the phone format check, the terms agreement and
        // the clash flag. The phone and code are taken from testAccount and code at the chosen
        // index.
        LoginHelper.login(this, LoginHelper.MODE_PHONE_LOGIN, HttpMap.getMap(map -> {
          map.put("phone", ApiUrl.testAccount[index]);
          map.put("code", ApiUrl.code[index]);
        }), true, null);
      }));
    }
  }
}
