/*
 * Lets the logged-in user bind, or replace, the Alipay account that receives wages, with a face
 * check before any change. start opens the screen only when LoginHelper.checkAuth passes, and
 * passes an optional session id and the already bound account. The mode field drives the confirm
 * button. In mode 0 it submits the typed account. In mode 3 the first press after the face check
 * only unlocks the field and sets mode 0, so the next press submits. A session id from the intent,
 * from VerifyHelper or from FaceCompareActivity's result lets later presses skip the face check.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.AnimateUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;
import com.ellerel.usinglabor.function.face.verify.VerifyHelper;

public class AddAlipayReceiptAccountActivity extends BaseActivity {

  private static final String IGNOREKEY_RECEIPT = "IGNOREKEY_RECEIPT";
  /**
   * init passes this text to StringUtils.changeColor with matterHint1 and matterHint2 and a red
   * colour; both phrases occur verbatim inside it.
   */
  public static final String hintContent = "注意：收款账号是您在平台上用于接收工资的唯一账号，请确保支付宝实名认证信息与您在平台上的实名认证信息一致。使用非本人实名信息的支付宝账号作为收款账号，平台无法保障您的收益。";
  public static final String matterHint1 = "接收工资";
  public static final String matterHint2 = "请确保支付宝实名认证信息与您在平台上的实名认证信息一致。";

  public static void start(Context context, String sessionId, String alipayAccount) {
    if (LoginHelper.checkAuth(context, true, "绑定收款账号前")) {
      Intent intent = new Intent(context, AddAlipayReceiptAccountActivity.class);
      intent.putExtra("sessionId", sessionId);
      intent.putExtra("alipayAccount", alipayAccount);
      context.startActivity(intent);
    }
  }

  @BindView(R.id.name_tv)
  TextView nameTv;
  @BindView(R.id.account_et)
  EditText accountEt;
  @BindView(R.id.guide_iv)
  ImageView guideIv;
  @BindView(R.id.hint_tv)
  TextView hintTv;
  @BindView(R.id.confirm_tv)
  TextView confirmTv;

  /**
   * Once non-empty, confirm presses go straight to clickBT without another face check.
   */
  private String sessionId;//人脸验证通过后返回的orderNo
  private String alipayAccount;
  /**
   * Only 0 and 3 are ever assigned; clickBT does nothing for any other value.
   */
  private int mode;//0: 未绑定 3： 已绑定需修改

  @Override
  protected int getLayoutId() {
    return R.layout.activity_receipt_account;
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }

  @Override
  protected void initIntent(Intent mIntent) {
    sessionId = mIntent.getStringExtra("sessionId");
    alipayAccount = mIntent.getStringExtra("alipayAccount");
  }

  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  @Override
  protected void init() {
    initHeader("绑定收款账号", true, true);
    AnimateUtils.startAnimation(guideIv, R.drawable.guide_alipay);
    hintTv.setText(StringUtils.changeColor(
      hintContent,
      ConstantsColor.red_color_14,
      new String[]{matterHint1, matterHint2}
    ));

    inflatePage();
  }

  private void inflatePage() {
    nameTv.setText(LoginHelper.getUserName());

    // Change mode needs both a logged-in user and a non-empty bound account. The account is shown
    // with a trailing space in a locked field, and the button is marked selected.
    if (LoginHelper.user != null && !TextUtils.isEmpty(alipayAccount)) {
      accountEt.setText(alipayAccount + " ");
      ViewUtils.changeInput(this, accountEt, false);

      confirmTv.setText("修改账号");
      confirmTv.setSelected(true);

      mode = 3;//已绑定需修改
    } else {
      mode = 0;
      ViewUtils.changeInput(this, accountEt, true);
      // 动态改变背景
      ViewUtils.dynamicBG(confirmTv, nameTv, accountEt);
    }
  }

  @OnClick(R.id.confirm_tv)
  public void onViewClicked() {
    // In mode 3 the field holds the bound account, so the empty check applies only when adding.
    if (mode == 0 && TextUtils.isEmpty(accountEt.getText().toString().trim())) {
      ToastUtil.shortToast("请输入收款账号");
      return;
    }

    //人脸验证，获取sessionId
    if (!TextUtils.isEmpty(sessionId)) {
      clickBT();
    } else {
      verifyFace();
    }
  }

  private void verifyFace() {
    // Sends realNameFlag false. On success the returned order number becomes sessionId, but a null
    // result keeps whatever sessionId was already held before clickBT runs.
    VerifyHelper.startVerify(this, HttpMap.getMap(m -> m.put("realNameFlag", false)), false, (success1, message, result) -> {
      if (success1) {
        if (result != null) sessionId = result.getOrderNo();
        ToastUtil.shortToast("识别成功");
        clickBT();
      } else {
        ToastUtil.shortToast(message);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result without an intent is ignored before FaceCompareActivity.parseResult is called.
    if (null == data) return;

    //人脸返回
    FaceMatchBean bean = FaceCompareActivity.parseResult(requestCode, resultCode, data);
    if (bean.isCancel()) ToastUtil.shortToast("取消人脸识别");
    else if (bean.isSucceed()) {
      ToastUtil.shortToast("识别成功");
      sessionId = bean.sessionId;
      clickBT();
    }
  }

  private void clickBT() {
    // Mode 3 does not submit anything. It switches to mode 0, unlocks the field and opens the
    // keyboard, so the next confirm press, with sessionId now set, reaches binding directly.
    if (mode == 0) {
      binding();
    } else if (mode == 3) {
      mode = 0;
      confirmTv.setText("确定");
      confirmTv.setSelected(true);

      //动态改变背景
      ViewUtils.dynamicBG(confirmTv, nameTv, accountEt);

      // 改输入框为可编辑状态
      ViewUtils.changeInput(this, accountEt, true);

      // 弹出键盘
      InputMethodUtils.show(this, accountEt);
    }
  }

  /**
   * 绑定数据
   */
  private void binding() {
    // Repeats the empty check so that no path into binding can send an empty account.
    String account = accountEt.getText().toString().trim();
    if (TextUtils.isEmpty(account)) {
      ToastUtil.shortToast("请输入收款账号");
      return;
    }
    // The server message is shown in either outcome. On success RECEIPT_ACCOUNT_ADD_EVENT is
    // posted before finish so listening screens can refresh.
    PayHelper.updateReceiptAccount(this, account, sessionId, (success, message, result) -> {
      ToastUtil.shortToast(message);
      if (success) {
        EventBusUtils.post(new EventMessage<>(EventMessage.RECEIPT_ACCOUNT_ADD_EVENT));
        finish();
      }
    });
  }

  @Override
  public void onReceiveEvent(EventMessage eventBean) {
    super.onReceiveEvent(eventBean);
  }
}
