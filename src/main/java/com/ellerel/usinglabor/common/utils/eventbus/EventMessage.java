/*
 * Holds an event as an integer code, an optional typed payload and an untyped extra object, and
 * defines the int values that go in code as public constants. The class does no routing itself;
 * receivers tell events apart only by comparing code, so each constant's value, not its name or
 * its place in the file, is what matters.
 */
package com.ellerel.usinglabor.common.utils.eventbus;

/**
 * @decs: EventBus发送的消息
 */
public class EventMessage<T> {

    /**
     * Sets only the code, so data and extendData stay null and a receiver of a code-only message
     * must not dereference them.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    /**
     * extendData stays null here; only the three-argument form fills it.
     */
    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * extendData is a plain Object, so a receiver has to cast it back to whatever type the sender
     * put in.
     */
    public EventMessage(int code, T data, Object extendData) {
        this.code = code;
        this.data = data;
        this.extendData = extendData;
    }

    /**
     * All three fields are public and non-final, so any holder of the message can change them
     * after it is sent. Nothing checks that code matches one of the constants below.
     */
    public int code;//消息code
    public T data;//消息数据
    public Object extendData;//额外数据

    //选择相关
    public static final int PICK_PROJECT = 7003;//选择项目之后回调
    public static final int PICK_ORG_PRJ_SUCCEED = 7004;//选择认证机构或认证公司完成事件
    /**
     * 70031 is 7003 with a digit appended, the same pattern as 50021, 50132 and 501321 below,
     * which keeps the value distinct from its base number.
     */
    public static final int PICK_ORG = 70031;//添加组织

    public static final int REQUEST_SUMMARY_ATTEND_DATE=7008;//请求考勤汇总页面事件


    /**
     * EventBus 消息code常量
     */

    public static final int LOCATION_EVENT = 5000;//定位成功完毕后的广播消息
    public static final int CREATE_CONTRACT_EVENT = 5003;//创建 工程/劳务合同
    public static final int ORDER_UPDATE_EVENT = 5004;//订单状态更新
    public static final int HOLIDAY_UPDATE_EVENT = 5005;//放假
    public static final int ORDER_SETTING_CHANGE = 5006;//订单设置 里面的状态更改
    public static final int DISPATCH_SUCCEED = 5007;//派遣成功
    public static final int CONTRACT_UPDATE_EVENT = 5008;//合同更新
    /**
     * 3002 and 3003 are listed in the 5000 block but sit numerically next to PERMIT_ROLE_ADD at
     * 3001 further down.
     */
    public static final int JPUSH_MSG_STICKY_EVENT = 3002;//类型为消息的接收事件
    public static final int JPUSH_NOTICE_STICKY_EVENT = 3003;//类型为通知的接收事件
    public static final int JOB_FRAGMENT_SCROLL_EVENT = 5060;//工作列表滚动 控制floating按钮显隐;
    public static final int JOB_FRAGMENT_SCROLL_RESET_EVENT = 5061;//切换工作列表 重置控制floating按钮显隐;
    public static final int HOME_SCROLL_RESET_EVENT = 5064;//切换首页 重置控制floating按钮显隐;

    public static final int GEOFENCE_IN_EVENT = 5001;//进入围栏之后的事件
    public static final int READ_MESSAGE_EVENT = 5002;//为已读消息事件
    /**
     * READ_MESSAGE_UI_EVENT has the same value 5002 as READ_MESSAGE_EVENT, so a receiver comparing
     * code cannot tell the two apart; READ_MESSAGE_JOIN_EVENT uses 50021 to stay separate.
     */
    public static final int READ_MESSAGE_UI_EVENT = 5002;//为已读消息事件
    public static final int READ_MESSAGE_JOIN_EVENT = 50021;//为已读消息 处理加入消息 方便合并处理

    public static final int INVITE_SUCCEED_EVENT = 5011;//邀请成功
    public static final int USER_REFRESH_EVENT = 5010;//用户刷新
    public static final int BUILDING_REFRESH_EVENT = 5009;//工地刷新

    public static final int SALARY_PAID_EVENT = 5012;//发放选定工资 工资发放成功
    public static final int AD_SIDEBUTTON_EVENT = 5070;
    public static final int DELETE_AD_SIDEBUTTON_EVENT = 5071;
    public static final int AD_CENTER_EVENT = 5072;

