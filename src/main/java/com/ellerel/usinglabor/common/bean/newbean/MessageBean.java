/*
 * Models one row of the message center: a category code, an unread count, the last message time
 * and the last message content. Helpers map the category to an icon and a title and format the
 * time for display. TYPE_ codes with a TITLE_ partner are top-level categories; TYPE_CHILD_ codes
 * are subtypes. getIcon and getSystemTitle each switch on the code and fall back to a default for
 * unknown values. The recruit row can be built locally with createIM and kept current with
 * refreshIM, and compareTo orders rows newest first.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 消息中心列表
 */
public class MessageBean implements Comparable<MessageBean> {

    /**
     * Each top-level TYPE_ code is paired with the TITLE_ label that getSystemTitle returns for
     * it.
     */
    public static final int TYPE_SYSTEM = 1;
    public static final String TITLE_SYSTEM = "系统通知";

    public static final int TYPE_ANNOUNCEMENT = 2;
    public static final String TITLE_ANNOUNCEMENT = "公告";

    public static final int TYPE_FRIEND = 3;
    public static final String TITLE_FRIEND = "好友通知";

    public static final int TYPE_CONTRACT = 4;
    public static final String TITLE_CONTRACT = "合同通知";

    public static final int TYPE_PROJECT = 5;
    public static final String TITLE_PROJECT = "现场通知";

    public static final int TYPE_TASK = 6;
    public static final String TITLE_TASK = "派工通知";

    public static final int TYPE_WORK = 7;
    public static final String TITLE_WORK = "用工通知";

    public static final int TYPE_PAY = 8;
    public static final String TITLE_PAY = "支付通知";

    /**
     * createIM and refreshIM assign this type, and getSystemTitle returns TITLE_RECRUIT for code
     * 9.
     */
    public static final int TYPE_RECRUIT = 9;  //IM消息
    public static final String TITLE_RECRUIT = "招工通知";

    public static final int TYPE_LOAN = 10;
    public static final String TITLE_LOAN = "借调消息";

    public static final int TYPE_CLOUDS = 13;
    public static final String TITLE_CLOUDS = "资料库通知";

    public static final int TITLE_CHILD_POLICY_SUCCESS = 121;    //保险通过
    public static final int TITLE_CHILD_POLICY_FAIL = 122;    //保险不通过

    /**
     * Codes 202 and 203 carry the same label text, but getSystemTitle maps only 202, so 203 gets
     * the default system title.
     */
    public static final int TYPE_PUNCH = 202;
    public static final String TITLE_PUNCH = "整改通知";

    public static final int TYPE_CLOUDS_NEW = 203;
    public static final String TITLE__CLOUDS_NEW = "整改通知";

    public static final int TYPE_POLICY = 12;
    public static final String TITLE_POLICY = "保险通知";


    /**
     * getSystemTitle handles none of the TYPE_CHILD_ codes, and getIcon handles only 57 (bill
     * icon); all the others get the defaults.
     */
    public static final int TYPE_CHILD_LEAVE_LOACL = 51;  //本地通知，任务离场
    public static final int TYPE_CHILD_HOLIDAY = 52;  //本地通知，节假日
    public static final int TYPE_CHILD_TOOL = 53;   //本地通知，上传用工证明节假日
    public static final int TYPE_CHILD_JOB_ADJUST = 54;   //职位调整通知
    public static final int TYPE_CHILD_TRANSFER_CEO = 55;   //项目经理变更
    public static final int TYPE_CHILD_BILL_AUDIT = 57;   //账单审核通知
    public static final int TYPE_CHILD_LEAVE_JOB = 59;   //离职确认审核通知
    public static final int TYPE_CHILD_EVALUATE = 61;   //工人参加项目，或者结束计件（日结），提醒评价

    public static final int TYPE_CHILD_ATTEND_ADJUST = 62;   //调整打卡时间
    public static final int TYPE_CHILD_ATTEND = 63;   //打卡结果提醒

    public static final int TYPE_CHILD_CLASS_SETTING = 64;  //班组长设置班制

