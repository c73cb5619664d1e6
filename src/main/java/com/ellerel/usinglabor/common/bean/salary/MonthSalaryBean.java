/*
 * Holds one month's pay: month key, month label and claimable amount text.
 */
package com.ellerel.usinglabor.common.bean.salary;

/**
 * 月度工资数据
 */
public class MonthSalaryBean {
    /**
     * 发放月份
     */
    public String payMonth;
    public String monthText;
    /**
     * 可领金额
     */
    public String wageAmountText;
}
