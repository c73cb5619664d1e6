/*
 * Data holder for all of an order's report records together with the order-level totals,
 * percentages, unit, price and attachments shown alongside them.
 */
package com.ellerel.usinglabor.function.order.bean;

import java.util.List;

public class BaoLiangRecordAllBean {
    public String orderId;
    /**
     * One entry per report, each a BaoLiangRecordBean.
     */
    public List<BaoLiangRecordBean> reportProductionInfoList;
    public float productionValueAmount;
    public String productionValue;
    public float reportProductionAmountPercent;
    public float payAmountPercent;
    public float projectOrderEfficiency;
    public float totalWagesAmount;
    public String projectAmount;
    public String projectUnit;
    public String unitPrice;
    public String personInChargeName;
    public String workProcessName;
    public Integer orderWorkType; //(0 数量类别/ 1工时类别 /2自用类别)（在报量和报工时进行判断）
    public List<String> enclosureList;
}
