/*
 * Groups three server-supplied lists, with getStatusCount reading per-status counts from the
 * summary list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class SettlementCenterBean {
    public List<SummaryBean> summaryList;
    public List<PayRecordBean> payUserWagesPayRecordList;
    public List<SettlementProfileBean> settlementMainList;

    /**
     * Returns the first matching entry's count; a null list or no match yields 0, and later
     * duplicates are ignored.
     */
    public int getStatusCount(int status) {
        if (summaryList != null) {
            for (SummaryBean summaryBean : summaryList) {
                if (status == summaryBean.confirmStatus) {
                    return summaryBean.count;
                }
            }
        }
        return 0;
    }

    public static class SummaryBean {
        public int confirmStatus;
        public int count;
    }
}
