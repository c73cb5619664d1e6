/*
 * Holds a project's sign-in settings and a list of rules that are read by position. Entry 0 is the
 * morning rule, entry 1 the afternoon rule (both `ruleMode` 1), and entry 2 the overtime rule
 * (`ruleMode` 2). `format` should run first so that the rule times are in hour:minute form before
 * the noon gap is taken from them.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class ProjectSigninRuleBean {
    /**
     * Possible values of `faceRecognitionMode`.
     */
    public static final int FECE_MODE_SIMPLE = 0;
    public static final int FECE_MODE_STRICT = 1;

    public long projectId;
    public boolean signInConfirmFlag;// 签到确认
    public UserBean managerConfirmUser;// 签到确认人
    public long signInConfirmManagerUserId;// 签到确认人userId
    public int faceRecognitionMode;// 人脸识别模式(0:普通模式 1:严格模式)


    public int beforeWorkTime;
    public int afterWorkTime;

    public List<SigninRuleBean> ruleList;
    public boolean openSignInFlag;
    public boolean phoneAlertFlag;
    public float overtimeRatio;// 加班费率
    public int repairApplyCount;// 补卡次数


    /**
     * A null confirming manager gives "" instead of null.
     */
    public String getConfirmUserName() {
        return managerConfirmUser != null ? managerConfirmUser.getName() : "";
    }


    /**
     * Only the value 1 counts as strict. Zero, and any other value, is treated as not strict.
     */
    public boolean isFaceStrict() {
        return faceRecognitionMode == FECE_MODE_STRICT;
    }

    /**
     * Rewrites each rule's times in place from "HH:mm:ss" to "HH:mm", for example "08:30:00"
     * becomes "08:30". A failure is printed and that rule is skipped. If only the end time fails,
     * the start time has already been rewritten. The method returns `this` so it can be chained
     * right after parsing.
     */
    public ProjectSigninRuleBean format() {
        if (ruleList != null) {
            for (SigninRuleBean ruleBean : ruleList) {
                try {
                    ruleBean.startTime = StringUtils.formatTime(ruleBean.startTime, "HH:mm:ss", "HH:mm");
                    ruleBean.endTime = StringUtils.formatTime(ruleBean.endTime, "HH:mm:ss", "HH:mm");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    /**
     * Returns the first rule only when it is a normal (mode 1) rule, and null otherwise.
     */
    public SigninRuleBean getAMRule() {
        if (ruleList.size() > 0 && ruleList.get(0).ruleMode == 1) {
            return ruleList.get(0);
        }
        return null;
    }

    /**
     * Builds the lunch break as the span from rule 0's end to rule 1's start, for example "12:00"
     * to "13:30". If there is no mode-1 second rule, the result is an empty bean with its times
     * unset, never null. Rule 0's mode is not checked here.
     */
    public SigninRuleBean getNoonTime() {
        SigninRuleBean rule = new SigninRuleBean();
        if (ruleList.size() > 1 && ruleList.get(1).ruleMode == 1) {
            rule.startTime = ruleList.get(0).endTime;
            rule.endTime = ruleList.get(1).startTime;
        }
        return rule;
    }

    /**
     * Returns the second rule only when it is a normal (mode 1) rule, and null otherwise.
     */
    public SigninRuleBean getPMRule() {
        if (ruleList.size() > 1 && ruleList.get(1).ruleMode == 1) {
            return ruleList.get(1);
        }
        return null;
    }

    /**
     * Overtime is recognised only at index 2 with `ruleMode` 2. A list shorter than three entries
     * gives null.
     */
    public SigninRuleBean getOverRule() {
        if (ruleList.size() > 2 && ruleList.get(2).ruleMode == 2) {
            return ruleList.get(2);
        }
        return null;
    }
}