    public static final int TYPE_CHILD_PAY_DETAILS = 84;  //支付明细

    public static final int TYPE_CHILD_ATTEND_INITIATIVE_ADJUST = 66;//超级管理员设置考勤方式
    public static final int TYPE_CHILD_ATTEND_UNUSUAL_CONFIRM = 67;//提醒是否处理异常考勤的
    public static final int TYPE_CHILD_ATTEND_UNUSUAL_NOTICE = 68;//考勤异常的批量通知

    public static final int TYPE_CHILD_ORDER_THINING = 69;   //任务新建一个月后提醒调整

    public static final int TYPE_ORG_ADD_PRJ = 71;    //组织新增项目通知

    public static final int TYPE_CHILD_SALARY_ADJUST = 81;    //调整工资

    public static final int TYPE_CHILD_BINDING_PAY_ACCOUNT = 82;

    public static final int TYPE_CHILD_CLOSE_PRJ = 21; //关闭项目
    public static final int TYPE_CHILD_DELETE_WORKER = 22;   //删除工人

    public static final int TYPE_CHILD_SETTLEMENT = 83;    //集团内结算通知

    public static final int TITLE_CHILD_CLOUDS_LINK = 131; //验证结果推送到现场

    public static final int TYPE_CHILD_SALARY_FLOW_APPLY = 85;  //工资流程提交

    public long lastMsgId;

    public long projectId;
    public int type;//类型
    public int unreadCount;//未读消息数量

    public int memberType;  //成员类型 1工头 2 班组长 3 企业负责人 4 法人
    public String lastTime;//最后消息时间
    /**
     * May be null. getTitle and getContent then return "" instead of failing.
     */
    public MsgBean lastMsgContent;//聊天内容

    /**
     * 消息内容
     */
    public static class MsgBean {
        public String title;//消息标题
        public String content;  //消息内容
        public int joinType;    //1 不需审核的通知，2需要审核的通知
    }


    /**
     * Filled on first use by getTime. Setting it to null or empty makes the next getTime call
     * format lastTime again.
     */
    public String timeStrDIY;//补充的，时间字符串


    /**
     * TYPE_CLOUDS reuses the task icon. Any code without a case, including most child codes, gets
     * the notice icon.
     */
    public int getIcon() {
        int icon;
        switch (type) {
            case TYPE_SYSTEM:
                icon = R.drawable.message_system;
                break;
            case TYPE_ANNOUNCEMENT:
                icon = R.drawable.message_notice;
                break;
            case TYPE_FRIEND:
                icon = R.drawable.message_add;
                break;
            case TYPE_CONTRACT:
                icon = R.drawable.message_contract;
                break;
            case TYPE_PROJECT:
                icon = R.drawable.message_location;
                break;
            case TYPE_TASK:
                icon = R.drawable.message_task;
                break;
            case TYPE_WORK:
                icon = R.drawable.message_work;
                break;
            case TYPE_PAY:
                icon = R.drawable.message_pay;
                break;
            case TYPE_RECRUIT:
                icon = R.drawable.message_recruit;
                break;
            case TYPE_LOAN:
                icon = R.drawable.message_loan;
                break;
            case TYPE_CLOUDS:
                icon = R.drawable.message_task;
                break;
            case TYPE_POLICY:
                icon = R.drawable.message_policy;
                break;
            case TYPE_CHILD_BILL_AUDIT:
                icon = R.drawable.message_bill;
                break;
            default:
                icon = R.drawable.message_notice;
                break;
        }
        return icon;
    }

    /**
     * Returns "" only when there is no content object; if content exists but its title is null,
     * the result is null.
     */
    public String getTitle() {
        if (lastMsgContent != null) {
            return lastMsgContent.title;
        } else {
            return "";
        }
    }

    public String getContent() {
        if (lastMsgContent != null) {
            return lastMsgContent.content;
        } else {
            return "";
        }
    }

