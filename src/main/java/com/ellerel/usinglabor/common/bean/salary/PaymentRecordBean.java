/*
 * Holds one payment or entry result for a worker: identity, the account paid into, amount text,
 * status code and label, wage type and whether the worker has left.
 */
package com.ellerel.usinglabor.common.bean.salary;

/**
 * 发放和录入结果查询
 */

public class PaymentRecordBean {

    public String pinyin;
    public boolean appUserFlag;
    public String nickname;
    public String avatar;

    public String createTime;

    public String payUserWagesPayRecordId;

    public long userId;

    public String payAccount;  // 打款的账号
    public long projectId;  // 项目id
    public String payStatus;
    public String payStatusText; // 支付状态名称
    public int paymentType;
    public String remark;
    public String realName; // 姓名

    public String wagesAmountText;

    public int wagesType;

    public boolean offJobFlag;
}
