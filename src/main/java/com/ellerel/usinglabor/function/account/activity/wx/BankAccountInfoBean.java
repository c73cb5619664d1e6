/*
 * Serializable value holder for the settlement bank account of a merchant application. It is
 * filled field by field through setters and read through getters, with no logic of its own. The
 * bank and its location are held as codes alongside the display name, and the branch is held both
 * by full name and by its interbank number.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

/**
 * Settlement bank account of a WeChat merchant application; codes are the keys of the server's
 * option maps and area lists.
 */
public class BankAccountInfoBean implements Serializable {

    /**
     * Holds a code, not display text; the wording shown to the user comes from the matching server
     * option map entry.
     */
    private String bankAccountType;//账户类型
    private String accountName;//开户名称
    private String accountBank;//开户银行
    private String bankAliasCode;//开户银行编码
    /**
     * Both this and bankAddressCode hold an AreaBean id, one picked from the province list and one
     * from the city list.
     */
    private String provinceCode;//开户银行省份编码
    private String bankAddressCode;//开户银行省市编码
    private String bankName;//开户银行全称（支行）
    private String bankBranchId;//开户银行联行号
    /**
     * The account and branch numbers are kept as String, so leading zeros survive and long digit
     * runs cannot overflow a numeric type.
     */
    private String accountNumber;//银行账号

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setBankAliasCode(String bankAliasCode) {
        this.bankAliasCode = bankAliasCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getBankAddressCode() {
        return bankAddressCode;
    }

    public void setBankAddressCode(String bankAddressCode) {
        this.bankAddressCode = bankAddressCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}

