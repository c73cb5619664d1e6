/*
 * Holds one worker's monthly sign-in data as parsed beans and turns it into display values.
 * DateDetailsBean gives each day's chart label, bar colour and attendance status, and the static
 * status tables map that status to background and text colours. DaySignInfoBean carries one day's
 * confirmation, its time periods and its raw sign-in records. SignInfoBean.parse splits a record
 * into separate start and end rows, and getModifyText fills each row with the latest repair
 * request and the action button it should show.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: -月度签到详情- bean
 */
public class SigninMonthlyBean {
    /**
     * 分隔文字格式： "类型-工时-"
     */
    public static final String separator = "-";

    /**
     * Month totals; workDayList and dayRecordList hold the month's days and each day's record.
     */
    public MonthSummaryBean signInMonthSummaryModule;
    public List<String> workDayList;
    public List<DateDetailsBean> dayRecordList;

    public static class MonthSummaryBean {
        public float workValue;
        public int absenteeismNum;
        public int exceptionSignInNum;
        //累计收入（包含加班）
        public double payAmount;
    }

    /**
     * One day's entry in the monthly chart; the natural ordering sorts entries by workDay.
     */
    public static class DateDetailsBean implements Comparable<DateDetailsBean> {

        public String workDay;
        public int orderWorkType;
        public float workValue;
        public float overtimeWorkValue;
        //这里是 Integer 类型的 list 类型，所以 和 SignInfoBean 中的 signInStatus 不同
        public List<Integer> signInStatusList;

        @Override
        public int compareTo(DateDetailsBean o) {
            return this.workDay.compareTo(o.workDay);
        }

        /**
         * 用于 下单日的 对象
         */
        public static DateDetailsBean createOrderDay(String day) {
            DateDetailsBean dateDetailsBean = new DateDetailsBean();
            dateDetailsBean.workDay = day;
            return dateDetailsBean;
        }

        /**
         * 获取自定义数据，使用横杠隔开
         *
         * @param paidDays 已派工日期
         */
        public String getCustomText(List<String> paidDays) {
            String info = "";
            // Types other than OrderBean.TYPE_PIECE and TYPE_SUBPACKAGE leave the type part empty,
            // so the text starts with the separator, e.g. "-8个-".
            switch (orderWorkType) {
                case OrderBean.TYPE_PIECE:
                    info = "点";
                    break;
                case OrderBean.TYPE_SUBPACKAGE:
                    info = "包";
                    break;
                default:
                    break;
            }

            info = info + separator;
            final float value;
            // The regular and overtime hours are summed; only a total of exactly zero takes the
            // special branch.
            if ((value = workValue + overtimeWorkValue) == 0) {
                // 未来日期   同时 是已派工 日期  显示 单独的 状态
                if (StringUtils.isFuture(workDay)) {
                    if (paidDays != null && !paidDays.isEmpty() && paidDays.contains(workDay)) {
                        info = info + "已派工";
                    }
                } else {
                    info = info + "0个";
                }
            } else {
                info = info + StringUtils.formatNum2(value) + "个";
            }
            return info + separator;
        }

        // 这里是在 X 轴显示的 颜色，大多数都是 蓝色，异常的才是红的或紫色
        public int getColor() {
            int color = ConstantsColor.bule_color_23;
            if (signInStatusList != null && signInStatusList.size() > 0) {
                // TYPE_ABSENT is checked first, so a day both absent and late or early shows red,
                // not purple.
                if (signInStatusList.contains(AttendManageBean.TYPE_ABSENT)) { //未考勤
                    color = ConstantsColor.red_color_23;
                } else if (signInStatusList.contains(AttendManageBean.TYPE_LATE) || signInStatusList.contains(AttendManageBean.TYPE_EARLY)) { // 迟到或早退
                    color = ConstantsColor.purple5_color;
                }
            }

            return color;
        }

        /**
         * 用于 月度签到 --  日详情进行显示的
         */
        public int getAttendStatus() {
            int state;
            if (signInStatusList == null || signInStatusList.isEmpty()) {
                state = STATUS_NORMAL;
            } else if (signInStatusList.contains(AttendManageBean.TYPE_LATE) || signInStatusList.contains(AttendManageBean.TYPE_EARLY)) {
                //迟到和早退的话，目前按照异常签到处理
                state = STATUS_ERROR;
            } else if (signInStatusList.contains(AttendManageBean.TYPE_HOLIDAY)) {
                state = STATUS_HOLIDAY;
            } else if (signInStatusList.contains(AttendManageBean.TYPE_ABSENT)) {
                state = STATUS_ABSENT;
            } else if (signInStatusList.contains(AttendManageBean.TYPE_ORDERED)) {
                state = STATUS_ORDERED;
            } else {
                state = STATUS_NORMAL;
            }
            return state;
        }
    }

