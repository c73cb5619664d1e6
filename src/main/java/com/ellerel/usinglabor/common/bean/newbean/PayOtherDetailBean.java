/*
 * Data holder for one non-wage payment record. Its two helpers turn raw fields into display
 * values: a payment-account label built from `wagesTypeName` and `manualPaymentType`, and a
 * confirmed flag from `confirmStatus`.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;

import java.util.List;

public class PayOtherDetailBean {

    public String fromUserName;
    public String createTime;
    public String wagesTypeName;
    public String remark;
    public int wagesType;
    public double wagesAmount;
    public int manualPaymentType;
    public int confirmStatus;
    public long projectId;
    public String projectName;
    public String alipayUserId;
    public String alipayOrderId;
    public String payDate;
    public List<?> wagesSnapshotList;
    public String payUserWagesPayRecordId;
    public String payUserWagesPayRecordListId;
    public List<String> enclosureList;

    public String getAccount() {
        // Appends a third-party payment label unless `PayAccountBean.isBindPay` accepts
        // `manualPaymentType`, in which case the bare type name is shown.
        return wagesTypeName + (PayAccountBean.isBindPay(manualPaymentType) ? "" : "（第三方支付）");
    }

    /**
     * Only a status of exactly 1 counts as confirmed; any other value, including the default 0,
     * returns false.
     */
    public boolean confirm() {
        return confirmStatus == 1;
    }
}
