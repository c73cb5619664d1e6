/*
 * Holds one pay record's detail as parsed from JSON, and also the state of a pay form being
 * edited. @SerializedName alternates let the same fields fill from differently named keys, and
 * most DIY fields take plain keys such as payStatus or createTime. setPaymentType copies a chosen
 * PayAccountBean into the record, and parseWorkers replaces the worker list from WorkerSalaryBean
 * rows. The status predicates compare payStatusDIY with fixed strings.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-记录详情
 */
public class PayDetailBean {

    /**结算数据*/
    public SettlementPayBean settlement;
    /**
     * Settlement link of the record: its type string, its id and whether it is complete.
     */
    public static class SettlementPayBean{
        public String type;
        public long id;
        public boolean completeFlag;

    }

    /**
     * 工资类型名称
     */
    public String wagesTypeName;
    /**
     * 手动录入的发放日期
     */
    public String payDate;
    public String payAccountTitle;
    /**备注*/
    public String remark;

    /**
     * 支付标识
     */
    public String payRecordId;
    public long projectId;
    public String url;
    /**
     * 工资类型
     */
    @SerializedName(value = "payWagesType", alternate = {"wagesType"})
    public long payWagesType;
    public List<String> enclosureList;
    /**
     * 单独发放的总额
     */
    @SerializedName(value = "totalWageAmount", alternate = {"wagesOrderAmount"})
    public double totalWageAmount;
    public long relatedId;
    /**
     * 关联类型，1为工资申请
     */
    public int relatedType;
    /**
     * 支付账户ID
     */
    public String paymentId;

    /**
     * Starts as an empty list, and parseWorkers recreates it if the parser set it to null, so its
     * add calls do not hit null.
     */
    @SerializedName(value = "userAmountList", alternate = "userWagesAmountList")
    public List<UserBean> userAmountList = new ArrayList<>();
    public boolean billEreceiptFlag;
    /**
     * 名称：显示账号别名AliasName、银行名称BankName
     * 支付类型PayAccountType字段相应取值如下：1支付宝、2贷款资金， 3网银-对私，4网银-对公
     */
    public String paymentNameDIY;
    /**
     * 支付账户类型，取值见PayAccountBean
     */
    public int paymentType;
    @SerializedName(value = "payUserId")
    public long payUserIdDIY;
    @SerializedName(value = "payStatus")
    public String payStatusDIY;

    @SerializedName(value = "startTime")
    public String startTimeDIY;
    @SerializedName(value = "endTime")
    public String endTimeDIY;
    @SerializedName(value = "projectName")
    public String projectNameDIY;
    @SerializedName(value = "avatar")
    public String avatarDIY;
    @SerializedName(value = "failWagesAmount")
    public double failWagesAmountDIY;
    @SerializedName(value = "createTime")
    public String createTimeDIY;
    /**
     * 标记人脸刷脸
     */
    public boolean needFaceVerifyDIY;
    @SerializedName(value = "realName")
    public String realNameDIY;
    @SerializedName(value = "wagesAmount")
    public double wagesAmountDIY;
    /**
     * 刷脸会话ID
     */
    public String faceSessionId;

    /**处理中*/
    public boolean processingFlag;

    /**
     * Worker amount row in which payAmount also fills from the wagesAmount key.
     */
    public static class UserAmountListBean {
        /**
         * 实发
         */
        @SerializedName(value = "payAmount", alternate = {"wagesAmount"})
        public double payAmount;

        public String avatar;
        public String realName;
        public long userId;
    }


    /**
     * Delegates to PayRecordBean, so relatedType 1 counts as a wage application here too.
     */
    public boolean isSalaryApply() {
        return PayRecordBean.isSalaryApply(relatedType);
    }

    public void startH5(Context mContext) {
        WebViewActivity.start(mContext, "", url);
    }

    public boolean isAlipayPay() {
        return paymentType == PayAccountBean.ACCOUNT_TYPE_ALIPAY;
    }

