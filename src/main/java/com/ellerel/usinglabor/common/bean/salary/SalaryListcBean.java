/*
 * Holds one row of the pay-order list: payer, project, pay period, amount and wage category.
 */
package com.ellerel.usinglabor.common.bean.salary;

import com.google.gson.annotations.SerializedName;

//支付单列表
public class SalaryListcBean {
    // 支付金额
    public double payAmount;
    // 用户头像
    public  String avatar;
    // 创建时间
    public  String createTime;
    // 薪资结束时间
    public  String endTime;
    // 用户名称
    public  String nickname;
    public  long projectId;
    public  String projectName;
    // 薪资单id(加密)
    @SerializedName("payUserWagesPayRecordListId")
    public  String payRecordId;
    public  String realName;
    public  String remark;
    public  String startTime;
    // 发放类别
    public  long wagesType;
    // 发放类别名称
    public  String wagesTypeName;
    public  long payerUserId;
}
