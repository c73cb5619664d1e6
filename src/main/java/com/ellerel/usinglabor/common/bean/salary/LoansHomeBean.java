/*
 * Loan home data: credit totals and the repayment payment target, with two helpers that forward to
 * lgdRepayUrl.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.content.Context;

import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.List;

/**
 * 贷款首页数据结构
 */
public class LoansHomeBean {
    /**
     * 总授信额度
     */
    public double totalBorrowAmount;
    public double balanceAmount;
    /**
     * 已用额度
     */
    public double payAmount;
    /**
     * 支付宝，调用结构
     */
    public AlipayBean lgdRepayUrl;
    /**
     * 还款提示文本
     */
    @Deprecated
    public List<String> repaymentAlertMsgList;


    public void gotoAlipay(Context context) {
        // Without a repayment target only a toast is shown, and the boolean from
        // AlipayBean.gotoAlipay is not passed on.
        if (lgdRepayUrl != null) {
            lgdRepayUrl.gotoAlipay(context);
        } else {
            ToastUtil.shortToast("无效指令");
        }
    }

    public String getGotoURL() {
        // Gives an empty string rather than null when lgdRepayUrl is absent.
        return lgdRepayUrl != null ? lgdRepayUrl.getGotoURL() : "";
    }

}
