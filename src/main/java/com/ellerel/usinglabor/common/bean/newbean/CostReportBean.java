/*
 * Holds a cost report's totals, date range and per-category summaries. It implements Example with
 * a private flag that starts false, that setExample turns on and that isExample reads.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.bean.Example;

import java.util.List;

public class CostReportBean implements Example {

    public double totalInAmount;
    public double totalOutAmount;
    public double totalPayAmount;
    public String startDate;
    public String endDate;
    public List<CostSummaryBean> bookkeepingSummaryList;

    private boolean exampleDIY;

    @Override
    public void setExample() {
        exampleDIY = true;
    }

    @Override
    public boolean isExample() {
        return exampleDIY;
    }
}
