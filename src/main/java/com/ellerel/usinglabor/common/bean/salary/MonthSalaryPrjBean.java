/*
 * Plain holder for one worker's pay on one project in a month. It holds wage and work values, each
 * work value paired with an origin counterpart, plus sign-in days, the applied amount, and the
 * worker's identity and display fields.
 */
package com.ellerel.usinglabor.common.bean.salary;

/**
 * 月度工资，项目薪资数据
 */
public class MonthSalaryPrjBean {
    /**
     * 总薪资
     */
    public float wageAmount;
    public float originWorkValue;
    public float workValue;
    public float originOvertimeWorkValue;
    public float overtimeWorkValue;
    public String monthText;
    /**
     * 签到天数
     */
    public float signInDays;
    /**
     * 总申请金额
     */
    public double payAmount;
    /**
     * 用工圈获取的签到天数
     */
    public String workDay;
    /**
     * 项目ID
     */
    public long projectId;
    public String projectName;
    public long userId;
    public String realName;
    public String nickname;
    public String avatar;
    public String pinyin;
    public boolean appUserFlag;

}
