/*
 * Holds one worker's attendance details: regular and overtime durations with their wage amounts,
 * plus a list of status codes, each with display text and a count.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 项目考勤详情类:
 *
 */

public class AttendStatisticsWorkerBean {
    public float overtimeWorkValue;     //	加班时长
    public float overtimeWorkWageAmount; //	加班工资
    public float workValue;             //	上班时长
    public float workWageAmount;         //	工时工价
    public List<DayRecordSummaryListBean> dayRecordSummaryList;

    public static class DayRecordSummaryListBean {
        public int signInStatus;  //	类型
        public String signInStatusText;  //	类型文案
        public int signInNum;  //	显示总数
    }
}
