/*
 * Describes an employer's payment account and turns its type codes into labels. paymentType is
 * checked against the ACCOUNT_TYPE_ codes; when it is ACCOUNT_TYPE_INPUT (0), the account was
 * entered by hand and manualPaymentType, using the INPUT_TYPE_ codes, chooses the label. getText
 * builds the display string, which initName stores in name and toString returns, and
 * getDefaultAccount picks one account from a list.
 */
package com.ellerel.usinglabor.common.bean.salary;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

/** 雇主付款账户实体类 */
public class PayAccountBean {
    /**
     * Values of paymentType; isAlipayAccount, isLoans, isEBankPerson and isWxAccount each compare
     * against one of them.
     */
    public static final int ACCOUNT_TYPE_ALIPAY = 1;               // 支付宝账户
    public static final int ACCOUNT_TYPE_LOAN = 2;                 // 贷款资金
    public static final int ACCOUNT_TYPE_EBANK_PERSON = 3;         // 对私

    public static final int ACCOUNT_TYPE_EBANK_ENTERPRISE = 4;     // 网银对公 资金账户
    public static final int ACCOUNT_TYPE_WX_TRANSFER_BATCHES = 5;     // 微信转账


    public static final int ACCOUNT_TYPE_INPUT = 0;                // 手动录入账户


    /**
     * Values of manualPaymentType, read only when paymentType is ACCOUNT_TYPE_INPUT;
     * INPUT_TYPE_BIND has no branch in getNameInput or getText, so it yields an empty label.
     */
    public static final int INPUT_TYPE_BIND = 0;   // 绑定账户
    public static final int INPUT_TYPE_BANK = 1;   // 银行卡
    public static final int INPUT_TYPE_ALIPAY = 2;   // 支付宝
    public static final int INPUT_TYPE_WECHAT = 3;   // 微信
    public static final int INPUT_TYPE_OTHER = 4;   // 其他


    public static final int API_ADDMODE_ALL = 0;         // All 绑定账户 + 支付宝
    public static final int API_ADDMODE_BIND = 1;        // 绑定账户
    public static final int API_ADDMODE_INPUT = 2;       // 银行卡、支付宝、其他

    /** 支付账户id */
    public long paymentId;
    public String createTime;
    /** 支付账号名称 */
    public String name;
    public String bankName;
    public String aliasName;
    /** 支付宝账号 */
    public String alipayLoginId;
    /** 账户别名 */
    public String payAccountTitle;
    public String accountNo;
    public String relatedId;

    public boolean needFaceVerify;
    /**
     * 余额
     */
    public double balanceAmount;


    /**
     * 审核状态
     */
    public int auditState;
    /**
     * 默认的付款账号
     */
    public boolean defaultFlag;
    /**
     * 手动录入的类型
     */
    public int manualPaymentType;
    public int paymentType;
    public int payAccountType;
    /**
     * 付款人账户记录ID
     */
    public long payerAccountId;

    /**
     * 获取默认的支付账号
     */
    public static PayAccountBean getDefaultAccount(List<PayAccountBean> accountList) {
        // Returns the first account with defaultFlag set, else the first element; a null or empty
        // list gives null. Example: flags false, true, true return the second account.
        if (accountList != null && accountList.isEmpty() == false) {
            int size = accountList.size();
            for (int i = 0; i < size; i++) {
                PayAccountBean account = accountList.get(i);
                if (account.defaultFlag) {
                    return account;
                }
            }
            return accountList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Same test as isOtherPayInput: type 0 marks a manually entered account.
     */
    public static boolean isBindPay(int type) {
        return type == ACCOUNT_TYPE_INPUT;
    }

    public boolean isOtherPayInput() {
        return isOtherPayInput(paymentType);
    }

    public static boolean isOtherPayInput(int type) {
        return type == ACCOUNT_TYPE_INPUT;
    }

    /**
     * Short label by manual type: the bank case shows the account title and the others show fixed
     * names; non-manual accounts and unmatched types give an empty string.
     */
    public String getNameInput() {
        if (isOtherPayInput()) {
            if (manualPaymentType == INPUT_TYPE_BANK) {
                return payAccountTitle;
            } else if (manualPaymentType == INPUT_TYPE_ALIPAY) {
                return "支付宝";
            } else if (manualPaymentType == INPUT_TYPE_WECHAT) {
                return "微信";
            } else if (manualPaymentType == INPUT_TYPE_OTHER) {
                return "其他";
            }
        }

        return "";
    }

    public boolean isAlipayAccount() {
        return paymentType == ACCOUNT_TYPE_ALIPAY;
    }
    public boolean isWxAccount() {
        return paymentType == ACCOUNT_TYPE_WX_TRANSFER_BATCHES;
    }
    public boolean isEBankPerson() {
        return paymentType == ACCOUNT_TYPE_EBANK_PERSON;
    }

    public boolean isLoans() {
        return paymentType == PayAccountBean.ACCOUNT_TYPE_LOAN;
    }

    /**
     * Manual accounts show their type name with the account number in brackets, e.g. manual type 3
     * with accountNo 1234 gives 微信(1234); a null accountNo or title is concatenated as the text
     * null.
     */
    public String getText() {
        String text = "";
        if (isOtherPayInput()) {
            int type = manualPaymentType;
            if (type == INPUT_TYPE_BANK) {
                text = payAccountTitle + "(" + accountNo + ")";
            } else if (type == INPUT_TYPE_ALIPAY) {
                text = "支付宝(" + accountNo + ")";
            } else if (type == INPUT_TYPE_WECHAT) {
                text = "微信(" + accountNo + ")";
            } else if (type == INPUT_TYPE_OTHER) {
                text = "其他(" + accountNo + ")";
            }
        } else {
            // Loan accounts show the balance formatted by StringUtils.formatNum2 plus the 元 unit,
            // and every other non-manual type shows the alias.
            if (paymentType == ACCOUNT_TYPE_LOAN) {
                text = payAccountTitle + "(" + StringUtils.formatNum2(balanceAmount) + "元)";
            } else {
                text = payAccountTitle + "(" + aliasName + ")";
            }
        }
        return text;
    }

    /**
     * 拼装名称 到Name
     */
    public PayAccountBean initName() {
        // Returns this for chaining; name is a snapshot and does not follow later field changes.
        name = getText();
        return this;
    }

    /**
     * 每个支付都有自己绑定的名字，展示给雇主端
     * toString 时通过adapter展示
     */
    @Override
    public String toString() {
        // Adapters that render items through toString show the same text as getText.
        return getText();
    }

}