    /* 签到状态 用于 日详情进行显示的 */
    public static final int STATUS_NOTHING = 0; //默认

    public static final int STATUS_NORMAL = 1; //正常状态，表示出勤，或者加班出勤
    public static final int STATUS_HOLIDAY = 2; //休息状态
    public static final int STATUS_ABSENT = 3; //缺勤状态
    public static final int STATUS_ERROR = 4; //异常状态
    public static final int STATUS_ORDERED = 5; //已排工状态

    // 状态对应的背景颜色，未知状态返回 -1
    public static int getBGStatusColor(int status) {
        switch (status) {
            case STATUS_NORMAL:
                return ConstantsColor.bule_color_40;
            case STATUS_HOLIDAY:
                return ConstantsColor.division_line;
            case STATUS_ABSENT:
                return ConstantsColor.red_color_33;
            case STATUS_ERROR:
                return ConstantsColor.purple8_color;
            default:
                return -1;
        }
    }

    // 状态对应的文字颜色
    public static int getStatusColor(int status) {
        switch (status) {
            case STATUS_HOLIDAY:
                return ConstantsColor.content_color;
            case STATUS_ABSENT:
                return ConstantsColor.red_color_34;
            case STATUS_ERROR:
                return ConstantsColor.bule_color_41;
            default:
                return ConstantsColor.hometab_p;
        }
    }

    /**
     * Detail for the single selected day, filled separately from the monthly list.
     */
    public DaySignInfoBean workDaySignInRecord;

    /**
     * 当天签到详细信息
     */
    public static class DaySignInfoBean {
        public String workDay;

        //是否已经确认
        public int workerConfirmStatus;

        public float workValue;

        public float overtimeWorkValue;
        public String workRemark;

        /**
         * Values kept alongside workValue and overtimeWorkValue, under names marked as the
         * originals.
         */
        public float originWorkValue;
        public float originOvertimeWorkValue;

        public float overtimeRatio;
        public String overtimeWorkRemark;

        //当天工资金额
        public float dayWageAmount;

        //确认时间
        public String managerConfirmTime;

        //确认人信息
        public UserBean managerConfirmUser;

        public List<TimeDetailBean> timePeriodDetailList;

        //签到规则信息
        public List<SigninRuleBean> signInRuleList;
        //签到记录信息
        public List<SignInfoBean> signInRecordList;

        public long projectSignInConfirmId;

        public int signInStatus;

        //是否有确认信息
        public boolean haveConfirmInfo() {
            // Any non-zero confirmation id counts as having confirmation info.
            return projectSignInConfirmId != 0L && projectSignInConfirmId != 0;
        }

        public boolean confirmed() {
            // Only 1 counts as confirmed; setConfirmed writes that same value locally.
            return workerConfirmStatus == 1;
        }

        public void setConfirmed() {
            this.workerConfirmStatus = 1;
        }

        //确认人
        public String getManagerName() {
            return managerConfirmUser != null ? managerConfirmUser.getName() : "";
        }

