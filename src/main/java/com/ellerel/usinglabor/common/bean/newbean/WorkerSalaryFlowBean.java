package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 明细信息 工资流程卡片
 */
public class WorkerSalaryFlowBean {

    /**
     * totalWageAmount : xxx  工资总额
     * outPayAmount : xxx  已付金额
     * payAmount : xxx  待付金额 -未结清的金额
     * unPayAmount : xxx  企业差额
     */

    public double totalWageAmount;

    public double outPayAmount;

    public double payAmount;

    public double unPayAmount;

}
