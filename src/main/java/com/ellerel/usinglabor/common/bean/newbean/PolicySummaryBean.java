/*
 * Insurance summary over a date range, holding the per-day or per-month rows shown in the list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicySummaryBean {

    public String startDate;
    public String endDate;
    public String productPlanId;
    public String productPlanName;
    public String premiumAmountText;
    public String premiumTotalAmountText;
    public String sumInsuredAmountText;
    public long policyTotalNum;
    /**
     * Gson fills this from either key, so both summary responses map to the same list.
     */
    @SerializedName(value = "policyDaySummaryList", alternate = "policyDayCountSummaryList")
    public List<PolicyDaySummaryBean> policyDaySummaryList;
}