    /**
     * Manually entered records show the typed-in payDate unchanged; others format createTimeDIY
     * with StringUtils.formatTime style 1.
     */
    public String getFormatPayDate() {
        if (isOtherPayInput()) {
            return payDate;
        } else {
            return StringUtils.formatTime(createTimeDIY, 1);
        }
    }

    /**
     * 设置支付账户
     */
    public void setPaymentType(PayAccountBean account) {
        // Copies the id, type, display text and face-check flag from the account; paymentNameDIY
        // is fixed from getText at this moment.
        if (account != null) {
            this.paymentId = String.valueOf(account.paymentId);
            this.paymentType = account.paymentType;
            this.paymentNameDIY = account.getText();
            this.needFaceVerifyDIY = account.needFaceVerify;
        } else {
            // With no account, the id becomes empty and the type 0, which isOtherPayInput reads as
            // a manual entry; paymentNameDIY and needFaceVerifyDIY keep their old values.
            this.paymentId = "";
            this.paymentType = 0;
        }
    }

    public boolean isLoans() {
        return paymentType == PayAccountBean.ACCOUNT_TYPE_LOAN;
    }

    /**
     * 判断当前账户是否需要刷脸操作
     */
    public boolean needFace() {
        return needFaceVerifyDIY;
    }

    public void parseWorkers(List<WorkerSalaryBean> subPackageList) {
        if (this.userAmountList == null) {
            this.userAmountList = new ArrayList<>();
        }
        // Clearing first makes this a replace, not an append; a null input leaves the list empty.
        this.userAmountList.clear();
        if (subPackageList != null) {
            for (WorkerSalaryBean subWorker : subPackageList) {
                UserBean user = new UserBean();
                // The amount and name come through WorkerSalaryBean's getPay and getName rather
                // than raw fields.
                user.payAmount = subWorker.getPay();
                user.id = subWorker.userId;
                user.realName = subWorker.getName();
                user.avatar = subWorker.avatar;
                user.idCard = subWorker.idCard;
                user.receiverAccount = subWorker.receiverAccount;
                userAmountList.add(user);
            }
        }
    }

    public boolean isOtherPayInput() {
        return PayAccountBean.isOtherPayInput(paymentType);
    }

    public String getInputText() {
        return isOtherPayInput() ? "(手动录入)" : "";
    }

    public boolean haveImage() {
        return enclosureList != null && !enclosureList.isEmpty();
    }

    public String getCover() {
        // The first attachment is the cover; gives an empty string when there are none.
        return haveImage() ? enclosureList.get(0) : "";
    }


    /**
     * 是否可撤销状态
     */
    public boolean isCancelPay() {
        // Only WAIT_PAY counts; a null status gives false because equals is called on the literal.
        return "WAIT_PAY".equals(payStatusDIY);
    }

    /**
     * 是否已领
     */
    public boolean paid() {
        // Any of six final or in-progress statuses counts here. WAIT_PAY, null and unknown strings
        // give false, so this and isCancelPay are never both true.
        return "SUCCESS".equals(payStatusDIY) || "PART_SUCCESS".equals(payStatusDIY) ||
                "FAIL".equals(payStatusDIY) ||
                "DEALING".equals(payStatusDIY) || "DISUSE".equals(payStatusDIY) ||
                "INVALID".equals(payStatusDIY);
    }

    /**
     * 是否成功或部分成功
     */
    public boolean partSuccess() {
        // Narrower than paid: only SUCCESS and PART_SUCCESS.
        return "SUCCESS".equals(payStatusDIY) || "PART_SUCCESS".equals(payStatusDIY);
    }

    /**
     * 是否领取成功
     */
    public boolean paySuccess() {
        return paySuccess(payStatusDIY);
    }

    /**
     * Static form so a status string can be checked without a bean; equals on the literal makes a
     * null status give false.
     */
    public static boolean paySuccess(String status) {
        return "SUCCESS".equals(status);
    }
}
