package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.Date;
import java.util.List;

/**
 * 消息详情
 */
public class MessageDesBean implements GroupSimpleCallback.ShowTile {

    public long messageId;
    public long projectId;
    public int type;
    public long senderId;
    /**
     * 消息时间
     */
    public String createTime;
    /**
     * 消息状态，1为已读
     */
    public int status;
    public long toUserId;
    public ContentDtoBean contentDto;
    /**
     * 事件类型：
     * <p>
     * 技工申请入场，提醒优化　10
     * <p>
     * 技工申请入场，提醒调班制　　 11
     * <p>
     * 考勤异常提醒优化　　62<br>
     * 调用接口：考勤确认<br>
     * 备注：100%的牵头人　　
     * <p>
     * 考勤异常提醒优化　　63<br>
     * 调用接口：考勤提交<br>
     * 备注：20%的牵头人　
     */
    public int childType;

    public int rateStatusType;

    public double wageAmount;

    public String relatedId;

    public String roleName;

    public String projectName;

    public long roleType;

    public String workDay;

    /**
     * Any status other than 1, including 0 and unknown values, is treated as unread.
     */
    public boolean isRead() {
        return status == 1;
    }

    public boolean isUnread() {
        return status != 1;
    }

    public void setRead() {
        status = 1;
    }

    public String timeStrDIY;//补充的，时间字符串

    /**
     * Caches like MessageBean.getTime, but passes false to the formatter instead of true.
     */
    public String getTime() {
        if (TextUtils.isEmpty(timeStrDIY)) {
            timeStrDIY = StringUtils.getTimeShowString(createTime, false);
        }
        return timeStrDIY;
    }

    public static class ContentDtoBean {
        /**
         * 消息标题
         */
        public String title;
        /**
         * 消息内容
         */
        public String content;

        public String nickname;

        public String realName;   //真实姓名

        public String avatar;   //头像

        public String result;


        public int memberType;  //加入项目用的 成员类型 1工头 2 班组长 3 企业负责人 4 法人

        public int blackCount;  //加入项目用的 黑名单数量

        public int roleType;

        public String roleName;

        /**
         * announcementUrlFlag 协议
         * true---显示图标并可以导航webActivity(URL在paramBean 中)
         * false---纯文本
         */

        public boolean announcementUrlFlag;

        public String redirectUrl; //跳转的时候 用这个 判断是哪个h5界面

        /**
         * 0---单纯文字，默认
         * 1----可以跳转指定的URL
         */

        public int joinType;

        /**
         * 操作类型  1 为 创建支付流程，2 为 二次结算 如果为空此字段 为 普通消息 无其他操作
         */
        public int operateType;

        public float wageAmount;   //合同 结算用的 数额

        public float wagesAmount;  //工资流程申请

        /**
         * joinType=1时存值,
         * param
         * {
         * "projectJoinId": 93,     加入项目时候的flowID
         * "memberType": 1,          加入项目时候的类型，1 为 项目负责人
         * "projectId": 0,           项目 ID
         * "result":"",              登录推送的时候，决定是0开是1关
         * <p>
         * }
         */
        public ParamBean param;

        public List<ButtonsBean> buttons;

    }

    public static class ParamBean {
        public long projectJoinId;
        public String contractId;
        public long leaveId;
        public long outFenceUserId;
        /**
         * projectId	long	项目ID
         * contractId	long	合同ID
         * contractStatus	int	合同状态(1未审核，2审核中，3审核通过，4审核拒绝，8撤回)
         * workDay	long	工作日期
         */
        public long projectId;
        public int contractStatus;
        public int orderCount;    //一周内创建的任务数目
        /**
         * projectSignInRepairApplyId
         * 项目签到补签ID <br>
         */
        public long projectSignInRepairApplyId;
        public String workDay;
        /**
         * <p>
         * 19 【提醒考勤公示】<br>
         * 项目　　 projectId<br>
         * 结构　　 orderId，workDay
         */
        public long orderId;
        /**
         * 公告id
         */
        public long announcementId;

        public long projectMemberBorrowId;//批量借调申请 详情 要用这个

        //组织架构整改需要这个
        public long rectificationId;

        public long settlementId;
    }


    public static class ButtonsBean {
        /**
         * 按钮描述
         */
        public String text;
        /**
         * 0确认按钮，1忽略按钮，2与TA协商修改，3查看协议，4拒绝加入，5通过加入
         * <p>
         * 7白名单验证
         * <p>
         * <p>
         * 8申请入场，补签到
         *
         * 79批量借调结束
         */
        public int value;
    }


    /**
     * 是否过期的消息
     *
     * @param day <p>
     *            111 合同结算,60天
     *            110 完善合同信息，7天
     *            7 招工通知，7天
     */
    public boolean overdue(long day) {
        // createTime must match "yyyy-MM-dd HH:mm:ss". Example: day=7 gives a limit of
        // 7*86,400,000 = 604,800,000 ms.
        long messTime = StringUtils.formatTime2Milli(createTime, "yyyy-MM-dd HH:mm:ss");
        long nowTime = new Date().getTime();
        long delta = nowTime - messTime;
        // day is a long, so the product is computed in long and does not overflow for large day
        // counts.
        return delta > day * 24 * 3600 * 1000;
    }

    @Override
    public String getTilte() {
        return createTime;
    }
}
