/*
 * Holds a project's salary totals, paid and unpaid amounts and pay day; getStatus gives 已结清 when
 * settleWagesFlag is true, else 未结清.
 */
package com.ellerel.usinglabor.common.bean.salary;

/**
 * 项目用工状态
 */
public class ProjectSalaryBean {

    public long projectId;//项目ID

    public String projectName;//项目名

    public double totalPayAmount;//项目总金额

    public double payAmount;//支付金额-历史已付/已审核

    public double unPayAmount;//未付金额
    public String payDay;//每月发工资日
    //是否已结清
    public boolean settleWagesFlag;

    public String getStatus() {
        if (!settleWagesFlag){
            return "未结清";
        }else {
            return "已结清";
        }
    }
}
