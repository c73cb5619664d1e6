package com.ellerel.usinglabor.common.api;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.AddOuterBean;
import com.ellerel.usinglabor.common.bean.newbean.AuthBean;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckJoinPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.CloseCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectRoleBean;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeBean;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeF2FBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UnitBean;
import com.ellerel.usinglabor.common.bean.newbean.UserAddPrjJson;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers around the backend API. Each call builds a request body, a URL under
 * ApiUrl.BASE_ADDR and a Gson result type, then hands them to YRequest with the caller's CallBack.
 */
public class MYHttp {

    /**
     * Sends a bare JSON array of ids, not an object. Each bean.id goes through Long.valueOf, so an
     * id that does not parse makes this throw before any request goes out. An empty list sends [].
     */
    public static void addFriend(Context context, List<UserBean> userBeans, CallBack<BaseBean2<Boolean>> callBack) {
        List ids = new ArrayList();
        for (UserBean bean : userBeans) {
            ids.add(Long.valueOf(bean.id));
        }
        String url = ApiUrl.BASE_ADDR + "/sys/friend-join/addWithList";
        // The anonymous TypeToken subclass keeps the generic argument Boolean at runtime, so the
        // response parses into BaseBean2<Boolean> and not into a raw map.
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(ids, true, false), type, callBack);
    }

    /**
     * 添加通讯录确认
     */
    public static void addFriendConfirm(Context context, String id, CallBack<BaseBean2<Boolean>> callBack) {
        // friendStatus is always "Agree". This call has no way to reject a request.
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("friendStatus", "Agree");
            map1.put("id", id);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/friend-join/confirm";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 提交认证
     */
    public static void auth(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("idcardImage1", "");
            map1.put("idcardImage2", "");
            map1.put("faceUrl", "");
            map1.put("realName", "");
            map1.put("idcard", "");
            map1.put("manualAuditFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/user/realname-auth/submitAuth";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 提交追加认证
     */
    public static void authFace(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("faceUrl", "");
            map1.put("manualAuditFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/user/realname-auth/submitFace";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }

    /**
     * 获取认证信息
     */
    public static void getAuth(Context context, CallBack<BaseBean2<AuthBean>> callBack) {
        // The body is an empty JSON object, so the server has to pick out the user from the
        // session, not from any field.
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/user/realname-auth/info";
        Type type = new TypeToken<BaseBean2<AuthBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 扫描二维码
     */
    public static void scanQRCode(Context context, String qrcode, CallBack<BaseBean2<QRCodeBean>> callBack) {
        // This is a GET, so the map is passed to YRequest.get as parameters and not serialized as
        // a JSON body.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("qrcode", qrcode));
        String url = ApiUrl.BASE_ADDR + "/qrc/scan";
        Type type = new TypeToken<BaseBean2<QRCodeBean>>() {
        }.getType();
        YRequest.getInstance().get(context, url, type, map, callBack);
    }

    /**
     * 获取单位列表
     */
    public static void queryUnit(Context context, CallBack<BaseBean2<List<UnitBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/prj/order-unit/list";
        Type type = new TypeToken<BaseBean2<List<UnitBean>>>() {
        }.getType();
        // setShowWait(false) turns off the waiting indicator for this call, so the unit list loads
        // without blocking the screen.
        YRequest.getInstance().post(context, url, type, map, callBack.setShowWait(false));
    }

    /**
     * 添加单位
     */
    public static void unitAdd(Context context, List<String> units, CallBack<BaseBean2<Boolean>> callBack) {
        // The whole list goes under the single key "unit" as a JSON array. For example, ["m","t"]
        // gives {"unit":["m","t"]}.
        Map<String, Object> map = HttpMap.getMap(map1 -> map1.put("unit", units));
        String url = ApiUrl.BASE_ADDR + "/prj/order-unit/add";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        // Like queryUnit, this runs without the waiting indicator.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack.setShowWait(false));
    }

    /**
     * 查询历史工单列表
     */
    public static void orderHistoryList(Context context, Map<String, Object> map, CallBack<BaseBean2<TotalBean<OrderBean>>> callBack) {
        // The caller builds the whole body, including any paging keys. It is serialized unchanged.
        String url = ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/historyOrderByList";
        Type type = new TypeToken<BaseBean2<TotalBean<OrderBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack.setShowWait(false));
    }

    /**
     * 获取工种类型
     */
    public static void getCategory(Context context, CallBack<BaseBean2<List<CategoryBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The parent id is fixed, so this always asks for the same branch of the category
            // tree.
            map1.put("parentId", 1010000000);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/work-category/listByParentId";
        Type type = new TypeToken<BaseBean2<List<CategoryBean>>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 获取工作流程
     */
    @Deprecated
    public static void getProcess(Context context, long categoryId, CallBack<BaseBean2<List<CategoryBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // The categoryId argument is sent under the key "projectId".
            map1.put("projectId", categoryId);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/work-process/list";
        Type type = new TypeToken<BaseBean2<List<CategoryBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 检测是否可以创建项目
     */
    public static void createCheck(Context context, CallBack<BaseBean2<ProjectBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/prj/checkCreatePermission";
        Type type = new TypeToken<BaseBean2<ProjectBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 新增项目
     */
    public static void prjAdd(Context context, HashMap<String, Object> param, CallBack<BaseBean2<PrjBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("name", "string");
            map1.put("address", "string");
            map1.put("gps", "string");
            map1.put("addressMap", "string");
            map1.put("areaId", "string");
            map1.put("ext", "string");
            map1.put("startWorkAt", "2020-08-13");
            map1.put("endWorkAt", "2020-08-13");
            map1.put("publisherName", "string");
            map1.put("publisherId", 0);
            map1.put("publisherPhone", "string");
            map1.put("pnz", 0);
            map1.put("height", 0);
            map1.put("cost", "string");
            map1.put("categoryId", "string");
            map1.put("projectAmount", 0.5);
            map1.put("projectUnit", "string");
            map1.put("electronicFence", "string");
            map1.put("progress", 0);
            map1.put("location", "string");
            map1.put("id", 0);
            map1.put("trialFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/addV2";
        Type type = new TypeToken<BaseBean2<PrjBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 结束前检查
     */
    public static void prjCloseCheck(Context context, long id, CallBack<BaseBean2<CloseCheckBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/closeCheck";
        Type type = new TypeToken<BaseBean2<CloseCheckBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 结束项目
     */
    public static void prjClose(Context context, long id, boolean confirmFlag, CallBack<BaseBean2<Boolean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
            map1.put("confirmFlag", confirmFlag);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/close";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 项目列表
     */
    public static void prjList(Context context, HashMap<String, Object> param, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("keyword", "string");
            map1.put("pageNum", 0);
            map1.put("pageSize", 0);
            map1.put("status", "string");
        });
        String url = ApiUrl.BASE_ADDR + "/prj/list";
        Type type = new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }

    /**
     * 项目详情
     */
    public static void prjDetail(Context context, long projectId, long groupId, CallBack<BaseBean2<ProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // A groupId of 0 means "no group". In that case the key is left out of the form, not
            // sent as 0.
            if (groupId != 0) {
                map1.put("groupId", groupId);
            }
        });
        String url = ApiUrl.BASE_ADDR + "/prj/detail";
        Type type = new TypeToken<BaseBean2<ProjectBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 项目编辑
     */
    public static void prjUpdate(Context context, HashMap<String, Object> param, CallBack<BaseBean2<ProjectBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("projectId", "string");
            map1.put("pnz", 0);
            map1.put("height", 0);
            map1.put("name", "string");
            map1.put("address", "string");
            map1.put("addressMap", "string");
            map1.put("gps", "string");
            map1.put("areaId", "string");
            map1.put("ext", "string");
            map1.put("startWorkAt", "2020-08-13");
            map1.put("endWorkAt", "2020-08-13");
            map1.put("publisherName", "string");
            map1.put("publisherId", 0);
            map1.put("publisherPhone", "string");
            map1.put("categoryId", 0);
            map1.put("projectAmount", 0.5);
            map1.put("projectUnit", "string");
            map1.put("electronicFence", "string");
            map1.put("progress", 0);
            map1.put("location", "string");
            map1.put("qrcode", "string");
            map1.put("id", 0);
            map1.put("trialFlag", true);
            map1.put("totalCostAmount", 0);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/update";
        Type type = new TypeToken<BaseBean2<ProjectBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 查询加入/新创建的手机号开放项目列表
     */
    public static void prjlistPhone(Context context, int status, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> map1.put("status", status));
        String url = ApiUrl.BASE_ADDR + "/prj/phoneNumberProjectList";
        Type type = new TypeToken<BaseBean2<List<PrjBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 更新项目手机号开放状态
     */
    public static void setPrjPhone(Context context, long projectId, boolean open, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("phoneNumberOpenFlag", open);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/updatePhoneNumberFlag";
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 项目主管理列表
     */
    public static void prjMy(Context context, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/prj/manager/list";
        Type type = new TypeToken<BaseBean2<List<PrjBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 项目管理列表
     */
    public static void prjMy2(Context context, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/work/work-project/list";
        Type type = new TypeToken<BaseBean2<List<PrjBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 角色类型列表
     */
    public static void projectRole(Context context, long projectId, boolean isAdmin, CallBack<BaseBean2<List<ProjectRoleBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // Non-admin callers ask the server to leave the foreman role out of the list. Admins
            // get it included.
            map1.put("withOutForemanFlag", !isAdmin);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/role/listRoleType";
        Type type = new TypeToken<BaseBean2<List<ProjectRoleBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 项目新增人员
     */
    public static void addProject(Context context, long projectId, long roleType, long unit, List<UserBean> phoneUsers, int pnz, int height, float projectAmount, String primaryFlag, CallBack<BaseBean2<Boolean>> callBack) {
        // Builds one UserAddPrjJson per user. Every entry shares the same projectId, role, unit,
        // pnz, height, amount and primaryFlag. The body is a JSON array, and an empty user list
        // sends [].
        List ids = new ArrayList();
        for (UserBean bean : phoneUsers) {
            ids.add(new UserAddPrjJson(bean, projectId, roleType, unit, pnz, height, projectAmount, primaryFlag));
        }
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/addWithList";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(ids, true, false), type, callBack);
    }

    /**
     * Overload for callers that have already built each entry, for example with different roles
     * per user. It posts to the same endpoint as the overload above.
     */
    public static void addProject(Context context, List<UserAddPrjJson> phoneUsers, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/addWithList";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(phoneUsers, true, false), type, callBack);
    }

    /**
     * 添加手机号为外部用户
     */
    public static void addOuter(Context context, HashMap<String, Object> param, CallBack<BaseBean2<AddOuterBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("projectId", 0);
            map1.put("idcard", "idcard");
            map1.put("realName", "realName");
        });
        String url = ApiUrl.BASE_ADDR + "/user/addOutSideUser";
        Type type = new TypeToken<BaseBean2<AddOuterBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 委任角色
     */
    public static void appointRole(Context context, List<Long> ids, int roleType, CallBack<BaseBean2<Integer>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // appointmentFlag is always true here, so this call only appoints a role. The ids are
            // sent as one array, which updates several members in one request.
            map1.put("appointmentFlag", true);
            map1.put("ids", ids);
            map1.put("roleType", roleType);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/updateMemberType";
        Type type = new TypeToken<BaseBean2<Integer>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 获取面对面二维码
     */
    public static void qrcodeF2f(Context context, long projectId, long roleType, CallBack<BaseBean2<QRCodeF2FBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // The roleType argument is sent under the key "groupId", and only when it is not 0. A
            // value of 0 asks for a code with no group.
            if (roleType != 0) {
                map1.put("groupId", roleType);
            }
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/face2faceQrCodeInfo";
        Type type = new TypeToken<BaseBean2<QRCodeF2FBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 面对面加入列表
     */
    public static void joinListF2F(Context context, long projectId, boolean operateFlag, int pageIndex, int pageId, CallBack<BaseBean2<TotalBean<UserBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // pageIndex becomes pageNum and pageId becomes pageSize. For example, (2, 20) asks for
            // the second page of 20 rows.
            map1.put("pageNum", pageIndex);
            map1.put("pageSize", pageId);
            map1.put("projectId", projectId);
            map1.put("operateFlag", operateFlag);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/list";
        Type type = new TypeToken<BaseBean2<TotalBean<UserBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 面对面加入详情
     */
    public static void joinDetailF2F(Context context, long joinId, CallBack<BaseBean2<UserBean>> callBack) {
        // Form post keyed by joinId, the id of the join record, not the user or project id.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("joinId", joinId);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/detail";
        Type type = new TypeToken<BaseBean2<UserBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 项目成员删除
     */
    public static void deleteWorker(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        // The caller's map is sent as is. Which keys identify the member is up to the caller.
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/remove";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }

    /**
     * 重编号
     *
     * @param context
     * @param ids
     * @param callBack
     */
    public static void readdWorker(Context context, List<Long> ids, CallBack<BaseBean2<Boolean>> callBack) {
        // Ids go under "idList". In appointRole they go under "ids", so the two keys are not
        // interchangeable.
        Map<String, Object> map = HttpMap.getMap(map1 -> map1.put("idList", ids));
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/readd";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 项目成员退出申请
     */
    public static void exitProject(Context context, long prjId, boolean forceFlag, CallBack<BaseBean2<Boolean>> callBack) {
        // forceFlag is passed straight through, so the server decides what a forced exit means.
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("forceFlag", forceFlag);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/exit";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 同意/拒绝加入申请
     */
    public static void addProjectConfirm(Context context, long id, boolean isAgree, CallBack<BaseBean2<Boolean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
            // Agree maps to auditStatus 1 and reject to 2. The server expects these numbers, not a
            // boolean.
            map1.put("auditStatus", isAgree ? 1 : 2);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/confirm";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * Overload where the caller supplies the whole body. It must carry id and auditStatus itself,
     * using the same 1 or 2 values.
     */
    public static void addProjectConfirm(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/confirm";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 全部同意
     */
    public static void joinAgreeAll(Context context, long prjId, CallBack<BaseBean2<String>> callBack) {
        // Form post with only projectId. Every pending request for that project is approved in one
        // call.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/agreeAll";
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * Unlike joinAgreeAll, this posts a JSON array of per-user entries to a different endpoint.
     * The response is parsed with a String payload type.
     */
    public static void agreeJoinAll(Context context, List<UserAddPrjJson> param, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/agreeJoinAll";
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 查询用户对项目可进行的操作
     */
    public static void checkJoinPrj(Context context, long projectId, CallBack<BaseBean2<CheckJoinPrjBean>> callBack) {
        // Form post. The result lists what the current user may do in this project, for example
        // whether they can join.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("projectId", projectId));
        String url = ApiUrl.BASE_ADDR + "/prj/getMyStepsInProject";
        Type type = new TypeToken<BaseBean2<CheckJoinPrjBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }


    /**
     * 添加分项
     */
    public static void addSubitem(Context context, HashMap<String, Object> param, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {

        HttpMap.getMap(map1 -> {
            map1.put("amount", 0);
            map1.put("categoryId", 0);
            map1.put("delProjectWorkProcessIdList", 0);
            map1.put("projectWorkProcessList", 0);
            map1.put("id", 0);
            map1.put("projectId", 0);
            map1.put("typeId", 0);
            map1.put("typeName", "string");
            map1.put("unit", "string");
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-items/add";
        Type type = new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }
}
