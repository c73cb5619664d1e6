/*
 * Pairs a project id with its list of per-worker salary entries.
 */
package com.ellerel.usinglabor.common.bean.salary;

import java.util.List;

//支付单详情
public class PayWorkersBean {

    //里面数组与薪资支付列表一致
    public long projectId;
    public List<WorkerSalaryBean> userAmountList;
}
