/*
 * Holds bank and branch details for a payment account; need_bank_branch tells whether a branch
 * must be chosen.
 */
package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 银行信息实体类
 *
 */

public class BankInfoBean {
    public long account_bank_code;  //收款账号开户行Code
    public String account_bank;     //收款账号开户行名称
    public String bank_alias;   //银行分行名称
    public String bank_alias_code;  //银行分行Code
    public boolean need_bank_branch;    //是否必须选择分行
}
