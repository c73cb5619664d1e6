/*
 * Amounts for one payout record, with a shallow clone so a copy can be edited without touching the
 * original's primitive fields.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class PayRecordBean implements Cloneable {

    public double wagesAmount;//提现金额
    public double assAmount;// 自己计算
    public double settlementAmount;

    public Double amount = 0.0;//支付列表总金额
    public String associationText;
    public String payDate;
    public String payUserWagesPayRecordListId;
    public long userId;


    /**
     * Caps the list total at the welfare amount and caches the result in `assAmount`, e.g. amount
     * 120 with welfare 100 gives 100, amount 80 gives 80.
     */
    public double getAssAmount(double welfareAmount) {
        return assAmount = amount > welfareAmount ? welfareAmount : amount;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Works because the class implements Cloneable, so Object.clone copies every field.
        return super.clone();
    }
}
