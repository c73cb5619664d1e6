/*
 * Builds attendance correction payloads, one AttendModifyBean per worker, from UserBean lists.
 * Each bean holds a userId and a list of time entries: ruleMode 1 carries the regular on-duty and
 * off-duty times, ruleMode 2 the overtime pair. formatWorker converts every user in the same way,
 * while formatWorkerSplit sorts users into changed and unchanged lists; both leave entry creation
 * to AttendModifyTimeBean.formatTime.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤批量修改使用，每天考勤批量修改（对每一个员工）
 *
 */

public class AttendModifyBean {

    //用户代码id
    public long userId;
    public List<AttendModifyTimeBean> correctionTimeList;

    /**
     * abnormal is passed to formatTime as its normal flag: true emits both entries for every user,
     * false only the entries whose value changed. A null list gives an empty result.
     */
    public static List<AttendModifyBean> formatWorker(List<UserBean> dataH, boolean abnormal, String specificCause) {
        List<AttendModifyBean> result = new ArrayList<>();
        if (dataH != null) for (UserBean user : dataH) {
            AttendModifyBean item = new AttendModifyBean();
            item.userId = user.id;
            item.correctionTimeList = AttendModifyTimeBean.formatTime(true, user, abnormal, specificCause);
            result.add(item);
        }
        return result;
    }

    /**
     * Users whose work or overtime value changed go to resultAbnormal with only the changed
     * entries; the rest go to resultNormal with both entries. Nothing happens if any list is null,
     * and the output lists are appended to, not cleared.
     */
    public static void formatWorkerSplit(List<UserBean> data, List<AttendModifyBean> resultAbnormal, List<AttendModifyBean> resultNormal) {
        if (data != null && resultAbnormal != null && resultNormal != null) for (UserBean user : data) {
            AttendModifyBean item = new AttendModifyBean();
            item.userId = user.id;
            if (user.changeWorkValue() || user.changeOvertimeWorkValue()) {
                item.correctionTimeList = AttendModifyTimeBean.formatTime(true, user, false, "");
                resultAbnormal.add(item);
            } else {
                item.correctionTimeList = AttendModifyTimeBean.formatTime(true, user, true, "");
                resultNormal.add(item);
            }
        }
    }

    public static class AttendModifyTimeBean {
        //时间分配方式 1 工时 2 加班
        public int ruleMode;
        public String startTime;
        public String endTime;
        public String remark;   //	原因
        public float workValue;

        public static List<AttendModifyTimeBean> formatTime(boolean work_mode, UserBean user, boolean normal, String specificCause) {
            List<AttendModifyTimeBean> result = new ArrayList<>();
            if (user != null) {
                // With normal true both entries are always added; otherwise each is added only if
                // its value changed, so a user with neither change gets an empty list. A null user
                // also gives an empty list.
                if (normal || user.changeWorkValue()) {
                    AttendModifyTimeBean item = new AttendModifyTimeBean();
                    item.ruleMode = 1;
                    item.startTime = user.ondutyTimeDIY;
                    item.endTime = user.offdutyTimeDIY;
                    item.remark = user.getCause(work_mode, 1);
                    // A non-empty specificCause replaces the per-entry cause from getCause; the
                    // same rule applies to the overtime entry below.
                    if (!TextUtils.isEmpty(specificCause)) item.remark = specificCause;
                    result.add(item);
                }
                if (normal || user.changeOvertimeWorkValue()) {
                    AttendModifyTimeBean item = new AttendModifyTimeBean();
                    item.ruleMode = 2;
                    item.startTime = user.ondutyOverTimeDIY;
                    item.endTime = user.offdutOveryTimeDIY;
                    item.remark = user.getCause(work_mode, 2);
                    if (!TextUtils.isEmpty(specificCause)) item.remark = specificCause;
                    result.add(item);
                }
            }
            return result;
        }
    }
}