    /**
     * The formatted text is cached, so later changes to lastTime, such as those made by refreshIM,
     * do not show until timeStrDIY is cleared.
     */
    public String getTime() {
        if (TextUtils.isEmpty(timeStrDIY)) {
            timeStrDIY = StringUtils.getTimeShowString(lastTime, true);
        }
        return timeStrDIY;
    }

    /**
     * 创建招工通知实例
     */
    public static MessageBean createIM(Integer unreadCount) {
        // unreadCount must not be null, because unboxing it into the int field throws
        // NullPointerException. The timestamp uses the fixed-width yyyy-MM-dd HH:mm:ss form that
        // compareTo relies on.
        MessageBean bean = new MessageBean();
        bean.type = TYPE_RECRUIT;
        bean.unreadCount = unreadCount;
        bean.lastTime = StringUtils.getTime("yyyy-MM-dd HH:mm:ss");
        bean.lastMsgContent = new MsgBean();
        bean.lastMsgContent.title = TITLE_RECRUIT;
        bean.lastMsgContent.content = "有新的消息通知";
        return bean;
    }

    /**
     * 刷新招工通知内容
     */
    public void refreshIM(Integer unreadCount) {
        // The same non-null rule applies here because of unboxing. lastTime is restamped with the
        // current time.
        this.unreadCount = unreadCount;
        this.lastTime = StringUtils.getTime("yyyy-MM-dd HH:mm:ss");
        // An existing content object keeps its title and has only its text replaced. A missing one
        // is rebuilt with the recruit title, the same as in createIM.
        if (lastMsgContent != null) {
            this.lastMsgContent.content = "有新的消息通知";
        } else {
            this.lastMsgContent = new MsgBean();
            this.lastMsgContent.title = TITLE_RECRUIT;
            this.lastMsgContent.content = "有新的消息通知";
        }
    }

    /**
     * 时间倒序排列
     */
    @Override
    public int compareTo(MessageBean o) {
        // If either time is missing, the two rows are treated as equal, so such rows get no
        // defined place among the others.
        if (o == null || TextUtils.isEmpty(o.lastTime) || TextUtils.isEmpty(lastTime)) return 0;
        // Comparing the other row's time against this one reverses the natural order. Fixed-width
        // date-time text sorts the same way as time, so a 10:05 row comes before a 09:30 row from
        // the same day.
        return o.lastTime.compareTo(lastTime);
    }

    /**
     * Unknown codes, including every child code and 203, fall back to the system title.
     */
    public static String getSystemTitle(int type) {
        String title;
        switch (type) {
            case MessageBean.TYPE_SYSTEM:
                title = MessageBean.TITLE_SYSTEM;
                break;
            case MessageBean.TYPE_ANNOUNCEMENT:
                title = MessageBean.TITLE_ANNOUNCEMENT;
                break;
            case MessageBean.TYPE_FRIEND:
                title = MessageBean.TITLE_FRIEND;
                break;
            case MessageBean.TYPE_CONTRACT:
                title = MessageBean.TITLE_CONTRACT;
                break;
            case MessageBean.TYPE_PROJECT:
                title = MessageBean.TITLE_PROJECT;
                break;
            case MessageBean.TYPE_TASK:
                title = MessageBean.TITLE_TASK;
                break;
            case MessageBean.TYPE_WORK:
                title = MessageBean.TITLE_WORK;
                break;
            case MessageBean.TYPE_PAY:
                title = MessageBean.TITLE_PAY;
                break;
            case MessageBean.TYPE_RECRUIT:
                title = MessageBean.TITLE_RECRUIT;
                break;
            case MessageBean.TYPE_LOAN:
                title = MessageBean.TITLE_LOAN;
                break;
            case MessageBean.TYPE_POLICY:
                title = MessageBean.TITLE_POLICY;
                break;
            case MessageBean.TYPE_CLOUDS:
                title = MessageBean.TITLE_CLOUDS;
                break;
            case MessageBean.TYPE_PUNCH:
                title = MessageBean.TITLE_PUNCH;
                break;
            default:
                title = MessageBean.TITLE_SYSTEM;
                break;
        }
        return title;
    }
}
