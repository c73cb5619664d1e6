/*
 * Pay management summary: total, paid and unpaid wage amounts, whether mobile pay-out is opened,
 * the count and amount of other payouts, and the per-worker list.
 */
package com.ellerel.usinglabor.common.bean.salary;

import com.ellerel.usinglabor.common.bean.newbean.UserBean;

import java.util.List;

/**
 * 发放管理数据
 */
public class PayManageBean {
    /**
     * 总代发工资
     */
    public double totalPayAmount;
    /**
     * 已领
     */
    public double payAmount;
    /**
     * 待领
     */
    public double unPayAmount;
    /**
     * 是否开通移动代发
     */
    public boolean aliPaySignFlag;
    /**
     * 其他领款-数量和金额
     */
    public int outPayCount;
    public double outPayAmount;
    public List<UserBean> userAmountList;
}
