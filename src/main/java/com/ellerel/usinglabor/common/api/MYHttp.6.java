package com.ellerel.usinglabor.common.api;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendModifyBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendUnusualBean;
import com.ellerel.usinglabor.common.bean.newbean.FenceBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeDynamicInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.ModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.OffsiteConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.SiteSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.SiteWorkerLogBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.UserMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchConfigBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.attendance.activity.AttendModifyCauseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MYHttp {

    /**
     * 签到规则设置，提交传入的参数
     */
    public static void settingSignin(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        // 参数示例，构建后不使用
        HttpMap.getMap(p -> {
            //projectId*	工地ID
            p.put("projectId", 0);
            // This is a type-name string placed as the value, not real rule data; the request body
            // comes only from params.
            p.put("ruleList", "List<SigninRuleJson>");
            //overtimeRatio*	编辑加班系数
            p.put("overtimeRatio", 1.5);

        });
        // The JSON sent is built from the caller's params alone; the sample map above is never
        // used.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/rule/setting",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤config
     */
    public static void configDetail(Context context, long projectId, CallBack<BaseBean2<SignInConfigBean>> callBack) {
        // This is sent as a plain post with a parameter map, unlike the JSON-body calls; the
        // endpoint decides which form it accepts.
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/detail",
                new TypeToken<BaseBean2<SignInConfigBean>>() {
                }.getType(), params, callBack);
    }

    /**
     * @param params * projectId	工地ID
     *               * qrcodeFlag	打开扫码开关
     *               * eduFlag	开启教育开关
     *               * eduUrlList	教育视频地址列表
     *               * signUrl	二维码URL
     * @param callBack
     */
    public static void configUpdate(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Long>> callBack) {
        // 参数示例，构建后不使用
        HttpMap.getMap(p -> {
            p.put("projectId", 0);
            p.put("eduFlag", false);
            p.put("qrcodeFlag", false);
            // Putting "qrcodeFlag" a second time overwrites the first value in the map, so this
            // sample holds five keys rather than six.
            p.put("qrcodeFlag", false);
            p.put("signUrl", "string");
            p.put("eduUrlList", new String[]{});
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/update",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Long>>() {
                }.getType(), callBack);
    }

    /**
     * 电子围栏保存
     *
     * @param params * projectId*	工地ID
     *               * zoneList*	围栏数据
     * @param callBack
     */
    public static void fenceSave(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        // 参数示例，构建后不使用
        HttpMap.getMap(p -> {
            p.put("projectId", 0);
            p.put("zoneList", "List<FenceBean>");
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/save",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 电子围栏保存单个
     *
     * @param params 围栏数据
     * @param callBack
     */
    public static void fenceSaveOne(Context context, FenceBean params, CallBack<BaseBean2<Boolean>> callBack) {
        // The FenceBean is serialized straight into the body with no wrapping map, so its field
        // names are the JSON keys.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/saveOne",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 电子围栏删除
     */
    public static void fenceDelete(Context context, long fenceId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The fence is identified under the key "id", not "fenceId".
            p.put("id", fenceId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/delete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), params, callBack);
    }

    /**
     * 电子围栏查询
     */
    public static void fenceQuery(Context context, long projectId, CallBack<BaseBean2<List<FenceBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        // Unlike fenceDelete, this query sends projectId as a JSON body.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/query",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<FenceBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤确认-确认人列表
     */
    public static void attendConfirmUsers(Context context, long projectId, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listManagerSimpleList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤确认-异常考情列表
     */
    public static void attendUnusualList(Context context, long projectId, String day,
                                         CallBack<BaseBean2<AttendUnusualBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", day);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listDaySummaryBySignInConfirm",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<AttendUnusualBean>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤确认-考勤确认
     *
     * @param workerList 选中的人
     */
    public static void attendConfirmManager(Context context, long projectId, String day, List<UserBean> workerList,
                                            CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The correction mode is chosen once from the selected workers. It decides whether the
            // request carries the batch fields (correctionTimeList, userIdList) or the per-person
            // fields (workerList, confirmUserList), never both.
            boolean isUnify = AttendModifyCauseActivity.isUnify(workerList);
            p.put("projectId", projectId);
            p.put("workDay", day);
            // 1 : 每个人原因自定义
            // 2 : 统一原因，所有人批量一致
            p.put("correctionMode", isUnify ? 2 : 1);
            if (isUnify) {
                //统一原因时，就取统一原因设置的信息
                UserBean bean = AttendModifyCauseActivity.getUnifyData(workerList);
                // When no unified data is returned, the request is still sent with only projectId,
                // workDay and correctionMode 2, without a time list or user ids.
                if (bean != null) {
                    p.put("correctionTimeList", AttendModifyBean.AttendModifyTimeBean.formatTime(false, bean, false, ""));
                    // In unified mode the user ids come from the bean's unifyModifyWorkerListDIY,
                    // not from the workerList argument, so the people confirmed here are the ones
                    // set on the unified entry.
                    p.put("userIdList", UserBean.extractId(bean.unifyModifyWorkerListDIY));
                }
            } else {//每个人自定义
                ArrayList<AttendModifyBean> confirmUserList = new ArrayList<>();
                ArrayList<AttendModifyBean> workerList1 = new ArrayList<>();
                // The selected workers are split into two output lists that start empty and are
                // filled by this call; both lists are sent even if one stays empty.
                AttendModifyBean.formatWorkerSplit(workerList, workerList1, confirmUserList);
                p.put("workerList", workerList1);
                p.put("confirmUserList", confirmUserList);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/confirm/managerConfirm",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工人确认考勤
     *
     * @param id 主键id
     */
    public static void attendConfirmWorker(Context context, long id,
                                           CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("id", id);
            // confirmStatus is always 1 here; this call only confirms and has no way to reject.
            p.put("confirmStatus", 1);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/confirm/workerConfirm",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工时确认-审批流程，上传
     */
    public static void workFlowSetting(Context context, long projectId, boolean approvalWorkFlowFlag, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("approvalWorkFlowFlag", approvalWorkFlowFlag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/updateApprovalWorkFlowConfig",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限集合
     */
    public static void myPrjPermit(Context context, long tenantId, CallBack<BaseBean2<List<ModuleSettingBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // tenantType is fixed at 1 in every role call in this class, matching the default in
            // RolePermitJson.
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/getUserOperation",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<ModuleSettingBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-01获取角色列表
     */
    public static void getRoleList(Context context, long projectId, CallBack<BaseBean2<List<RoleBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("tenantType", 1);
            // The projectId argument is sent as tenantId, so for role lists a project serves as
            // the tenant.
            p.put("tenantId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/listRoleType",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<RoleBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-02新建权限-获取权限列表
     */
    public static void getRolePermitAdd(Context context, long tenantId, long id, CallBack<BaseBean2<List<ModuleSettingBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The id parameter is passed as roleType, so callers give a role type, not a role
            // record id.
            p.put("roleType", id);
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        // This one role call is a form post; the other role calls post JSON.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/role/menu/operation/listRoleMenuOperation",
                new TypeToken<BaseBean2<List<ModuleSettingBean>>>() {
                }.getType(), params, callBack);
    }

    /**
     * 角色权限-03新建权限-全部参数
     */
    public static void updateRolePermit(Context context, RolePermitJson json, CallBack<BaseBean2<String>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/menu/operation/add",
                GsonUtils.toJson(json, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-删除权限
     */
    public static void deleteRolePermit(Context context, long tenantId, long id, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("roleType", id);
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/delete",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-权限详情
     */
    public static void getRolePermit(Context context, long tenantId, long id, CallBack<BaseBean2<RoleModuleSettingBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("roleType", id);
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/detail",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<RoleModuleSettingBean>>() {
                }.getType(), callBack);
    }


    /**
     * 首页请求框架
     */
    public static void home(Context context, CallBack<BaseBean2<HomeBean>> callBack) {
        // The map has no caller fields, so the body holds only what HttpMap.getMap() puts in by
        // default.
        HashMap<String, Object> params = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/indexV2",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<HomeBean>>() {
                }.getType(), callBack);
    }

    /**
     * 首页工地动态
     */
    public static void homeDynamic(Context context, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<HomeDynamicInfoBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The page values are passed through unchanged; no range is checked here.
            p.put("pageNum", pageNum);
            p.put("pageSize", pageSize);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/activity",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<HomeDynamicInfoBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 作业分包订单
     */
    public static void homeSubpackage(Context context, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<SubpackageBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("pageNum", pageNum);
            p.put("pageSize", pageSize);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/hotPieceOrderList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<SubpackageBean>>>() {
                }.getType(), callBack);
    }

    //获取我的工作台列表，用于配置
    //relatedId 0:平台端，否则项目
    public static void workbenchConfig(Context context, int companyType, long relatedId,
                                       CallBack<BaseBean2<List<WorkbenchConfigBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // relatedType is left out when companyType is 0, so the server sees a missing field
            // rather than 0.
            if (companyType != 0)
                p.put("relatedType", companyType);//非0 才传
            // relatedId is sent only when positive; 0 or a negative value leaves it out, which the
            // comment above gives as the platform side instead of a project.
            if (relatedId > 0)//大于0 才传
                p.put("relatedId", relatedId);
            // The extra flag is added only when LoginHelper.isExample() is true; otherwise the key
            // is absent from the body.
            if (LoginHelper.isExample())
                p.put("simulateUserFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/menu/myWorkbenchConfigV2",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<WorkbenchConfigBean>>>() {
                }.getType(), callBack);
    }

    //工作台
    //moduleList 模块类型列表
    public static void workbench(Context context, long projectId, String gps, List<Integer> moduleList,
                                 CallBack<BaseBean2<WorkbenchBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // Each optional field is added only when it holds a value: projectId above 0, gps not
            // null or empty, and moduleList not null. With none of them, only the example flag can
            // appear in the body.
            if (projectId > 0)
                p.put("projectId", projectId);
            if (!TextUtils.isEmpty(gps))
                p.put("gps", gps);
            // An empty moduleList that is not null is still sent, as an empty array.
            if (moduleList != null)
                p.put("moduleList", moduleList);
            if (LoginHelper.isExample())
                p.put("simulateUserFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/all/myWorkbench",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<WorkbenchBean>>() {
                }.getType(), callBack);
    }

    //采集--菜单
    public static void getMenu(Context context, long projectId, CallBack<BaseBean2<UserMenuBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/user/menu/list",
                new TypeToken<BaseBean2<UserMenuBean>>() {
                }.getType(), params, callBack);
    }

    /**
     * 采集-默认顺序
     */
    private static class MenuJson {
        public long projectId;
        public long menuId;
        public int orderNum;

        public MenuJson(long projectId, long menuId, int orderNum) {
            this.projectId = projectId;
            this.menuId = menuId;
            this.orderNum = orderNum;
        }

        private static List<MenuJson> toSaveMenuJson(long projectId, List<MenuBean> menuList) {
            List<MenuJson> menuJsonList = new ArrayList<>();
            // A null menu list gives an empty array, so saveMenu still posts "[]" instead of
            // failing.
            if (menuList != null) {
                MenuJson menuJson;
                for (int i = 0; i < menuList.size(); i++) {
                    // orderNum is the zero-based position in the given list, so the list order is
                    // the saved order. For example, menus [a, b, c] are saved as orderNum 0, 1 and
                    // 2.
                    menuJson = new MenuJson(projectId, menuList.get(i).menuId, i);
                    menuJsonList.add(menuJson);
                }
            }
            return menuJsonList;
        }
    }

    //采集--添加修改列表
    public static void saveMenu(Context context, long projectId, List<MenuBean> menuList, CallBack<BaseBean2<Boolean>> callBack) {
        // The body here is a JSON array of MenuJson entries, not a key-value map like the other
        // requests in this class.
        List<MenuJson> params = MenuJson.toSaveMenuJson(projectId, menuList);
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user/menu/addWithList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工人位置获取
     */
    public static void proWorkeLocation(Context context, long projectId, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/gps-location/userLocations",
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), params, callBack);
    }

    /**
     * 离站配置获取
     */
    public static void getOffsite(Context context, long projectId, CallBack<BaseBean2<OffsiteConfigBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/getProjectConfigInfo",
                new TypeToken<BaseBean2<OffsiteConfigBean>>() {
                }.getType(), params, callBack);
    }

    /**
     * 离站配置设置
     *
     * @param alertFlag   为0不设置
     * @param alertMinute 为0不设置
     */
    public static void settingOffsite(Context context, long projectId, int alertFlag, int alertMinute, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            // alertFlag is three-valued: 0 leaves outFenceAlertFlag out, 1 sends true, and any
            // other non-zero value sends false.
            if (alertFlag != 0)
                p.put("outFenceAlertFlag", alertFlag == 1);
            // With alertMinute 0 the minute field is not sent; negative values are sent as they
            // are.
            if (alertMinute != 0)
                p.put("outFenceAlertMinute", alertMinute);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/updateOutFenceConfig",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，获取数量
     */
    public static void siteSummary(Context context, long projectId, String workDay, CallBack<BaseBean2<SiteSummaryBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/userLiveLocationsSummary",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<SiteSummaryBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，工人列表
     */
    public static void siteWorkersStatus(Context context, long projectId, String workDay, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/userLiveLocationsList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，工人详情
     */
    public static void workerSiteStatus(Context context, long projectId, long userId, String workDay, CallBack<BaseBean2<UserBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("userId", userId);
            p.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/userLiveLocations",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<UserBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，离线告警
     */
    public static void siteWarning(Context context, long projectId, List<Long> warningList, int type, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("type", type);
            // A null list is still placed in the map under userIdList; how it serializes depends
            // on GsonUtils.
            p.put("userIdList", warningList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/sendWarning",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 在线提醒，让工人上线
     */
    public static void onlineNotify(Context context, long projectId, List<Long> idList, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("userIdList", idList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/message/notifyOnline",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 判断工人是否在线的日志
     */
    public static void siteWorkerLog(Context context, long projectId, String workDay, long userId,
                                     CallBack<BaseBean2<SiteWorkerLogBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", workDay);
            p.put("userId", userId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration-log/userGpsDurationLogList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<SiteWorkerLogBean>>() {
                }.getType(), callBack);
    }

    /**
     * This is the JSON body for updateRolePermit. The lists start empty, not null, so callers can
     * add to them directly, and tenantType defaults to 1 like the map-based role calls.
     */
    public static class RolePermitJson {
        public String roleName;
        public long roleType;
        public long tenantId;
        public int tenantType = 1;
        public List<RoleModulePermitJson> roleMenuOperationList = new ArrayList<>();
        public List<Long> userIdList = new ArrayList<>();

        /**
         * Each entry pairs a menu operation id with a role-menu-operation id, in the field names
         * the server expects.
         */
        public static class RoleModulePermitJson {
            public long menuOperationId;
            public long roleMenuOperationId;
        }
    }
}
