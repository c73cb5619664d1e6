package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 项目考勤统计结果类:
 *
 */

public class AttendChartWorkerBean {

    /**
     * Totals for one worker. Amounts are doubles, work values floats.
     */
    public int signInDays;  //	int		出勤天数
    public int exceptionSignInNum;//	int		迟到异常数
    public float totalWorkValue; //	总工作时
    public float outputWorkValue; //	产值工作时
    public float hourWorkValue; //	小时工作时
    public int absenteeismNum;//	int		旷工异常数
    public double payableAmount;//	应发金额
    public double payAmount;//	实发金额

}
