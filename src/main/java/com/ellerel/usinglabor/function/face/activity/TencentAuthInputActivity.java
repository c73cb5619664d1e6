/*
 * Collects a real name and an ID card number, checks them on the device, and then starts face
 * verification without any ID card images. The submit click runs check(), which needs a non-empty
 * name, an ID number that IdentifyCardValidate returns unchanged, and the agreement toggle
 * selected. Only then does authentication() build the request map and hand it to VerifyHelper. A
 * successful verification posts a user-info refresh event and an auth-succeeded event, and then
 * the screen closes; a failure only shows the message the verifier returns. The toggle's selected
 * state is the one piece of state that the click handler and check() share.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.face.verify.IdentifyCardValidate;
import com.ellerel.usinglabor.function.face.verify.VerifyHelper;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import java.util.HashMap;

/**
 * 填写信息：姓名和身份证号，以及勾选同意
 *
 */

public class TencentAuthInputActivity extends BaseActivity {
	public static void start(Context context) {
		Intent intent = new Intent(context, TencentAuthInputActivity.class);
		context.startActivity(intent);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_auth_input;
	}

	@Override
	protected boolean isDarkStatusBar() {
		return true;
	}

	@BindView(R.id.name_et)
	MYEditText nameEt;
	@BindView(R.id.id_et)
	MYEditText idEt;
	@BindView(R.id.avatar_ll)
	LinearLayout avatarLl;
	@BindView(R.id.avatar_hint_ll)
	LinearLayout avatarHintLl;
	@BindView(R.id.selected_iv)
	ImageView selectedIv;


	@Override
	protected void init() {
		initHeader("实名认证", true, true);

		initView();
	}

	private void initView() {
		ViewUtils.setInputLength(idEt, Constants.ID_CARD_LIMITE);
		avatarLl.setVisibility(View.GONE);
		avatarHintLl.setVisibility(View.GONE);
	}

	@OnClick({R.id.privacy_tv, R.id.selected_iv, R.id.submit_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.privacy_tv:
				WebViewActivity.start(this, WebViewActivity.MODE_AUTH);
				break;
			case R.id.selected_iv:
				// check() reads this selected state as the user's consent to the agreement.
				selectedIv.setSelected(!selectedIv.isSelected());
				break;
			case R.id.submit_tv:
				if (check()) {
					authentication(true);
				}
				break;
		}
	}

	private boolean check() {
		String name = ViewUtils.getText(nameEt);
		if (TextUtils.isEmpty(name)) {
			ToastUtil.shortToast("请输入姓名");
			return false;
		}
		String id = ViewUtils.getText(idEt);
		if (TextUtils.isEmpty(id)) {
			ToastUtil.shortToast("请输入身份证号码");
			return false;
		} else if (id.contains("x")) {
			id = id.replace('x', 'X');
		}
		IdentifyCardValidate cardUtil = new IdentifyCardValidate();
		String validateResult = cardUtil.validate_effective(id);
		// validate_effective signals a valid number by returning the input unchanged, and any
		// other returned string is treated as invalid.
		if (!validateResult.equals(id)) {
			ToastUtil.shortToast("身份证号码错误");
			return false;
		}
		if (!selectedIv.isSelected()) {
			ToastUtil.shortToast("请同意《用户协议》");
			return false;
		}
		return true;
	}


	private void authentication(boolean is) {
		// Unlike the photo flow, this map sets idCardImageIsRequired to false and carries the
		// typed name and number instead of uploaded image paths.
		HashMap<String, Object> map = HttpMap.getMap(httpMap -> {
			httpMap.put("idCardImageIsRequired", false);
			httpMap.put("realName", ViewUtils.getText(nameEt));
			httpMap.put("idcard", ViewUtils.getText(idEt));
			httpMap.put("realNameFlag", true);
		});
		VerifyHelper.startVerify(this, map, true, (b, s, faceVerifyResultBean) -> {
			if (b) {
				EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
				ToastUtil.shortToast("实名认证成功");
				authSucceed();
			} else {
				ToastUtil.shortToast(s);
			}
		});
	}

	private void authSucceed() {
		// TencentAuthRegistActivity finishes when it receives AUTH_SUCCEED_EVENT, so posting the
		// event lets that screen close along with this one if it is open.
		EventBusUtils.post(new EventMessage<>(EventMessage.AUTH_SUCCEED_EVENT));
		finish();
	}

}
