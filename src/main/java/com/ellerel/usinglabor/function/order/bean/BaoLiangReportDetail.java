/*
 * Data holder for one work process's report summary: efficiency, wage and cost totals,
 * percentages, price, unit and total reported production.
 */
package com.ellerel.usinglabor.function.order.bean;

public class BaoLiangReportDetail {
    public Long workProcessId;
    public String workProcessName;
    public float projectOrderEfficiency;  //报工时：效率
    public float totalWagesAmount;   //报量（工时）：工资金额
    public float reportProductionAmountPercent;
    public float totalReportProductionAmount;
    public String totalCostAmount;   //报量：成本费用
    public float payAmountPercent;
    public String projectAmount;   //报量：单价
    public String projectUnit;   //报量：单位
    public String totalReportProduction;

}
