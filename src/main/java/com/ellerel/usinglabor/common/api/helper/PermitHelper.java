/*
 * Keeps the current user's permissions for the selected project and answers whether one operation
 * key, or any key in a group, is granted. getMyPrjPermit replaces the shared static list
 * myModulePermit and fills it from the server response, and every check looks keys up in that list
 * through getModule by exact string match. Group checks such as memberEnable build a key list and
 * pass it to permitListEnable, which passes on the first granted key and shows a toast when none
 * is granted. Other checks block actions in example projects or example accounts by showing
 * dialogs or opening LoginActivity. The remaining methods wrap role and permission requests to
 * MYHttp and turn each response into a success flag, a message and a payload for a callback.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.ModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so the permission state is shared by every caller in the process and
 * changes whenever getMyPrjPermit runs.
 */
public class PermitHelper {

    /**
     * 通用权限判断-判断 列表权限
     */
    public static final String PERMIT_LOOK = "-list";
    /**
     * 订单-添加
     */
    public static final String ORDER_PERMIT_5 = "order-add";
    /**
     * 订单-删除订单
     */
    public static final String ORDER_PERMIT_1 = "order-delete";
    /**
     * 订单-生产产值
     */
    public static final String ORDER_PERMIT_2 = "order-productionvalue";
    /**
     * 终止订单
     */
    public static final String ORDER_PERMIT_3 = "order-stop";

    /**
     * 订单列表权限
     */
    public static final String ORDER_PERMIT_4 = "order-list";
    /**
     * 更新订单
     */
    public static final String ORDER_PERMIT_6 = "order-update";
    /**
     * 启用订单
     */
    public static final String ORDER_PERMIT_7 = "order-start";


    /**
     * 添加公告-公告发布
     */
    public static final String NOTICE_PERMIT_1 = "notice-add";

    /**
     * 签到-修改签到时间
     */
    public static final String ATTEND_PERMIT_2 = "attendance-correctiontime";

    /**
     * 结算-添加
     */
    public static final String SETTLEMENT_PERMIT_2 = "settlement-add";

    /**
     * 设置-规则、电子围栏、围栏外
     */
    public static final String SETTING_PERMIT_2 = "setting-rule";
    public static final String SETTING_PERMIT_3 = "setting-electronicfence";
    public static final String SETTING_PERMIT_5 = "setting-outfence";

    public static final String SETTLEMENT_WORKER_PERMIT_1 = "settlementworker-list";

    /**
     * Used as the prefix of the approval keys below, so APPROVE_PERMIT_1 resolves to
     * "repairaudit-join".
     */
    public static final String MODULE_APPROVE= "repairaudit";

    /**
     * 权限常量定义
     * MODULE_ 开头为模块
     * menuOperationKey 为模块下的具体操作
     */
    public static final String MODULE_ORDER = "order";

    public static final String MODULE_MEMBER = "book";//成员模块
    public static final String MODULE_ATTEND = "attendance";//签到模块
    public static final String MODULE_COST = "bookkeeping";//记账模块
    public static final String MODULE_SETTLEMENT = "settlement";//结算模块
    public static final String MODULE_CONTRACT = "contract";//合同模块
    public static final String MODULE_SETTING = "setting";//设置功能模块
    public static final String MODULE_EXPORT = "export";//导出详情
    public static final String MODULE_NOTICE = "notice";//公告模块


    /**
     * 审批模块
     */
    public static final String APPROVE_PERMIT_1 = MODULE_APPROVE + "-" + "join";
    public static final String APPROVE_PERMIT_2 = MODULE_APPROVE + "-" + "repairapply";
    public static final String APPROVE_PERMIT_3 = MODULE_APPROVE + "-" + "leave";
    public static final String APPROVE_PERMIT_4 = MODULE_APPROVE + "-" + "contract";