    public static final int APPROVE_JOIN_EVENT = 5050;//加入组审批完成
    public static final int F2F_APPLY_EVENT = 5055;//当面付申请
    public static final int F2F_APPROVE_EVENT = 5056;//当面付审批

    public static final int PRJ_SETTING_CHANGE_EVENT = 5020;//工程设置

    public static final int WORKBENCH_FRAGMENT_SCROLL_EVENT = 5062;//首页滚动 控制floating按钮显隐;

    public static final int INVITE_CANCEL_EVENT = 5017;//取消邀请成功

    public static final int PROJECT_REFRESH_EVENT = 5013;//重新加载项目
    public static final int SIGN_CONTRACT_EVENT = 5014;//在自己未签约的合同下签署合同

    public static final int EVALUATE_EVENT = 5015;//评价工人评价更新

    public static final int REFRESH_SKILL_CERTIFICATION_EVENT = 5016;//刷新技能认证信息

    /**
     * Login codes use the 20000 range; LOGIN_INIT_FINISH_EVENT and LOGIN_CLASH_EVENT later extend
     * 20001 to 200011 and 200012.
     */
    public static final int LOGIN_EVENT = 20001;//登陆广播
    public static final int OTHER_CODE_EVENT = 20002;//其他登陆操作的广播
    public static final int LOGOUT_EVENT = 20003;//登出广播
    public static final int SIGNIN_TOGGLE_EVENT = 20004;//签到
    public static final int SIGNIN_AGAIN_EVENT = 20020;//再次签到
    public static final int OPEN_BJNEWS_EVENT = 20005;//打开报警篇的广播
    public static final int ATTEND_MODIFY_EVENT = 20006;//补卡 请假 加班的修改事件

    /**
     * Job codes use five digits (50271, 50251, 50252), so they do not collide with the four-digit
     * recruit codes 5025 to 5027 further down.
     */
    public static final int JOB_TOGGLE_EVENT = 50271;//切换工作
    public static final int JOB_PUBLISH_EVENT = 50251;//发布工作
    public static final int JOB_CHANGE_EVENT = 50252;//修改工作

    public static final int CREATE_CLASS_EVENT = 5028;//创建班组;
    public static final int WORKER_MANAGE_EVENT = 5029;//工人管理;
    public static final int ROLE_CHANGE_EVENT = 5030;//角色修改;

    public static final int SUBPACKAGE_REFRESH_EVENT = 20007;//消息分包
    public static final int COST_REFRESH_EVENT = 20008;//消息费用
    public static final int SUBMIT_EXAM_SUCCEED_EVENT = 20009;//提交考试成功

    /**
     * 200081 appends a digit to COST_REFRESH_EVENT's 20008; MENU_REFRESH_EVENT and
     * WORK_STATUS_EVENT continue the series at 200082 and 200083.
     */
    public static final int COST_CATEGORY_CHANGE_EVENT = 200081;//经费科目改变

    /**
     * Codes 20009 to 20015 are listed out of numeric order; only the values carry meaning, not
     * their order.
     */
    public static final int SUBMIT_EXAM_FAIL_EVENT = 20010;//提交考试失败
    public static final int AUTH_SUCCEED_EVENT = 20012;//认证成功
    public static final int AUTH_FACE_SUCCEED_EVENT = 20015;//认证成功刷脸成功
    public static final int SKILL_AUDIT_EVENT = 20011;//工种验证
    public static final int MY_SUBPACKAGE_REFRESH_EVENT = 20014;//我的问题
    public static final int SUBPACKAGE_REMARK_EVENT = 20013;//我的问题解答


    public static final int LOGIN_INIT_FINISH_EVENT=200011;// 登录初始化完毕
    public static final int LOGIN_CLASH_EVENT = 200012;//登录冲突


    public static final int PROJECT_EXIT_EVENT = 50132;//退出项目
    public static final int PROJECT_EXIT_WARNING_EVENT = 501321;//退出项目警告

    /**
     * Account codes mix widths (50101, 501011, 50901), so search by value before adding another.
     */
    public static final int EBANK_BINDING_EVENT = 50101;//提现绑定银行
    public static final int WX_ACCOUNT_ADD_EVENT = 501011;//收款账户增加 微信
    public static final int RECEIPT_ACCOUNT_ADD_EVENT = 50901;//收款账户增加 银行 支付宝
    public static final int JUMP_SALARYMANAGE_EVENT = 50111;//跳到劳务费
    public static final int SALARY_PAY_BACK_EVENT = 50121;//工资提现撤销
    public static final int PROJECT_CLOSE_EVENT = 50131;//项目关闭

