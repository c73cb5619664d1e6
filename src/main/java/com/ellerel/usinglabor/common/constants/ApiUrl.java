/*
 * Holds the client's hosts, image addresses, request-signature pair, test-login data and several
 * hundred endpoint paths as static members, grouped by feature under short headings. BASE_ADDR
 * starts as the first entry of baseApi and, not being final, can be switched at run time to
 * another entry; baseApiName gives the label at the same index. Every endpoint path starts with a
 * slash and has no scheme or host, so a full address needs a base in front of it. haveLoginAccount
 * reads the two auto-login constants, and the three test arrays line up by index.
 */
package com.ellerel.usinglabor.common.constants;

import android.text.TextUtils;

/**
 * Has only static members and declares no constructor, so Java supplies a default public one, but
 * an instance carries no state of its own; members are reached through the class name.
 */
public class ApiUrl {

    /**
     * Paired with autoCode below: haveLoginAccount needs both to hold text, so filling only one
     * leaves it false. As a final String literal, the compiler copies this value into each class
     * that reads it, so a change takes effect only after those classes are rebuilt.
     */
    public static final String autoAccount = "";
    /**
     * A value here counts only when autoAccount on the line above is also filled, since
     * haveLoginAccount checks the two together.
     */
    public static final String autoCode = "";

    /**
     * TextUtils.isEmpty treats null and a zero-length string alike, so this returns true only when
     * autoAccount and autoCode both hold at least one character; for example, an account with no
     * code fails the second test and gives false. Both inputs are final constants, so the result
     * is fixed for a given build, and the method has no side effects and needs no call order.
     */
    public static boolean haveLoginAccount() {
        return !TextUtils.isEmpty(autoAccount) && !TextUtils.isEmpty(autoCode);
    }

    /**
     * Returns null on every call and reads no field, so a caller that draws or parses the result
     * must check for null first; the image address fields below are not consulted here.
     */
    public static String getLogo() {
        return null;
    }

    /**
     * These three image fields hold complete addresses with scheme and host, unlike the endpoint
     * paths further down, so putting BASE_ADDR in front of them would give a malformed address.
     */
    public static final String headUrl = "http://files.labor.example/logo/head_normal.png";
    public static final String logoUrl = "https://oss.labor.example/logo/logo-wx-timeline.png";
    public static final String logoCornerUrl = "https://oss.labor.example/logo/logo-wx-app.png";
    // 测试账号：名称、手机号、验证码三个数组按下标一一对应
    public static final String[] testUserid = new String[]{"测试账号 甲-1", "测试账号 乙-3", "测试账号 乙", "测试账号 丙", "测试账号 丁", "测试账号 戊", "测试账号 丁", "测试账号 己", "测试账号 庚", "测试账号 辛", "测试账号 壬"};
    /**
     * Must keep the same length and order as testUserid above and code below: entry i of each
     * array describes one account, and an index valid in one array but past the end of another
     * throws ArrayIndexOutOfBoundsException. All three hold eleven entries. Labels can repeat, so
     * the index and not the label identifies an account: indexes 4 and 6 share a label but have
     * different numbers and codes.
     */
    public static final String[] testAccount = new String[]{"15555555550", "15555555555", "13800000001", "13800000002", "13800000003", "13800000004", "13800000005", "13800000006", "13800000007", "13800000008", "11100002222"};
    /**
     * Entry i is the verification code for testAccount[i]. Several accounts share one code, so a
     * code alone cannot tell accounts apart, and editing one entry affects only the account at
     * that index.
     */
    public static final String[] code = new String[]{"123456", "123456", "123456", "123456", "123456", "123456", "111111", "123456", "123456", "222222", "333333"};

    // 环境名称与接口地址按下标一一对应
    public static final String[] baseApiName = new String[]{"正式环境", "测试环境", "预发布环境", "李明电脑"};
    /**
     * Same length and order as baseApiName on the line above: a host chosen at index i is shown
     * with label baseApiName[i], and the two arrays hold four entries each. Entries carry a scheme
     * and host, some with a port, and end without a slash, so appending a path that starts with
     * one gives exactly one separator; a trailing slash here would produce two.
     */
    public static final String[] baseApi = new String[]{"https://api.labor.example", "http://test.labor.example", "https://pre.labor.example", "http://192.168.3.15:8081"};


    /**
     * Not final, so unlike the constants it is read at run time rather than inlined, and a
     * reassignment, for example to baseApi[2], is seen by every later reader in the process. It
     * starts at index 0; taking new values from baseApi keeps a matching label available in
     * baseApiName.
     */
    public static String BASE_ADDR = baseApi[0];

    // 公共参数
    public static String SIGNATURE_KEY = "sign";
    /**
     * Forms a key and value pair with SIGNATURE_KEY on the line above. Both are non-final statics,
     * so each is read at run time and any reassignment changes what every later reader gets;
     * change them together so the key and value stay matched.
     */
    public static String SIGNATURE = "appid: WX_APP_ID_PLACEHOLDER";

    // 账号相关
    public static final String LOGIN_PHONE_API = "/account/loginByMobileCode";
    /**
     * The path constants from here on are compile-time constants, so the compiler copies each
     * literal into the classes that use it; editing a path here takes effect only after those
     * classes are rebuilt, unlike BASE_ADDR, which is read live.
     */
    public static final String ONELOGIN_LOGIN_API = "/account/oneLogin";
    public static final String ONELOGIN_GET_PHONE_API = "/geetest/oneLogin/checkPhone";
    public static final String REGISTER_API = "/account/register";
    public static final String LOGIN_OTHER_API = "/account/loginByOAuth";
    /**
     * Sits under the same account prefix as the other login paths, so only the last segment tells
     * it apart from LOGIN_PHONE_API and LOGIN_OTHER_API.
     */
    public static final String LOGIN_VIRTUAL_API = "/account/simulatedLogin";
    public static final String REFRESHTOKEN_API = "/account/refreshToken";
    public static final String SENDCODE_API = "/account/sendCode";

    // 个人账户
    public static final String BINDMOBILE_API = "/user/bindMobile";
    public static final String BIND_OTHER_API = "/user/bindPlatform";
    public static final String GET_USER_API = "/user/getUserCard";
    /**
     * Same last segment as GET_USER_API but with a version segment after the user prefix.
     * Elsewhere in this class versions come first as /v2 or /v3, or as a suffix on the last
     * segment, so no single prefix turns an unversioned path into a versioned one.
     */
    public static final String GET_USER_API_NEW = "/user/v2/getUserCard";
    public static final String UPDATE_USER_API = "/user/updateProfile";
    public static final String GET_USERINFO_API = "/user/getUserInfo";
    public static final String JPUSH_RESETALIAS_API = "/user/jpush/resetAlias";
    public static final String UNBIND_OTHER_API = "/user/unbindPlatform";
    public static final String GET_WORKSTATUS_API = "/user/workStatus";
    public static final String GET_USER_WORKER = "/user/getWorkExperiencePage";

    // 配置
    public static final String AD_API = "/home/v1/advertise";
    /**
     * The annotation only makes the compiler warn at each use of HOME_V2_API; the value is still a
     * plain path string, so existing references compile and build the same address as before.
     */
    @Deprecated
    public static final String HOME_V2_API = "/home/indexV2";
    public static final String HOME_SUBPACKAGE_API = "/home/hotPieceOrderList";
    public static final String HOME_DYNAMIC_API = "/home/activity";
    public static final String WORKBENCH_PRJ_API = "/home/all/myWorkbench";
    public static final String WORKBENCH_CONFIG_PRJ_API = "/sys/menu/myWorkbenchConfigV2";
    public static final String ONLINE_NOTIFY_API = "/sys/message/notifyOnline";
    public static final String COMMIT_SUBSCRIBE_API = "/weixin/subscribe/callback";
    public static final String GET_SUBSCRIBE_API = "/weixin/subscribe/parameter";

    // 消息
    public static final String MESSAGE_LIST_API = "/sys/message-summary/list";
    /**
     * MESSAGE_READ_API and ALL_READ_API share the message prefix but end in different segments, so
     * swapping one for the other changes which server action runs; MESSAGE_LIST_API above uses the
     * separate message-summary prefix.
     */
    public static final String MESSAGE_READ_API = "/sys/message/read";
    public static final String ALL_READ_API = "/sys/message/readByType";
    public static final String MESSAGE_DETAIL_API = "/sys/message/detail";
    public static final String MESSAGE_ACTION_API = "/sys/message/action";
    public static final String MESSAGE_DELETE_API = "/sys/message/delete";
    /**
     * Filed under the message heading, but both this path and CONFIG_DETAIL_API sit under the
     * project sign-in configuration prefix, the same one used by SETTING_OFFSITE_API and
     * GET_OFFSITE_API further down; go by the path, not the heading, when looking for related
     * endpoints.
     */
    public static final String CONFIG_UPDATE_API = "/prj/signIn/config/update";
    public static final String CONFIG_DETAIL_API = "/prj/signIn/config/detail";
    public static final String ANNUNCIATE_LIST_API = "/sys/announcement/list";
    public static final String ANNUNCIATE_ADD_API = "/sys/announcement/add";
    public static final String ANNUNCIATE_DETAIL_API = "/sys/announcement/detail";

