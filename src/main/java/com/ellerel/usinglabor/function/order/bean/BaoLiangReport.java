/*
 * Read-only summary of a project's report: cost and wage totals, order and member counts are held
 * as strings as received, and progress is a float percentage; the class exposes only getters and
 * has no setters.
 */
package com.ellerel.usinglabor.function.order.bean;

/**
 * 报量汇总：项目的总成本、工资金额、工单数、人数和报量进度（summaryReport）。
 */
public class BaoLiangReport {
    private String totalCostAmount;   //报量：成本费用
    private String totalWagesAmount;  //工资金额
    private String orderNum;          //工单数
    private String memberNum;         //当前人数
    private float progress;           //报量进度，百分数

    public String getTotalCostAmount() {
        return totalCostAmount;
    }

    public String getTotalWagesAmount() {
        return totalWagesAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public float getProgress() {
        return progress;
    }
}
