/*
 * An attendance summary for one day, with one row per project. setDate stamps the date on the
 * summary and on every project row, then returns this so calls can be chained.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class SummaryAttendBean {
    public int leaveNum;
    public String startWorkAt;

    public float signInRate;/*签到率*/
    public int beArriveNum;/*应到*/
    public int actualArrivalNum;/*实到*/

    public List<SummarySubPrjBean> projectSignInRecordDaySummaryList;

    public String dateDIY;

    public SummaryAttendBean setDate(String d) {
        dateDIY = d;
        // With a null project list, only this bean's own date is set.
        if (projectSignInRecordDaySummaryList != null) {
            for (SummarySubPrjBean bean : projectSignInRecordDaySummaryList) {
                bean.setDate(d);
            }
        }
        return this;
    }
}