    public static final String FEEDBACK_API = "/sys/feedback/add";
    public static final String GET_MENU_API = "/sys/user/menu/list";
    /**
     * The name says matte but the path ends in a check-by-guidance-type segment under the user
     * guidance record prefix; the request uses the path as written.
     */
    public static final String QUERY_MATTE_API = "/sys/user/guidance/record/checkByGuidanceType";
    public static final String SAVE_MENU_API = "/sys/user/menu/addWithList";

    // 项目
    public static final String CHECK_CLASS_ORDER_API = "/v3/prj/project-order/checkRemoveGroupInOrder";
    /**
     * This group mixes the /v3 order prefix with unversioned project paths. The version is part of
     * each literal, so moving a call to another version means editing the constant, not the base
     * address.
     */
    public static final String CHECK_WORKER_ORDER_API = "/v3/prj/project-order/checkOrderByUser";
    public static final String CLASS_LEAD_LIST_API = "/prj/project-group-member/listProjectManagerWithBeAdd";
    public static final String CLASS_LEAD_UPDATE_API = "/prj/project-group-member/updateGroupManager";
    public static final String CLASS_DELETE_API = "/prj/project-group/delete";
    public static final String CLASS_DETAIL_API = "/prj/project-group/detail";
    public static final String CLASS_LIST_API = "/prj/project-group/list";
    public static final String CLASS_NAME_UPDATE_API = "/prj/project-group/update";
    public static final String CLASS_SETTING_API = "/prj/project-group/setting";
    /**
     * APPOINT_MANAGER_API and TRANSFER_CEO_API reach different actions under the same
     * project-member prefix, update versus transfer of member type; the last segment, not the
     * constant name, decides which action runs.
     */
    public static final String APPOINT_MANAGER_API = "/prj/project-member/updateMemberType";
    public static final String TRANSFER_CEO_API = "/prj/project-member/transferMemberType";
    /**
     * Holds the same path as ATTEND_CONFIRM_USERS_API in the attendance group. They are two
     * separate literals, so editing one leaves the other on the old path.
     */
    public static final String MANAGER_LIST_API = "/prj/project-member/listManagerSimpleList";
    public static final String WORKER_PROJECT_API = "/prj/project-member/listTree";
    public static final String PROJECT_ROLE_API = "/sys/role/listRoleType";
    public static final String USER_PERMISSION_API = "/sys/permission/list";
    public static final String CHECK_JOIN_PRJ_API = "/prj/getMyStepsInProject";
    public static final String CLASS_WORKER_ADD_API = "/prj/project-group-member/add";
    public static final String CLASS_WORKER_DELETE_API = "/prj/project-group-member/delete";
    public static final String CLASS_WORKER_LIST_API = "/prj/project-group-member/listByGroup";
    public static final String CREATE_CHECK_API = "/prj/checkCreatePermission";
    public static final String DELETE_PROJECT_API = "/prj/project-member/remove";
    public static final String EXIT_PROJECT_API = "/prj/project-member/exit";
    /**
     * Close in name to AGREE_JOIN_ALL_API on the next line but ends in a different segment under
     * the same join prefix; swapping the two sends requests to the other action while still
     * compiling.
     */
    public static final String JOIN_AGREE_ALL_API = "/prj/project-join/agreeAll";
    public static final String AGREE_JOIN_ALL_API = "/prj/project-join/agreeJoinAll";
    public static final String BOOK_ONLY_PRJ_API = "/prj/project-member/listByProject";
    public static final String BOOK_CLASS_PRJ_API = "/prj/project-member/listWithGroupByProject";
    /**
     * Despite the project group heading, this path uses the friend prefix shared with
     * BOOK_FRIEND_API in the coworker group.
     */
    public static final String BOOK_PROJECT_API = "/sys/friend/listByWork";
    public static final String ADD_PROJECT_API = "/prj/project-join/addWithList";
    public static final String ADD_CLASS_API = "/prj/project-group/add";
    public static final String ADD_PROJECT_CONFIRM_API = "/prj/project-join/confirm";
    public static final String JOIN_LIST_F2F_API = "/prj/project-join/list";
    public static final String JOIN_DETAIL_F2F_API = "/prj/project-join/detail";
    public static final String PICK_PROJECT_API = "/sys/user-ext/setting";
    /**
     * Here the version is a suffix on the last segment rather than a /v2 prefix;
     * SUBPACKAGE_ADD_API, SUBPACKAGE_UPDATE_API and COST_SUMMARY_API follow the same suffix form.
     */
    public static final String PRJ_ADD_API = "/prj/addV2";
    public static final String PRJ_CHANGE_API = "/prj/messageProjectList";

    public static final String PRJ_UPDATE_API = "/prj/update";

    public static final String PRJ_CLOSE_CHECK_API = "/prj/closeCheck";
    public static final String PRJ_CLOSE_API = "/prj/close";
    public static final String PRJ_DETAIL_API = "/prj/detail";
    public static final String PRJ_LIST_API = "/prj/list";
    public static final String PRJ_MY_API = "/prj/manager/list";
    /**
     * Unlike PRJ_MY_API on the line above, which is under the project manager prefix, this one
     * sits under the work-project prefix, so the two reach different server resources despite the
     * numbered name.
     */
    public static final String PRJ_MY_API_2 = "/work/work-project/list";
    public static final String PRJ_SIMPLELIST_API = "/prj/simpleList";
    public static final String PRJ_LIST_PHONE_API = "/prj/phoneNumberProjectList";
    public static final String PRJ_PERMIT_API = "/role/menu/operation/listRoleMenuOperation";
    public static final String QRCODE_F2F_API = "/prj/project-join/face2faceQrCodeInfo";
    public static final String READD_PROJECT_API = "/prj/project-member/readd";
    public static final String ROLE_PERMIT_API = "/role/detail";
    public static final String DELETE_ROLE_PERMIT_API = "/role/delete";
    public static final String ROLE_LIST_API = "/role/listRoleType";
    public static final String UPDATE_ROLE_PERMIT_API = "/role/menu/operation/add";
    public static final String MY_PRJ_PERMIT_API = "/role/getUserOperation";
    public static final String SET_PRJ_PHONE_API = "/prj/updatePhoneNumberFlag";

    /**
     * FETCH_USERS_INFO_API and FETCH_USER_INFO_API differ by one letter in both name and path, so
     * picking the wrong one still compiles but reaches the other endpoint.
     */
    public static final String FETCH_USERS_INFO_API = "/talk/msg/usrList";
    public static final String FETCH_USER_INFO_API = "/talk/msg/usr";

    // GPS
    public static final String SITE_SUMMARY_API = "/prj/gps-duration/userLiveLocationsSummary";
    /**
     * The GPS paths split across three prefixes: live duration, location and duration log.
     * UPLOAD_GPS_API below shares the location prefix with this constant.
     */
    public static final String PRO_WORKER_LOCATION_API = "/prj/gps-location/userLocations";
    public static final String SITE_WORKER_LOG_API = "/prj/gps-duration-log/userGpsDurationLogList";
    public static final String SITE_WORKERS_STATUS_API = "/prj/gps-duration/userLiveLocationsList";
    public static final String WORKER_SITE_STATUS_API = "/prj/gps-duration/userLiveLocations";
    public static final String SITE_WARNING_API = "/prj/gps-duration/sendWarning";

    public static final String UPLOAD_GPS_API = "/prj/gps-location/upload";

    // 电子围栏
    public static final String FENCE_DELETE_API = "/prj/electronicFence/delete";
    /**
     * FENCE_SAVE_API and FENCE_SAVE_ONE_API differ only in the last segment; PRJ_FENCE_API in the
     * resume group uses this same fence prefix with an info segment.
     */
    public static final String FENCE_QUERY_API = "/prj/electronicFence/query";
    public static final String FENCE_SAVE_API = "/prj/electronicFence/save";
    public static final String FENCE_SAVE_ONE_API = "/prj/electronicFence/saveOne";

    // 流水
    public static final String PAYMENT_RECORD_LIST_API = "/pay/manager/listByPaymentType";
    /**
     * Uses the pay account prefix while its neighbours use pay manager; the prefix, not the group
     * heading, decides the server resource.
     */
    public static final String PAYMENT_MODE_LIST_API = "/pay/account/payList";
    public static final String PAY_VERIFY_CODE_API = "/pay/manager/confirmPay";
    public static final String PAY_SALARY_FLOW_SUMMARY_API = "/pay/manager/workerPayAmountSummary";
    public static final String PAY_SALARY_FLOW_LIST_API = "/pay/manager/workerPayAmountList";

