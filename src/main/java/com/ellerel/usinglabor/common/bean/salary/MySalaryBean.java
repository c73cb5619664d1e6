/*
 * Worker-side pay summary: overall and this-month claimable and unclaimed totals, a per-project
 * breakdown in projectPayAmountList, and the display text of the receiving account.
 */
package com.ellerel.usinglabor.common.bean.salary;

import java.util.List;

/**
 * 员工端工资数据
 */
public class MySalaryBean {
    /**
     * 所有类型，可领的总金额
     */
    public double payAmount;
    /**
     * 所有类型，未领总金额
     */
    public double unPayAmount;
    /**
     * 本月未领结算金额
     */
    public double monthUnPayAmount;
    public double totalPayAmount;
    /**
     * 本月已领结算金额
     */
    public double monthTotalPayAmount;
    public double monthPayAmount;
    public List<ProjectSalaryBean> projectPayAmountList;
    /**
     * 工人设置，领款账号的text
     */
    public String receiptPayAccount;
}
