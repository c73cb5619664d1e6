/*
 * Binds each sub-account of an organization's e-bank info into a row showing its name, its
 * sub-account number and its balance formatted by StringUtils.formatNum2. The row's buttons copy
 * the number, open AuthMemberActivity in record or authorize mode, or start a recharge. The payer
 * account id set through setAccountId is shared by every row and sent with the row's own id when
 * either authorization screen opens.
 */
package com.ellerel.usinglabor.function.companymenu.account.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrgEBankInfoBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.companymenu.account.activity.AuthMemberActivity;

import java.util.List;

public class AccountAdapter extends MYBaseQuickAdapter<OrgEBankInfoBean.SubAccountBean, BaseViewHolder> {
    /**
     * The click listeners read this field when they fire, not when the row is bound, so it stays 0
     * until setAccountId is called.
     */
    private long payerAccountId;

    public void setAccountId(long accountId) {
        this.payerAccountId = accountId;
        // Redraws every bound row after the shared id changes.
        notifyDataSetChanged();
    }

    public AccountAdapter(List<OrgEBankInfoBean.SubAccountBean> data) {
        super(R.layout.item_ebank_account, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrgEBankInfoBean.SubAccountBean item) {
        helper.setText(R.id.title_tv, item.name)
                .setText(R.id.sub_account_tv, "子账号：" + item.cardNo)
                .setOnClickListener(R.id.copy_tv, v -> StringUtils.copyString(mContext, item.cardNo))
                .setText(R.id.remaining_tv, "余额：" + StringUtils.formatNum2(item.amount))
                .setOnClickListener(R.id.authorization_record_tv, v -> AuthMemberActivity.start(mContext, payerAccountId, item.id, AuthMemberActivity.MODE_AUTH_RECORD))
                .setOnClickListener(R.id.authorization_tv, v -> AuthMemberActivity.start(mContext, payerAccountId, item.id, AuthMemberActivity.MODE_AUTH))
                .setOnClickListener(R.id.recharge_tv, v -> {
                    // The recharge flow is handled by the bean itself, using the adapter's
                    // context.
                    item.showRecharge(mContext);

                });
    }
}