    // 工资
    public static final String PROJECT_SALARY_LIST_API = "/pay/worker/myProjectWageList";
    /**
     * Ends in the same segment as PAY_SALARY_SHEET_API further down, which sits under the manager
     * prefix instead of the worker one, so the two are different endpoints.
     */
    public static final String SALARY_MONTH_PRJ_API = "/pay/worker/monthPayAmountSummary";
    public static final String SUMMARY_SALARY_API = "/pay/summary/parentProjectMoney";
    public static final String SALARY_HOME_API = "/pay/worker/index";
    public static final String SALARY_MONTH_LIST_API = "/pay/worker/list";
    // 支付
    public static final String PAY_API = "/pay/manager/add";
    public static final String PAY_HOME_API = "/pay/manager/index";
    public static final String PAY_RECORD_PAGE_API = "/pay/manager/listByPage";
    public static final String PAY_RECORD_API = "/pay/manager/list";
    public static final String DELETE_RECEIPT_ACCOUNT_API = "/pay/receiver-account/delete";
    /**
     * Receipt account paths are split between two prefixes: this one uses the pay account prefix,
     * while DELETE_RECEIPT_ACCOUNT_API, RECEIPT_ACCOUNT_DEFAULT_API and ADD_RECEIPT_ACCOUNT_API
     * use the receiver-account prefix.
     */
    public static final String UPDATE_RECEIPTACCOUNT_API = "/pay/account/updateReceiptAccount";
    public static final String RECEIPT_ACCOUNT_DEFAULT_API = "/pay/receiver-account/setDefault";
    public static final String PAY_EDIT_ALIAS_API = "/pay/account/editPaymentName";
    public static final String PAY_DETAIL_API = "/pay/manager/detail";
    public static final String GET_LAST_PAY_DETAIL = "/pay/manager/getLastPayDetail";
    public static final String PAY_WORKERS_API = "/pay/manager/payMoney";
    public static final String PAY_PROJECT_API = "/pay/manager/userProjectMoney";
    public static final String PAY_WORKER_MONTH_API = "/pay/manager/userMonthMoney";
    public static final String PAY_UPDATE_API = "/pay/manager/updateByCustom";
    public static final String PAY_DELETE_API = "/pay/manager/delete";
    public static final String PAY_OTHER_INPUT_API = "/pay/manager/addByCustom";
    /**
     * PAY_OTHER_DETAIL_API and PAY_OTHER_CONFIRM_API use the worker prefix while
     * PAY_OTHER_INPUT_API above uses manager, so changing the path of one side does not move the
     * other.
     */
    public static final String PAY_OTHER_DETAIL_API = "/pay/worker/detail";
    public static final String PAY_OTHER_CONFIRM_API = "/pay/worker/confirm";
    public static final String PAY_INVITE_API = "/pay/account/invite";
    public static final String PAY_SEND_ALERT_API = "/pay/account/sendAlert";
    /**
     * Batch form of PAY_SEND_ALERT_API on the line above, distinguished only by the last segment
     * under the same account prefix.
     */
    public static final String PAY_SEND_ALERT_BATCH_API = "/pay/account/batchSendAlert";

    //基础类型数据
    public static final String GET_CITY_LIST = "/pay/getCityList";
    public static final String GET_BANK_BRANCH_LIST = "/pay/getBankBranchList";
    public static final String QUERY_BANK_INFO_API = "/pay/receiver-account/getBankList";

    //电子回执单
    public static final String PAY_EVIDENCE_LIST_API = "/pay/manager/listUserBillEreceipt";
    public static final String GET_PAY_EVIDENCE_API = "/pay/manager/getBillEreceiptUrl";
    public static final String GET_ALL_EVIDENCE_API = "/pay/manager/getBillEreceiptZipUrl";

    //商户余额
    public static final String GET_MERCHANT_BALANCE = "/pay/merchantBalance";

    //支付宝转账
    public static final String ALIPAY_REPAYMENT_API = "/pay/fund-account-book/repayment";

    // 借款
    public static final String LOANS_HOME_API = "/pay/fund-account-book/index";
    /**
     * Loan calls span two prefixes: LOANS_HOME_API uses the fund account book prefix, the same one
     * as ALIPAY_REPAYMENT_API, while the check, apply and confirm calls use the pay org prefix.
     */
    public static final String LOANS_QUERY_API = "/pay/org/checkBeforeApply";
    public static final String LOANS_APPLY_API = "/pay/org/add";
    public static final String LOANS_APPLY_CONFIRM_API = "/pay/org/confirm";

    //支付宝转账相关
    public static final String FACE_QUERY_API = "/user/face/alipay/check";

    /**
     * FACE_QUERY_API and FACE_INIT_API share one face prefix that is separate from the real-name
     * and face-match paths in the authentication group.
     */
    public static final String FACE_INIT_API = "/user/face/alipay/init";

    //银行账户
    public static final String QUERY_INVITE_API = "/pay/account/queryInvite";

    public static final String PAY_SALARY_SHEET_API = "/pay/manager/monthPayAmountSummary";

    /**
     * Adds a list prefix to the last segment of PAY_SALARY_SHEET_API on the line above; both stay
     * under the manager segment.
     */
    public static final String PAY_SALARY_SHEET_MONTH_API = "/pay/manager/listMonthPayAmountSummary";

    //银行账户
    public static final String PAY_ACCOUNT_LIST_API = "/pay/account/list";
    public static final String PAY_ACCOUNT_UNBIND_API = "/pay/account/unbind";
    public static final String ACCOUNT_CUSTOM_ADD_API = "/pay/account/add";
    public static final String ACCOUNT_CUSTOM_DELETE_API = "/pay/account/delete";
    public static final String ACCOUNT_CUSTOM_UPDATE_API = "/pay/account/update";
    /**
     * The two e-bank application paths sit under their own top-level segment, not under the pay
     * prefix used by the organisation bank calls just below.
     */
    public static final String APPLY_EBANK_API = "/mybank/salary/apply";
    public static final String APPLY_EBANK_QUERY_API = "/mybank/salary/queryResult";
    // 银行账户 企业相关
    public static final String ORG_EBANK_INFO_API = "/pay/mybank/orgAccount";
    public static final String ORG_AUTH_LIST_API = "/pay/mybank/auth/list";
    public static final String ORG_AUTH_ADD_API = "/pay/mybank/auth/add";
    public static final String ORG_AUTH_REMOVE_API = "/pay/mybank/auth/remove";

    // 记账
    public static final String COST_ADD_API = "/pay/bookkeeping/add";
    public static final String COST_UPDATE_API = "/pay/bookkeeping/update";
    public static final String COST_DELETE_API = "/pay/bookkeeping/delete";
    public static final String COST_DETAIL_API = "/pay/bookkeeping/detail";
    public static final String COST_LIST_API = "/pay/bookkeeping/list";
    public static final String COST_CONFIRM_API = "/pay/bookkeeping/confirm";
    public static final String COST_PRECHECK_API = "/pay/bookkeeping/preCheck";
    public static final String COST_PROJECT_API = "/pay/bookkeeping/index";
    public static final String COST_SUMMARY_API = "/pay/bookkeeping/summaryV2";
    public static final String COST_CATEGORY_ADD_API = "/pay/bookkeeping-type/add";
    public static final String COST_CATEGORY_DELETE_API = "/pay/bookkeeping-type/delete";
    public static final String COST_CATEGORY_LIST_API = "/pay/bookkeeping-type/list";
    /**
     * Coexists with COST_CATEGORY_LIST_API on the line above; the version is a suffix on the last
     * segment, so both paths remain separate strings and each caller picks one.
     */
    public static final String COST_CATEGORY_LIST_V2_API = "/pay/bookkeeping-type/listV2";
    public static final String COST_CATEGORY_SORT_API = "/pay/bookkeeping-type/sort";
    public static final String COST_CATEGORY_UPDATE_API = "/pay/bookkeeping-type/update";
    /**
     * The lock paths below use a camel-cased bookkeeping lock prefix, distinct from the
     * bookkeeping and bookkeeping-type prefixes above, so they change independently.
     */
    public static final String COST_BOOK_KEEPING_LIST = "/pay/bookkeepingLock/bookkeepingList";
    public static final String COST_LOCK_ADD = "/pay/bookkeepingLock/bookkeepingLockAdd";
    /**
     * COST_LOCK_CHECK ends in a date-check segment, while COST_LOCK_DATE_CHECK on the next line
     * ends in a lock-check segment; each sends the path it holds, so choose by the segment, not
     * the name.
     */
    public static final String COST_LOCK_CHECK = "/pay/bookkeepingLock/bookkeepingDateCheck";
    public static final String COST_LOCK_DATE_CHECK = "/pay/bookkeepingLock/bookkeepingLockCheck";
    public static final String COST_LOCK_DELETE = "/pay/bookkeepingLock/bookkeepingLockDelete";
    /**
     * COST_LOCK_DETAIL and COST_LOCK_LIST start their last segment with a capital letter, unlike
     * the rest of the group; URL paths compare case-sensitively, so the case is kept exactly as
     * written.
     */
    public static final String COST_LOCK_DETAIL = "/pay/bookkeepingLock/BookkeepingLockDetail";
    public static final String COST_LOCK_FLAG = "/pay/bookkeepingLock/bookkeepingLockFlag";
    public static final String COST_LOCK_LIST = "/pay/bookkeepingLock/BookkeepingLockList";
    /**
     * Unlike the rest of this group, this path has no pay prefix and starts directly with the
     * modify log segment.
     */
    public static final String COST_MODIFY_LOG_LIST_API = "/modifyLog/list";

