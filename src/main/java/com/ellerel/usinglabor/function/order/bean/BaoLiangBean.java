/*
 * Plain public-field data holder for one order's output report figures, remark and attachment
 * lists.
 */
package com.ellerel.usinglabor.function.order.bean;

import java.util.ArrayList;
import java.util.List;

public class BaoLiangBean {
    public long orderId;
    public String projectAmount;
    public String projectUnit;
    public String unitPrice;
    public String personInChargeName;
    public String workProcessName;
    /**
     * production, remark and enclosures start empty rather than null; enclosureList has no initial
     * value.
     */
    public String production = "";
    public String remark = "";
    public List<String> enclosures = new ArrayList<>();
    public List<String> enclosureList;
    public float projectOrderEfficiency;
    public float totalWagesAmount;
    public float reportProductionAmountPercent;
    public float payAmountPercent;
    public float productionValueAmount;

    public String productionValue;
}
