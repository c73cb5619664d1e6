/*
 * A sealed bookkeeping period: the date range, who sealed it and when, the income and expense
 * totals, and the per-type income and expense lists. All fields have only getters.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * A sealed (locked) bookkeeping period with its totals and per-type lists.
 */
public class SealAcountsRecordBean {

    private String lockId;

    private String startDate;

    private String endDate;

    private String createTime;

    private String createUser;

    /**
     * The totals are floats, so they carry float rounding; nothing here checks them against the
     * sums of the lists.
     */
    private float totalInAmount;

    private float totalOutAmount;

    /**
     * Each entry pairs a type name with that type's sum; the out list has the same shape for
     * expenses.
     */
    private List<BookBookkeepingListBean> bookkeepingInList;

    private List<BookBookkeepingListBean> bookkeepingOutList;

    public String getLockId() {
        return lockId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public float getTotalInAmount() {
        return totalInAmount;
    }

    public float getTotalOutAmount() {
        return totalOutAmount;
    }

    public List<BookBookkeepingListBean> getBookkeepingInList() {
        return bookkeepingInList;
    }

    public List<BookBookkeepingListBean> getBookkeepingOutList() {
        return bookkeepingOutList;
    }
}