    // 工作
    // 招工
    public static final String RECRUIT_ADD_API = "/manager/work/info/add";
    public static final String RECRUIT_LIST_API = "/manager/work/info/list";
    public static final String RECRUIT_LISTSUMMARY_API = "/manager/work/info/listSummary";
    /**
     * Same path as JOB_INFO_LIST_API in the job-seeking group; it uses the worker prefix while the
     * rest of this recruiting group uses manager.
     */
    public static final String RECRUIT_LIST_RECOMMEND_API = "/worker/work/info/list";
    public static final String RECRUIT_DETAIL_API = "/manager/work/info/detail";
    public static final String RECRUIT_DETAIL_USER_API = "/manager/work/info/detailWithUser";
    public static final String RECRUIT_UPDATE_API = "/manager/work/info/update";
    public static final String RECRUIT_CANCEL_API = "/manager/work/info/cancel";
    public static final String SHARE_MINIPROGRAM = "/manager/work/info/getShareUrl";

    /**
     * JOB_DETAIL_CHANGE_API, JOB_LIST_MY_API, JOB_ADD_API and JOB_UPDATE_API hold the same paths
     * as RECRUIT_DETAIL_API, RECRUIT_LIST_API, RECRUIT_ADD_API and RECRUIT_UPDATE_API above. Each
     * pair is two literals, so changing one constant of a pair leaves the other on the old path.
     */
    public static final String JOB_DETAIL_CHANGE_API = "/manager/work/info/detail";
    public static final String JOB_LIST_MY_API = "/manager/work/info/list";
    public static final String JOB_TOGGLE_API = "/manager/work/info/settingStatus";
    public static final String JOB_ADD_API = "/manager/work/info/add";
    public static final String JOB_UPDATE_API = "/manager/work/info/update";
    /**
     * The collection action carries a V2 suffix, while MY_CHAT_DELETE_API below calls an
     * unsuffixed action under the contact prefix; they are different resources, not versions of
     * one call.
     */
    public static final String JOB_COLLECT_API = "/work/user-collection/doActionV2";
    public static final String MY_COLLECT_JOB_API = "/work/user-collection/list";
    public static final String MY_COLLECT_WORKER_API = "/work/user-collection/workerList";
    public static final String MY_CHAT_JOB_LIST_API = "/work/user-contact/list";
    public static final String MY_CHAT_WORKER_LIST_API = "/work/user-contact/workerList";
    public static final String MY_CHAT_DELETE_API = "/work/user-contact/doAction";
    /**
     * Filed with work endpoints but points at the sign-in day-record prefix; ATTEND_CHART_WORKER
     * ends in the same segment with an added manager segment, so the two are different endpoints.
     */
    public static final String MY_ATTEND_API = "/prj/signIn/day-record/projectWorkValueSummary";
    public static final String JOB_DETAIL_LOOK_API = "/worker/work/info/detail";
    /**
     * CHECK_SUBTRACT_SCORE_API and GET_PHONE_WORK_API share the worker job-info prefix, whereas
     * GET_PHONE_API and GET_PHONE_PROJECT_API below end in the same segment under the resume and
     * user prefixes, so the four reach different endpoints.
     */
    public static final String CHECK_SUBTRACT_SCORE_API = "/worker/work/info/checkGetPhoneNumber";
    public static final String GET_PHONE_WORK_API = "/worker/work/info/getPhoneNumber";
    public static final String GET_PHONE_API = "/work/user-resume/getPhoneNumber";
    public static final String GET_PHONE_PROJECT_API = "/user/getPhoneNumber";
    public static final String HOT_SEARCH_LIST_API = "/work/search/hot/keyword/list";
    public static final String GET_CITY_API = "/work/area/list";
    public static final String GET_LOACL_API = "/work/area/defaultLocation";

    // 找工作
    public static final String JOB_INFO_LIST_API = "/worker/work/info/list";
    public static final String APPLYJOB_DETAIL_API = "/work/user-resume/detail";
    public static final String APPLYJOB_DETAIL_ME_API = "/work/user-resume/myUserResume";
    public static final String APPLYJOB_LIST_API = "/work/user-resume/workerList";
    public static final String APPLYJOB_STATUS_LIST_API = "/work/user-resume/listUserResumeStatus";
    public static final String APPLYJOB_UPDATE_API = "/work/user-resume/update";
    public static final String APPLYJOB_ADD_API = "/work/user-resume/add";
    /**
     * Same path as MY_COLLECT_WORKER_API in the work group; the two are separate literals, so keep
     * them in step when the path changes.
     */
    public static final String APPLYJOB_MY_COLLECT_API = "/work/user-collection/workerList";
    public static final String REFRESH_RESUME_API = "/work/user-resume/refresh";

    // 求职简历
    public static final String APPLYJOB_PRJ_ADD_API = "/work/user-prj-experience/add";
    public static final String APPLYJOB_PRJ_DELETE_API = "/work/user-prj-experience/delete";
    public static final String APPLYJOB_PRJ_DETAIL_API = "/work/user-prj-experience/detail";
    public static final String APPLYJOB_PRJ_UPDATE_API = "/work/user-prj-experience/update";
    /**
     * The add, detail and update paths here match USER_CERT_ADD, USER_CERT_DETAIL and
     * USER_CERT_UPDATE in the certificate group value for value; the list and delete paths appear
     * only in this group.
     */
    public static final String APPLYJOB_AUTH_LIST_API = "/work/user-cert/list";
    public static final String APPLYJOB_AUTH_ADD_API = "/work/user-cert/add";
    public static final String APPLYJOB_AUTH_DELETE_API = "/work/user-cert/delete";
    public static final String APPLYJOB_AUTH_DETAIL_API = "/work/user-cert/detail";
    public static final String APPLYJOB_AUTH_UPDATE_API = "/work/user-cert/update";
    /**
     * Ends in a work-list segment under the /v2 task prefix, which differs from ORDER_COPY_API's
     * /v2 order prefix despite the matching ending.
     */
    public static final String GET_TASK_API = "/v2/prj/project-task/work/list";
    public static final String FILE_RECOGNIZE_IMAGES = "/file/recognizeImages";
    public static final String PRJ_FENCE_API = "/prj/electronicFence/info";

    // 打点下班
    public static final String SIGNIN_RULE_API = "/prj/signIn/rule/setting";
    /**
     * Shares the sign-in configuration prefix with CONFIG_UPDATE_API and CONFIG_DETAIL_API in the
     * message group and GET_OFFSITE_API and WORK_FLOW_TOGGLE_API here.
     */
    public static final String SETTING_OFFSITE_API = "/prj/signIn/config/updateOutFenceConfig";
    public static final String WORK_FLOW_TOGGLE_API = "/prj/signIn/config/updateApprovalWorkFlowConfig";
    public static final String GET_OFFSITE_API = "/prj/signIn/config/getProjectConfigInfo";
    /**
     * The only sign-in path with a version segment placed after the sign-in segment rather than at
     * the start, so it follows neither the /v2 prefix form nor the suffix form.
     */
    public static final String SIGNIN_VERIFY_API = "/prj/signIn/v2/checkBeforeDoSignIn";
    public static final String WORK_CATEGORY_API = "/sys/work-category/listByParentId";
    public static final String SIGNIN_API = "/prj/signIn/doSignIn";
    public static final String SIGNIN_INFO_API = "/prj/signIn/viewInfo";

    /**
     * SET_PRJ_API in the membership group uses the same path with a V2 suffix; despite the get and
     * set in the names, both end in a detail segment.
     */
    public static final String GET_PRJ_API = "/sys/org/prj/simpleProjectDetail";

    // 订单
    public static final String MESSAGE_TYPE_LIST_API = "/sys/message/list";
    public static final String MESSAGE_add_API = "/sys/message/add";
    /**
     * The export paths share the report prefix except EXPORT_BUILD_INFO_API, which sits under the
     * /v3 order prefix and so follows order path changes, not report ones.
     */
    public static final String EXPORT_ROSTER_API = "/report/pay/monthUserWages/exportUserInfo";
    public static final String EXPORT_COST_API = "/report/pay/monthUserWages/exportBookkeeping";
    public static final String EXPORT_PAY_API = "/report/pay/monthUserWages/exportPayVoucher";
    public static final String EXPORT_SALARY_API = "/report/pay/monthUserWages/exportMonthUserWagesListByDateRange";
    public static final String EXPORT_ATTEND_API = "/report/prj/signIn/exportSignInDayRecordListByMultiSheet";
    public static final String EXPORT_BUILD_INFO_API = "/v3/prj/project-order/exportBuildInfo";
    /**
     * Unversioned order delete; ORDER_DELETE_API further down puts a /v2 prefix on the same
     * resource path, so the two constants reach different endpoints.
     */
    public static final String ORDER_DEL_API = "/prj/project-order/delete";
    public static final String ORDER_SUMMARY_API = "/v3/prj/project-order/summary";
    public static final String ADD_SUBITEM_API = "/prj/project-items/add";
    public static final String ORDER_FILTER_INFO_API = "/v3/prj/project-order/getFilterInfo";
    /**
     * ORDER_THINING_LIST_API ends in a parent-order-list segment and ORDER_TASK_LIST_API in a
     * child-order-list one; the names do not carry that distinction, so read the paths.
     */
    public static final String ORDER_THINING_LIST_API = "/v3/prj/project-order/getParentOrderList";
    public static final String ORDER_TASK_LIST_API = "/v3/prj/project-order/getChildOrderList";
    public static final String ORDER_LIST_CONTINUE_API = "/v3/prj/project-order/getTemplateOrderList";
    public static final String ORDER_LIST_PROCESS_API = "/v3/prj/project-order/listByWorkProcess";
    public static final String ORDER_LIST_TASK_API = "/v3/prj/project-order/listByOrder";
    public static final String ORDER_LIST_USER_API = "/v3/prj/project-order/listByUser";
    public static final String WORKER_ORDER_LIST_API = "/v3/prj/project-order/getSingleUserOrder";
    public static final String ORDER_DETAIL_API = "/v3/prj/project-order/detail";
    public static final String ORDER_PUT_API = "/v3/prj/project-order/addWithList"; //接单

