/*
 * Drives the e-bank binding screen. On start it asks PayHelper.applyEBank for an EBankBean, and
 * the bind button hands that bean to its gotoAlipay step and remembers the result. Each later
 * onResume then checks the order's outcome by outTradeNo. A successful check posts
 * EBANK_BINDING_EVENT and REFRESH_USER_INFO, which makes PaymentAccountListActivity reload its
 * list. Both click targets do nothing until the bean has loaded.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.EBankBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

public class AddEBankAccountActivity extends BaseActivity {
    private boolean receiverAccount;//true : 收款账户
    /**
     * Set by the bind click; while it is true, every onResume runs the binding query.
     */
    private boolean gotoAlipay;
    private EBankBean eBankBean;

    public static void start(Context context, boolean receiverAccount) {
        Intent intent = new Intent(context, AddEBankAccountActivity.class);
        intent.putExtra("receiverAccount", receiverAccount);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra reads as false, the same value PaymentAccountListActivity passes when it
        // opens this screen.
        receiverAccount = intent.getBooleanExtra("receiverAccount", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebank_add;
    }

    @Override
    protected void init() {
        initHeader("绑定网商银行", true, true);
        getData();
    }

    private void getData() {
        // The request is asynchronous, so until this callback stores the bean, onViewClicked
        // returns early and onResume skips the query. On failure eBankBean stays null and only the
        // message is shown.
        PayHelper.applyEBank(this, receiverAccount, (success, info, bean) -> {
            if (success) {
                eBankBean = bean;
            } else {
                ToastUtil.shortToast(info);
            }
        });
    }

    @OnClick({R.id.course_ll, R.id.bind_tv})
    public void onViewClicked(View view) {
        if (eBankBean == null) return;
        switch (view.getId()) {
            case R.id.bind_tv:
                // Keeps gotoAlipay's return value, so the status query in onResume runs only when
                // that call returned true.
                gotoAlipay = eBankBean.gotoAlipay(this);
                break;
            case R.id.course_ll:
                // Opens AccountEBankAddStepActivity with the same loaded bean.
                AccountEBankAddStepActivity.start(this, eBankBean);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one. gotoAlipay is not reset here, so
        // once set, each later resume repeats the query.
        if (gotoAlipay && null != eBankBean) {
            PayHelper.applyEBankQuery(context, eBankBean.outTradeNo, (success, info, bean) -> {
                if (success) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.EBANK_BINDING_EVENT));
                    EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
                    // With an empty info the events are still posted but the screen stays open.
                    // Otherwise a one-button dialog that cannot be cancelled closes the activity
                    // when confirmed.
                    if (!TextUtils.isEmpty(info)) {
                        DialogUtils.showTwoDialog(AddEBankAccountActivity.this, "", info, new String[]{"确定"}, false, isOk -> {
                            if (isOk) {
                                finish();
                            }
                        });
                    }
                } else {
                    ToastUtil.shortToast(info);
                }
            });
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * Registering lets the base class deliver EventMessage events to onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
