package com.ellerel.usinglabor.common.api;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.gdt.bean.ConversationServerBean;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.newbean.ChatBusinessBean;
import com.ellerel.usinglabor.common.bean.newbean.InviteBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgCheckPurchaseBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PopularizeTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import java.util.HashMap;
import java.util.List;

/**
 * Static entry points for the backend API: each method fills a request map, posts it under
 * ApiUrl.BASE_ADDR and hands the decoded BaseBean2 reply to the callback; none of them blocks or
 * returns a value.
 */
public class MYHttp {

    /**
     * fetch user info
     */
    public static void fetchUsersInfo(Context context, List<Long> idList, CallBack<BaseBean2<List<UserBean>>> callBack) {
        // The body is the raw JSON array of ids, not a map, so no HttpMap base fields travel with
        // this request.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/usrList", GsonUtils.toJson(idList, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Gets a session list
     */
    public static void conversationList(Context context, CallBack<BaseBean2<List<ConversationServerBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/summaryList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<ConversationServerBean>>>() {
                }.getType(), callBack);
    }

    /**
     * chat List
     */
    public static void chatList(Context context, long from, long timestamp, int pageSize, CallBack<BaseBean2<List<ChatMessageBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("from", from);
            // A timestamp of 0 leaves the key out entirely, which lets the server treat the
            // request as the first page; pass a real message time to page back from it.
            if (timestamp != 0)
                map1.put("timestamp", timestamp);
            map1.put("pageSize", pageSize);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/historyMsgList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<ChatMessageBean>>>() {
                }.getType(), callBack);
    }

    /**
     * mark chat messages as read
     */
    public static void chatRecruitMsgRead(Context context, List<Long> ids, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("ids", ids);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/talk/msg/read", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * Asks the server whether an operation toward the given user may go ahead before it is
     * attempted; the reply arrives as a ChatBusinessBean.
     */
    public static void chatRecruitCheck(Context context, long id, CallBack<BaseBean2<ChatBusinessBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("to", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/checkBeforeOperate", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ChatBusinessBean>>() {
                }.getType(), callBack);
    }

    /**
     * Sends a custom chat message of the given operateType to a user; params is optional extra
     * data placed into the body as given.
     */
    public static void chatSendCustomMsg(Context context, long id, int actionType, Object params, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("to", id);
            map1.put("operateType", actionType);
            // A null params is left out of the body instead of being sent as a JSON null.
            if (params != null) map1.put("params", params);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/sendCustom", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * chat operateMsg
     */
    public static void chatOperateMsg(Context context, int operation, String msgId, int msgType,
                                      CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("action", operation);
            map1.put("msgId", msgId);
            map1.put("operateType", msgType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/operateMsg", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 获取推广信息
     */
    public static void popularize(Context context, CallBack<BaseBean2<InviteBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-invite/getInviteCode", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<InviteBean>>() {
                }.getType(), callBack);
    }

    /**
     * inviteDate is passed through unchanged; its format is whatever the summary endpoint expects.
     */
    public static void popularizeTotal(Context context, String inviteDate, CallBack<BaseBean2<PopularizeTotalBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("inviteDate", inviteDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-invite/summary", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PopularizeTotalBean>>() {
                }.getType(), callBack);
    }

    /**
     * Paged list of invited users; pageNum and pageSize are sent as given with no range check
     * here.
     */
    public static void popularizeList(Context context, String inviteDate, boolean aCerti, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("inviteDate", inviteDate);
            // When aCerti is false the realNameAuthState filter is omitted rather than sent as
            // another value, so the list is unfiltered.
            if (aCerti)
                map1.put("realNameAuthState", 2);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-invite/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Asks whether the guide of the given guidanceType has been recorded for this user; the reply
     * is a Boolean.
     */
    public static void queryMatte(Context context, int type, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("guidanceType", type);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user/guidance/record/checkByGuidanceType", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    @Deprecated
    public static void prjSimplelist(Context context, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("contractFlag", false);
            map1.put("unReadCountFlag", false);
            map1.put("messageType", 0);
        });
        // The map built just above is replaced by a fresh empty HttpMap, so contractFlag,
        // unReadCountFlag and messageType are never sent; only what HttpMap.getMap() itself
        // supplies goes out.
        map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/simpleList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<PrjBean>>>() {
                }.getType(), callBack);
    }

    @Deprecated
    public static void pickProject(Context context, long prjId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-ext/setting", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void getPickOrgPrj(Context context, CallBack<BaseBean2<PickOrgPrjBean>> callBack) {
        // An empty lambda still yields the base map from HttpMap, so the request carries only
        // those default fields.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleProjectWithOrgList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PickOrgPrjBean>>() {
                }.getType(), callBack);
    }

    public static void setOrg(Context context, long orgId, CallBack<BaseBean2<OrgBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // setOrg and setPrj share the key defaultRelatedId; which kind of id it holds is told
            // only by the endpoint, so do not swap the two URLs.
            map1.put("defaultRelatedId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleOrgDetail", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<OrgBean>>() {
                }.getType(), callBack);
    }

    public static void setPrj(Context context, long prjId, CallBack<BaseBean2<PrjBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("defaultRelatedId", prjId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleProjectDetailV2", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PrjBean>>() {
                }.getType(), callBack);
    }

    public static void getPrj(Context context, long projectId, CallBack<BaseBean2<PrjBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });
        // This and the other post(...) calls send the map as form parameters rather than a JSON
        // body, unlike postJson; keep the call type matching what each endpoint accepts.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleProjectDetail",
                new TypeToken<BaseBean2<PrjBean>>() {
                }.getType(), map, callBack);
    }

    public static void orgAdd(Context context, HashMap<String, Object> map, CallBack<BaseBean2<String>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("businessLicenseList", new String[1]);
            map1.put("legalPerson", "");
            map1.put("orgAlipayLoginId", "");
            map1.put("projectId", 0);
            map1.put("orgId", 0);
            map1.put("orgName", "");
            map1.put("orgType", 0);
            map1.put("personCountLevel", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/add", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgUpdate(Context context, HashMap<String, Object> map, CallBack<BaseBean2<OrgBean>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("businessLicenseList", new String[1]);
            map1.put("legalPerson", "");
            map1.put("orgAlipayLoginId", "");
            map1.put("projectId", 0);
            map1.put("orgId", 0);
            map1.put("orgName", "");
            map1.put("orgType", 0);
            map1.put("personCountLevel", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/update", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<OrgBean>>() {
                }.getType(), callBack);
    }

    public static void orgDelete(Context context, long orgId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/delete", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgDetail(Context context, long orgId, CallBack<BaseBean2<OrgBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/detail",
                new TypeToken<BaseBean2<OrgBean>>() {
                }.getType(), map, callBack);
    }

    public static void orgList(Context context, CallBack<BaseBean2<List<OrgBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<OrgBean>>>() {
                }.getType(), callBack);
    }

    public static void orgGetJoin(Context context, long orgId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/get-join-url",
                new TypeToken<BaseBean2<String>>() {
                }.getType(), map, callBack);
    }

    public static void orgRoleList(Context context, long orgId, long orgMemberId, CallBack<BaseBean2<List<RoleBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
            map1.put("orgMemberId", orgMemberId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org-member/orgRoleList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<RoleBean>>>() {
                }.getType(), callBack);
    }

    public static void orgMemberSave(Context context, HashMap<String, Object> map, long memberId, CallBack<BaseBean2<String>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("orgId", 0);
            map1.put("phoneNumber", "");
            map1.put("realName", "");
            map1.put("roleType", 0);
            map1.put("orgMemberId", 0);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/org-member/add";
        // A memberId of 0 means a new member and selects the add endpoint; any other value
        // switches to update and writes orgMemberId into the caller's map, so that map is changed
        // as a side effect.
        if (memberId != 0) {
            url = ApiUrl.BASE_ADDR + "/sys/org-member/update";
            map.put("orgMemberId", memberId);
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgMemberDelete(Context context, long memberId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The member is identified by "id" here, while orgMemberSave sends it as orgMemberId.
            map1.put("id", memberId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org-member/delete", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgMemberList(Context context, long orgId, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org-member/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /*****************人脸******************************************************/
    public static void orgAuthList(Context context, long orgId, long memberId, boolean all, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The org id travels as payerAccountId and the member id as subAccountId; the key
            // names are what the server reads.
            map1.put("payerAccountId", orgId);
            map1.put("subAccountId", memberId);
            // When all is true the server is asked to include every member of the org, not only
            // the given sub account.
            map1.put("showOrgAllMembers", all);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/mybank/auth/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void orgAuth(Context context, long orgId, long memberId, List<Long> idList, boolean add, String faceSessionId, CallBack<BaseBean2<String>> callBack) {
        String url;
        String json;
        // The two branches send different body shapes: add posts a map with the payer, sub
        // account, user ids and face session, while remove posts the bare JSON array of ids with
        // none of the other arguments and without the HttpMap base fields.
        if (add) {
            url = ApiUrl.BASE_ADDR + "/pay/mybank/auth/add";
            HashMap<String, Object> map = HttpMap.getMap(map1 -> {
                map1.put("payerAccountId", orgId);
                map1.put("subAccountId", memberId);
                map1.put("userIdList", idList);
                map1.put("faceSessionId", faceSessionId);
            });
            json = GsonUtils.toJson(map, true, false);
        } else {
            url = ApiUrl.BASE_ADDR + "/pay/mybank/auth/remove";
            // Uses the single-argument toJson rather than the (map, true, false) form used
            // everywhere else, so serialization options may differ from the other requests.
            json = GsonUtils.toJson(idList);
        }
        YRequest.getInstance().postJson(context, url, json,
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgCheckPurchase(Context context, long orgId, CallBack<BaseBean2<OrgCheckPurchaseBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/checkPurchase",
                new TypeToken<BaseBean2<OrgCheckPurchaseBean>>() {
                }.getType(), map, callBack);
    }

    public static void orgPrjList(Context context, long orgId, boolean opened, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("orgId", orgId);
            // Maps the boolean onto the server's project status codes: true sends 4, false sends
            // 2.
            map1.put("status", opened ? 4 : 2);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
                }.getType(), callBack);
    }

    /**
     * A null str still puts the keyword key in the map; how it is serialized depends on GsonUtils.
     */
    public static void orgAddPrjList(Context context, String str, long orgId, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("orgId", orgId);
            map1.put("keyword", str);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/beChooseProjectList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Links an existing project to the org and returns the updated project.
     */
    public static void orgAddPrj(Context context, long orgId, long prjId, CallBack<BaseBean2<ProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
            map1.put("projectId", prjId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/settingOrgId", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectBean>>() {
                }.getType(), callBack);
    }

    public static void orgPrjSave(Context context, HashMap<String, Object> map, long projectId, CallBack<BaseBean2<ProjectBean>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("address", "");
            map1.put("addressMap", "");
            map1.put("areaId", "");
            map1.put("gps", "");
            map1.put("name", "");
            map1.put("startWorkAt", "");
            map1.put("endWorkAt", "");
            map1.put("orgMemberId", "");
            map1.put("projectId", "");
        });
        String url = ApiUrl.BASE_ADDR + "/sys/org/prj/add";
        // A projectId of 0 selects add; otherwise the request goes to update and projectId is put
        // into the caller's map, overwriting any value it already held.
        if (projectId != 0) {
            url = ApiUrl.BASE_ADDR + "/sys/org/prj/update";
            map.put("projectId", projectId);
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectBean>>() {
                }.getType(), callBack);
    }

    /**
     * Both delete and close send confirmFlag true, so the server is told to go ahead without a
     * second confirmation round.
     */
    public static void orgPrjDelete(Context context, long projectId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // These endpoints take the project id under the key "id", unlike orgPrjDetail which
            // uses "projectId".
            map1.put("id", projectId);
            map1.put("confirmFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/delete", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgPrjClose(Context context, long projectId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", projectId);
            map1.put("confirmFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/close", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgPrjDetail(Context context, long projectId, CallBack<BaseBean2<ProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/prj/detail",
                new TypeToken<BaseBean2<ProjectBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * Sends a diagnostic record stamped with the current local time in yyyy-MM-dd HH:mm:ss form;
     * module "1" is a string while type 2 is a number, and both are fixed here.
     */
    public static void systemReport(Context context, ReportHelper.ReportBean reportBean, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("occurTime", StringUtils.getTime("yyyy-MM-dd HH:mm:ss"));
            map1.put("module", "1");
            map1.put("type", 2);
            // A null reportBean still sends the report, only without reason, data, gps and
            // projectId.
            if (reportBean != null) {
                map1.put("reason", reportBean.reason);
                map1.put("data", reportBean.data);
                map1.put("gps", reportBean.gps);
                map1.put("projectId", reportBean.projectId);
            }
            // userId is added only when LoginHelper says the user is logged in, so reports from a
            // logged-out state go without it; the check comes first so LoginHelper.user is read
            // only after it passes.
            if (LoginHelper.checkLogin(context))
                map1.put("userId", LoginHelper.user.id);

        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/diagnostic/report", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }
}