    public static final String ORG_DETAIL_API = "/sys/org/detail";
    public static final String ORG_ADD_API = "/sys/org/add";
    public static final String ORG_UPDATE_API = "/sys/org/update";
    public static final String ORG_DELETE_API = "/sys/org/delete";
    public static final String ORG_LIST_API = "/sys/org/list";
    public static final String ORG_GET_JOIN_API = "/sys/org/get-join-url";
    public static final String ORG_ROLE_LIST_API = "/sys/org-member/orgRoleList";
    /**
     * Ends in a setting segment under the organisation project prefix; ORG_PRJ_ADD_API in the
     * membership group, nearly the same name, posts to a different add path.
     */
    public static final String ORG_ADD_PRJ_API = "/sys/org/prj/settingOrgId";
    public static final String ORG_ADD_PRJ_LIST_API = "/sys/org/prj/beChooseProjectList";
    public static final String PICK_ORG_PRJ_API = "/sys/org/prj/simpleProjectWithOrgList";

    /**
     * Policy paths split between the product-order, product-plan and policy manager prefixes; more
     * follow near the end of the class, including the history, signing and worker calls.
     */
    public static final String POLICY_RECORD_LIST_API = "/lgb/product-order/list";
    public static final String POLICY_PRJ_DAY_SUMMARY_API = "/lgb/policy/manager/todayProjectSummaryList";
    public static final String POLICY_PLAN_INFO_API = "/lgb/product-plan/list";
    public static final String POLICY_ORG_DAY_SUMMARY_API = "/lgb/policy/manager/todayAllSummaryList";
    public static final String POLICY_PRJ_LIST_API = "/lgb/policy/manager/beChooseProjectTree";

    public static final String POLICY_ORDER_ADD_API = "/lgb/product-order/add";


    public static final String ORDER_HISTORY_LIST = "/v2/prj/project-order/work/historyOrderByList";
    public static final String ORDER_SWITCH_API = "/v2/prj/project-order/switchOrder";

    /**
     * Ends in a plain work-list segment under the /v2 order prefix, while ORDER_COPY_DAY_API on
     * the next line ends in a copy-by-work-day segment.
     */
    public static final String ORDER_COPY_API = "/v2/prj/project-order/work/list";
    public static final String ORDER_COPY_DAY_API = "/v2/prj/project-order/work/copyOrderByWorkDay";
    public static final String GET_WEEKORDER_API = "/v2/prj/project-order/work/listOrderByWorkDay";
    /**
     * The name mentions weather and month, but the path ends in a week-order segment under the /v2
     * work prefix, and the request uses the path.
     */
    public static final String GET_WEATHER_MONTH_API = "/v2/prj/project-order/work/weekOrder";


    /**
     * Ends in the same segment as CERT_GROUP_AUDIT but under the project-member prefix, and
     * differs from BOOK_CLASS_PRJ_API by one word in that segment, so each constant reaches its
     * own endpoint.
     */
    public static final String ORDER_CLASS_PRJ_API = "/prj/project-member/listWithGroupMemberByProject";
    public static final String ORDER_CLASS_THINING_API = "/prj/project-order/work/listOrderByGroup";
    public static final String ORDER_MONTH_API = "/prj/project-order/signInMonthCalendarSummary";
    public static final String ORDER_DELETE_API = "/v2/prj/project-order/delete";
    public static final String ORDER_PUT_COPY_API = "/v2/prj/project-order/addByOrderId";
    /**
     * Points at the task delete path, not an order path, so changes to the order prefixes leave it
     * unaffected.
     */
    public static final String ORDER_REMOVE_WORKER_API = "/prj/project-task/delete";
    public static final String ORDER_BOOK_API = "/prj/project-task/listByTask";
    public static final String OPERATE_ORDER_LIST_API = "/v3/prj/project-order/getChangeOrderList";
    public static final String OPERATE_ORDER_API = "/v3/prj/project-order/changeOrder";
    public static final String ORDER_UPDATE_VALUE_API = "/v2/prj/project-order/updateProductionValue";
    public static final String ORDER_UPDATE_THRESHOLD_API = "/v2/prj/project-order/updateExceedCostValue";

    // 工序
    public static final String PROCESS_LIST_API = "/sys/work-process/list";
    public static final String PROCESS_LIST_ORDER_API = "/sys/work-process/choose";
    /**
     * WORK_PROCESS_API below holds the same path as PROCESS_LIST_API two lines up; the annotation
     * only adds compiler warnings at uses, and both constants send the same request.
     */
    @Deprecated
    public static final String WORK_PROCESS_API = "/sys/work-process/list";
    public static final String ORDER_PROCESS_ADD_API = "/sys/work-process/add";
    public static final String ORDER_PROCESS_DELETE_API = "/sys/work-process/delete";
    public static final String ORDER_PROCESS_SORT_API = "/sys/work-process/sort";
    public static final String ORDER_PROCESS_UPDATE_API = "/sys/work-process/update";

    public static final String ORDER_WORKER_API = "/prj/project-task-rate/list";
    public static final String ORDER_LOG_API = "/prj/order-log/list";
    public static final String RATING_TAG_API = "/sys/rate/tag/list";
    /**
     * Same path as ADD_RATE_USER_API near the end of the class; the two are separate literals, so
     * a path change has to be made in both.
     */
    public static final String RATING_MANAGER_API = "/sys/rate/add";
    public static final String RATING_WORKER_API = "/prj/project-task-rate/addWithList";
    public static final String RATING_ORDERLIST_API = "/prj/project-task-rate/listByDate";
    public static final String PRJ_PROCESS_API = "/v2/prj/project-order/manager/projectProcessSummary";
    public static final String PROCESS_ORDER_LIST_API = "/v2/prj/project-order/manager/listPageByWorkProcessId";

    public static final String ATTEND_MONTH_API = "/v2/prj/signIn/day-record/listProjectSignInMonthSummaryList";
    public static final String ATTEND_PRJ_TIME_API = "/prj/signIn/listDayUserAllList";
    public static final String ATTEND_TYPE_LIST_API = "/prj/signIn/day-record/listDayUserList";
    public static final String ATTEND_TOTAL_API = "/prj/signIn/day-record/listDaySummary";
    public static final String ATTEND_CONFIRM_USERS_API = "/prj/project-member/listManagerSimpleList";
    public static final String ATTEND_CONFIRM_MANAGER_API = "/prj/signIn/confirm/managerConfirm";
    public static final String ATTEND_CONFIRM_WORKER_API = "/prj/signIn/confirm/workerConfirm";
    /**
     * The repair-apply paths have manager and worker forms: ATTEND_MODIFY_LEAD_API posts through
     * an add-by-manager segment and ATTEND_MODIFY_WORKER_API through the plain add, while
     * ATTEND_MODIFY_CHECK_API holds the check-before path.
     */
    public static final String ATTEND_MODIFY_LEAD_API = "/prj/signIn/repair-apply/addByManager";
    public static final String ATTEND_MODIFY_REMIND_API = "/prj/signIn/repair-apply/sendAlert";
    public static final String ATTEND_MODIFY_CHECK_API = "/prj/signIn/repair-apply/checkBeforeRepairApply";
    public static final String ATTEND_MODIFY_WORKER_API = "/prj/signIn/repair-apply/add";
    public static final String ATTEND_MODIFY_CANCEL_API = "/prj/signIn/repair-apply/cancel";
    public static final String ATTEND_ALL_API = "/v2/prj/signIn/day-record/listProjectSignInAllSummaryList";
    public static final String ATTEND_DAY_API = "/v2/prj/signIn/day-record/listDaySummaryWithUserList";
    /**
     * Identical in value to ATTEND_DAY_API on the previous line; two literals, so a change to one
     * does not reach the other.
     */
    public static final String ATTEND_DAY2_API = "/v2/prj/signIn/day-record/listDaySummaryWithUserList";
    public static final String ATTEND_MONTHLY_API = "/v2/prj/signIn/day-record/monthCalendarSummary";
    /**
     * Combines the /v2 prefix with a V3 suffix on the last segment; ATTEND_MONTHLY_API above has
     * the prefix only, and ORDER_MONTH_API in the order group uses neither.
     */
    public static final String ATTEND_MONTHLY2_API = "/v2/prj/signIn/day-record/monthCalendarSummaryV3";
    public static final String ATTEND_UNUSUAL_LIST_API = "/v2/prj/signIn/day-record/listDaySummaryBySignInConfirm";
    public static final String ATTEND_ADJUST_API = "/prj/signIn/day-record/adjust/add";
    public static final String ATTEND_APPLY_LIST_API = "/prj/signIn/repair-apply/list";
    public static final String ATTEND_APPLY_DETAIL_API = "/prj/signIn/repair-apply/detail";
    public static final String ATTEND_APPLY_CALC_API = "/prj/signIn/repair-apply/calc";
    public static final String ATTEND_APPLY_APPROVE_API = "/prj/signIn/repair-apply/audit";
    public static final String ATTEND_STATISTICS_WORKER = "/prj/signIn/day-record/listWorkValueSummary";
    public static final String ATTEND_CHART_WORKER = "/prj/signIn/day-record/manager/projectWorkValueSummary";
    /**
     * Ends in the same audit-list segment as LOAN_APPROVE_LIST_API but under the repair-apply
     * prefix, so the two lists come from different resources.
     */
    public static final String APPROVE_ATTEND_LIST_API = "/prj/signIn/repair-apply/myAuditList";
    public static final String RULE_DETAIL_API = "/prj/signIn/rule/detail";

