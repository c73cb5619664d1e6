/*
 * Project pay summary with float totals, paid and unpaid amounts, per-worker rows, and the count
 * and amount of outside payouts.
 */
package com.ellerel.usinglabor.common.bean.salary;

import java.util.List;

/**
 * 项目详情-项目发放数据
 */
public class PayProjectBean {
    /**
     * 发放总额
     */
    public float totalWageAmount;
    /**
     * 已发放薪资
     */
    public float payAmount;
    /**
     * 未发放
     */
    public float unPayAmount;

    public List<WorkerSalaryBean> userAmountList;
    public int outUserCount;
    public float outPayAmount;

}
