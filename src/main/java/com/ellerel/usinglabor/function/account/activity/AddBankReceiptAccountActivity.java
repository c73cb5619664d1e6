/*
 * Adds a bank card as a receipt account for the logged-in user. The card number is either typed or
 * read by BankHelper's card recognition, whose result comes back through onActivityResult. Both
 * paths call queryBankInfo, which fills in the bank name from PayHelper. Pressing add validates
 * the fields, shows a confirmation dialog, then sends the card with the face session id from the
 * intent. On success it posts refresh events and closes the screen. BankHelper.initAccessToken in
 * init is paired with BankHelper.release in onDestroy.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ReceiptAccountBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.account.BankHelper;

public class AddBankReceiptAccountActivity extends BaseActivity {

  /**
   * Unlike the Alipay screen's start, no login check runs here; the caller supplies the face
   * session id.
   */
  public static void start(Context context, String sessionId) {
    Intent intent = new Intent(context, AddBankReceiptAccountActivity.class);
    intent.putExtra("sessionId", sessionId);
    context.startActivity(intent);
  }

  @BindView(R.id.name_tv)
  TextView nameTv;
  @BindView(R.id.bank_type_tv)
  TextView bankTypeTv;
  @BindView(R.id.bank_num_et)
  MYEditText bankNumEt;

  private String sessionId;

  @Override
  protected void initIntent(Intent mIntent) {
    sessionId = mIntent.getStringExtra("sessionId");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bank_add;
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }

  @Override
  protected void init() {
    initHeader("添加银行卡", true, true);

    BankHelper.initAccessToken(this);

    nameTv.setText(LoginHelper.getUserName());
    // Each edit strips spaces and, once more than 15 characters remain, looks up the bank silently
    // with no fallback name. For example, "6222 0212 3456 7890" becomes 16 characters and starts a
    // query, while 15 characters do not. Every further edit past that length sends another query.
    bankNumEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String cardNo = ViewUtils.getText(bankNumEt).replace(" ", "");
        if (cardNo.length() > 15) queryBankInfo(cardNo, "", false);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    BankHelper.release(this);
  }

  @OnClick({R.id.bank_num_ll, R.id.add_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bank_num_ll:
        BankHelper.startRecognize(this);
        break;
      case R.id.add_tv:
        check();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Every activity result is handed to BankHelper.parseResult; requestCode is not checked here.
    BankHelper.parseResult(this, requestCode, resultCode, (success, message, bankCardResult) -> {
      if (success) {
        inflateBankInfo(bankCardResult);
      } else {
        ToastUtil.shortToast(message);
      }
    });
  }

  private void inflateBankInfo(BankCardResult bankCardResult) {
    // A null recognition result leaves the form unchanged.
    if (bankCardResult == null) return;

    String bankName = bankCardResult.getBankName();
    String cardNo = bankCardResult.getBankCardNumber();
    bankNumEt.setText(cardNo);

    // The recognised bank name becomes the fallback if the server returns no bank. Toasts are on
    // because the user asked for the scan.
    queryBankInfo(cardNo.replace(" ", ""), bankName, true);
  }

  private void queryBankInfo(String cardNo, String bankName, boolean showToast) {
    PayHelper.queryBankInfo(this, cardNo, showToast, (success, message, result) -> {
      if (success) {
        // Uses the first result's account_bank when it is present. An empty or null list falls
        // back to bankName, which is "" for typed numbers, so the bank field is cleared in that
        // case.
        bankTypeTv.setText(result != null && result.size() > 0 && !TextUtils.isEmpty(result.get(0).account_bank) ? result.get(0).account_bank : bankName);
      } else if (showToast) {
        ToastUtil.shortToast(message);
      }
    });
  }

  /**
   * The dialog shows the card number as entered, with spaces, while the request strips them.
   */
  private void check() {
    String name = ViewUtils.getText(nameTv);
    String bankName = ViewUtils.getText(bankTypeTv);
    String cardNo = ViewUtils.getText(bankNumEt);
    if (TextUtils.isEmpty(cardNo)) {
      ToastUtil.shortToast("请输入银行卡账号");
    } else if (TextUtils.isEmpty(bankName)) {
      ToastUtil.shortToast("请选择开户行");
    } else {
      // The add request is built and sent only from the dialog's callback.
      DialogUtils.showBankInfo(this, name, bankName, cardNo, confirmed ->
        PayHelper.addReceiptAccount(this, HttpMap.getMap(params -> {
          params.put("bankType", ReceiptAccountBean.TYPE_BANK);
          params.put("realName", name);
          params.put("bankName", bankName);
          params.put("cardNo", cardNo.replace(" ", ""));
          params.put("faceSessionId", sessionId);
        }), (success, message, result) -> {
          if (success) {
            // Both REFRESH_USER_INFO and RECEIPT_ACCOUNT_ADD_EVENT are posted before finishing. A
            // failure keeps the screen open and shows the server message.
            EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
            EventBusUtils.post(new EventMessage<>(EventMessage.RECEIPT_ACCOUNT_ADD_EVENT));
            finish();
          } else {
            ToastUtil.shortToast(message);
          }
        }));
    }
  }
}
