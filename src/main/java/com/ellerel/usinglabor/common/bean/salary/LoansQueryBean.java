/*
 * Loan application status from the server, read through predicates that each compare
 * lgdApplyStatus or errorCode with one fixed code. It also has a gotoAlipay that forwards to
 * lgdAlipayUrl or shows a toast.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.content.Context;

import com.ellerel.usinglabor.common.utils.ToastUtil;

/**
 * 用以接口判断，是否开通贷款
 */
public class LoansQueryBean {
    /**
     * 机构名称
     */
    public String orgName;
    /**
     * 最新的申请数据
     */
    public String lgdApplyRemark;
    /**
     * Status code tested by the predicates below against 2, 1, 0, -2 and -100; any other value
     * makes all five false.
     */
    public int lgdApplyStatus;
    /**
     * 机构支付宝登录账号
     */
    public String orgAlipayLoginId;
    /**
     * 法人名称
     */
    public String legalPerson;
    /**
     * 支付宝结构
     */
    public AlipayBean lgdAlipayUrl;
    /**
     * 刷脸签约错误码
     * 20014:需要进行刷脸签约
     */
    public int errorCode;
    public String errorMsg;
    public String errorTitle;

    /**
     * Same pattern as LoansHomeBean: forwards to the payment target or shows a toast, and returns
     * nothing.
     */
    public void gotoAlipay(Context context) {
        if (lgdAlipayUrl != null) {
            this.lgdAlipayUrl.gotoAlipay(context);
        } else {
            ToastUtil.shortToast("无效指令");
        }
    }

    public boolean auditSucceed() {
        return lgdApplyStatus == 2;
    }

    public boolean noApply() {
        return lgdApplyStatus == -100;
    }

    public boolean notSign() {
        return errorCode == 20014;
    }

    public boolean signNotApply() {
        return lgdApplyStatus == 0;
    }

    public boolean auditIng() {
        return lgdApplyStatus == 1;
    }

    public boolean auditFail() {
        return lgdApplyStatus == -2;
    }

    public String getNotApplyText() {
        // Returns the remark text as it came, with no formatting.
        return lgdApplyRemark;
    }
}
