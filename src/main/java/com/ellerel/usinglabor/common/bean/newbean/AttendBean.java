/*
 * Holds attendance totals for one project; isFinished treats projectStatus 4 as finished and any
 * other code as not finished.
 */
package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 考勤类
 *
 */

public class AttendBean {
    public long projectId;
    public String projectName;
    public int projectStatus;

    public float workValue; //总产值
    public float leaveValue;  //请假人天
    public float overtimeWorkValue;  //加班人天

    public boolean isFinished() {
        return projectStatus == 4;
    }
}