    /**
     * 成员模块
     */
    public static final String MEMBER_PERMIT_1 = MODULE_MEMBER + PERMIT_LOOK;
    /**
     * Each of these keys is the module name, a hyphen and the operation, for example
     * "book-addgroup", while MEMBER_PERMIT_1 uses PERMIT_LOOK and gives "book-list"; memberEnable
     * checks all ten of these constants as one group.
     */
    public static final String MEMBER_PERMIT_2 = MODULE_MEMBER + "-" + "addgroup";
    public static final String MEMBER_PERMIT_3 = MODULE_MEMBER + "-" + "borrow";
    public static final String MEMBER_PERMIT_4 = MODULE_MEMBER + "-" + "invitation";
    public static final String MEMBER_PERMIT_5 = MODULE_MEMBER + "-" + "contract";
    public static final String MEMBER_PERMIT_6 = MODULE_MEMBER + "-" + "roletype";
    public static final String MEMBER_PERMIT_7 = MODULE_MEMBER + "-" + "wages";
    public static final String MEMBER_PERMIT_8 = MODULE_MEMBER + "-" + "operateoutfence";
    public static final String MEMBER_PERMIT_9 = MODULE_MEMBER + "-" + "operateinfence";
    public static final String MEMBER_PERMIT_10 = MODULE_MEMBER + "-" + "managegroup";

    /**
     * 签到模块
     */
    public static final String ATTEND_PERMIT_1 = MODULE_ATTEND + PERMIT_LOOK;
    public static final String ATTEND_PERMIT_3_BATCH2 = "";


    /**
     * 结算模块
     */
    public static final String SETTLEMENT_PERMIT_1 = MODULE_SETTLEMENT + PERMIT_LOOK;
    /**
     * Resolves to "settlement-notice", the same string as SETTLEMENT_PERMIT_7_BATCH2, so either
     * constant matches the same granted entry.
     */
    public static final String SETTLEMENT_PERMIT_3 = MODULE_SETTLEMENT + "-" + "notice";

    /**
     * 合同模块
     */
    public static final String CONTRACT_PERMIT_1 = MODULE_CONTRACT + PERMIT_LOOK;
    public static final String CONTRACT_PERMIT_2 = MODULE_CONTRACT + "-" + "add";
    public static final String CONTRACT_PERMIT_3 = MODULE_CONTRACT + "-" + "seal";


    /**
     * 记账模块
     */
    public static final String COST_PERMIT_1 = MODULE_COST + PERMIT_LOOK;
    public static final String COST_PERMIT_2 = MODULE_COST + "-" + "add";
    public static final String COST_PERMIT_3 = MODULE_COST + "-" + "report";


    /**
     * 薪资模块
     */
    public static final String SALARY_PERMIT_1 = "salary" + PERMIT_LOOK;
    public static final String SALARY_PERMIT_2 = "salary" + "-" + "pay";
    /**
     * Not part of the group checked by salaryEnable, which only looks at the list and pay keys.
     */
    public static final String SALARY_PERMIT_3_BATCH2 = "salary" + "-" + "confirm";//确认支付

    /**
     * 更多菜单模块
     */
    public static final String MENU_PERMIT_1_BATCH2 = "menumore" + PERMIT_LOOK;

    /**
     * 消息模块
     */
    public static final String MESSAGE_PERMIT_1_BATCH2 = "message" + "-" + "subscribe";

    /**
     * PERMIT_LOOK already starts with a hyphen, so it is appended directly, giving "message-list",
     * while the other keys add "-" and the operation name.
     */
    public static final String MESSAGE_PERMIT_2_BATCH2 = "message" + PERMIT_LOOK;

    /**
     * X5PREVIEW 模块
     */
    public static final String X5_PREVIEW_PERMIT_1_BATCH2 = "export" + "-" + "sharewechat";

    /**
     * The literal "export" has the same value as MODULE_EXPORT, giving "export-preview".
     */
    public static final String X5_PREVIEW_PERMIT_2_BATCH2 = "export" + "-" + "preview";


    /**
     * site 模块
     */
    public static final String SITE_PERMIT_1_BATCH2 = "sitemap" + "-" + "officelinenotice";
    public static final String SITE_PERMIT_2_BATCH2 = "sitemap" + "-" + "warning";


    /**
     * signin 模块
     */
    public static final String SIGNIN_PERMIT_1_BATCH2 = "attend" + "-" + "self";
    public static final String SIGNIN_PERMIT_2_BATCH2 = "attend" + "-" + "assist";