    // 母项目汇总
    public static final String SUMMARY_ATTEND_API = "/parent/prj/listSignInRateChart";
    /**
     * Ends in the same segment as ATTEND_DAY_API but under the parent project prefix and without
     * /v2, so it is a separate endpoint.
     */
    public static final String SUMMARY_ATTEND_SUB_API = "/parent/prj/listDaySummaryWithUserList";
    public static final String SUMMARY_MAP_API = "/parent/prj/listParentProjectSiteMapSummary";
    
    // 实名认证/人脸识别
    public static final String AUTH_INFO_API = "/user/realname-auth/info";
    /**
     * The authentication group spans three prefixes: realname-auth for info and submissions, a
     * cloud-service prefix for FACE_VERIFY_PARAM_API and FACE_VERIFY_RESULT_API, and the plain
     * face prefix for FACE_MATCH_API and FACE_HELPMATCH_API.
     */
    public static final String AUTH_SUBMIT_API = "/user/realname-auth/submitAuth";
    public static final String AUTH_FACE_API = "/user/realname-auth/submitFace";
    public static final String FACE_VERIFY_PARAM_API = "/tencentCloud/getClientSdkParam";
    public static final String FACE_VERIFY_RESULT_API = "/tencentCloud/verify";
    public static final String RE_SUBMIT_ID_CARD = "/user/realname-auth/reSubmitIdCard";

    public static final String FACE_MATCH_API = "/user/face/match";
    public static final String FACE_HELPMATCH_API = "/user/face/helpMatch";

    // 工友
    public static final String BOOK_FRIEND_API = "/sys/friend/list";
    /**
     * Friend requests and their confirmation go through the friend-join prefix, while the list
     * BOOK_FRIEND_API uses the friend prefix and ADD_OUTER_API the user prefix.
     */
    public static final String ADD_FRIEND_API = "/sys/friend-join/addWithList";
    public static final String ADD_FRIEND_CONFIRM_API = "/sys/friend-join/confirm";
    public static final String ADD_OUTER_API = "/user/addOutSideUser";

    // 黑名单
    public static final String BLACKLIST_ADD_API = "/sys/user-blacklist/add";
    /**
     * The blacklist paths follow an add, delete, detail, list and update pattern under one prefix;
     * BLACKLIST_RECORD_API instead ends in a list-by-target-user segment.
     */
    public static final String BLACKLIST_DELETE_API = "/sys/user-blacklist/delete";
    public static final String BLACKLIST_DETAIL_API = "/sys/user-blacklist/detail";
    public static final String BLACKLIST_LIST_API = "/sys/user-blacklist/list";
    public static final String BLACKLIST_RECORD_API = "/sys/user-blacklist/listByToUser";
    public static final String BLACKLIST_UPDATE_API = "/sys/user-blacklist/update";

    // 审批 假
    public static final String HOLIDAY_ADD_API = "/prj/project-leave/add";
    public static final String HOLIDAY_CONFIRM_API = "/prj/project-leave/confirm";
    public static final String HOLIDAY_DETAIL_API = "/prj/project-leave/detail";
    public static final String HOLIDAY_LIST_API = "/prj/project-leave/list";
    // 贷款
    public static final String LOAN_APPLY_API = "/prj/project-member-borrow/add";
    /**
     * LOAN_MEMBERS_API alone in this group uses the project-group prefix, shared with the class
     * constants in the project group; the rest use the member-borrow prefix.
     */
    public static final String LOAN_APPLY_LIST_API = "/prj/project-member-borrow/list";
    public static final String LOAN_APPROVE_API = "/prj/project-member-borrow/audit";
    public static final String LOAN_APPROVE_LIST_API = "/prj/project-member-borrow/myAuditList";
    public static final String LOAN_MEMBERS_API = "/prj/project-group/listWithMembers";
    public static final String LOAN_DETAIL_API = "/prj/project-member-borrow/detail";
    public static final String LOAN_WORKERS_API = "/prj/project-member-borrow/listMemberByBorrowId";
    public static final String LOAN_APPLY_CANCEL_API = "/prj/project-member-borrow/cancel";
    public static final String LOAN_APPLY_REMIND_API = "/prj/project-member-borrow/sendAlert";
    public static final String LOAN_RETURN_API = "/prj/project-member-borrow/back";

    // 积分
    public static final String CREDIT_API = "/growth-task/list";
    public static final String FINISH_TASK_API = "/growth-task/finishTask";
    public static final String STATEMENT_API = "/growth-user-score-log/list";

    // 推广
    public static final String POPULARIZE_API = "/sys/user-invite/getInviteCode";
    public static final String POPULARIZE_LIST_API = "/sys/user-invite/list";
    public static final String POPULARIZE_SUMMARY_API = "/sys/user-invite/summary";

    // 企业会员
    public static final String ADD_RECEIPT_ACCOUNT_API = "/pay/receiver-account/addOrUpdate";
    public static final String RECEIPT_ACCOUNT_LIST_API = "/pay/receiver-account/myList";
    /**
     * VIP_CHECK_API sits under the project prefix and VIP_CHECK_EXPORT_API under the report
     * prefix, while packages, payment and records use the purchase prefix; the heading groups them
     * only in this file.
     */
    public static final String VIP_PACKAGE_API = "/purchase/package/getByProjectId";
    public static final String VIP_PAY_API = "/purchase/pay/createOrder";
    public static final String VIP_PAY_COMPLETE_API = "/purchase/pay/payComplete";
    public static final String VIP_PAY_RECORD_API = "/purchase/record/list";
    public static final String VIP_CHECK_API = "/prj/checkPurchaseTypeByProjectId";
    public static final String VIP_CHECK_EXPORT_API = "/report/prj/signIn/checkExportPay";
    public static final String ORG_PRJ_LIST_API = "/sys/org/prj/list";
    public static final String ORG_PRJ_ADD_API = "/sys/org/prj/add";
    public static final String ORG_PRJ_UPDATE_API = "/sys/org/prj/update";
    public static final String ORG_PRJ_CLOSE_API = "/sys/org/prj/close";
    public static final String ORG_PRJ_DELETE_API = "/sys/org/prj/delete";
    public static final String ORG_PRJ_DETAIL_API = "/sys/org/prj/detail";

    public static final String ORG_MEMBER_LIST_API = "/sys/org-member/list";
    public static final String ORG_MEMBER_ADD_API = "/sys/org-member/add";
    public static final String ORG_MEMBER_UPDATE_API = "/sys/org-member/update";
    public static final String ORG_MEMBER_DELETE_API = "/sys/org-member/delete";
    public static final String ORG_CHECK_PURCHASE_API = "/sys/org/checkPurchase";
    public static final String SET_ORG_API = "/sys/org/prj/simpleOrgDetail";
    public static final String SET_PRJ_API = "/sys/org/prj/simpleProjectDetailV2";

    // 归档
    public static final String CLOUDS_ALBUM_HOMEPAGE_API = "/prj/album/homePage";

    /**
     * Album constants use two prefixes: album for browsing and date search, moment for posts,
     * comments, likes, deletions and the full photo list.
     */
    public static final String CLOUDS_ALBUM_HOMEPAGE_TYPE_API = "/prj/album/homePageByType";
    public static final String CLOUDS_ALBUM_ALL_LIST_API = "/prj/album/allList";
    public static final String CLOUDS_ALBUM_HAVE_DATE = "/prj/album/searchByDateRange";
    public static final String CLOUDS_ALBUM_MOMENT = "/prj/moment/listByPage";
    public static final String CLOUDS_ALBUM_COMMENT = "/prj/moment/comment";
    public static final String CLOUDS_ALBUM_COMMENT_DETAIL = "/prj/moment/commentsDetail";
    public static final String CLOUDS_ALBUM_LIKES = "/prj/moment/likes";
    public static final String CLOUDS_ALBUM_LIKES_DETAIL = "/prj/moment/likesDetail";
    public static final String CLOUDS_ALBUM_DELETE = "/prj/moment/deleteMomentById";
    public static final String CLOUDS_IMG_DELETE = "/prj/moment/deletePhontById";
    public static final String CLOUDS_ALL_PHOTOS = "/prj/moment/loadAllPhotoList";

