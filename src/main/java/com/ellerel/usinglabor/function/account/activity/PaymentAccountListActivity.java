/*
 * Lists the user's payment accounts and lets them add, rename, edit or unbind them. init wires a
 * PaymentAccountAdapter over the shared list and calls initDate, which refills that list from
 * PayHelper.payAccountList. Row buttons arrive through onItemChildClick, and the footer's click
 * arrives through onClick, which opens a picker of account types. Bind events posted by the add
 * screens call initDate again, so the list reflects new accounts without a manual refresh.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.account.adapter.AccountTypeAdapter;
import com.ellerel.usinglabor.function.account.adapter.PaymentAccountAdapter;
import com.ellerel.usinglabor.function.pay.activity.SignAlipayActivity;

import java.util.ArrayList;
import java.util.List;

public class PaymentAccountListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    /**
     * The adapter holds this same list instance, so every change is made in place and followed by
     * a notify call, not by replacing the list.
     */
    private List<PayAccountBean> list = new ArrayList<>();
    private PaymentAccountAdapter adapter;

    public static void start(Context content) {
        Intent intent = new Intent(content, PaymentAccountListActivity.class);
        content.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected void init() {
        initHeader("付款账号", true, true);
        headerLayout.setBackgroundColor(ConstantsColor.all_bg_color);
        adapter = new PaymentAccountAdapter(list);
        adapter.setOnItemChildClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // This activity is passed as the click listener to the footer built by
        // ViewUtils.getEmptyView, which is how onClick is reached.
        adapter.addFooterView(ViewUtils.getEmptyView(this, 16, pageLl, this));
        initDate();
    }

    private void initDate() {
        PayHelper.payAccountList(this, (success, info, payAccountList) -> {
            if (success) {
                // Clearing before adding replaces the old contents, so repeated reloads do not
                // duplicate rows.
                list.clear();
                list.addAll(payAccountList);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(info);
            }
        });
    }

    /**
     * Linear scan of the loaded list. It returns false before the first load finishes, so the
     * guard in onClick then allows a personal e-bank binding.
     */
    private boolean haveEBankPerson() {
        for (PayAccountBean item : list) {
            if (item.isEBankPerson()) return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // A new adapter is built on each click and kept by the lambda below, so the position the
        // picker returns is resolved against this adapter's own labels.
        AccountTypeAdapter accountTypeAdapter = new AccountTypeAdapter(AccountTypeAdapter.TYPE_PAYMENT_ACCOUNT);
        DialogUtils.showBottomList(PaymentAccountListActivity.this
                , accountTypeAdapter
                , true
                , position -> {
                    List<String> dataList = accountTypeAdapter.getList();
                    // Positions outside the label list are ignored.
                    if (position >= 0 && position < dataList.size()) {
                        String item = dataList.get(position);
                        // Maps each label to a type code. A label that matches no case leaves -1,
                        // which the second switch ignores. For example, "微信" gives 3 and opens
                        // AddWXAccountActivity.
                        int payType = -1;
                        switch (item) {
                            case "支付宝":
                                payType = 0;
                                break;
                            case "个人网商银行":
                                payType = 1;
                                break;
                            case "企业网商银行":
                                payType = 2;
                                break;
                            case "微信":
                                payType = 3;
                                break;
                        }
                        switch (payType) {
                            case 0:
                                //支付宝
                                SignAlipayActivity.start(PaymentAccountListActivity.this, false);
                                break;
                            case 1://1:网商银行个人
                                // Only one personal e-bank account is allowed. If one is already
                                // in the list, a toast is shown instead of opening
                                // AddEBankAccountActivity.
                                if (!haveEBankPerson()) {
                                    AddEBankAccountActivity.start(PaymentAccountListActivity.this, false);
                                } else {
                                    ToastUtil.shortToast("你已绑定了个人网商银行");
                                }
                                break;
                            case 2://2:网商银行企业
                                // Inside a lambda, this still refers to the activity, so the hint
                                // dialog is attached to this screen.
                                DialogUtils.showOpenEbankPhoneHint(this);
                                break;
                            case 3://3：微信
                                AddWXAccountActivity.start(PaymentAccountListActivity.this);
                                break;
                        }
                    }
                }, null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past the end of the list are ignored, so clicks outside the loaded rows
        // do nothing.
        if (position < list.size()) {
            PayAccountBean item = list.get(position);
            switch (view.getId()) {
                // Renaming is offered only for accounts where isAlipayAccount is true; for the
                // rest, the change button does nothing.
                case R.id.change_iv:
                    if (item.isAlipayAccount()) {
                        change(item, position);
                    }
                    break;
                case R.id.unbind_tv:
                    unbind(item, position);
                    break;
                case R.id.tv_edit:
                    // Editing needs a relatedId to reopen AddWXAccountActivity for that account;
                    // without one, a toast is shown.
                    if (!TextUtils.isEmpty(item.relatedId)) {
                        AddWXAccountActivity.start(this, item.relatedId);
                    } else {
                        ToastUtil.shortToast("relatedId空");
                    }
                    break;
            }
        }
    }

    private void change(PayAccountBean item, int position) {
        // The input dialog starts from the current alias. The new alias s is stored locally only
        // after payEditAlias succeeds, and then just that row is redrawn.
        DialogUtils.showSignAlipayInput(context, item.aliasName, s -> {
            PayHelper.payEditAlias(context, s, item.paymentId, item.paymentType, (isSuccess, info, object) -> {
                if (isSuccess) {
                    item.aliasName = s;
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtil.shortToast(info);
                }
            });
        }, null);

    }

    private void unbind(PayAccountBean item, int position) {
        // Accounts where isLoans is true cannot be unbound; for them, the button does nothing.
        if (!item.isLoans()) {
            DialogUtils.showTwoDialog(PaymentAccountListActivity.this, "确定解绑当前账号吗？",
                    "", new String[]{"取消", "确定"}, true, isAgree -> {
                        if (isAgree) {
                            // The server message is shown on both success and failure.
                            PayHelper.unbindInvite(PaymentAccountListActivity.this, item.paymentId, item.paymentType, item.relatedId, (isSuccess, info, object) -> {
                                ToastUtil.shortToast(info);
                                if (isSuccess) {
                                    // The row is removed by the position captured when the button
                                    // was clicked, and notifyItemRemoved lets the list animate
                                    // just that row out.
                                    list.remove(position);
                                    adapter.notifyItemRemoved(position);
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Each of these three events reloads the whole list from the server.
        if (event.code == EventMessage.INVITE_SUCCEED_EVENT
                || event.code == EventMessage.EBANK_BINDING_EVENT
                || event.code == EventMessage.WX_ACCOUNT_ADD_EVENT) {
            initDate();
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
