/*
 * Holds an attendance summary for a date range: headcounts, attendance rate, per-status totals and
 * the user list. Except for TYPE_EXCEPTION and the zero and negative defaults, each TYPE_ code is
 * a distinct single bit and can be combined with bitwise OR.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class AttendManageBean {
    public static final int TYPE_NORMAL = 0x0001;//正常
    public static final int TYPE_LATE = 0x0002; //迟到
    public static final int TYPE_EARLY = 0x0004; //早退
    public static final int TYPE_ABSENT = 0x0010; //旷工
    public static final int TYPE_HOLIDAY = 0x0020; //休假
    public static final int TYPE_OVERTIME = 0x0040;         //	加班
    public static final int TYPE_REPAIR = 0x0080; //补签
    public static final int TYPE_NOTHING = 0x0100;         //	无记录
    public static final int TYPE_MEMBER = 0x0200;//	正式成员
    public static final int TYPE_BEARRIVE = 0x0400;    //	应到场
    public static final int TYPE_ATTEND = 0x0800;     //	出勤
    public static final int TYPE_EXCEPTION = 3096; //异常
    public static final int TYPE_ORDERED = 0x2000;

    /**
     * TYPE_DEFAULT and TYPE_ALL_DIY share the value 0, so they cannot be told apart by value, and
     * TYPE_LACK_DIY (-1) sits outside the bit flags.
     */
    public static final int TYPE_DEFAULT = 0; //默认
    public static final int TYPE_ALL_DIY = 0;         // 全部
    public static final int TYPE_LACK_DIY = -1;         // 缺失

    public String startDate;  //	开始时间
    public String endDate;  //	结束时间

    public int memberNum;  //正式成员
    public int beArriveNum;  //应到场
    public int actualArrivalNum;  //实际到场
    public int signInRate;  //出勤率
    public List<DaySummaryBean> signInStatusSummaryList;

    /**
     * One entry per status category, giving its code, count and display name.
     */
    public static class DaySummaryBean {
        public int signInStatus; //分类code
        public int signInNum;  //总条数
        public String signInStatusText;  //	string	分类名称
    }

    public List<UserBean> userList;
}
