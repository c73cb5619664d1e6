/*
 * Adds a new payment account or edits a passed-in one, on a bank tab (page 0) or an other-account
 * tab (page 1). The other tab has alipay, wechat and other type buttons. On the bank tab, the card
 * number can be typed or read by BankHelper card recognition; both paths call queryBankInfo, which
 * fills the bank name. add validates the fields of the visible page and sends them through
 * PayHelper.accountCustomAdd, passing isAdd so the request matches add or edit mode. finish posts
 * a change event after a successful save and a finish event otherwise.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.account.BankHelper;

import java.util.HashMap;

/**
 * 添加账户
 */
public class PayAccountCustomAddActivity extends BaseActivity {
    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_v)
    View tab1V;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_v)
    View tab2V;
    @BindView(R.id.tab1_fl)
    FrameLayout tab1Fl;
    @BindView(R.id.tab2_fl)
    FrameLayout tab2Fl;
    @BindView(R.id.page1_ll)
    LinearLayout page1Ll;
    @BindView(R.id.page2_ll)
    LinearLayout page2Ll;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.bank_type_et)
    TextView bankTypeEt;
    @BindView(R.id.bank_num_et)
    MYEditText bankNumEt;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;
    @BindView(R.id.other_name_et)
    EditText otherNameEt;
    @BindView(R.id.alipay_tv)
    TextView alipayTv;
    @BindView(R.id.wechat_tv)
    TextView wechatTv;
    @BindView(R.id.other_tv)
    TextView otherTv;
    @BindView(R.id.other_account_et)
    EditText otherAccountEt;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    /**
     * Holds 0 for the bank tab and 1 for the other tab; it is set only by switchTab and read by
     * isBank.
     */
    private int page;

    /**
     * Null means add mode; when set, its fields prefill the form and its payerAccountId is sent
     * with the save.
     */
    private PayAccountBean accountCustom;
    /**
     * Other-account type codes: INPUT_TYPE_ALIPAY, INPUT_TYPE_WECHAT and INPUT_TYPE_OTHER map to
     * the alipay, wechat and other buttons; INPUT_TYPE_BANK marks a bank account.
     */
    private int pickAccountType = PayAccountBean.INPUT_TYPE_ALIPAY;


    public static void start(Context context) {
        // Passes a null account.
        start(context, null);
    }

    public static void start(Context context, PayAccountBean accountCustom) {
        Intent intent = new Intent(context, PayAccountCustomAddActivity.class);
        // The account travels as JSON and is rebuilt in initIntent.
        intent.putExtra("accountCustom", GsonUtils.toJson(accountCustom));
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        accountCustom = GsonUtils.toBean(intent.getStringExtra("accountCustom"), PayAccountBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_account_custom_add;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("添加账户", true, true);

        tab1Tv.setText("银行账户");
        tab1Fl.setSelected(true);
        tab2Tv.setText("其他账户");
        tab2Fl.setSelected(true);

        // The access token is set up before any recognition starts, and BankHelper is released
        // again in onDestroy.
        BankHelper.initAccessToken(this);
        bankNumEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed, and a lookup runs on each change once the number exceeds 15
                // digits (for example at 16). It runs silently, with an empty fallback name, so a
                // lookup that finds no bank clears the bank field.
                String num = ViewUtils.getText(bankNumEt).replace(" ", "");
                if (num.length() > 15) {
                    queryBankInfo(num, "", false);
                }
            }
        });

        initData();
    }

    private void initData() {
        if (isAdd()) {
            // Add mode opens the bank tab and highlights the default alipay type.
            switchTab(0);
            pickOtherType();
        } else {

            // Any type other than INPUT_TYPE_BANK opens the other-account tab and restores its
            // picked type.
            boolean isOther = accountCustom.manualPaymentType != PayAccountBean.INPUT_TYPE_BANK;
            switchTab(isOther ? 1 : 0);
            if (!isOther) {
                nameEt.setText(accountCustom.aliasName);
                bankNumEt.setText(accountCustom.accountNo);
                bankTypeEt.setText(accountCustom.payAccountTitle);
            } else {
                otherNameEt.setText(accountCustom.aliasName);
                pickAccountType = accountCustom.manualPaymentType;
                otherAccountEt.setText(accountCustom.accountNo);
            }
            // Called after pickAccountType is restored, so the buttons show the saved type.
            pickOtherType();
        }
    }

    private boolean isAdd() {
        return accountCustom == null;
    }

    private boolean isBank() {
        return page == 0;
    }

    private void switchTab(int page) {
        this.page = page;
        ViewUtils.toggleTab(page, tab1Tv, tab1V, tab2Tv, tab2V);
        // The hint is shown only on the bank page.
        hintTv.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        page1Ll.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        page2Ll.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
    }

    private void pickOtherType() {
        // At most one button is selected; if pickAccountType matches none of the three types, none
        // is.
        alipayTv.setSelected(pickAccountType == PayAccountBean.INPUT_TYPE_ALIPAY);
        wechatTv.setSelected(pickAccountType == PayAccountBean.INPUT_TYPE_WECHAT);
        otherTv.setSelected(pickAccountType == PayAccountBean.INPUT_TYPE_OTHER);
    }

    @OnClick({R.id.tab1_fl, R.id.tab2_fl, R.id.bank_num_ll, R.id.bottom_tv,
            R.id.alipay_tv, R.id.wechat_tv, R.id.other_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1_fl:
                switchTab(0);
                break;
            case R.id.tab2_fl:
                switchTab(1);
                break;

            case R.id.bank_num_ll:
                // Starts card recognition; its result comes back through onActivityResult.
                BankHelper.startRecognize(this);
                break;

            case R.id.alipay_tv:
                pickAccountType = PayAccountBean.INPUT_TYPE_ALIPAY;
                pickOtherType();
                break;
            case R.id.wechat_tv:
                pickAccountType = PayAccountBean.INPUT_TYPE_WECHAT;
                pickOtherType();
                break;
            case R.id.other_tv:
                pickAccountType = PayAccountBean.INPUT_TYPE_OTHER;
                pickOtherType();
                break;

            case R.id.bottom_tv:
                add();
                break;
        }
    }

    private void add() {
        // A bank account always sends INPUT_TYPE_BANK and the bank name; another account sends the
        // picked type and an empty bank name.
        int countType = PayAccountBean.INPUT_TYPE_BANK;
        String name = "";
        String account = "";
        String bankName = "";

        // Only the visible page's fields are read; input left on the hidden page is ignored.
        if (isBank()) {
            name = ViewUtils.getText(nameEt);
            account = ViewUtils.getText(bankNumEt);
            bankName = ViewUtils.getText(bankTypeEt);
        } else {
            countType = pickAccountType;
            name = ViewUtils.getText(otherNameEt);
            account = ViewUtils.getText(otherAccountEt);
        }


        // The name is checked before the account; the first empty field shows a toast and stops
        // before any request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast("请输入开户人姓名");
            return;
        } else if (TextUtils.isEmpty(account)) {
            ToastUtil.shortToast(isBank() ? "请输入银行卡号" : "请输入账号");
            return;
        }

        HashMap<String, Object> pay_create = HttpMap.getMap();
        pay_create.put("aliasName", name);
        // Spaces are stripped from the account, so "1234 5678" is sent as "12345678".
        pay_create.put("accountNo", account.replace(" ", ""));
        pay_create.put("bankName", bankName);
        // paymentType is always ACCOUNT_TYPE_INPUT; the bank-or-other distinction is carried by
        // manualPaymentType.
        pay_create.put("paymentType", PayAccountBean.ACCOUNT_TYPE_INPUT);
        pay_create.put("manualPaymentType", countType);

        if (!isAdd()) {
            // In edit mode the record is identified by payerAccountId.
            pay_create.put("payerAccountId", accountCustom.payerAccountId);
        }

        PayHelper.accountCustomAdd(this,isAdd(), pay_create, (success, msg, payAccountBean) -> {
            // The server message is shown on both outcomes; addAccount is set before finish so
            // that finish posts the change event.
            ToastUtil.shortToast(msg);
            if (success) {
                addAccount = true;
                finish();
            }
        });
    }

    private boolean addAccount = false;

    @Override
    public void finish() {
        // Any finish without a successful save posts the finish event instead.
        if (addAccount) {
            EventBusUtils.post(new EventMessage<>(EventMessage.PAY_ACCOUNT_CUSTOM_CHANGE_EVENT));
        } else {
            EventBusUtils.post(new EventMessage<>(EventMessage.PAY_ACCOUNT_CUSTOM_FINISH_EVENT));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what BankHelper.initAccessToken set up in init.
        BankHelper.release(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BankHelper.parseResult handles the request and result codes; on success the recognized
        // card is applied to the form.
        BankHelper.parseResult(this,requestCode, resultCode, (success, msg, result) -> {
            // 调用成功，返回BankCardResult对象
            if (success) {
                inflateBankInfo(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * A null result is ignored. The number is shown as recognized, while the lookup uses it
     * without spaces, with the recognized bank name as fallback and errors shown.
     */
    private void inflateBankInfo(BankCardResult result) {
        if (result != null) {
            String bankName = result.getBankName();
            String bankNumber = result.getBankCardNumber();
            bankNumEt.setText(bankNumber);
            queryBankInfo(bankNumber.replace(" ", ""), bankName, true);
        }
    }

    /**
     * Uses the first result's account_bank when it is non-empty, otherwise bankNameDefault. For
     * example, an empty list with a recognized name keeps that name. A failed lookup leaves the
     * field unchanged and shows a toast only when isShow is true.
     */
    private void queryBankInfo(String banknum, String bankNameDefault, boolean isShow) {
        PayHelper.queryBankInfo(this,banknum, isShow, (success, msg, list) -> {
            if (success) {
                String bankName = "";
                if (list != null) {
                    if (list.size() > 0) {
                        if (!TextUtils.isEmpty(list.get(0).account_bank)) {
                            bankName = list.get(0).account_bank;
                        }
                    }
                }
                if (TextUtils.isEmpty(bankName)) {
                    bankName = bankNameDefault;
                }
                bankTypeEt.setText(bankName);
            } else {
                if (isShow) {
                    ToastUtil.shortToast(msg);
                }
            }
        });

    }

}
