/*
 * Lists the merchant application states, each pairing a numeric code with a Chinese label, and
 * maps a code back to its state.
 */
package com.ellerel.usinglabor.function.account;

public enum MerchantApplymentStateEnum {

    APPLYMENT_STATE_EDITTING(1, "编辑中"),
    APPLYMENT_STATE_AUDITING(2, "审核中"),
    APPLYMENT_STATE_REJECTED(3, "已驳回"),
    APPLYMENT_STATE_TO_BE_CONFIRMED(4, "待账户验证"),
    APPLYMENT_STATE_TO_BE_SIGNED(5, "待签约"),
    APPLYMENT_STATE_SIGNING(6, "开通权限中"),
    APPLYMENT_STATE_FINISHED(7, "已完成"),
    APPLYMENT_STATE_CANCELED(8, "已作废");
    private int code;
    private String desc;

    MerchantApplymentStateEnum(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order and returns the first state whose code matches. It
     * returns null when no state has that code, for example 0 or 9, so callers must handle null.
     */
    public static MerchantApplymentStateEnum getMerchantApplymentStateEnum(int code){
        for(MerchantApplymentStateEnum mase : MerchantApplymentStateEnum.values()){
            if(code == mase.getCode()){
                return mase;
            }
        }
        return null;
    }
}
