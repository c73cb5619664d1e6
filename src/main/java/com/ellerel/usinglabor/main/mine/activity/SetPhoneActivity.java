/*
 * Lets a user either bind a phone number after a third-party login or change an already bound
 * number, on one screen whose mode depends on which start overload was used. The binding start
 * stores MODE_BINDING with the login mode, token and openId in the intent, and the other start
 * stores only MODE_CHANGE. initIntent reads these extras back. getShowTitle then sets the usage
 * string, and it must run before initView, which hands usage to both captcha views and shows or
 * hides the old and new number sections. onClick checks the inputs and sends either a register
 * request or a change request, and the screen finishes once the request succeeds.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.CaptchaTV;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.RegexUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import java.util.HashMap;

public class SetPhoneActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Values stored under MODE: binding a number after a third-party login, or changing the bound
	 * number.
	 */
	public static final int MODE_BINDING = 1;
	public static final int MODE_CHANGE = 2;
	/**
	 * Intent extra keys written by the start methods and read back in initIntent.
	 */
	public static final String MODE = "mode";
	public static final String loginMode = "LoginMode";
	public static final String OTHERTOKEN = "otherToken";
	public static final String OPENID = "openId";
	
	private int mode;
	/**
	 * Third-party login mode from the intent, 0 when the extra is absent; it is sent as
	 * authPlatform on register.
	 */
	private int currentLoginMode;
	private String otherToken;
	private String openId;
	private TextView bindingTv;
	private ImageView selectedIv;
	private CaptchaTV getVerifyTv;
	private CaptchaTV getNewVerifyTv;
	private EditText accountEt;
	private EditText verifyEt;
	private EditText newAccountEt;
	private EditText newVerifyEt;
	/**
	 * Captcha usage chosen by getShowTitle; it stays null if mode is neither known value.
	 */
	private String usage;
	
	/**
	 * Binding entry: the login mode, token and openId are later sent with the register request.
	 */
	public static void start(Context context, int loginMode, String otherToken, String openId)
	{
		Intent starter = new Intent(context, SetPhoneActivity.class);
		starter.putExtra(SetPhoneActivity.loginMode, loginMode);
		starter.putExtra(SetPhoneActivity.OTHERTOKEN, otherToken);
		starter.putExtra(SetPhoneActivity.OPENID, openId);
		starter.putExtra(MODE, MODE_BINDING);
		context.startActivity(starter);
	}
	
	/**
	 * Change entry: no login extras are put, so currentLoginMode reads 0 and the token and openId
	 * are null.
	 */
	public static void start(Context context)
	{
		Intent starter = new Intent(context, SetPhoneActivity.class);
		starter.putExtra(MODE, MODE_CHANGE);
		context.startActivity(starter);
	}
	
	@Override
	protected void initIntent(Intent intent)
	{
		// An intent without a mode falls back to MODE_BINDING.
		mode = intent.getIntExtra(MODE, MODE_BINDING);
		currentLoginMode = intent.getIntExtra(loginMode, 0);
		otherToken = intent.getStringExtra(OTHERTOKEN);
		openId = intent.getStringExtra(OPENID);
	}
	
	@Override
	protected void init()
	{
		initHeader(getShowTitle(), true, true);
		initView();
	}
	
	/**
	 * Also sets usage as a side effect; binding mode returns an empty title, and only change mode
	 * gets a header text.
	 */
	private String getShowTitle()
	{
		String title = "";
		switch(mode)
		{
			case MODE_BINDING:
				usage = "LoginMobile";
				break;
			case MODE_CHANGE:
				usage = "BindingMobile";
				title = "修改绑定手机号";
				break;
		}
		return title;
	}
	
	private void initView()
	{
		// Binding shows only one number and code pair plus the agreement row. Change mode hides
		// mode_tv and the privacy row with INVISIBLE, so they keep their layout space, and shows
		// the old label and the new number block.
		findViewById(R.id.old_tv).setVisibility(mode == MODE_BINDING ? View.GONE : View.VISIBLE);
		findViewById(R.id.mode_tv).setVisibility(mode == MODE_BINDING ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.privacy_ll).setVisibility(mode == MODE_BINDING ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.new_phone_ll).setVisibility(mode == MODE_BINDING ? View.GONE : View.VISIBLE);
		accountEt = findViewById(R.id.account_et);
		getVerifyTv = findViewById(R.id.get_verify_tv);
		// This captcha view takes its number from accountEt; the callback toasts the server
		// message whether or not sending worked.
		getVerifyTv
				.setUsage(usage)
				.setPhone(accountEt)
				.setSendVerifyCallacbk((success, code, msg) -> ToastUtil.shortToast(msg));
		verifyEt = findViewById(R.id.verify_et);
		// Pre-fills the current number only for a logged-in user who is not the example account.
		if(LoginHelper.checkLogin(this) && !LoginHelper.isExample())
		{
			accountEt.setText(LoginHelper.user.getPhone(false));
		}
		newAccountEt = findViewById(R.id.new_account_et);
		getNewVerifyTv = findViewById(R.id.get_new_verify_tv);
		// The second captcha view takes its number from newAccountEt and uses the same usage.
		getNewVerifyTv
				.setUsage(usage)
				.setPhone(newAccountEt)
				.setSendVerifyCallacbk((success, code, msg) -> ToastUtil.shortToast(msg));
		newVerifyEt = findViewById(R.id.new_verify_et);
		selectedIv = findViewById(R.id.selected_iv);
		// The tick box's selected state is the agreement flag that binding requires; onClick
		// toggles it.
		selectedIv.setOnClickListener(this);
		findViewById(R.id.user_html_tv).setOnClickListener(this);
		findViewById(R.id.privacy_html_tv).setOnClickListener(this);
		bindingTv = findViewById(R.id.binding_tv);
		bindingTv.setOnClickListener(this);
		bindingTv.setText(mode == MODE_BINDING ? "完成绑定" : "确定修改");
		
		// Binding passes only the two visible fields to dynamicBG, while change mode also passes
		// the new number fields.
		if(mode == MODE_BINDING)
		{
			ViewUtils.dynamicBG(bindingTv, accountEt, verifyEt);
		}
		else
		{
			ViewUtils.dynamicBG(bindingTv, accountEt, verifyEt, newAccountEt, newVerifyEt);
		}
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_add_phone;
	}
	
	@Override
	protected boolean isDarkStatusBar()
	{
		return true;
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Both captcha views are created in initView and are released here.
		getVerifyTv.release();
		getNewVerifyTv.release();
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.binding_tv:
				String account = accountEt.getText().toString();
				String verify = verifyEt.getText().toString();
				// Accepts exactly 11 digits starting with 1: "13800000000" passes, while
				// "1380000000" (10 digits) or "23800000000" fails.
				if(!RegexUtils.matchRegex(account, "^1\\d{10}$"))
				{
					ToastUtil.shortToast("请输入正确的手机号");
					return;
				}
				if(TextUtils.isEmpty(verify))
				{
					ToastUtil.shortToast("请输入验证码");
					break;
				}
				if(mode == MODE_BINDING)
				{
					// Binding is refused until the agreement box has been ticked.
					if(!selectedIv.isSelected())
					{
						ToastUtil.shortToast("请先已阅读并同意《用户协议》和《隐私政策》");
						break;
					}
					register(account, verify);
				}
				else
				{
					String newAccount = newAccountEt.getText().toString();
					String newVerify = newVerifyEt.getText().toString();
					if(!RegexUtils.matchRegex(newAccount, "^1\\d{10}$"))
					{
						ToastUtil.shortToast("请输入正确的新手机号");
						return;
					}
					if(TextUtils.isEmpty(newVerify))
					{
						ToastUtil.shortToast("请输入新手机号的验证码");
						break;
					}
					// The current number is only checked locally; the request map holds the old
					// code, the new number and the new code.
					changePhoneNum(HttpMap.getMap(map ->
					{
						map.put("originCode", verify);
						map.put("newPhone", newAccount);
						map.put("newCode", newVerify);
					}));
				}
				break;
			case R.id.selected_iv:
				selectedIv.setSelected(!selectedIv.isSelected());
				break;
			case R.id.user_html_tv:
				WebViewActivity.start(this, WebViewActivity.MODE_USE);
				break;
			case R.id.privacy_html_tv:
				WebViewActivity.start(this, WebViewActivity.MODE_PRIVACY);
				break;
		}
	}
	
	/**
	 * 修改手机号
	 */
	private void changePhoneNum(HashMap<String, Object> map)
	{
		// The server message is toasted in every case, and the screen closes only on success.
		UserHelper.changePhoneNum(this, map, (success, code, msg) ->
		{
			ToastUtil.shortToast(msg);
			if(success)
				finish();
		});
	}
	
	/**
	 * 注册
	 */
	private void register(String account, String verify)
	{
		// The register request combines the typed number and code with the third-party login data
		// from the intent.
		LoginHelper.register(this, HttpMap.getMap(map ->
		{
			map.put("registerType", 2);
			map.put("phoneNumber", account);
			map.put("verfiyCode", verify);
			map.put("authPlatform", currentLoginMode);
			map.put("authPlatformAccessToken", otherToken);
			map.put("openId", openId);
		}), (success, isNewUser, isRegister, registerUser, code, msg) ->
		{
			// Success closes the screen without a toast, and failure shows the server message.
			if(success)
				finish();
			else
				ToastUtil.shortToast(msg);
		});
	}
	
	/**
	 * 绑定手机号失败的提示弹窗
	 */
	private void bindingFail(Object data)
	{
		// Confirming shows the failure text with data appended, and declining closes the screen.
		DialogUtils.showBinding(this, yes ->
		{
			if(yes)
				ToastUtil.shortToast("绑定手机号失败：" + data);
			else
				finish();
		});
	}
}