    public static final int PAY_ACCOUNT_CUSTOM_FINISH_EVENT = 50951;//收款账户 初始化
    public static final int PAY_ACCOUNT_CUSTOM_CHANGE_EVENT = 50952;//收款账户更新

    public static final int RATING_MANGER_EVENT = 5018;//评价管理更新
    public static final int RATING_COUNT_EVENT = 5019;//评价数量更新
    public static final int RATING_USER_EVENT = 50181;//评价工人统计更新

    public static final int PROJECT_INVITE_USER = 5021;//项目经理邀请工人参加项目
    public static final int PROJECT_INVITE_FINISH = 5022;//邀请完毕

    public static final int JOB_CANCEL_COLLECTION_EVENT = 50261;//取消收藏

    public static final int APPLYJOB_PRJ_EXP_SAVE_EVENT = 50262;//添加项目经历
    public static final int APPLYJOB_PRJ_EXP_DELETE_EVENT = 50263;//删除项目经历
    public static final int APPLYJOB_JOB_AUTH_SAVE_EVENT = 50264;//添加工种认证
    public static final int APPLYJOB_JOB_AUTH_DELETE_EVENT = 50265;//删除工种认证
    public static final int APPLYJOB_BASE_INFO_EVENT = 50266;//保存基本信息


    /**
     * IM 通信信息
     */
    public static final int CHAT_MSG_REFRESH_EVENT = 20017;//信息刷新
    /**
     * Chat codes continue the 20000 range at 20016 to 20019, just below SIGNIN_AGAIN_EVENT at
     * 20020.
     */
    public static final int CHAT_MSG_RECEIVE_EVENT = 20016;//收到聊天信息
    public static final int LOGIN_IM_EVENT = 20018;//登录IM
    public static final int LOGOUT_IM_EVENT = 20019;//登出IM
    public static final int SHOW_MATTE_JOB_EVENT = 80011;//显示工作组
    public static final int MAIN_PROJECT_PUBLISH_EVENT = 80012;//发布项目

    public static final int CLOUDS_IMG_DELETE = 40001;//删除一张云端图片的回调

    public static final int VIP_PAY_SUCCESS = 52001;//vip支付成功
    public static final int VIP_MAX_MEMBER_WARNING = 52003;//所选vip超过权限功能人数


    public static final int REFRESH_USER_INFO = 10001;//用户资料刷新
    public static final int REFRESH_MESSAGE = 10003;//消息刷新
    public static final int REFRESH_MESSAGE_LIST = 10004;//消息列表刷新
    public static final int REFRESH_PRJ_MEMBER = 10005;//刷新项目内成员
    public static final int REFRESH_PERMISSION_LIST = 10008;//刷新权限
    public static final int CLOSE_PRJ_MEMBER = 10006;//退出项目
    /**
     * PERMIT_ROLE_DELETE at 30011 appends a digit to PERMIT_ROLE_ADD's 3001 and stays clear of
     * 3002 and 3003.
     */
    public static final int PERMIT_ROLE_ADD = 3001;//新角色添加
    public static final int PERMIT_ROLE_DELETE = 30011;//角色删除

    public static final int APPROVAL_FINISH_EVENT = 2008;//审批完成
    public static final int GET_ORG_PRJ_FIRST_EVENT = 2006;//项目列表

    public static final int SITEMAP_CLICK_WORKER_EVENT =20030;//点击工人历史


    public static final int MINECOLLECT_TAB_COUNT_CHANGE = 56001;//我的收藏类别数量变化

    public static final int SWITCH_HOME_EVENT = 8008;//切换首页结束之后的回调


    /**
     * 考勤、借支审批
     */
    public static final int ATTEND_APPROVE_EVENT = 20040;//考勤审批更新
    /**
     * Attendance uses 20040 and 20041 and loans 20050 to 20052, with unused values between the
     * groups.
     */
    public static final int ATTEND_APPLY_CANCEL_EVENT = 20041;//考勤申请撤销
    public static final int LOAN_APPROVE_EVENT = 20050;//借支审批更新
    public static final int LOAN_APPLY_CANCEL_EVENT = 20051;//借支申请撤销
    public static final int LOAN_APPLY_RETURN_EVENT = 20052;//借支申请还款


    /**
     * 云盘所属页面相关
     */
    public static final int CLOUDS_FILE_CHANGE_CHANGE = 58001;
    public static final int CLOUDS_FILE_DELETE_CHANGE = 58002;