    /**
     * userinfo 模块
     */
    public static final String USERINFO_PERMIT_1_BATCH2 = "userinfo" + "-" + "blacklist";
    public static final String USERINFO_PERMIT_2_BATCH2 = "userinfo" + "-" + "addfriend";
    public static final String USERINFO_PERMIT_3_BATCH2 = "userinfo" + "-" + "message";
    public static final String USERINFO_PERMIT_4_BATCH2 = "userinfo" + "-" + "phone";
    public static final String USERINFO_PERMIT_5_BATCH2 = "userinfo" + "-" + "invite";
    public static final String USERINFO_PERMIT_6_BATCH2 = "userinfo" + "-" + "qrcode";


    /**
     * policy 模块
     */
    public static final String POLICY_PERMIT_1_BATCH2 = "policy" + "-" + "buy";

    /**
     * workFriend 模块
     */
    public static final String WORKMATE_PERMIT_1_BATCH2 = "workfriend" + "-" + "add";


    /**
     * loan 模块
     */
    public static final String LOAN_PERMIT_1_BATCH2 = "managerloan" + "-" + "register";
    public static final String LOAN_PERMIT_2_BATCH2 = "managerloan" + "-" + "apply";

    /**
     * The only permission state here: getModule reads it for every check, and getMyPrjPermit swaps
     * in a new list rather than clearing the old one, so a reference held by a pending response
     * can be compared against the current field.
     */
    private static List<ModuleSettingBean.ModulePermitBean> myModulePermit = new ArrayList<>();

    /**
     * 设置-审批
     */
    public static final String SETTING_PERMIT_14 = "setting" + "-" + "approval";
    /**
     * 导出模块
     */
    public static final String EXPORT_PERMIT_1 = "export" + "-" + "wages";
    public static final String EXPORT_PERMIT_2 = "export" + "-" + "signin";
    public static final String EXPORT_PERMIT_3 = "export" + "-" + "userinfo";
    /**
     * These keys start with "electronic" rather than MODULE_SETTING, so they are matched as
     * separate entries from "setting-electronicfence".
     */
    public static final String SETTING_PERMIT_10_BATCH2 = "electronic-update";
    public static final String SETTING_PERMIT_11_BATCH2 = "electronic-delete";
    public static final String SETTING_PERMIT_12_BATCH2 = "electronic-leavealert";
    public static final String SETTING_PERMIT_13_BATCH2 = "";
    public static final String SETTING_PERMIT_8_BATCH2 = "signinrule-submit";

    public static final String SETTLEMENT_PERMIT_4_BATCH2 = "settlement-delete";
    public static final String SETTLEMENT_PERMIT_5_BATCH2 = "settlement-update";
    public static final String SETTLEMENT_PERMIT_6_BATCH2 = "settlement-detail";


    public static final String SETTLEMENT_PERMIT_7_BATCH2 = "settlement-notice";
    public static final String SETTING_PERMIT_6 = "setting-updateproject";
    public static final String SETTING_PERMIT_9_BATCH2 = "electronic-add";
    public static final String SETTING_PERMIT_7 = "setting-closeproject";
    public static final String COST_PERMIT_4_BATCH2 = "bookkeeping-delete";
    public static final String COST_PERMIT_5_BATCH2 = "bookkeeping-update";

    public static final String SETTING_PERMIT_4 = "setting" + "-" + "seal";

    public static final String CONTRACT_PERMIT_4_BATCH2 = "contract" + "-" + "save";

    public static final String CONTRACT_PERMIT_5_BATCH2 = "contract" + "-" + "sharewechat";