        //是否含有申请改签
        public boolean haveAdjustInfo() {
            if (signInRecordList != null) {
                for (SignInfoBean item : signInRecordList) {
                    if (item.repairApplyRecordList != null) {
                        for (AttendApplyBean apply : item.repairApplyRecordList) {
                            if (apply.projectSignInRepairApplyId != 0) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }


        public TimeDetailBean getOtherOvertime() {
            if (timePeriodDetailList != null) {
                for (TimeDetailBean item : timePeriodDetailList) {
                    // Returns the first overtime-mode entry in the overtime period, or null; the
                    // dialog below gets that null when none matches.
                    if (item.ruleMode == 2 && item.timePeriod == OrderBean.WORK_OVERTIME) {
                        return item;
                    }
                }
            }

            return null;
        }

        public TimeDetailBean getOtherNoon() {
            if (timePeriodDetailList != null) {
                for (TimeDetailBean item : timePeriodDetailList) {
                    // Matches only mode 1 entries in the noon period; the first match wins.
                    if (item.ruleMode == 1 && item.isNoon()) {
                        return item;
                    }
                }
            }

            return null;
        }

        /**
         * Picks the noon or overtime period by the flag and passes it, possibly null, to the
         * bottom dialog with the day's workValue.
         */
        public void showOtherDetail(Activity act, boolean isNoon) {
            TimeDetailBean timeDetailBean = isNoon ? getOtherNoon() : getOtherOvertime();

            DialogUtils.showBottomAttend(act, timeDetailBean, workValue);
        }
    }

    /**
     * One time period of a day with its hours, audit details and repair request id.
     */
    public static class TimeDetailBean {
        // 时间段，OrderBean.WORK_NOON 为中午
        public int timePeriod;
        //工时
        public float workValue;
        //加班工时
        public float overtimeWorkValue;
        //核对人
        public UserBean auditUser;
        //核对时间
        public String auditTime;
        //开始时间
        public String startTime;
        //结束时间
        public String endTime;
        //规则类型(2=加班)
        public int ruleMode;
        //加班时长系数
        public float overtimeRatio;

        public int managerConfirmStatus;

        //备注
        public String remark;

        public int workerConfirmStatus;
        public long projectSignInRepairApplyId;

        public boolean isNoon() {
            return timePeriod == OrderBean.WORK_NOON;
        }

        public boolean isOvertime() {
            return ruleMode == 2;
        }

        public boolean confirmStatusInit() {
            // Negative manager status is treated as the initial, not-yet-handled state.
            return managerConfirmStatus < 0;
        }

        public boolean change() {
            // A positive repair request id marks the period as changed.
            return projectSignInRepairApplyId > 0;
        }

        public String getConfirmName() {
            return auditUser != null ? auditUser.getName() : "";
        }

        public String getConfirmTime() {
            return auditTime;
        }
    }

    /**
     * Raw sign-in record from the server plus the DIY fields that parse fills for each displayed
     * start or end row.
     */
    public static class SignInfoBean {
        public String signInStatus;
        public String startTime;
        public String endTime;
        public int ruleMode;
        public long orderId;
        public long userId;
        public long projectId;
        public String workDay;
        public long projectSignInRecordId;
        public String startFaceUrl;
        public String endFaceUrl;

        public String startAddress;
        public String endAddress;

        /**
         * Package-private, so only code in this package reads or sets the repair requests that
         * getModifyText and haveAdjustInfo walk.
         */
        List<AttendApplyBean> repairApplyRecordList;


        // 自定义的一些属性，使用DIY结尾
        public String typeDIY; //类型，上/下
        public String timeDIY; //时间
        public String addressDIY;//地点


        /**
         * 签到状态：AttendManageBean.TYPE_LATE-迟到 TYPE_EARLY-早退 0-无， 未打卡为 TYPE_LACK_DIY
         */
        public int signInStatusDIY;

        public String modifyTextDIY; //修改说明
        public String modifyRemarkDIY; //修改备注
        public String modifyTimeDIY; //修改时间
        public String modifyerNameDIY; //修改人
        public int repairType; //申请类型
        public int auditStatusDIY; //审核状态，1-审核中，无申请为 -1
        public long applyIdDIY;

        public boolean startTimeRepairApplyFlag;
        public boolean endTimeRepairApplyFlag;

        public boolean ondutyDIY; //上班
        public boolean attendConfirmedDIY; //是否已经考勤确认过

        // 签到的状态，比如：迟到，早退 等
        public List<Integer> signInStatusList;
        //是否是正常的
        public boolean signInNormalFlag;

        public boolean buttonShowFlagDIY;
        public String buttonTypeDIY; //按钮 补卡/校正/审核中

        //复制基础信息
        private static SignInfoBean newInstance(boolean onDuty, SignInfoBean model) {
            SignInfoBean item = new SignInfoBean();
            item.projectSignInRecordId = model.projectSignInRecordId;
            item.ondutyDIY = onDuty;
            item.ruleMode = model.ruleMode;
            item.workDay = model.workDay;
            return item;
        }

        /**
         * Reads the source record's list, because the rows made by newInstance have no
         * signInStatusList of their own.
         */
        private int haveLate() {
            if (signInStatusList == null) {
                return 0;
            } else {
                // Returns the status code itself, so the value can go straight into
                // signInStatusDIY.
                return signInStatusList.contains(AttendManageBean.TYPE_LATE) ? AttendManageBean.TYPE_LATE : 0;
            }
        }

        private int haveEarly() {
            if (signInStatusList == null) {
                return 0;
            } else {
                return signInStatusList.contains(AttendManageBean.TYPE_EARLY) ? AttendManageBean.TYPE_EARLY : 0;
            }
        }


        public static final String NO_SINGIN = "未打卡";
        public static final String BUTTON_ADD = "补卡";
        public static final String BUTTON_ADJUST = "校正";

        public static final String APPROVE_ING = "审核中";

        /**
         * Reads this record's repair requests and writes the results onto item. A later request
         * overwrites an earlier one, so the last request with a title sets the text and the last
         * request with a time on the chosen side sets name, time, remark, type, status and id.
         * With no matching request, auditStatus stays -1 and applyId stays 0.
         */
        private void getModifyText(SignInfoBean item, String buttonText, boolean startTime) {
            String modifyText = "";
            String modifyerName = "";
            String modifyTime = "";
            String modifyRemark = "";
            int repairType = 0;
            int auditStatus = -1;
            long applyId = 0L;

            if (repairApplyRecordList != null) {
                for (AttendApplyBean temp : repairApplyRecordList) {
                    String _modifyText = temp.getModifyTitle(buttonText, startTime);
                    if (!TextUtils.isEmpty(_modifyText)) { //有进行修改
                        modifyText = _modifyText;
                    }

                    String _modifyTime = startTime ? temp.startTime : temp.endTime;
                    //按时间区分上班与下班
                    if (!TextUtils.isEmpty(_modifyTime)) {
                        modifyerName = temp.auditRealName;
                        modifyTime = temp.getModifyTime();
                        modifyRemark = temp.getModifyRemark();
                        repairType = temp.repairType;
                        auditStatus = temp.auditStatus;
                        applyId = temp.projectSignInRepairApplyId;
                    }
                }
            }

            item.modifyTextDIY = modifyText;
            item.modifyerNameDIY = modifyerName;
            item.modifyTimeDIY = modifyTime;
            item.modifyRemarkDIY = modifyRemark;
            item.repairType = repairType;
            item.auditStatusDIY = auditStatus;
            item.applyIdDIY = applyId;

            // The start or end repair flag decides whether the button shows at all.
            boolean showButton = startTime ? startTimeRepairApplyFlag : endTimeRepairApplyFlag;
            item.buttonShowFlagDIY = showButton;

            String buttonType = buttonText;
            // A pending audit shows the in-review label even when the side's repair
            // flag hides the button.
            if (auditStatus == AttendApplyBean.AUDIT_UNAUDIT) {
                buttonType = APPROVE_ING;
            } else {
                if (!showButton) {
                    buttonType = "";
                }
            }

            item.buttonTypeDIY = buttonType;
        }


        // 拆分为上班和下班两条记录
        public List<SignInfoBean> parse(boolean attendConfirmed) {
            List<SignInfoBean> signInfoBeans = new ArrayList<>();

            // 上班打卡
            SignInfoBean item = newInstance(true, this);
            item.typeDIY = ruleMode == 1 ? "上班" : "加班上班";

            // A recorded time gives a late status and an adjust button; no time gives the
            // missing-punch text and an add button.
            if (!TextUtils.isEmpty(startTime)) { //有打卡
                item.timeDIY = startTime;
                item.signInStatusDIY = haveLate();

                getModifyText(item, BUTTON_ADJUST, true);
                item.addressDIY = startAddress;
            } else {//没有打卡
                item.timeDIY = NO_SINGIN;
                // TYPE_LACK_DIY marks a missing punch, apart from 0 for a punch with no late or early
                // status.
                item.signInStatusDIY = AttendManageBean.TYPE_LACK_DIY;

                getModifyText(item, BUTTON_ADD, true);
            }

            item.attendConfirmedDIY = attendConfirmed; // 上下班都会存入 已确认的信息
            // Only the start row gets the start face photo; the end row gets only the end photo.
            item.startFaceUrl = startFaceUrl;
            signInfoBeans.add(item);
            //下班打卡

            SignInfoBean item1 = newInstance(false, this);

            item1.typeDIY = ruleMode == 1 ? "下班" : "加班下班";
            if (!TextUtils.isEmpty(endTime)) {
                item1.timeDIY = endTime;
                item1.signInStatusDIY = haveEarly();
                getModifyText(item1, BUTTON_ADJUST, false);
                item1.addressDIY = endAddress;
            } else {
                item1.timeDIY = NO_SINGIN;
                item1.signInStatusDIY = AttendManageBean.TYPE_LACK_DIY;
                getModifyText(item1, BUTTON_ADD, false);
            }

            item1.attendConfirmedDIY = attendConfirmed;
            item1.endFaceUrl = endFaceUrl;
            signInfoBeans.add(item1);

            return signInfoBeans;
        }
    }
}