    public static final int WATERMARK_CHANGE_CHANGE = 57001;
    public static final int WATERMARK_SAVE_CHANGE = 59001;


    /**
     * 黑名单
     */
    public static final int  BLACKLIST_CHANGE_CHANGE = 54001;
    public static final int  BLACKLIST_DELETE_CHANGE = 54002;
    public static final int  BLACKLIST_ADD_WITHOUT_CHANGE = 54003;

    public static final int  POLICY_PROJECT_CHANGE = 53001;


    /**
     * 积分任务开启完成  刷新总体查询
     */
    public static final int REFRESH_CREDITS_TASK_CHANGE = 55001;





    /**
     * 首页班组单选点击
     */
    public static final int CLASS_CHANGE_EVENT = 5042;
    public static final int CLASS_DELETE_EVENT = 5043;
    /**
     * 项目组两个单选点击
     */
    public static final int CLASS_WORKER_CHANGE_EVENT = 5040;



    /**
     * 订单处理过程
     */
    public static final int ORDER_PROCESS_CHANGE_EVENT = 50042;


    /**
     * 用工模块配置
     */

    public static final int ORDER_PROCESS_DELETE_EVENT = 50041;//订单处理过程删除

    /**
     * ORDER_THINING_EVENT extends DISPATCH_SUCCEED's 5007 to 50071, while ORDER_INPUT_EVENT and
     * ORDER_DELETE_EVENT keep the four-digit form.
     */
    public static final int ORDER_INPUT_EVENT = 5034;//用工 清分薪资点击直接录入
    public static final int ORDER_THINING_EVENT = 50071;//用工 清分薪资

    public static final int ORDER_DELETE_EVENT = 5024;//删除订单


    /**
     * 招聘相关
     */

    public static final int RECRUIT_PUBLISH_SUCCEED_EVENT = 5026;//发布招聘成功
    /**
     * Deprecated, so javac warns at each use, yet 5025 is still a live value; giving 5025 to
     * another name would make the two indistinguishable.
     */
    @Deprecated
    public static final int RECRUIT_PUBLISH_EVENT = 5025;//发布招聘
    public static final int RECRUIT_CANCEL_EVENT = 5027;//取消招聘




    /**
     * 工程、企业管理模块
     */
    public static final int ORG_PUBLISH_EVENT = 5080;//企业认证

    /**
     * Organisation codes extend ORG_PUBLISH_EVENT's 5080 by one digit, 50801 to 50806.
     */
    public static final int ORG_CHANGE_EVENT = 50801;//企业修改
    public static final int ORG_PRJ_PUBLISH_EVENT = 50802;//发布项目


    public static final int ORG_PRJ_CHANGE_EVENT = 50803;//更改项目  项目列表
    public static final int ORG_PRJ_DELETE_EVENT = 50804;//删除项目  项目列表

    public static final int ORG_LINK_PRJ_EVENT = 50805;//关联项目

    public static final int ORG_MEMBER_CHANGE_EVENT = 50806;//一般成员 账户相关信息的变更


    /**
     * 菜单公共
     */
    public static final int MENU_REFRESH_EVENT = 200082;


    /**
     * 工作状态更新
     */
    @Deprecated
    public static final int WORK_STATUS_EVENT = 200083;



    /**
     * 结算单 51000 -> 51010
     */
    public static final int SETTLEMENT_UPDATE = 51000;
    /**
     * Settlement codes fill 51000 to 51007 of the range named above, leaving 51008 to 51010 free.
     */
    public static final int SETTLEMENT_UPLOAD_PAY_BILL = 51001;
    public static final int SETTLEMENT_DELETE = 51002;
    public static final int SETTLEMENT_RESET= 51003;
    public static final int SETTLEMENT_PAY_DELETE= 51004;
    public static final int SETTLEMENT_CONFIRM_DELETE= 51005;
    public static final int SETTLEMENT_CLEARED= 51006;
    public static final int SETTLEMENT_RELEVANCY = 51007;


    /**
     * 发薪记录
     */
    public static final int PAYMENT_DETAIL_DELETE= 50122;
    /**
     * These follow SALARY_PAY_BACK_EVENT at 50121.
     */
    public static final int PAYMENT_DETAIL_UPDATE= 50123;


    /**
     * Prints code and data only; extendData is left out, and a null data prints as the text null.
     */
    @Override
    public String toString() {
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
