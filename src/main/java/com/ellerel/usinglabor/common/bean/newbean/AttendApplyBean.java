package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

/**
 * 考勤补卡/校正申请类
 *
 */

public class AttendApplyBean {
    public static final int AUDIT_UNAUDIT = 1; //审核状态(1=待审核 2=已审核 4=已拒绝 8=已撤销)
    public static final int AUDIT_PASS = 2; //审核状态(1=待审核 2=已审核 4=已拒绝 8=已撤销)
    public static final int AUDIT_REJECT = 4; //审核状态(1=待审核 2=已审核 4=已拒绝 8=已撤销)
    public static final int AUDIT_CANCEL = 8; //审核状态(1=待审核 2=已审核 4=已拒绝 8=已撤销)
    public int auditStatus;
    public String auditRemark; //审核备注
    public long projectSignInRepairApplyId;//	long	补签申请id
    public long userId;//	long	用户id
    public String avatar;//	String	头像
    public String realName;//	String	真实姓名
    public String nickname;//	String	昵称
    public boolean appUserFlag; //是否app用户
    public String pinyin;//	String	拼音
    public String startTime; //上班时间
    public String endTime; //下班时间
    public int repairType;
    public String groupName;  //班组名称
    public String applyRemark;  //	String	申请原因

    public int correctionType;    //    int		补签通道（ 1 校正 2 补卡 ）
    public String ruleStartTime;                //        班次记录 开始时间
    public String ruleEndTime;                //        班次记录 结束时间
    public String createTime;  //	String	创建时间
    public String projectName; //项目名称
    public List<String> enclosureList;
    public List<SigninRuleBean> signInRuleList;
    public int beRepairApplyCount;//被提交补签申请数
    public String auditTime;  //	String	审核时间
    public String auditUserId;//	审核人id
    public String auditAvatar;//	String	审核人头像
    public String auditRealName;//	String	审核人真实姓名
    public int alreadyRepairApplyCount;     //	int		已补签申请数
    public int totalRepairApplyCount;        //	int		总补签申请数

    /**
     * Shows the on-duty time when set, otherwise the off-duty time. Empty when neither is set.
     */
    public String getApplyTime() {
        if (!TextUtils.isEmpty(startTime)) return startTime;
        if (!TextUtils.isEmpty(endTime)) return endTime;
        return "";
    }

    /**
     * True for every status except pending. Passed, rejected and cancelled all count as
     * finished.
     */
    public boolean over() {
        return auditStatus > AUDIT_UNAUDIT;
    }

    public String getApplyName() {
        if (!TextUtils.isEmpty(realName)) return realName;
        return nickname;
    }

    /**
     * Blank when the time for the requested side (on or off duty) is missing. For repairType 1,
     * the title appears only once passed, e.g. tag + "成功". Type 2 is always the
     * admin-modified text.
     */
    public String getModifyTitle(String tag, boolean onWork) {
        if (onWork) if (TextUtils.isEmpty(startTime)) return "";
        if (!onWork) if (TextUtils.isEmpty(endTime)) return "";
        //判断审核状态
        if (repairType == 1) {
            if (auditStatus == AUDIT_PASS) return tag + "成功";
        } else if (repairType == 2) return "管理员已修改";
        return "";
    }

    /**
     * Type 1 shows the creation time and its applicant remark. Other types show the audit time and
     * its audit remark. Both times use format style 2.
     */
    public String getModifyTime() {
        if (repairType == 1) return StringUtils.formatTime(createTime, 2);
        return StringUtils.formatTime(auditTime, 2);
    }

    public String getModifyRemark() {
        if (repairType == 1) return applyRemark;
        return auditRemark;
    }

    public String getApplyType() {
        // Any value other than 1, including 0, is labelled as a clock-in repair.
        if (correctionType == 1) return "校正";
        return "补卡";
    }
}
