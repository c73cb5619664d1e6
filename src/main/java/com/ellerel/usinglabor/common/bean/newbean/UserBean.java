/*
 * A Gson-mapped user or worker record: the server's field names fill the public fields, with
 * several alternate JSON names feeding one field (for example userId, id, workerUserId and
 * workUserId all land in id). Helpers then turn the raw codes into display text, role checks and
 * sort keys. The attendance helpers read timePeriodDetailList, taking the first non-overtime entry
 * as the work record and the first overtime entry as the overtime record. initWorkerDay copies
 * those values into the DIY fields, and the change helpers compare the edited DIY copies against
 * the originals. The blacklist flow goes initBlacklistTag, then the user ticks tags in
 * showBlacklistTagDIY, then getBlacklistTagId reads back the selected ids.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.SideLetterBar;
import com.ellerel.usinglabor.common.ui.decoration.GroupCallback;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.location.LocationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserBean extends Level2MemberBean implements Serializable,
        SideLetterBar.SideTitle, GroupCallback.ShowTile, Cloneable {
    /**
     * Generic role codes that reuse the numbers of the organisation roles below: 1 is the default
     * or worker role, 8 is manager and 4 is CEO. isCEO and isWorkerRole compare against these
     * values.
     */
    public static final int ROLE_WORKER = 1;
    public static final int ROLE_MANAGER = 8;
    public static final int ROLE_CEO = 4;
    /**
     * 1:在场 ， 2:离场 ， 4:离线
     */
    public static final int SITE_STATUS_ONSITE = 1;
    public static final int SITE_STATUS_OFFSITE = 2;
    public static final int SITE_STATUS_OFFLINE = 4;

    /**
     * 组织角色
     */
    public static final int ROLE_ORG_CLERK = 1;//文员

    public static final int ROLE_ORG_LABOUR = 32;//劳动力

    public static final int ROLE_ORG_FINANCE = 16;//财务

    public static final int ROLE_ORG_MANAGER = 8;//劳务经理

    public static final int ROLE_ORG_CEO = 4; //组织管理者

    /**
     * Values of memberType, checked by haveWorkerPermission and haveManagerPermission.
     */
    public static final int MEMBER_WORKER = 1;//班组工人

    public static final int MEMBER_MANAGER = 4; //班组长

    /**
     * 角色
     */
    public static final int ROLE_CLASS_WORKER = 1; //班组工人

    public static final int ROLE_CLASS_LEADER = 2; //班组组长

    public static final int ROLE_CLASS = 16; //班组角色

    public static final int ROLE_FINANCE = 32;//财务

    public static final int ROLE_COMPANY_MANAGEMENT = 64;//劳务管理员

    public static final int ROLE_PROJECT_MANAGEMENT = 128;//现场经理

    public static final int ROLE_SAFETY = 256;//安全

    /**
     * 账号绑定渠道
     */
    public static final String ALIPAY = "ALIPAY";
    public static final String WEHCHAT = "WECHAT_OPEN";
    public static final String QQ = "QQ";

    public String name;
    public String realName;
    public String nickname;
    public String groupName;
    /**
     * 离场时间
     */
    public String offJobTime;
    public String username;
    public int unReadCount;
    public String roleTypeName;//用户在当前组织的角色名称
    public String roleName;//用户在当前项目的角色名称
    public String subOrderId;//订单流水订单的id
    public String effectStartTime;//生效开始时间
    public String tipDIY;   //提示文字
    public String idCard;
    public String phoneNumber;
    public String registerTime;
    public String modifiedTime;
    public String headPathDIY;
    /**
     * Used as the side-index and sort key as a whole string (getSideTitle); it is not cut to its
     * first letter.
     */
    public String pinyin;//用户名的拼音

    public int orderNum; // 排序序号
    @Deprecated
    public float workValue;

    public String workerNumber;

    /**
     * 起止日期
     */
    public String startDate;
    public String endDate;
    public long orgMemberId; //组织员工关系id
    /**
     * 用户id
     */
    @SerializedName(value = "userId", alternate = {"id", "workerUserId", "workUserId"})
    public long id;

    public long groupId;
    public int type;

    /**
     * 身份与权限：
     * 普通文员  :      1 （默认）
     * 普通劳动力：      32
     * 普通财务：       16
     * 普通劳务经理；    8
     * 超级管理者：     4
     * <p>
     * 项目角色：
     * 班组工人：1（默认）
     * 班组长：2
     * 班组：16
     * 财务：32
     * 劳务管理：64
     * 现场经理：128
     * 安全员：256
     */
    public int roleType;

    public int sex;
    /**
     * Gson fills this from payAmount, wagesAmount or wageAmount, whichever the response carries.
     */
    @SerializedName(value = "payAmount", alternate = {"wagesAmount", "wageAmount"})
    public double payAmount; //薪资金额
    public int age;

    public boolean joinFlag;

    /**
     * 按位：1-上午，2-下午，4-加班，8-午间
     */
    public int timePeriod;

    //年
    public int workingYear;

    public boolean leaveFlag;
    public boolean myBlacklistFlag;
    public int certStatus;
    public int confirmStatus;//1:已确认薪资

    public boolean taskFlag;

    public int curGpsDurationType;//1 在场 2离场 4离线
    public String curGpsDurationTypeName;//在场状态名称
    public boolean signInFlag;//签到
    public boolean inRangeFlag;//在范围   true 圈内 ： false  圈外
    public String remarkDIY;//上班签卡原因DIY
    public String remarkOvertimeDIY;//加班签卡原因DIY
    public String ondutyTimeDIY;// 上班开始时间DIY
    public String offdutyTimeDIY;//上班结束时间DIY
    public String ondutyOverTimeDIY;//加班开始时间DIY
    public String offdutOveryTimeDIY;//加班结束时间DIY
    public String tag;// 自定义标签
    public String time;// 自定义显示时间
    public String gps;
    public boolean orderNeedThiningDIY;
    public float workValueDIY;
    public float overtimeWorkValueDIY;

    public String areaName;//地区名称
    public String areaId;

    public boolean settleWagesFlag;//是否结算工资
    @Deprecated
    public boolean roleTypeReadOnlyFlag;//角色类型只读  true:只读, false:可编辑

    public boolean internalFlag;

    public boolean viewFlag; // 查看权限

    public int memberType;//  1是工人   4是组长
    public String qrcode;
    public String confirmText;  // 修改签到记录说明

    public boolean newFlag; // 是否是新增班组人员

    public Object contractFlag;
    public int policyNum;
    public String policyId;
    public String startTime;// 开始时间

    public String checkTransferErrorMsg;//错误原因显示
    public boolean checkTransferFlag;//校验转移超级管理
    public float totalWorkValue;      //生成订单显示是几工天
    @Deprecated
    public float overtimeWorkValue;
    public String evidenceURLDIY;
    public String shareUrl;
    public String intro;
    //0待确认 ,1已确认
    public int workerConfirmStatus;


    //状态
    public int status;

    //黑名单
    public List<String> evidenceFileList;//证据图片
    public List<BlacklistTagBean> blackTagList;//用户关联黑名单标签
    /**
     * Created non-null so that initBlacklistTag can append to it and getBlacklistTagId can iterate
     * it without a null check; it holds copies of the tag groups, not the caller's objects.
     */
    public List<TagGroupBean> showBlacklistTagDIY = new ArrayList<>(); //UI显示
    /**
     * Picked people for the blacklist flow. Entries with id 0 survive setPickWorkers, while
     * entries with a real id are replaced.
     */
    private List<UserBean> pickWorkersDIY = new ArrayList<>();

    //评价
    public List<RateTagBean> rateTagList;// 工人被评价获得的标签
    public List<String> tags; //评价标签列表

    /**
     * 工人评价
     */
    public String content;
    /**
     * Both scores start at 2 for a new rating.
     */
    public int qualityScore = 2;
    public int efficiencyScore = 2;

    public int realNameAuthState; //实名认证审核状态（0-未认证 1-已提交 2-认证成功 4-认证拒绝）

    public String description;

    public boolean adjustFlag;
    public boolean appUserFlag;
    public int applyStatus;
    public boolean authFlag;
    public long authId;
    public String avatar;
    public int beRateCount;
    public String birth;
    public int blackCount;
    public long blackId;
    public int borrowStatus;//2 已借出 3 借入
    public boolean canRateFlag;
    public String classNameDIY;
    public float comprehensiveScore;
    public boolean continuousOvertimeFlag;
    public String contractId;
    public int contractStatus;
    public String createTime;
    public String email;
    public String errorMsg;
    public boolean groupManagerFlag;
    public boolean groupMemberFlag;
    public int groupMemberType;
    public boolean hasMyBankAccount;
    public boolean hasReceiverPayAccount;
    public float height;
    public String hometown;
    public ImTokenBean imToken;
    public float inAmount;
    public int inFenceDurationMinute;
    public double inviteCommissionAmount;
    public boolean isSelect;
    public String joinTime;
    public boolean lateFlag;
    public double monthPayAmount;
    public boolean offJobFlag;
    public boolean onlineFlag;
    public int orderType;
    public float outAmount;
    public int outFenceCount;
    public int outFenceDurationMinute;
    @Deprecated
    public String outPolicyNo;
    public String payStatus;
    public String payStatusText;
    public List<PayRecordBean> payUserWagesPayRecordList;
    public double payableAmount;
    public int percentageScore;
    public String policyNo;
    public List<CertDetailBean> proOperationCertList;
    public long projectGroupMemberId;
    public long projectId;
    public long projectJoinId;
    public long projectMemberBorrowId;
    public long projectMemberId;
    public String projectName;
    public String projectNames;
    public long projectOrderId;
    public long projectPieceOrderApplyId;
    public long projectSignInConfirmId;
    public long projectSignInDayRecordId;
    public long projectSignInRecordId;
    public long projectTaskId;
    public long projectTaskRateId;
    public List<String> projectUserTag;
    public int rateCount;
    public float rateScore;
    public boolean receiptPayAccountFlag;
    public String receiverAccount;
    public long settlementId;
    public int signInDays;
    public boolean subscribeWxMpFlag;
    public List<TagBean> tagItemList;
    //上班、加班的时间明细
    @SerializedName(value = "timePeriodDetailList", alternate = "correctionTimeList")
    public List<SigninMonthlyBean.TimeDetailBean> timePeriodDetailList;
    public float totalAmount;
    public double totalWageAmount;
    public double unPayAmount;
    public List<SkillLevelBean> userCertList;
    public List<SkillLevelBean> userProfCertList;
    public float userProfileRate;
    public int userResumeStatus;
    public List<WorkExperienceBean> workExperienceList;

    /**
     * Builds a placeholder item with no id (0) whose display name is ADD_USER, because getName
     * returns realName first. extractId skips it, since it drops id 0.
     */
    public static UserBean createAdd() {
        UserBean userBean = new UserBean();
        userBean.realName = ADD_USER;
        return userBean;
    }

    /**
     * Same as createAdd, but the placeholder shows DELETE_USER.
     */
    public static UserBean createDelete() {
        UserBean userBean = new UserBean();
        userBean.realName = DELETE_USER;
        return userBean;
    }

    public static final String ADD_USER = "添加";
    public static final String DELETE_USER = "移除";

    /**
     * Code 2 means approved, matching the states listed on realNameAuthState.
     */
    public static boolean isAuth(int authStatus) {
        return authStatus == 2;
    }

    /**
     * Code 0 is male and 1 is female; every other code, including the 2 that getSexPar produces,
     * reads as not chosen.
     */
    public static String getSexT(int sex) {
        switch (sex) {
            case 0:
                return "男";
            case 1:
                return "女";
            default:
                return "未选择";
        }
    }

    /**
     * The inverse of getSexT. Any other text maps to 2, which is what unknownSex checks for. sex
     * must not be null, because a switch on a null String throws NullPointerException.
     */
    public static int getSexPar(String sex) {
        switch (sex) {
            case "男":
                return 0;
            case "女":
                return 1;
            default:
                return 2;
        }
    }

    public static boolean isCEO(int type) {
        return type == ROLE_CEO;
    }

    /**
     * The literal 8 is the manager code, ROLE_MANAGER and ROLE_ORG_MANAGER.
     */
    public static boolean isLeader(int type) {
        return type == 8;
    }//劳务经理

    public static boolean isWorkerRole(long type) {
        return type == ROLE_WORKER;
    }

    /**
     * Compares against the project finance code (32), not ROLE_ORG_FINANCE (16).
     */
    public static boolean isFinance(int type) {
        return type == ROLE_FINANCE;
    }//财务

    /**
     * Compares a memberType value, where 4 means team leader; it does not read roleType's
     * organisation codes.
     */
    public static boolean haveManagerPermission(int roleType) {
        return MEMBER_MANAGER == roleType;
    }

    public static boolean haveWorkerPermission(int roleType) {
        return MEMBER_WORKER == roleType;
    }

    /**
     * Gives the display name from getName, so string-based views such as adapters show the
     * person's name.
     */
    @Override
    public String toString() {
        return getName();
    }

    public String getCity() {
        return areaName;
    }

    public String getProjectNames() {
        // Shows the placeholder "无" when the project list is null or empty.
        return TextUtils.isEmpty(projectNames) ? "无" : projectNames;
    }

    public boolean initApplyJob() {
        // True only for a positive userResumeStatus, so 0 and negative values both count as no
        // resume.
        return userResumeStatus > 0;
    }


    /**
     * 按名字搜索,phoneStrict 为 true 时还按手机号搜索
     */
    public boolean query(String value, boolean phoneStrict) {
        // An empty or null search value never matches. The name is tested first with contains.
        // Only when the name misses, phoneStrict is set and the value starts with "1" is
        // phoneNumber searched. Example: value "138" matches a phone "13812345678" only when
        // phoneStrict is true.
        if (!TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(getName()) && getName().contains(value)) {
                return true;
            } else if (phoneStrict && value.startsWith("1")) {
                return !TextUtils.isEmpty(phoneNumber) && phoneNumber.contains(value);
            }
        }
        return false;
    }

   //是否有收款账户
    public boolean havePayAccount(){
        return hasReceiverPayAccount;
    }

    /**
     * Builds a label from the time-period bits. Each matching part appends a word plus a space,
     * and then the last space is trimmed. Example: AM and overtime bits give "(上午 加班)". The noon
     * bit adds no word of its own; it shows as 加班 through haveOtherTime. timePeriod 0 yields "".
     */
    public String getPeriod() {
        String period = "";

        if (timePeriod > 0) {
            period = "(";
            if (haveAM()) {
                period += "上午" + " ";
            }
            if (havePM()) {
                period += "下午" + " ";
            }
            if (haveOtherTime()) {
                period += "加班" + " ";
            }
            period = period.substring(0, period.length() - 1);
            period += ")";
        }
        return period;
    }

    public boolean haveAM() {
        // The masking requires every bit of the constant to be set, not just any one of them.
        return (timePeriod & OrderBean.WORK_AM) == OrderBean.WORK_AM;
    }

    public boolean havePM() {
        return (timePeriod & OrderBean.WORK_PM) == OrderBean.WORK_PM;
    }

    public boolean haveOvertime() {
        return (timePeriod & OrderBean.WORK_OVERTIME) == OrderBean.WORK_OVERTIME;
    }

    public boolean haveNoon() {
        return (timePeriod & OrderBean.WORK_NOON) == OrderBean.WORK_NOON;
    }

    /**
     * Noon work is grouped with overtime for display purposes.
     */
    public boolean haveOtherTime() {
        return haveOvertime() || haveNoon();
    }

    /**
     * A difference is only reported for class orders. Any other order returns false even when
     * timePeriod differs from building_time.
     */
    public boolean haveTimeDiff(int building_time, boolean isClassOrder) {
        return isClassOrder && timePeriod != building_time;
    }

    /**
     * The second parameter is the class-order flag passed to haveTimeDiff; the period suffix is
     * appended only when that method reports a difference.
     */
    public String getShowNameTimeDiff(int building_time, boolean orderType) {
        if (haveTimeDiff(building_time, orderType)) {
            return getName() + getPeriod();
        }
        return getName();
    }

    public boolean isClassOrder() {
        return orderType == 2;
    }

    public List<TagGroupBean> getBlackList() {
        return showBlacklistTagDIY;
    }

    //是否被加入黑名单的记录
    public boolean haveBlacklistRecord() {
        return blackCount > 0;
    }

    /**
     * 黑名单拍照方法的回显
     * @return
     */
    public List<String> getBlackListImages() {
        if (evidenceFileList == null) {
            evidenceFileList = new ArrayList<>();
        }
        return evidenceFileList;
    }


    /**
     * Wraps the target user in a fresh holder bean: the user goes into the holder's pick list, and
     * the holder gets copies of the tag groups. The holder has no blackTagList, so no tag starts
     * selected and no sorting happens. The result is a one-element list holding the holder.
     */
    public static List<UserBean> newBlacklist(List<TagGroupBean> tags, UserBean userBean) {
        UserBean blackList = new UserBean();
        blackList.evidenceFileList = new ArrayList<>();
        blackList.inserPickWorkers(userBean);
        return blackList.initBlacklistTag(tags, false);
    }

    /**
     * @param list
     * @param removeEmpty 是否对标签排序
     */
    public List<UserBean> initBlacklistTag(List<TagGroupBean> list, boolean removeEmpty) {
        // Returns a one-element list holding this bean, for list adapters. Tag copies are appended
        // to showBlacklistTagDIY, so calling again adds the groups a second time.
        List<UserBean> mPickReasons = new ArrayList<>();
        mPickReasons.add(this);

        if (list != null && list.size() > 0) {
            // 深copy
            for (TagGroupBean pickReasonBean : list) {
                // copy() gives each bean its own group objects, so ticking tags here leaves the
                // shared list passed in unchanged.
                showBlacklistTagDIY.add(pickReasonBean.copy());
            }
            // 勾选已关联的黑名单标签
            if (blackTagList != null && blackTagList.size() > 0) {
                // Builds the ids of tags already linked to this user. Any item whose tagId is
                // among them is pre-selected, so an edit screen opens with the earlier choices
                // ticked.
                List<Long> tagIds = BlacklistTagBean.getIdList(blackTagList);
                for (TagGroupBean tagGroupBean : showBlacklistTagDIY) {

                    if (tagGroupBean.tagItemList != null && tagGroupBean.tagItemList.size() > 0) {
                        for (TagBean itemBean : tagGroupBean.tagItemList) {
                            if (tagIds.contains(itemBean.tagId)) {
                                itemBean.setSelected(true);
                            }
                        }
                        // Despite its name, removeEmpty only decides whether each group's items
                        // are sorted by TagBean's natural order. It removes nothing, and it runs
                        // only when linked tags exist.
                        if (removeEmpty) {
                            Collections.sort(tagGroupBean.tagItemList);
                        }
                    }
                }
            }
        }

        return mPickReasons;
    }

    /**
     * 获取所有被选中的黑名单标签Id
     */
    public List<Long> getBlacklistTagId() {
        // Walks every copied group in order and collects the tagId of each selected item; groups
        // with no items add nothing, and nothing selected gives an empty list.
        List<Long> rs = new ArrayList<>();

        for (TagGroupBean pickReasonBean : showBlacklistTagDIY) {
            if (pickReasonBean.tagItemList != null && pickReasonBean.tagItemList.size() > 0) {
                for (TagBean itemBean : pickReasonBean.tagItemList) {
                    if (itemBean.getSelected()) {
                        rs.add((itemBean.tagId));
                    }
                }
            }
        }

        return rs;
    }

    public List<UserBean> getPickWorkers() {
        return pickWorkersDIY;
    }

    /**
     * 移除已有 id 的人员后加入新选的人员
     * @param pickWorkers
     */
    public void setPickWorkers(List<UserBean> pickWorkers) {
        // A null or empty list leaves the current picks untouched. Otherwise every entry with a
        // non-zero id is removed, entries with id 0 such as createAdd placeholders are kept, and
        // the new people are appended after them.
        if (pickWorkers != null && pickWorkers.size() > 0) {
            for (int i = 0; i < pickWorkersDIY.size(); i++) {
                if (pickWorkersDIY.get(i).id != 0) {
                    // Removing shifts later entries down one index, so i is stepped back to check
                    // the entry that moved into slot i.
                    pickWorkersDIY.remove(i);
                    i--;
                }
            }
            pickWorkersDIY.addAll(pickWorkers);
        }
    }

    /**
     * Ignores null; duplicates are not checked, so adding the same user twice lists them twice.
     */
    public void inserPickWorkers(UserBean userBean) {
        if (null != userBean) {
            pickWorkersDIY.add(userBean);
        }
    }

    /**
     * 当前是否离场
     *
     * @return
     */
    public boolean isOffsite() {
        return curGpsDurationType == SITE_STATUS_OFFSITE;
    }

    /**
     * 当前是否离线
     * @return
     */
    public boolean isOffline() {
        return curGpsDurationType == SITE_STATUS_OFFLINE;
    }

    /**
     * 限制最大最小高度
     *
     * @param minMeters
     * @param maxMeters
     * @return
     */
    public float getElevations(float minMeters, float maxMeters) {
        // Clamps height into [minMeters, maxMeters] and writes the clamped value back into the
        // field. Example: height 5 with bounds 10..100 leaves height at 10 and returns 10.
        if (height < minMeters) {
            height = minMeters;
        } else if (height > maxMeters) {
            height = maxMeters;
        }
        return height;
    }

    /**
     * 由 gps 解析出的位置
     */
    private LatLng locationDIY;

    public LatLng getLocationDIY() {
        // Parses gps once and caches the result. While gps is empty the result stays null and the
        // parse is tried again on the next call; once a value is cached, later changes to gps are
        // not picked up.
        if (locationDIY == null && !TextUtils.isEmpty(gps)) {
            locationDIY = LocationUtils.newLatLng(gps);
        }
        return locationDIY;
    }

    /**
     * 是否转移超级管理校验
     *
     * @return
     */
    public boolean transferCeo() {
        // Shows the server's error text as a toast when the transfer check failed, then returns
        // the flag so the caller can stop.
        if (!checkTransferFlag) {
            ToastUtil.shortToast(checkTransferErrorMsg);
        }
        return checkTransferFlag;
    }

    //分包处理中
    public boolean isApplySubpackage(){
        return applyStatus == 1;
    }


    /**
     * Both lent-out (2) and borrowed-in (3) count as a loan; 0 and 1 do not.
     */
    public boolean haveLoan() {
        return borrowStatus > 1;
    }

    /**
     * Only a worker who is lent out (2) is excluded from picking; every other borrow state may be
     * picked.
     */
    public boolean loanPick() {
        return borrowStatus != 2;
    }

    /**
     * Only states 2 and 3 have labels; any other value gives "".
     */
    public String getLoanText() {
        switch (borrowStatus) {
            //借出
            case 2:
                return "已借出";
            //借入
            case 3:
                return "借入";
        }
        return "";
    }

    public String getApplyText() {
        switch (borrowStatus) {
            //借出
            case 2:
                return "查看去向";
            //借入
            case 3:
                return "查看来源";
        }
        return "";
    }

    /**
     * totalWorkValue is a float, so whole numbers print with ".0". Example: name A with 2 gives "A
     * (2.0工天)".
     */
    public String getOrderWorkDay() {
        return getName() + " (" + totalWorkValue + "工天)";
    }

    /**
     * 是否可以选择的
     *
     * @return
     */
    public boolean pickEnable() {
        // Both conditions must hold: a repair application is allowed and the worker has not
        // confirmed yet.
        return repairApplyFlag && !confirmed();
    }

    //邀约状态
    public int workerInvitedStatus;

    /**
     * 需要修改工人总数量
     *
     * @return
     */
    public int getModifyWorkersCount() {
        // The list is created non-null, but it is a public field that can be replaced, so null
        // counts as zero.
        return unifyModifyWorkerListDIY != null ? unifyModifyWorkerListDIY.size() : 0;
    }

    /**
     * 需要修改工人姓名
     *
     * @return
     */
    public String getModifyWorkersName() {
        // Every name is followed by a space, the last one included; an empty list gives "".
        String name = "";
        if (unifyModifyWorkerListDIY != null) {
            for (UserBean bean : unifyModifyWorkerListDIY) {
                name = name.concat(bean.getName()).concat(" ");
            }
        }
        return name;
    }

    //需要统一修改的工人
    public List<UserBean> unifyModifyWorkerListDIY = new ArrayList<>();

    //签到状态汇总
    public List<AttendManageBean.DaySummaryBean> signInStatusSummaryList;
    //签到异常状态集合
    public List<Integer> signInStatusList;

    /**
     * Returns the first summary whose signInStatus equals status, or null when the list is absent
     * or has no match.
     */
    public AttendManageBean.DaySummaryBean getSignInStatus(int status) {
        if (signInStatusSummaryList != null) {
            for (AttendManageBean.DaySummaryBean bean : signInStatusSummaryList) {
                if (bean.signInStatus == status) {
                    return bean;
                }
            }
        }
        return null;
    }

    public boolean containSignInStatus(int targetStatus) {
        if (signInStatusList != null) {
            // The int is boxed, so contains matches equal Integer values.
            return signInStatusList.contains(targetStatus);
        }
        return false;
    }

    /**
     * Copies the first work and first overtime detail into the editable fields, turning times from
     * HH:mm:ss into HH:mm; missing times become "". The DIY copies are taken last, so they start
     * equal to the values just read. With no details, they copy whatever workValue and
     * overtimeWorkValue already held. Call this before any change check.
     */
    public UserBean initWorkerDay() {
        SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
        if (worktime != null) {
            workValue = worktime.workValue;
            ondutyTimeDIY = TextUtils.isEmpty(worktime.startTime) ? "" : StringUtils.formatTime(worktime.startTime, "HH:mm:ss", "HH:mm");
            offdutyTimeDIY = TextUtils.isEmpty(worktime.endTime) ? "" : StringUtils.formatTime(worktime.endTime, "HH:mm:ss", "HH:mm");
        }

        SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
        if (overtime != null) {
            overtimeWorkValue = overtime.overtimeWorkValue;
            ondutyOverTimeDIY = TextUtils.isEmpty(overtime.startTime) ? "" : StringUtils.formatTime(overtime.startTime, "HH:mm:ss", "HH:mm");
            offdutOveryTimeDIY = TextUtils.isEmpty(overtime.endTime) ? "" : StringUtils.formatTime(overtime.endTime, "HH:mm:ss", "HH:mm");
        }

        workValueDIY = workValue;

        overtimeWorkValueDIY = overtimeWorkValue;

        return this;
    }

    /**
     * Exact float comparison against the value captured by initWorkerDay; any edit, even one that
     * is later changed back to a nearby float, counts.
     */
    public boolean changeWorkValue() {
        return workValueDIY != workValue;
    }

    public boolean changeWorkValueAPI() {
        // While the work record is unconfirmed, or missing, the edit check compares the DIY value.
        // Otherwise the record's own change() decides, and it is read from the first non-overtime
        // entry, the same one getWorktime returns.
        if (confirmStatusInit(1)) {
            return changeWorkValue();
        }
        if (timePeriodDetailList != null) {
            for (SigninMonthlyBean.TimeDetailBean time : timePeriodDetailList) {
                if (!time.isOvertime()) {
                    return time.change();
                }
            }
        }
        return false;
    }

    public boolean changeOvertimeWorkValue() {
        return overtimeWorkValueDIY != overtimeWorkValue;
    }


    public boolean changeOvertimeWorkValueAPI() {
        // The overtime counterpart of changeWorkValueAPI: confirmStatusInit(2) picks between
        // comparing the DIY value and asking the first overtime entry's change().
        if (confirmStatusInit(2)) {
            return changeOvertimeWorkValue();
        }
        if (timePeriodDetailList != null) {
            for (SigninMonthlyBean.TimeDetailBean time : timePeriodDetailList) {
                if (time.isOvertime()) {
                    return time.change();
                }
            }
        }
        return false;
    }

    /**
     * type 1 means work time and any other value means overtime. With diy set, the edited copy is
     * returned; otherwise the value is read from the detail record, or 0 when that record is
     * missing.
     */
    public float getWorkValue(int type, boolean diy) {

        if (diy) {
            if (type == 1) {
                return workValueDIY;
            } else {
                return overtimeWorkValueDIY;
            }
        }

        if (type == 1) {
            SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
            if (worktime != null) {
                return worktime.workValue;
            }
        } else {
            SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
            if (overtime != null) {
                return overtime.overtimeWorkValue;
            }
        }

        return 0f;
    }


    /**
     * Looks up the work (type 1) or overtime record and returns its confirmer name; a missing
     * record gives "".
     */
    public String getConfirmName(int type) {
        if (type == 1) {
            SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
            if (worktime != null) {
                return worktime.getConfirmName();
            }
        } else {
            SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
            if (overtime != null) {
                return overtime.getConfirmName();
            }
        }
        return "";
    }

    public String getConfirmTime(int type) {
        if (type == 1) {
            SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
            if (worktime != null) {
                return worktime.getConfirmTime();
            }
        } else {
            SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
            if (overtime != null) {
                return overtime.getConfirmTime();
            }
        }
        return "";
    }

    /**
     * Reads the bean-level workerConfirmStatus. getConfirmStatusText reads the work record's own
     * status, which can differ.
     */
    public boolean confirmed() {
        return workerConfirmStatus == 1;
    }

    /**
     * Only the first non-overtime entry is ever used; later work entries are ignored by every
     * helper here.
     */
    private SigninMonthlyBean.TimeDetailBean getWorktime() {
        if (timePeriodDetailList != null) {
            for (SigninMonthlyBean.TimeDetailBean time : timePeriodDetailList) {
                if (!time.isOvertime()) {
                    return time;
                }
            }
        }
        return null;
    }

    private SigninMonthlyBean.TimeDetailBean getOvertime() {
        if (timePeriodDetailList != null) {
            for (SigninMonthlyBean.TimeDetailBean time : timePeriodDetailList) {
                if (time.isOvertime()) {
                    return time;
                }
            }
        }
        return null;
    }

    /**
     * True only when both the work and overtime records are in their initial confirm state; a
     * missing record counts as initial.
     */
    public boolean confirmStatusInit() {
        return confirmStatusInit(1) && confirmStatusInit(2);
    }

    public boolean confirmStatusInit(int type) {
        if (type == 1) {
            SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
            if (worktime != null) {
                return worktime.confirmStatusInit();
            }
        } else {
            SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
            if (overtime != null) {
                return overtime.confirmStatusInit();
            }
        }
        // A missing record reports true, so callers treat "no record" like "not yet confirmed".
        return true;
    }

    /**
     * Unlike confirmStatusInit, a missing record here reports false, meaning no change.
     */
    public boolean confirmChange(int type) {
        if (type == 1) {
            SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
            if (worktime != null) {
                return worktime.change();
            }
        } else {
            SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
            if (overtime != null) {
                return overtime.change();
            }
        }
        return false;
    }

    /**
     * @param edit API/DIY
     * @param type
     * @param cause
     */
    public void setCause(boolean edit, int type, String cause) {
        // When edit is true the cause is written onto the detail record and is silently dropped if
        // that record is missing. When it is false, it goes to remarkDIY for type 1 and
        // remarkOvertimeDIY for any other type.
        if (edit) {
            if (type == 1) {
                SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
                if (worktime != null) {
                    worktime.remark = cause;
                }
            } else {
                SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
                if (overtime != null) {
                    overtime.remark = cause;
                }
            }
        } else {
            if (type == 1) {
                remarkDIY = cause;
            } else {
                remarkOvertimeDIY = cause;
            }
        }
    }

    /**
     * Reads from the same place setCause writes to. Only the edit path with a missing record
     * returns ""; the DIY path can return null, which haveCause handles through TextUtils.isEmpty.
     */
    public String getCause(boolean edit, int type) {
        if (edit) {
            if (type == 1) {
                SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
                if (worktime != null) {
                    return worktime.remark;
                }
            } else {
                SigninMonthlyBean.TimeDetailBean overtime = getOvertime();
                if (overtime != null) {
                    return overtime.remark;
                }
            }
        } else {
            if (type == 1) {
                return remarkDIY;
            } else {
                return remarkOvertimeDIY;
            }
        }

        return "";
    }

    public boolean haveCause(boolean edit, int type) {
        String value = getCause(edit, type);
        return !TextUtils.isEmpty(value);
    }

    /**
     * Driven by the work record's status only; an overtime-only bean, or a status other than 0 or
     * 1, gives "".
     */
    public String getConfirmStatusText() {
        SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
        if (worktime != null) {
            switch (worktime.workerConfirmStatus) {
                case 0:
                    return "工人待确认";
                case 1:
                    return "工人已确认";
            }
        }
        return "";
    }

    /**
     * Pending (0), missing and unknown statuses all share the neutral color; only confirmed (1)
     * uses the highlight color.
     */
    public int getConfirmStatusTextColor() {
        SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
        if (worktime != null) {
            switch (worktime.workerConfirmStatus) {
                case 0:
                    return ConstantsColor.hometab_n;
                case 1:
                    return ConstantsColor.yellow_color_4;
            }
        }
        return ConstantsColor.hometab_n;
    }

    /**
     * Returns 0 when there is no work record or the status is unknown, so callers must not pass
     * that value as a real drawable id.
     */
    public int getConfirmStatusBackground() {
        SigninMonthlyBean.TimeDetailBean worktime = getWorktime();
        if (worktime != null) {
            switch (worktime.workerConfirmStatus) {
                case 0:
                    return R.drawable.shape_gray_miss_right_bg_23;
                case 1:
                    return R.drawable.shape_yellow_miss_right_bg_10;
            }
        }
        return 0;
    }

    /**
     * Read by pickEnable together with the worker's confirm state.
     */
    public boolean repairApplyFlag;

    /**
     * 获取交易证明的
     *
     * @param back
     */
    public void getevidenceURL(Context mContext, DialogUtils.StringCallBack back) {
        // A null callback makes this do nothing. Without subOrderId a toast is shown and the
        // callback never fires. A cached URL is returned at once; otherwise the callback runs
        // later, from the helper's result, and only on success, so a failure shows a toast and no
        // result.
        if (back != null) {
            if (!TextUtils.isEmpty(subOrderId)) {
                if (!TextUtils.isEmpty(evidenceURLDIY)) {
                    back.onResult(evidenceURLDIY);
                } else {// 注意 evidenceURLDIY 会因为这个回显一直是第一次的旧数据
                    // A successful URL is cached on this bean, so later calls reuse it without
                    // asking the server again.
                    PayHelper.getPayEvidence(mContext, subOrderId, (succeed, message, url) -> {
                        if (succeed) {
                            evidenceURLDIY = url;
                            back.onResult(evidenceURLDIY);
                        } else {
                            ToastUtil.shortToast(message);
                        }
                    });
                }
            } else {
                ToastUtil.shortToast("凭证数据缺失");
            }

        }
    }

    /**
     * 是否指定办理政策
     */
    public boolean policySucceed() {
        // "0" is treated like no policy, so both an empty id and "0" return false.
        return !TextUtils.isEmpty(policyId) && !"0".equals(policyId);
    }

    /**
     * 是否已经确认薪资
     *
     * @return
     */
    public boolean isConfirmSalary() {
        return confirmStatus == 1;
    }

    public String getSexT() {
        return getSexT(sex);
    }

    public boolean isFemale(){
        return sex == 1;
    }

    public boolean unknownSex(){
        return sex == 2;
    }

    ////////////////////////////绑定账号信息/////////////////////////////

    public List<AuthPlatformListBean> authPlatformList;

    /**
     * One bound third-party account. idX is filled from the JSON key id so that it does not take
     * the outer bean's id mapping.
     */
    public static class AuthPlatformListBean {
        //名称
        public String name;
        //绑定时间
        public String bindTime;
        //渠道
        public String platform;
        @SerializedName("id")
        public long idX;
    }

    /**
     * 获取账号信息
     *
     * @param channel
     * @return
     */
    public AuthPlatformListBean getOther(String channel) {
        if (authPlatformList != null) {
            for (AuthPlatformListBean authPlatform : authPlatformList) {
                // channel must be non-null because equals is called on it; the first account whose
                // platform matches is returned, and null is returned otherwise.
                if (channel.equals(authPlatform.platform)) {
                    return authPlatform;
                }
            }
        }
        return null;
    }

    public boolean haveAlipay() {
        return getOther(ALIPAY) != null;
    }

    public String getAlipayName() {
        AuthPlatformListBean bean = getOther(ALIPAY);
        return bean != null ? bean.name : "";
    }

    public boolean haveWechat() {
        return getOther(WEHCHAT) != null;
    }

    public String getWechatName() {
        AuthPlatformListBean bean = getOther(WEHCHAT);
        return bean != null ? bean.name : "";
    }

    public boolean haveQQ() {
        return getOther(QQ) != null;
    }

    public boolean isAuth() {
        return isAuth(realNameAuthState);
    }

    /**
     * States other than 0, 1, 2 and 4 leave the text empty. Only the rejected state (4) is drawn
     * red. A null view skips the display entirely.
     */
    public void setAuthStatus(TextView ime) {
        String value = "";
        switch (realNameAuthState) {
            case 0:
                value = "未认证";
                break;
            case 1:
                value = "审核中...";
                break;
            case 2:
                value = "已认证";
                break;
            case 4:
                value = "审核未通过";
                break;
        }

        if (ime != null) {
            ime.setText(value);
            ime.setTextColor(realNameAuthState == 4 ? ConstantsColor.red_color_2 : ConstantsColor.hometab_n);
        }
    }

    /**
     * Falls back through realName, then nickname, then name, skipping any that are null or empty;
     * "" when all three are blank.
     */
    public String getName() {
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        } else if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    /**
     * Uses ASCII parentheses; getRoleStr uses full-width ones. An empty id card gives "" with or
     * without brackets.
     */
    public String getIdCard(boolean brackets) {
        if (brackets) {
            return !TextUtils.isEmpty(idCard) ? "(" + idCard + ")" : "";
        } else {
            return !TextUtils.isEmpty(idCard) ? idCard : "";
        }
    }



    public String getReceiverAccount(){
        return !TextUtils.isEmpty(receiverAccount) ? receiverAccount : "";
    }

    public String getPhone(boolean brackets) {
        if (brackets) {
            return !TextUtils.isEmpty(phoneNumber) ? "(" + phoneNumber + ")" : "";
        } else {
            return !TextUtils.isEmpty(phoneNumber) ? phoneNumber : "";
        }
    }

    /**
     * The whole pinyin string is the side-bar key, with "#" as the bucket for missing pinyin.
     */
    @Override
    public String getSideTitle() {
        return TextUtils.isEmpty(pinyin) ? "#" : pinyin;
    }

    /**
     * Returns the same key as the side bar, so comparisons and the index agree.
     */
    @Override
    protected String getCompare() {
        return getSideTitle();
    }

    public static void sortWorkers(List<UserBean> workerBeans){
        if(workerBeans != null){
            // Sorts in place by orderNum ascending. Ties go to the higher groupMemberType first,
            // then the side title. Example: equal orderNum, A has groupMemberType 2 and B has 1:
            // o2-o1 = 1-2 = -1, so A comes first.
            Collections.sort(workerBeans, (o1, o2) -> {
                        if(o1.orderNum == o2.orderNum){
                            int result =(o2.groupMemberType - o1.groupMemberType);
                            if ( result!= 0) {
                                return result;
                            } else {
                                return o1.getSideTitle().compareTo(o2.getSideTitle());
                            }
                        }
                        return o1.orderNum - o2.orderNum;
                    }
            );
        }
    }

    /*////////////////////////////////////////////////////////////////*/

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Declared public so callers can copy a bean; the copy comes from the superclass clone,
        // which this class's Cloneable declaration lets Object.clone perform.
        return super.clone();
    }
    /**
     * An optional group header text; getTilte uses it in place of the pinyin key when it is set.
     */
    public String showTitleDIY;
    public void setTilte(String tilte) {
        showTitleDIY = tilte;
    }

    @Override
    public String getTilte() {
        return TextUtils.isEmpty(showTitleDIY) ? getSideTitle() : showTitleDIY;
    }

    /**
     * Groups list items by their order, so workers of the same projectOrderId share a group.
     */
    @Override
    public long getGroupIDDIY() {
        return projectOrderId;
    }

    public static List<Long> extractId(List<UserBean> workerBeans) {
        List<Long> rs = new ArrayList<>();
        if (workerBeans != null) {
            for (UserBean workerBean : workerBeans) {
                // id 0 marks placeholders and unsaved people, so they are left out; duplicates and
                // order are kept.
                if (workerBean.id != 0) {
                    rs.add(workerBean.id);
                }
            }
        }
        return rs;
    }

    /**
     * @param sendFrom
     * @param maxCount 超过时只显示前 maxCount 个名字加总人数
     * @return
     */
    public static String extractName(List<UserBean> sendFrom, int maxCount) {
        StringBuilder builder = new StringBuilder();
        if (sendFrom != null && !sendFrom.isEmpty()) {
            // Shortening applies only when maxCount is positive and smaller than the list.
            // Example: five people and maxCount 2 give "A、B等5人". maxCount 0, or any count at or
            // above the size, lists every name.
            if (maxCount > 0 && maxCount < sendFrom.size()) {

                for (int i = 0; i < maxCount; i++) {
                    builder.append(sendFrom.get(i).getName());
                    builder.append("、");
                }

                // The loop always leaves a trailing "、", so this replaces it with the total count.
                if (builder.toString().endsWith("、")) {
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("等");
                    builder.append(sendFrom.size());
                    builder.append("人");
                }

            } else {
                for (UserBean userName : sendFrom) {
                    builder.append(userName.getName());
                    builder.append("、");
                }

                // Removes the separator left after the last name.
                if (builder.toString().endsWith("、")) {
                    builder.deleteCharAt(builder.length() - 1);
                }

            }

        }
        return builder.toString();
    }

    /**
     * 判断容器中是否存在当前ID的元素
     *
     * @param workers
     * @param workerId
     * @return
     */
    public static UserBean existWorker(List<UserBean> workers, long workerId) {
        // Returns the first worker with a matching id, or null when the list is null or has none.
        if (workers != null) {
            for (UserBean worker : workers) {
                if (worker.id == workerId) {
                    return worker;
                }
            }
        }
        return null;
    }


    /**
     * 是否组织管理者
     *
     * @return
     */
    public boolean isOrgCEO() {
        return roleType == ROLE_ORG_CEO;
    }

    //是否班组长
    public boolean isClassLead() {
        // Any one of three signals marks a leader: project role 16, groupMemberType 2, or the
        // manager flag.
        return roleType == ROLE_CLASS  || groupMemberType == 2 || groupManagerFlag;
    }

    public boolean isClassMember() {
        return groupMemberFlag;
    }

    /**
     * Maps the team membership onto the project role codes: a groupMemberType of 2 becomes
     * ROLE_CLASS (16), and anything else becomes the default 1.
     */
    public void roleClass2Project() {
        if (groupMemberType == 2) {
            roleType = UserBean.ROLE_CLASS;
        } else {
            roleType = 1;
        }
    }

    //------------------------------------------------------------------------------------
    //角色及角色权限

    /**
     * @param withSymbol 加括号
     * @return
     */
    public String getRoleStr(boolean withSymbol, boolean isClassOrder) {
        // For class orders an empty role falls back to a leader label taken from isClassLead, with
        // full-width brackets when withSymbol is set; other members get "".
        String role = getRoleStr(roleType, roleName, withSymbol);

        if(isClassOrder && TextUtils.isEmpty(role)){
           return isClassLead() ? withSymbol ? "（班组长）" : "班组长" : "";
        }

        return role;

    }

    /**
     * @param type
     * @param withSymbol 加括号
     * @return
     */
    public static String getRoleStr(int type, String roleName, boolean withSymbol) {
        String role;
        // Role 1 is the default and is never labelled, even when a roleName is present; an empty
        // roleName also gives "".
        if (TextUtils.isEmpty(roleName) || type == 1) {
            role = "";
        } else {
            role = roleName;
            if (withSymbol) {
                role = "（" + role + "）";
            }
        }
        return role;
    }

    public boolean isCEO() {
        return isCEO(roleType);
    }

    public boolean isLeader() {
        return isLeader(roleType);
    }

    public boolean isWorker() {
        // A role of 1 alone is not enough: a group manager with role 1 is not counted as a worker.
        return isWorkerRole(roleType) && !groupManagerFlag;
    }

    /**
     * 是否为已选择的性别
     *
     * @return
     */
    public static boolean checkSex(int sex) {
        // Only 0 and 1 count as a chosen sex; 2 and any other code mean unset.
        return sex == 0 || sex == 1;
    }

    /**
     * 是否在场
     *
     * @param value
     * @return
     */
    public static String getOffsiteText(int value) {
        // Values outside the three site codes give "", for example a status of 0 from a bean that
        // was never filled.
        switch (value) {
            case SITE_STATUS_ONSITE:
                return "在场";
            case SITE_STATUS_OFFSITE:
                return "离场";
            case SITE_STATUS_OFFLINE:
                return "离线";
            default:
                return "";
        }
    }

    public static class BlacklistTagBean {
        public long blackId;
        public long categoryId;
        public String categoryName;
        public String tag;
        public long tagId;
        public long userId;

        /**
         * Keeps list order and duplicates; a null list gives an empty one. initBlacklistTag uses
         * the result for pre-selection.
         */
        public static List<Long> getIdList(List<BlacklistTagBean> tagBeans) {
            List<Long> rs = new ArrayList<>();
            if (tagBeans != null) {
                for (BlacklistTagBean tagBean : tagBeans) {
                    rs.add(tagBean.tagId);
                }
            }
            return rs;
        }
    }

    /**
     * One rating tag received by a worker, with how often it was given and whether it counts as a
     * favourable rating.
     */
    public static class RateTagBean {
        public int count;
        public boolean favourableRateFlag;
        public String tag;
    }
}