    /**
     * These lib and lib-file paths are a set separate from the later file-folder and file-info
     * constants; both sets list folders and files but reach different endpoints.
     */
    public static final String CLOUDS_LIST_FOLDER = "/prj/lib/listByPage";
    public static final String CLOUDS_EDIT_FOLDER = "/prj/lib/edit";
    public static final String CLOUDS_ADD_FOLDER = "/prj/lib/add";
    public static final String CLOUDS_DEL_FOLDER = "/prj/lib/del";
    public static final String CLOUDS_DETAIL_FOLDER = "/prj/lib/detail";
    public static final String CLOUDS_LIST_FILE = "/prj/lib-file/listByPage";
    public static final String CLOUDS_EDIT_FILE = "/prj/lib-file/edit";
    public static final String CLOUDS_ADD_FILE = "/prj/lib-file/add";
    public static final String CLOUDS_DEL_FILE = "/prj/lib-file/del";
    public static final String CLOUDS_DETAIL_FILE = "/prj/lib-file/detail";


    public static final String CLOUDS_DIR_API = "/lib/file-folder/list";
    public static final String CLOUDS_FILE_LIST_API = "/lib/file-info/list";

    public static final String CLOUDS_FILTER_API = "/lib/file-info/preList";

    /**
     * CLOUDS_FILE_ADD_API and CLOUDS_FILE_ADD_ITEM_API each end in an add-or-update segment, so
     * one path serves both creating and editing a record.
     */
    public static final String CLOUDS_FILE_ADD_API = "/lib/file-info/addOrUpdate";
    public static final String CLOUDS_FILE_DELETE_API = "/lib/file-info/delete";
    public static final String CLOUDS_FILE_DETAIL_API = "/lib/file-info/detail";
    public static final String CLOUDS_FILE_ADD_ITEM_API = "/lib/file-form/addOrUpdate";
    public static final String CLOUDS_FILE_ITEM_API = "/lib/file-form/detailByFolderId";
    public static final String CLOUDS_FILE_delete_ITEM_API = "/lib/file-form/delete";
    /**
     * Uploads through a watermark segment under the file prefix; UPLOAD_FILE_API near the end uses
     * the same prefix with an images segment.
     */
    public static final String UPLOAD_CLOUDS_FILE_API = "/file/uploadWatermarkFile";

    public static final String PAY_CHECK_PAY_RESULT = "/pay/manager/checkPayResult";
    public static final String PAY_CREATE_APPLY = "/pay/createApply";
    public static final String PAY_QUERY_APPLY = "/pay/queryApply";
    public static final String PAY_PRE_APPLY = "/pay/preApply";

    /**
     * PAY_CREATE_APPLY, PAY_QUERY_APPLY, PAY_PRE_APPLY and PAY_DETAIL sit directly under the pay
     * prefix with no manager or worker segment, unlike PAY_DETAIL_API, which ends in detail under
     * the manager segment.
     */
    public static final String PAY_DETAIL = "/pay/detail";
    // 合同
    public static final String CONTRACT_LIST_API = "/prj/project-contract/list";
    public static final String CONTRACT_QUERY_API = "/prj/project-contract/detail";
    public static final String CONTRACT_ADD_API = "/prj/project-contract/add";
    public static final String CONTRACT_DELETE_API = "/prj/project-contract/delete";
    public static final String CONTRACT_UPDATE_API = "/prj/project-contract/update";
    public static final String CONTRACT_CONFIRM_API = "/prj/project-contract/confirmContract";
    public static final String CONTRACT_PREVIEW_API = "/prj/project-contract/preview";
    public static final String CONTRACT_QUERY_SALARY_API = "/prj/project-contract-wages-log/detailByWages";
    /**
     * SALARY_MODIFY_API and SALARY_MODIFY_RECORD_API share the contract wages log prefix with
     * CONTRACT_QUERY_SALARY_API, not the contract prefix, so they move independently of the
     * contract paths.
     */
    public static final String SALARY_MODIFY_API = "/prj/project-contract-wages-log/updateContractWages";
    public static final String SALARY_MODIFY_RECORD_API = "/prj/project-contract-wages-log/list";

    // 结算
    public static final String SETTLEMENT_ADD_API = "/settlement/manager/add";
    /**
     * Settlement paths split into manager and worker forms: SETTLEMENT_CONFIRM_API,
     * SETTLEMENT_LIST_MINE_API and SETTLEMENT_CLEARED_CONFIRM_API use the worker segment, and
     * every other one here uses manager.
     */
    public static final String SETTLEMENT_LIST_API = "/settlement/manager/list";
    public static final String SETTLEMENT_CONFIRM_API = "/settlement/worker/confirm";
    public static final String SETTLEMENT_DETAIL_LIST_API = "/settlement/manager/editList";
    public static final String SETTLEMENT_UPLOAD_BILL_API = "/settlement/manager/uploadBillEreceipt";
    public static final String SETTLEMENT_LIST_MINE_API = "/settlement/worker/list";
    public static final String SETTLEMENT_DETAIL_API = "/settlement/manager/detail";
    public static final String SETTLEMENT_PRE_CHECK_API = "/settlement/manager/addBefore";
    public static final String SETTLEMENT_BEFORE_MANAGER_API = "/settlement/manager/listBefore";
    public static final String SETTLEMENT_PAY_DELETE_API = "/settlement/manager/deleteSettlementPay";
    public static final String SETTLEMENT_DELETE_API = "/settlement/manager/delete";
    public static final String SETTLEMENT_UPDATE_API = "/settlement/manager/update";
    public static final String SETTLEMENT_NOTICE_API = "/settlement/manager/sendAlert";
    public static final String SETTLEMENT_CLEARED_API = "/settlement/manager/complete";
    public static final String SETTLEMENT_CLEARED_NOTICE_API = "/settlement/manager/completeSendAlert";
    /**
     * Batch form of SETTLEMENT_CLEARED_NOTICE_API on the line above, differing only in its last
     * segment.
     */
    public static final String SETTLEMENT_CLEARED_NOTICE_BATCH_API = "/settlement/manager/batchCompleteSendAlert";
    public static final String SETTLEMENT_DISPOSE_API = "/settlement/manager/resetComplete";
    public static final String SETTLEMENT_CLEARED_CONFIRM_API = "/settlement/worker/confirmComplete";
    public static final String ORG_BIND_SETTLEMENT_LIST_API = "/settlement/manager/payOrderBindSettlementList";
    public static final String ORG_SETTLEMENT_ASSOCIATION_API = "/settlement/manager/association";
    // 水印
    public static final String WATERMARK_TYPE_LIST_API = "/lib/watermark-template-type/list";
    public static final String WATERMARK_LIST_API = "/lib/watermark-template/list";
    public static final String WATERMARK_DETAIL_API = "/lib/watermark-template/detail";
    public static final String WATERMARK_SAVE_API = "/lib/watermark-template/addOrUpdate";
    public static final String WATERMARK_DELETE_API = "/lib/watermark-template/delete";
    /**
     * The watermark templates and their types use two hyphenated prefixes under lib; GET hot list
     * stays on the template prefix.
     */
    public static final String WATERMARK_HOT_API = "/lib/watermark-template/getHotList";

    //证书
    public static final String USER_CERT_ADD = "/work/user-cert/add";
    public static final String USER_CERT_UPDATE = "/work/user-cert/update";
    public static final String USER_CERT_DETAIL = "/work/user-cert/detail";
    public static final String CERT_DETAIL = "/operation/cert/getUserCertDetail";
    public static final String CERT_ADD_UPDATE = "/operation/cert/addOrUpdate";
    /**
     * The certificate paths from CERT_DETAIL on move to the operation prefix, while the user-cert
     * ones above stay on the work prefix.
     */
    public static final String CERT_GROUP_AUDIT = "/operation/cert/listWithGroupMemberByProject";
    public static final String CERT_AUDIT = "/operation/cert/audit";

    // 职称考试
    public static final String SKILL_DB_API = "/prof/skill/list";
    public static final String SKILL_LIST_API = "/prof/cert/list";
    public static final String SKILL_LEVELLIST_API = "/prof/cert/levelList";
    public static final String SKILLEXAM_LEVELLIST_API = "/prof/cert-item/list";
    public static final String SKILL_APPLY_DATE_API = "/prof/appointment-plan/dateList";
    public static final String SKILL_APPLY_DATE_PLAN_API = "/prof/appointment-plan/appointmentPlanList";
    public static final String SKILL_APPLY_DETAIL_API = "/prof/cert-apply/getLastAppointment";
    public static final String SKILL_APPLY_API = "/prof/cert-apply/appointment";
    public static final String SKILL_APPLY_CANCEL_API = "/prof/cert-apply/cancel";
    public static final String SKILL_AUDIT_LIST_API = "/prof/cert-apply/list";
    public static final String SKILL_AUDIT_DETAIL_API = "/prof/cert-apply/detail";
    public static final String SKILL_AUDIT_API = "/prof/cert-apply/operate";
    /**
     * Posts to the add segment under the cert-apply prefix, while SKILL_APPLY_API uses the
     * appointment segment there; names and segments do not line up one to one.
     */
    public static final String SKILL_APPROVE_API = "/prof/cert-apply/add";
    public static final String EXAM_DETAIL_API = "/prof/cert-apply/getLastCertApply";

