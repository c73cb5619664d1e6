/*
 * Describes a payout account whose `bankType` takes the codes 1, 2, 4 or 8. `getTypeName` maps
 * those codes to display names, and the `is*` helpers test for individual codes.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class ReceiptAccountBean {

    public static final int TYPE_ALIPAY = 1;//阿里 - 支付宝
    public static final int TYPE_ALI_EBANK = 2;//阿里 - 个人网银
    public static final int TYPE_BANK = 4;//银行卡
    public static final int TYPE_WX = 8;//微信

    public long id;
    public int bankType;
    public String realName;
    public String cardNo;
    public String bankName;
    public boolean defaultFlag;

    /**
     * Any code other than the four constants, including 0, gives "".
     */
    public String getTypeName() {
        switch (bankType) {
            case TYPE_ALIPAY:
                return "支付宝";
            case TYPE_ALI_EBANK:
                return "网商银行";
            case TYPE_BANK:
                return "银行卡";
            case TYPE_WX:
                return "微信";
            default:
                return "";
        }
    }

    public boolean isAlipay() {
        return bankType == TYPE_ALIPAY;
    }

    public boolean isEBankPerson() {
        return bankType == TYPE_ALI_EBANK;
    }

    public boolean isBank(){
        return bankType == TYPE_BANK;
    }
}
