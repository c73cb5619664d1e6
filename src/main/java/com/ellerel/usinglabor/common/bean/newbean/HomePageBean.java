/*
 * Plain getter and setter holder for the complaint statistics shown on the home page: three counts
 * for the current day and one all-time total. It has no logic and no links between fields, so each
 * value is read back exactly as it was set.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class HomePageBean {
    /**
     * Each count stays 0 until a setter or a deserializer fills it.
     */
    private int thatDayTotalCount;//今日投诉总数
    private int thatDayUserTotalCount;//今日投诉人数
    private int thatDayatermarkTypeCount;//工种总数
    private int totalCount;//总共投诉数

    public int getThatDayTotalCount() {
        return thatDayTotalCount;
    }

    public void setThatDayTotalCount(int thatDayTotalCount) {
        this.thatDayTotalCount = thatDayTotalCount;
    }

    public int getThatDayUserTotalCount() {
        return thatDayUserTotalCount;
    }

    public void setThatDayUserTotalCount(int thatDayUserTotalCount) {
        this.thatDayUserTotalCount = thatDayUserTotalCount;
    }

    public int getThatDayatermarkTypeCount() {
        return thatDayatermarkTypeCount;
    }

    public void setThatDayatermarkTypeCount(int thatDayatermarkTypeCount) {
        this.thatDayatermarkTypeCount = thatDayatermarkTypeCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
