/*
 * Holds a bookkeeping summary for a date range: total incoming and outgoing amounts as floats, and
 * separate lists of incoming and outgoing entries. It has only getters and setters and no logic.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class BookkeepingBean {

    /**
     * The totals are stored apart from the entry lists. Nothing here recomputes them from the
     * lists, so setting a list leaves the totals unchanged.
     */
    private float totalInAmount;
    private float totalOutAmount;

    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;

    /**
     * Incoming and outgoing entries share one element type and are told apart only by which list
     * holds them; the getters return the stored list object itself.
     */
    private List<BookBookkeepingListBean> bookkeepingInList;

    private List<BookBookkeepingListBean> bookkeepingOutList;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public float getTotalOutAmount() {
        return totalOutAmount;
    }

    public void setTotalOutAmount(float totalOutAmount) {
        this.totalOutAmount = totalOutAmount;
    }

    public float getTotalInAmount() {
        return totalInAmount;
    }

    public void setTotalInAmount(float totalInAmount) {
        this.totalInAmount = totalInAmount;
    }

    public List<BookBookkeepingListBean> getBookkeepingInList() {
        return bookkeepingInList;
    }

    public void setBookkeepingInList(List<BookBookkeepingListBean> bookkeepingInList) {
        this.bookkeepingInList = bookkeepingInList;
    }

    /**
     * Dates are kept as plain strings with no parsing or validation here.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<BookBookkeepingListBean> getBookkeepingOutList() {
        return bookkeepingOutList;
    }

    public void setBookkeepingOutList(List<BookBookkeepingListBean> bookkeepingOutList) {
        this.bookkeepingOutList = bookkeepingOutList;
    }
}