    /**
     * 判断模块是否存在
     */
    private static boolean checkContainsModule(String menuOperationKey) {
        // A missing key, an empty key or an empty permission list all give null here and therefore
        // false.
        ModuleSettingBean.ModulePermitBean modulePermitBean = getModule(menuOperationKey);
        if (modulePermitBean != null) {
            return true;
        }
        return false;
    }

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 根据体验项目模式和账号判断模块功能是否能用
     */
    public static boolean exampleEnable(String apiMenuOperationKey) {
        // Returns false whenever the current project is an example project, whatever key is
        // passed; the dialog is shown and the method returns at once, so the user's choice never
        // changes the result. With no current project, or a normal one, it returns true without
        // any dialog.
        PrjBean prjBean = ProjectHelper.getCurProject();
        if (prjBean != null && prjBean.isExample()) {
            // The top activity is read once, so the dialog and the later confirm lambda both use
            // the same activity even if another one comes to the front meanwhile.
            final Activity topActivity = BaseApp.getTopActivity();
            // Example accounts are offered registration through LoginActivity, while normal
            // accounts in an example project are offered to create a project by posting
            // MAIN_PROJECT_PUBLISH_EVENT for a subscriber to handle.
            if (LoginHelper.isExample()) {
                DialogUtils.showTwoDialog(topActivity, "", "体验项目不可操作，如需操作请注册后创建项目", new String[]{"取消", "前往注册"}, true, isConfirm -> {
                    if (isConfirm) {
                        LoginActivity.start(topActivity);
                    }
                });
            } else {
                DialogUtils.showTwoDialog(topActivity, "", "体验项目不可操作，请创建项目", new String[]{"取消", "创建项目"}, true, isConfirm -> {
                    if (isConfirm) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.MAIN_PROJECT_PUBLISH_EVENT));
                    }
                });
            }
            return false;
        }
        return true;
    }

    /**
     * 根据账号判断是否为体验账号是否跳转登录
     */
    public static boolean exampleAccount2ogin() {
        // Returns false only when both the current project and the logged-in account are example
        // ones, and in that case opens LoginActivity directly with no dialog; a normal account in
        // an example project gets true.
        PrjBean prjBean = ProjectHelper.getCurProject();
        if (prjBean != null && prjBean.isExample()) {
            if (LoginHelper.isExample()) {
                LoginActivity.start(BaseApp.getTopActivity());
                return false;
            }
        }
        return true;
    }

    /**
     * 体验账号时判断是否跳转登录
     * @param isShowDialog 为 true 时先弹窗确认再跳转
     */
    public static boolean exampleAccountNotProject(final boolean isShowDialog) {
        // Unlike the two checks above, this one ignores the current project and looks only at the
        // account, so it also answers when no project is selected.
        final Activity topActivity = BaseApp.getTopActivity();
        if (LoginHelper.isExample()) {
            if (isShowDialog) {
                DialogUtils.showTwoDialog(topActivity, "", "体验项目不可操作，如需操作请注册后创建项目", new String[]{"取消", "前往注册"}, true, isConfirm -> {
                    if (isConfirm) {
                        LoginActivity.start(topActivity);
                    }
                });
            } else {
                // Without a dialog the login screen opens straight away; either way the method
                // returns false for an example account.
                LoginActivity.start(topActivity);
            }
            return false;
        }

        return true;
    }

    /**
     * 成员模块集合操作权限判断
     */
    public static boolean memberEnable() {
        // Each group check builds a fresh key list on every call and delegates to
        // permitListEnable, so a denied group produces the shared toast.
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        apiMenuOperationKeyList.add(MEMBER_PERMIT_1);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_2);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_3);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_4);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_5);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_6);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_7);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_8);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_9);
        apiMenuOperationKeyList.add(MEMBER_PERMIT_10);

        // The group passes if any one key is granted: a user whose list holds only
        // "book-invitation" gets true on the fourth key, and the remaining keys are not looked up.
        return permitListEnable(apiMenuOperationKeyList);
    }

    /**
     * 订单模块集合操作权限判断
     */
    public static boolean orderEnable() {
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        apiMenuOperationKeyList.add(ORDER_PERMIT_1);
        apiMenuOperationKeyList.add(ORDER_PERMIT_2);
        apiMenuOperationKeyList.add(ORDER_PERMIT_3);
        apiMenuOperationKeyList.add(ORDER_PERMIT_4);
        apiMenuOperationKeyList.add(ORDER_PERMIT_5);
        apiMenuOperationKeyList.add(ORDER_PERMIT_6);
        apiMenuOperationKeyList.add(ORDER_PERMIT_7);

        return permitListEnable(apiMenuOperationKeyList);
    }
    /**
     * 考勤模块判断列表权限及其他
     */
    public static boolean attendEnable() {
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        apiMenuOperationKeyList.add(ATTEND_PERMIT_1);
        apiMenuOperationKeyList.add(ATTEND_PERMIT_2);
        // Includes the correction-time key, so a user who may only correct sign-in times but lacks
        // the attendance list key still passes this check.
        return permitListEnable(apiMenuOperationKeyList);
    }


    /**
     * 结算模块集合操作权限判断
     */
    public static boolean settlementEnable() {
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        apiMenuOperationKeyList.add(SETTLEMENT_PERMIT_1);
        apiMenuOperationKeyList.add(SETTLEMENT_PERMIT_2);
        apiMenuOperationKeyList.add(SETTLEMENT_PERMIT_3);


        return permitListEnable(apiMenuOperationKeyList);
    }

    /**
     * 结算模块人员列表权限 就这一个条件
     */
    public static boolean settlementWorkerEnable() {
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        // A one-element list still goes through permitListEnable, so a missing key shows the same
        // toast as the group checks.
        apiMenuOperationKeyList.add(SETTLEMENT_WORKER_PERMIT_1);

        return permitListEnable(apiMenuOperationKeyList);
    }

    /**
     * 合同模块集合操作权限判断
     */
    public static boolean contractEnable() {
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        apiMenuOperationKeyList.add(CONTRACT_PERMIT_1);
        apiMenuOperationKeyList.add(CONTRACT_PERMIT_2);
        apiMenuOperationKeyList.add(CONTRACT_PERMIT_3);

        return permitListEnable(apiMenuOperationKeyList);
    }

    /**
     * Cost模块集合操作权限判断
     */
    public static boolean costEnable() {
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        apiMenuOperationKeyList.add(COST_PERMIT_1);
        apiMenuOperationKeyList.add(COST_PERMIT_2);
        apiMenuOperationKeyList.add(COST_PERMIT_3);

        return permitListEnable(apiMenuOperationKeyList);
    }

    /**
     * 薪资模块集合操作权限判断
     */
    public static boolean salaryEnable() {
        List<String> apiMenuOperationKeyList = new ArrayList<>();
        apiMenuOperationKeyList.add(SALARY_PERMIT_1);
        apiMenuOperationKeyList.add(SALARY_PERMIT_2);
        return permitListEnable(apiMenuOperationKeyList);
    }

    /**
     * 单个权限判断
     */
    public static boolean permitEnable(String menuOperationKey) {
        // Defaults to showing the no-permission toast when the key is not granted.
        return permitEnable(menuOperationKey, true);
    }

    /**
     * 单个权限判断,isShowH 为 true 时无权限给出提示
     */
    public static boolean permitEnable(String menuOperationKey,
                                       boolean isShowH) {
        // An empty or null key is treated as no requirement and allowed without touching the
        // permission list.
        if (TextUtils.isEmpty(menuOperationKey)) {
            return true;
        }
        boolean isContain = checkContainsModule(menuOperationKey);
        // The toast is shown only for a missing key when isShowH is true; the boolean result is
        // the same either way.
        if (!isContain && isShowH) {
            permitDisabled();
        }

        return isContain;
    }

    /**
     * 权限集合判断
     */
    public static boolean permitListEnable(List<String> menuOperationKeyList) {
        //为空表示忽略权限判断
        if (menuOperationKeyList == null) {
            return true;
        }
        //有一个为真，则返回为true，显示
        for (String apiMenuOperationKey : menuOperationKeyList) {
            // Keys are tried in list order and the loop stops at the first granted one.
            boolean isContain = checkContainsModule(apiMenuOperationKey);
            if (isContain) {
                return true;
            }
        }

        // Reached when no key matched, including an empty list, which therefore returns false with
        // a toast, while a null list returns true with none.
        permitDisabled();

        return false;
    }

    /**
     * 权限失效时调用
     */
    public static void permitDisabled() {
        // Shared by the single and group checks, so changing this text changes the message for
        // every denied operation.
        ToastUtil.shortToast("您当前没有该操作权限");
    }

    /**
     * 获取模块内容
     */
    public static ModuleSettingBean.ModulePermitBean getModule(String menuOperationKey) {
        // A null or empty key is never looked up and gives null.
        if (myModulePermit == null || TextUtils.isEmpty(menuOperationKey)) {
            return null;
        }
        // Linear scan in list order; if the response contained the same key in more than one
        // module, the first entry found is returned.
        for (ModuleSettingBean.ModulePermitBean modulePermitBean : myModulePermit) {
            if (TextUtils.equals(modulePermitBean.menuOperationKey, menuOperationKey)) {
                return modulePermitBean;
            }
        }
        return null;
    }


    //===================================网络请求======================================================================================

    public static void getMyPrjPermit(PrjBean prjBean) {
        if (prjBean != null) {
            // Replacing the list here means that while the request is in flight every check,
            // including group checks, finds nothing and returns false.
            myModulePermit = new ArrayList<>();
            // The lambda compares this reference with the field by identity, not by content, so
            // two empty lists from separate calls still count as different requests.
            final List<ModuleSettingBean.ModulePermitBean> target = myModulePermit;
            // The list is replaced before the request is sent and filled only when the response
            // arrives, so until then every check against it finds nothing and fails. On failure it
            // stays empty. A response for a list that has since been replaced is dropped.
            PermitHelper.myPrjPermit(BaseApp.getContext(), prjBean.id, (isSuccess, msg, projectList) -> {
                if (isSuccess && target == myModulePermit) {
                    //保存当前用户的所有权限
                    for (ModuleSettingBean moduleSettingBean : projectList) {
                        // Operations from every module in the response are flattened into the one
                        // list, skipping modules whose operation list is null; modules with two
                        // and three operations give five entries.
                        if (moduleSettingBean.roleMenuOperationList != null) {
                            myModulePermit.addAll(moduleSettingBean.roleMenuOperationList);
                        }
                    }
                }
            });
        } else {
            // With no project the list is replaced, not cleared, so a pending response for the
            // earlier list is dropped.
            myModulePermit = new ArrayList<>();
        }
    }
    /**
     * 获取项目成员权限
     */
    public static void myPrjPermit(Context context, long projectId,
                                   ModulePermitCallback modulePermitCallback) {
        // With a null callback no request is sent at all; every request wrapper in this class uses
        // the same guard.
        if (modulePermitCallback != null) {
            // This is the only request in this class that calls setShowWait(false) on its
            // CallBack; the others keep the CallBack's default.
            MYHttp.myPrjPermit(context, projectId, new CallBack<BaseBean2<List<ModuleSettingBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ModuleSettingBean>> data) {
                    super.onResultOk(data);
                    // The callback is made only when the body carries data; a successful response
                    // whose data is null produces no callback.
                    if (data.data != null) {
                        modulePermitCallback.onResult(true, "获取数据成功", data.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<ModuleSettingBean>> data) {
                    super.onResultError(data);
                    // On a server error the server's own message is passed on with a null payload,
                    // so callers must check isSuccess before using the list.
                    modulePermitCallback.onResult(false, data.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // When the response is empty the caller gets false with a fixed retry message
                    // and a null payload.
                    modulePermitCallback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(false));
        }
    }

    /**
     * Asks the server for the project's roles; when isNoWorker is true the returned list is edited
     * in place before it reaches the callback.
     */
    public static void getRoleList(Context context, final boolean isNoWorker, long projectId, RoleListCallback roleListCallback) {
        if (roleListCallback != null) {
            MYHttp.getRoleList(context, projectId, new CallBack<BaseBean2<List<RoleBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<RoleBean>> data) {
                    super.onResultOk(data);
                    if (data.data != null) {
                        // Only the first role for which UserBean.isWorkerRole is true is removed,
                        // then the loop stops, so roles A, a worker role, B become A, B, and the
                        // list is never read after the removal.
                        if (isNoWorker) {
                            for (int i = 0; i < data.data.size(); i++) {
                                if (UserBean.isWorkerRole(data.data.get(i).roleType)) {
                                    data.data.remove(i);
                                    break;
                                }
                            }
                        }
                        roleListCallback.onResult(true, "获取数据成功", data.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<RoleBean>> data) {
                    super.onResultError(data);
                    roleListCallback.onResult(false, data.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    roleListCallback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Fetches the module permission tree for one role in a project, with the same success, error
     * and empty handling as myPrjPermit but without setShowWait.
     */
    public static void getRolePermitAdd(Context context, long projectId, long roleId,
                                        ModulePermitCallback modulePermitCallback) {
        if (modulePermitCallback != null) {
            MYHttp.getRolePermitAdd(context, projectId, roleId, new CallBack<BaseBean2<List<ModuleSettingBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ModuleSettingBean>> data) {
                    super.onResultOk(data);
                    if (data.data != null) {
                        modulePermitCallback.onResult(true, "获取数据成功", data.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<ModuleSettingBean>> data) {
                    super.onResultError(data);
                    modulePermitCallback.onResult(false, data.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    modulePermitCallback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 根据成员及其角色获取权限
     */
    public static void getRolePermit(Context context, long projectId, long userId, RoleModuleSettingCallback roleSettingCallback) {
        // Fetches permissions for one project member by user id; the payload is a single
        // RoleModuleSettingBean rather than a list.
        if (roleSettingCallback != null) {
            MYHttp.getRolePermit(context, projectId, userId, new CallBack<BaseBean2<RoleModuleSettingBean>>() {
                @Override
                public void onResultOk(BaseBean2<RoleModuleSettingBean> data) {
                    super.onResultOk(data);
                    if (data.data != null) {
                        roleSettingCallback.onResult(true, "获取数据成功", data.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<RoleModuleSettingBean> data) {
                    super.onResultError(data);
                    roleSettingCallback.onResult(false, data.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    roleSettingCallback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Sends the edited role permissions in jsonBean; success is reported with the fixed "设置成功"
     * message and the server's string data.
     */
    public static void updateRolePermit(Context context, MYHttp.RolePermitJson jsonBean, StringCallback modulePermitCallback) {
        if (modulePermitCallback != null) {
            MYHttp.updateRolePermit(context, jsonBean, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> data) {
                    super.onResultOk(data);
                    if (data.data != null) {
                        modulePermitCallback.onResult(true, "设置成功", data.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> data) {
                    super.onResultError(data);
                    modulePermitCallback.onResult(false, data.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    modulePermitCallback.onResult(false, "请稍后再试", null);
                }
            });

        }
    }

    /**
     * 移除项目成员角色
     */
    public static void deleteRolePermit(Context context, long projectId, long userId, StringCallback modulePermitCallback) {
        // Success is reported with the fixed "删除成功" message only when the server returns non-null
        // data; errors and empty responses follow the same pattern as the other wrappers.
        if (modulePermitCallback != null) {
            MYHttp.deleteRolePermit(context, projectId, userId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> data) {
                    super.onResultOk(data);
                    if (data.data != null) {
                        modulePermitCallback.onResult(true, "删除成功", data.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> data) {
                    super.onResultError(data);
                    modulePermitCallback.onResult(false, data.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    modulePermitCallback.onResult(false, "请稍后再试", null);
                }
            });

        }
    }

    /**
     * Used by myPrjPermit and getRolePermitAdd; on failure projectList is null and msg holds
     * either the server message or a fixed retry text.
     */
    public interface ModulePermitCallback {
        void onResult(boolean isSuccess, String msg, List<ModuleSettingBean> projectList);
    }


    /**
     * The parameter named projectList holds one RoleModuleSettingBean from getRolePermit, and null
     * on failure.
     */
    public interface RoleModuleSettingCallback {

        void onResult(boolean isSuccess, String msg, RoleModuleSettingBean projectList);
    }


    /**
     * Used only by getRoleList; the list passed on success may already have had one worker role
     * removed.
     */
    public interface RoleListCallback {

        void onResult(boolean isSuccess, String msg, List<RoleBean> projectList);
    }


}
