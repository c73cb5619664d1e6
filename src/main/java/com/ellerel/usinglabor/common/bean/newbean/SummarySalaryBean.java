/*
 * Wage summary: a total amount, a start time and the per-project wage rows.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class SummarySalaryBean {
    public float totalAmount;
    public String startWorkAt;
    public List<SummarySubPrjBean> payMonthUserWagesList;
}
