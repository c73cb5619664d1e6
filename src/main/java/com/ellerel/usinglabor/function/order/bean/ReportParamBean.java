/*
 * Parameters for submitting a report: order id, reported value, remark and attachment list.
 */
package com.ellerel.usinglabor.function.order.bean;

import java.util.List;

public class ReportParamBean {
    public long projectOrderId;
    public String productionValue;
    public String remark;
    public List<String> enclosureList;

}
