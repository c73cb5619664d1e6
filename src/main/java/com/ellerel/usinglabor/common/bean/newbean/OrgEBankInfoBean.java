/*
 * Payer bank account of an organisation, with the sub-accounts used for salary payment.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;

import com.ellerel.usinglabor.common.utils.DialogUtils;

import java.util.List;

public class OrgEBankInfoBean {

    public long payerAccountId;

    public String bankCard;

    public String name;

    public String merchantId;

    public List<SubAccountBean> subAccountList;

    public static class SubAccountBean {

        public String name;

        public String cardNo;

        public float amount;

        public long id;

        /**
         * Shows a fixed explanation dialog about recharging the salary sub-account; none of this
         * account's fields are read.
         */
        public void showRecharge(Context context) {
            DialogUtils.showHint(context, "充值说明", "工资发放子账户是基于企业网商主账户生成的用于发放薪资的专项账户，用此账户发放薪资的前提是必须有足够的余额，如余额不足，则需其他对公账户（非网商）直接转账到专项子账户中即可。", "关闭");
        }
    }
}
