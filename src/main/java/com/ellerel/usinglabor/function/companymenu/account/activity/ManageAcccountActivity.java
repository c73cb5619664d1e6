/*
 * Shows the current organisation's online-bank payment details and its sub-accounts. init sets the
 * header and an add-account action, prepares the list, then asks PayHelper.orgEBankInfo for the
 * data. inflatePage fills the header fields, copies the sub-accounts into accountList (the list
 * the adapter was built with) and tells the adapter which account is the payer. On failure, the
 * bank panel is hidden and the empty text is shown instead.
 */
package com.ellerel.usinglabor.function.companymenu.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgEBankInfoBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.account.activity.AddWXAccountActivity;
import com.ellerel.usinglabor.function.companymenu.account.adapter.AccountAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManageAcccountActivity extends BaseActivity {

    @BindView(R.id.org_name_tv)
    TextView orgNameTv;
    @BindView(R.id.org_no_tv)
    TextView orgNoTv;
    @BindView(R.id.org_account_tv)
    TextView orgAccountTv;
    @BindView(R.id.ebank_ll)
    LinearLayout ebankLl;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    /**
     * Read once when the activity object is created, so a later change of the current organisation
     * does not affect this screen.
     */
    private long orgId = ProjectHelper.getCurOrgId();
    private AccountAdapter accountAdapter;
    private List<OrgEBankInfoBean.SubAccountBean> accountList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ManageAcccountActivity.class));
    }

    @Override
    protected void init() {
        initHeader("付款账号", true, true);
        setRightTv("添加账号", true, view -> {
            // The header action opens the add-account screen.
            AddWXAccountActivity.start(this);
        });
        initView();
        initData();
    }

    private void initView() {
        accountAdapter = new AccountAdapter(accountList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(accountAdapter);
    }

    private void initData() {
        PayHelper.orgEBankInfo(this, orgId, (succeed, reason, result) -> {
            if (succeed) {
                inflatePage(result);
            } else {
                ebankLl.setVisibility(View.GONE);
                emptyTv.setVisibility(View.VISIBLE);
                ToastUtil.shortToast(reason);
            }
        });
    }

    private void inflatePage(OrgEBankInfoBean result) {
        orgNameTv.setText(result.name);
        orgNoTv.setText("商户号：" + result.merchantId);
        orgAccountTv.setText("网商账号：" + result.bankCard);
        // Cleared and refilled in place because the adapter holds this same list; a null
        // subAccountList leaves it empty.
        accountList.clear();
        if (result.subAccountList != null) {
            accountList.addAll(result.subAccountList);
        }
        // Marks which sub-account is the payer, using payerAccountId from the response.
        accountAdapter.setAccountId(result.payerAccountId);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Registered for events, but only passes them on to the base handler.
     */
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_acccount;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
