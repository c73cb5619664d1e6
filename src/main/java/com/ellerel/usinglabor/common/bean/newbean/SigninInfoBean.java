/*
 * Holds today's sign-in state for a worker and derives display text from it. That text covers the
 * clock-in and clock-out times and labels, the attendance period built from the nested
 * configuration's rule windows, and whether the refresh time has been reached. LastSignRecordBean
 * formats the latest punch and checks whether it belongs to today. SignInResultDetail carries the
 * status and message of a sign-in result. showManhour returns this, so it can be chained.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.StringUtils;

public class SigninInfoBean {
    public boolean showManhourDIY; //展示每日工时提示
    public boolean checkInFlag;
    public boolean isHelpDIY;  //降效
    public SignInConfigBean signInConfig;  //其他类型打卡回传
    public boolean todayHasRecordFlag; //远程确权也认为已签到
    public String workStatus;           //工作天气 天数/小时
    public float dayWorkValue;        //填写图天数/小时 计算规则
    public LastSignRecordBean lastSignRecord;  //最后一次的打卡记录
    public String todayEndTime;        //下班打卡时间
    public String todayEndTimeText;    //下班打卡文案   已打卡/未打卡
    public String todayStartTime;      //上班打卡时间
    public String todayStartTimeText;  //上班打卡文案
    public String startWorkTime;
    public boolean outOfTimeRangeFlag; //降效
    public String autoRefreshTime;     //倒计时时间
    public boolean overtimeFlag;      //是否加班
    public boolean outFenceAlertFlag;  //越围栏提醒签到
    public String tip;  //出勤文字提醒
    public Boolean policySuccessFlag; //是否获取到政策结果
    public Boolean showPolicyFlag;    //是否要展示政策条目
    public String policyTipMsg;
    public SignInResultDetail resultInfo;//签到结果信息

    /**
     * Only ever sets the flag to true; it never clears it when checkInFlag is false.
     */
    public SigninInfoBean showManhour() {
        if (checkInFlag) {
            showManhourDIY = true;
        }
        return this;
    }

    /**
     * Returns true only when a second rule window with ruleMode 1 exists and the current timestamp
     * is still earlier than autoRefreshTime; otherwise it returns false.
     */
    public boolean disposeRefresh() {
        if (!TextUtils.isEmpty(autoRefreshTime) && signInConfig != null && signInConfig.ruleTimes != null && signInConfig.ruleTimes.size() > 1 && signInConfig.ruleTimes.get(1).ruleMode == 1) {
            String time = StringUtils.getTime("yyyy-MM-dd HH:mm:ss");
            return StringUtils.compare(time, autoRefreshTime) < 0;
        }
        return false;
    }

    /**
     * Starts from the bare label and appends each window whose mode matches: windows 0 and 1 in
     * mode 1, and window 2 in mode 2 as overtime. For example, windows 0 and 1 both in mode 1 give
     * the label, the first range, a space and the second range. If window 0 is not mode 1, window
     * 1's range is still appended directly after the label.
     */
    public String getOndutyPeriod() {
        String period = "考勤时间：";
        try {
            if (signInConfig != null && signInConfig.ruleTimes != null) {
                if (signInConfig.ruleTimes.size() > 0 && signInConfig.ruleTimes.get(0).ruleMode == 1) {
                    String start = signInConfig.ruleTimes.get(0).startTime;
                    String end = signInConfig.ruleTimes.get(0).endTime;
                    period = "考勤时间：" + StringUtils.filterS(start, "HH:mm:ss") + "-" + StringUtils.filterS(end, "HH:mm:ss");
                }
                if (signInConfig.ruleTimes.size() > 1 && signInConfig.ruleTimes.get(1).ruleMode == 1) {
                    String start = signInConfig.ruleTimes.get(1).startTime;
                    String end = signInConfig.ruleTimes.get(1).endTime;
                    period = period + " " + StringUtils.filterS(start, "HH:mm:ss") + "-" + StringUtils.filterS(end, "HH:mm:ss");
                }

                //加班时间
                if (signInConfig.ruleTimes.size() > 2 && signInConfig.ruleTimes.get(2).ruleMode == 2) {
                    String start = signInConfig.ruleTimes.get(2).startTime;
                    String end = signInConfig.ruleTimes.get(2).endTime;
                    period = period + "，加班时间：" + StringUtils.filterS(start, "HH:mm:ss") + "-" + StringUtils.filterS(end, "HH:mm:ss");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return period;
    }

    //1-今日打卡
    public boolean havaLastSignToady() {
        return lastSignRecord != null && lastSignRecord.show();
    }

    public String getOndutyTimeText() {
        return todayStartTimeText;
    }

    /**
     * Returns an empty string when todayStartTime is null or empty; getOffdutyTime applies the
     * same rule to todayEndTime.
     */
    public String getOndutyTime() {
        if (!TextUtils.isEmpty(todayStartTime)) {
            return StringUtils.formatTime(todayStartTime, 4);
        }
        return "";
    }

    public String getOffdutyTimeText() {
        return todayEndTimeText;
    }

    public String getOffdutyTime() {
        if (!TextUtils.isEmpty(todayEndTime)) {
            return StringUtils.formatTime(todayEndTime, 4);
        }
        return "";
    }

    public static class LastSignRecordBean {
        public long id;
        public long createUserId;
        public long userId;
        public long orderId;
        public String workDay;
        public long projectId;
        public int signType; //考勤类型，1:上班，2:下班
        public long qrcodeToUserId;  //以此字段id为准
        public String faceUrl;
        public String handSignatureUrl;
        public String startTime;
        public String endTime;
        public String endGps;
        public String endAddress;
        public String startGps;
        public String startAddress;
        public String createTime;
        public int ruleMode;  //是否平日打卡
        public boolean signInNormalFlag;//是否异常打卡

        /**
         * offWork selects the end time, otherwise the start time. If the chosen time is missing,
         * the not-signed text is returned even when the other time is set.
         */
        public String getLastSignTime(boolean offWork) {
            if (offWork && !TextUtils.isEmpty(endTime)) {
                return StringUtils.formatTime2Server(endTime, 1) + "已打卡";
            } else if (!offWork && !TextUtils.isEmpty(startTime)) {
                return StringUtils.formatTime2Server(startTime, 1) + "已打卡";
            } else {
                return "未打卡";
            }
        }

        /**
         * Any ruleMode other than 1, including 0, gets the overtime start or end label.
         */
        public String getLastSignType(boolean offWork) {
            if (ruleMode == 1) {
                //平时打卡
                return !offWork ? "上班打卡" : "下班打卡";
            } else {
                return !offWork ? "加班开始" : "加班结束";
            }
        }

        /**
         * Uses exact string equality, so workDay must use the same format as StringUtils.getToday,
         * and a null workDay gives false.
         */
        public boolean show() {
            return StringUtils.getToday().equals(workDay);
        }

    }

    public static class SignInResultDetail {
        public int status;    //签到结果 1：成功 2：失败 在result 中返回打卡中签到信息
        public String msg;
    }


}
