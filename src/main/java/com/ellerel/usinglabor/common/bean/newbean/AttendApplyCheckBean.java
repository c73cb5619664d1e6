package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 考勤补卡/校正申请历史类
 *
 */

public class AttendApplyCheckBean {

    public UserBean groupManager;     //   	实体	班组负责人
    public List<UserBean> managerList;
    /**
     * Counts come from the server as given. No relation between them is enforced here.
     */
    public int beRepairApplyCount;      //        int		班组被申请数
    public int alreadyRepairApplyCount;//	int		已补签申请数
    public int totalRepairApplyCount;      //        int		总补签申请数
    public String ruleStartTime;                //        班次记录 开始时间
    public String ruleEndTime;                //        班次记录 结束时间
}