    // 常用工友
    public static final String TAG_GROUP_LIST_API = "/sys/tag/listWithCategory";
    public static final String TAG_LIST_API = "/sys/tag/list";

    // 聊天
    public static final String CHAT_LIST_API = "/talk/msg/historyMsgList";
    public static final String CHAT_OPERATE_MSG_API = "/talk/msg/operateMsg";
    public static final String CHAT_RECRUIT_CHECK_API = "/talk/msg/checkBeforeOperate";
    /**
     * The only chat path with a manager segment before the talk prefix; the others here, and
     * FETCH_USER_INFO_API and FETCH_USERS_INFO_API in the project group, start directly with talk.
     */
    public static final String CHAT_RECRUIT_MSG_READ_API = "/manager/talk/msg/read";
    public static final String CHAT_SEND_CUSTOM_API = "/talk/msg/sendCustom";
    public static final String CONVERSATION_LIST_API = "/talk/msg/summaryList";

    // 总包
    public static final String SUBPACKAGE_LIST_API = "/prj/manager/piece-order/list";
    /**
     * Manager calls use the manager piece-order prefix and worker calls the worker one; each side
     * has its own detail, summary and agree paths, so a change on one side leaves the other
     * untouched.
     */
    public static final String SUBPACKAGE_TYPE_TOTAL_API = "/prj/manager/piece-order/summary";
    public static final String SUBPACKAGE_ADD_API = "/prj/manager/piece-order/addV2";
    public static final String SUBPACKAGE_UPDATE_API = "/prj/manager/piece-order/updateV2";
    public static final String SUBPACKAGE_DELETE_API = "/prj/manager/piece-order/delete";
    public static final String SUBPACKAGE_DETAIL_API = "/prj/manager/piece-order/detail";
    public static final String SUBPACKAGE_PREVIEW_API = "/prj/manager/piece-order/previewContractUrl";
    public static final String SUBPACKAGE_AGREE_API = "/prj/manager/piece-order/agree";
    public static final String SUBPACKAGE_FINISH_API = "/prj/manager/piece-order/operate";
    public static final String SUBPACKAGE_SUB_FINISH_API = "/prj/manager/piece-order/operateItem";
    public static final String SUBPACKAGE_APPLY_API = "/prj/worker/piece-order/apply";
    public static final String SUBPACKAGE_CHECK_API = "/prj/worker/piece-order/checkApplyFlag";
    public static final String SUBPACKAGE_DETAIL_WORKER_API = "/prj/worker/piece-order/detail";
    public static final String MY_SUBPACKAGE_API = "/prj/worker/piece-order/list";
    public static final String MY_SUBPACKAGE_TOTAL_API = "/prj/worker/piece-order/summary";
    public static final String MY_SUBPACKAGE_AGREE_API = "/prj/worker/piece-order/agree";
    public static final String MY_SUBPACKAGE_CANCEL_API = "/prj/worker/piece-order/cancel";

    public static final String RATE_USER_DETAIL_PROJECT_API = "/sys/rate/detailByProjectId";
    public static final String RATE_USER_DETAIL_API = "/sys/rate/detail";
    public static final String PROJECT_LIST_WORKMATE_API = "/sys/rate/userProjectList";
    public static final String ADD_RATE_USER_API = "/sys/rate/add";
    public static final String GET_USER_RATE_API = "/sys/rate/list";
    public static final String POLICY_ORDER_URL_API = "/lgb/policy/manager/getPolicyFileUrl";
    public static final String POLICY_HISTORY_LIST_API = "/lgb/policy/manager/historyProjectList";
    public static final String POLICY_HISTORY_MONTH_API = "/lgb/policy/manager/historyMonthSummaryList";
    public static final String POLICY_HISTORY_YEAR_API = "/lgb/policy/manager/historyYearSummaryList";
    public static final String POLICY_ORDER_DETAIL_API = "/lgb/policy/manager/detail";
    public static final String POLICY_ORDER_QUERY_API = "/lgb/product-order/queryOrderAndSignStatus";
    public static final String POLICY_ORDER_ORG_SIGN_API = "/lgb/product-order/signUrl";
    public static final String POLICY_ORDER_PRJ_SIGN_API = "/lgb/product-order/subscribeProject";
    public static final String POLICY_FAQ_LIST_API = "/faq/list";
    public static final String POLICY_PAY_API = "/lgb/policy/manager/purchaseByEvent";
    public static final String POLICY_WORKER_RETRY_API = "/lgb/policy/manager/rePolicy";

    /**
     * The only policy path here with a worker segment; the rest of this block uses policy manager
     * or product-order, apart from POLICY_FAQ_LIST_API, which has its own faq prefix.
     */
    public static final String POLICY_ORDER_MY_LSIT_API = "/lgb/policy/worker/myList";

    public static final String UNIT_ORDER_LIST_API = "/prj/order-unit/list";
    /**
     * The order-unit prefix here differs from the piece-order-unit prefix of UNIT_LIST_API and
     * UNIT_ADD_API below, so the two unit lists are separate resources.
     */
    public static final String UNIT_ORDER_ADD_API = "/prj/order-unit/add";

    public static final String UNIT_LIST_API = "/prj/piece-order-unit/list";
    public static final String UNIT_ADD_API = "/prj/piece-order-unit/add";

    /**
     * Uses the spelled-out system prefix, unlike the short sys prefix of the other system paths.
     */
    public static final String SYSTEM_INFOE_API = "/system/info";
    public static final String UPLOAD_FILE_API = "/file/uploadImages";
    public static final String UPLOAD_LOG_API = "/log/app/report";
    public static final String SYSTEM_REPORT_API = "/sys/diagnostic/report";
    public static final String QUERY_USER_API = "/user/list";
    public static final String FORM_LIST = "/rectification/rectificationFormList";
    public static final String FORM_DETAIL = "/rectification/getRectificationFormDetail";
    public static final String FORM_SAVE = "/rectification/saveRectificationForm";
    public static final String FORM_DELETE = "/rectification/deleteRectificationForm";
    public static final String FORM_REMARK = "/rectification/insertRectificationRecord";
    public static final String FORM_TYPE_LIST = "/rectification/rectificationTypeList";
    /**
     * All rectification form and matter paths share one prefix, so a change to it has to be made
     * in every constant of this block and in the two form constants further down.
     */
    public static final String FORM_NO_FINISH = "/rectification/rectificationNoFinishFormList";
    public static final String MATTER_PROJECT_ORDER_LIST = "/rectification/matterProjectOrderList";
    public static final String MATTER_TYPE_LIST = "/rectification/matterTypeList";
    public static final String MATTER_RATE_LIST_INFO = "/rectification/matterRateListInfo";
    public static final String MATTER_TYPE_SAVE = "/rectification/saveMatterType";

    public static final String GET_PLAY_AUTH = "/vod/getPlayAuth";
    /**
     * GET_UPLOAD_AUTH_API and REFRESH_UPLOAD_AUTH_API share the vod prefix with GET_PLAY_AUTH; the
     * upload pair differs only in the get or refresh verb.
     */
    public static final String GET_UPLOAD_AUTH_API = "/vod/getUploadAuth";
    public static final String REFRESH_UPLOAD_AUTH_API = "/vod/refreshUploadAuth";
    /**
     * SAVE_RECTIFICATION_FORM and RECTIFICATION_FORM_LIST hold the same values as FORM_SAVE and
     * FORM_LIST above; they are separate literals, so a path change has to be made under both
     * names.
     */
    public static final String SAVE_RECTIFICATION_FORM = "/rectification/saveRectificationForm";
    public static final String RECTIFICATION_FORM_LIST = "/rectification/rectificationFormList";

    public static final String BL_REPORT = "/prj/project-order/report-production/summaryReport";
    public static final String BL_HISTORY = "/prj/project-order/report-production/reportProductionHistory";
    /**
     * BL_List_P ends in the list-by-work-process segment that ORDER_LIST_PROCESS_API uses under
     * the /v3 order prefix, while BL_List_WP ends in a project-order-list segment; both stay under
     * the unversioned report-production prefix.
     */
    public static final String BL_List_P = "/prj/project-order/report-production/listByWorkProcess";
    public static final String BL_List_WP = "/prj/project-order/report-production/projectOrderListByWorkProcess";
    public static final String BL_BATCH_REPORT = "/prj/project-order/report-production/reportProductionBatch";

    // app 升级
    public static final String UPDATE_API = "/sys/app-versions/getUpdateVersion";

    // 扫码
    public static final String SCAN_QRCODE_API = "/qrc/scan";

}
