package com.ellerel.usinglabor.common.api;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.Level1ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.LoanDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjClassBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.RateDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.RateUserDetailProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingTagDBBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingUserBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.UserEvaluateJson;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static wrappers, one per backend endpoint. Each builds a parameter map with HttpMap.getMap,
 * sends it through the YRequest singleton, and names the expected BaseBean2 payload type with a
 * TypeToken. That type is needed because generic type arguments are erased at runtime. Nothing is
 * returned; results arrive only through the callback.
 */
public class MYHttp {

    /**
     * Uses the manager path. subpackageDetailWorker sends the same "id" parameter to the worker
     * path.
     */
    public static void subpackageDetail(Context context, long pieceOrderId,
                                        CallBack<BaseBean2<SubpackageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("id", pieceOrderId));
        // post() takes the map itself, after the type, while postJson() below takes a body string
        // that GsonUtils.toJson produces first. The argument order differs between the two calls.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/manager/piece-order/detail",
                new TypeToken<BaseBean2<SubpackageBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * Same request as subpackageDetail, but on the worker path.
     */
    public static void subpackageDetailWorker(Context context, long pieceOrderId,
                                              CallBack<BaseBean2<SubpackageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("id", pieceOrderId));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/worker/piece-order/detail",
                new TypeToken<BaseBean2<SubpackageBean>>() {
                }.getType(), map, callBack);
    }

    public static void ratingOrderList(Context context, long projectId, String workDay,
                                       CallBack<BaseBean2<List<RatingOrderBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("rateFlag", false);
            // An empty or null workDay leaves "workDay" out of the body, so no date filter is
            // sent. "rateFlag" is always false here.
            if (!TextUtils.isEmpty(workDay)) {
                map1.put("workDay", workDay);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-task-rate/listByDate",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<RatingOrderBean>>>() {
                }.getType(), callBack);
    }

    /**
     * One UserEvaluateJson is built per user, each carrying the same projectId, and the whole list
     * goes as a single JSON array body. An empty users list sends an empty array, and a null list
     * throws before any request is made.
     */
    public static void ratingWorker(Context context, List<UserBean> users, long projectId,
                                    CallBack<BaseBean2<Boolean>> callBack) {

        List<UserEvaluateJson> map = new ArrayList<>();
        for (UserBean bean : users) {
            map.add(new UserEvaluateJson(bean, projectId));
        }
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-task-rate/addWithList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * rateType is passed through as given; which values the endpoint accepts is not checked here.
     */
    public static void ratingTag(Context context, int rateType,
                                 CallBack<BaseBean2<List<RatingTagDBBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("rateType", rateType));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/tag/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<RatingTagDBBean>>>() {
                }.getType(), callBack);
    }

    /**
     * The body is the caller's map as given, serialized directly.
     */
    public static void ratingManager(Context context, HashMap<String, Object> map,
                                     CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/add", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }


    public static void projectListWorkmate(Context context, long userId,
                                           CallBack<BaseBean2<List<PrjBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("userId", userId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/userProjectList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<PrjBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Posts to the same "/sys/rate/add" path as ratingManager, but the body is a serialized
     * RatingUserBean and the result is read as a String, not a Boolean.
     */
    public static void addRatingUser(Context context, RatingUserBean ratingUser, CallBack<BaseBean2<String>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/add", GsonUtils.toJson(ratingUser, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * Takes the same userId and projectId parameters as rateUserDetail, but posts to a different
     * path and reads a different response type.
     */
    public static void rateUserDetailProject(Context context, long userId, long projectId,
                                             CallBack<BaseBean2<RateUserDetailProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("userId", userId);
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/detailByProjectId", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<RateUserDetailProjectBean>>() {
                }.getType(), callBack);
    }

    public static void rateUserDetail(Context context, long userId, long projectId, CallBack<BaseBean2<RateDetailBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("userId", userId);
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/detail", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<RateDetailBean>>() {
                }.getType(), callBack);
    }

    /**
     * The body is a map with no entries added by this call.
     */
    public static void getBookFriend(Context context, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/friend/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);

    }

    /**
     * Uses the no-argument HttpMap.getMap overload, so no fields are added here.
     */
    public static void getBookPrj(Context context, CallBack<BaseBean2<List<Level1ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/friend/listByWork", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<Level1ProjectBean>>>() {
                }.getType(), callBack);
    }

    public static void getBookOnlyPrj(Context context, long projectId, int occupation, int groupStatus,
                                      boolean withOutGroupFlag, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("withOutGroupMemberFlag", withOutGroupFlag);
            // Only 1 and 2 map to a contract filter; any other occupation value leaves
            // "contractFlag" out of the body, so the list is not filtered on it. For example,
            // occupation 1 sends contractFlag=true, 2 sends false, and 0 sends neither.
            switch (occupation) {
                case 1:
                    map1.put("contractFlag", true);
                    break;
                case 2:
                    map1.put("contractFlag", false);
                    break;
                default:
                    break;
            }
            // The groupStatus mapping runs the opposite way from occupation: 1 sends
            // offJobFlag=false and 2 sends offJobFlag=true. Any other value omits the key, so
            // members are not filtered by job status.
            switch (groupStatus) {
                case 1:
                    map1.put("offJobFlag", false);
                    break;
                case 2:
                    map1.put("offJobFlag", true);
                    break;
                default:
                    break;
            }
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listByProject", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void getMemberClass(Context context, long projectId,
                                      CallBack<BaseBean2<ProjectMemberBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listWithGroupByProject", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectMemberBean>>() {
                }.getType(), callBack);
    }

    /**
     * The result is read as a single ProjectMemberBean, not as a list.
     */
    public static void getMemberClassOrder(Context context, long projectId, String workDay,
                                           CallBack<BaseBean2<ProjectMemberBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("offJobFlag", false);
            map1.put("withOutGroupMemberFlag", true);
            // Unlike the empty checks in ratingOrderList and classNameUpdate, workDay is put in as
            // given even when it is null or empty. The other two flags are fixed here: only on-job
            // members are requested, and withOutGroupMemberFlag is always true.
            map1.put("workDay", workDay);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listWithGroupMemberByProject", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectMemberBean>>() {
                }.getType(), callBack);
    }

    /**
     * groupManagerSelfTaskFlag is the same key that classSetting later changes for an existing
     * group.
     */
    public static void addClass(Context context, long projectId, String name, long leaderUserId,
                                boolean groupManagerSelfTaskFlag, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("name", name);
            map1.put("leaderUserId", leaderUserId);
            map1.put("groupManagerSelfTaskFlag", groupManagerSelfTaskFlag);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/add", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * Sends only the project and the target user; the current holder is not part of the body.
     */
    public static void transferCEO(Context context, long projectId, long toUserId,
                                   CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("toUserId", toUserId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/transferMemberType",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void getClassList(Context context, long projectId,
                                    CallBack<BaseBean2<List<PrjClassBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("projectId", projectId));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<PrjClassBean>>>() {
                }.getType(), callBack);
    }

    /**
     * classId is sent under the key "id", not "groupId".
     */
    public static void getClassDetail(Context context, long classId,
                                      CallBack<BaseBean2<ClassBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("id", classId));

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-group/detail",
                new TypeToken<BaseBean2<ClassBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * The page number and page size are passed through unchanged, with no bounds check. The result
     * wraps the users in a TotalBean.
     */
    public static void getWorkerList(Context context, long projectId, long classId, int page, int pageTotal,
                                     CallBack<BaseBean2<TotalBean<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // classId is sent under the key "groupId".
            map1.put("groupId", classId);
            map1.put("pageNum", page);
            map1.put("pageSize", pageTotal);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/listByGroup",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * The ids go as a JSON array under "userIdList"; a null or empty list is sent as is.
     */
    public static void classWorkerAdd(Context context, long projectId, long classId, List<Long> workerList,
                                      CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("groupId", classId);
            map1.put("userIdList", workerList);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/add",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * The id here is the one the delete endpoint expects for the member record; it is sent under
     * the generic key "id".
     */
    public static void classWorkerDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
        });

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/delete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, callBack);
    }

    public static void classDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
        });

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-group/delete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, callBack);
    }

    /**
     * projectId and id are always sent, and name only when it is non-empty.
     */
    public static void classNameUpdate(Context context, long projectId, long id, String name,
                                       CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("id", id);
            // An empty or null name leaves "name" out, so this call can send only the project and
            // group ids.
            if (!TextUtils.isEmpty(name)) {
                map1.put("name", name);
            }
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/update",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * The group id is sent as "groupId", so this endpoint keys on the group, while classNameUpdate
     * keys on "id".
     */
    public static void classLeadUpdate(Context context, long id, long userId,
                                       CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("groupId", id);
            map1.put("userId", userId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/updateGroupManager",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * The group id is sent under "projectGroupId", a third key name for the same kind of id.
     */
    public static void classSetting(Context context, long id, boolean isOn,
                                    CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectGroupId", id);
            map1.put("groupManagerSelfTaskFlag", isOn);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/setting", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void classLeadList(Context context, long projectId, long classId,
                                     CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("groupId", classId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/listProjectManagerWithBeAdd",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void managerList(Context context, long projectId,
                                   CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listManagerSimpleList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * The dates are sent as strings, exactly as given. Null values are put in the map and passed
     * to the serializer.
     */
    public static void loanMembers(Context context, long projectId,
                                   long groupId, String startDate, String endDate,
                                   CallBack<BaseBean2<List<ClassBean>>> callBack) {

        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("groupId", groupId);
            map1.put("startDate", startDate);
            map1.put("endDate", endDate);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/listWithMembers",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<ClassBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Every borrow call below keys the record as "projectMemberBorrowId".
     */
    public static void loanWorkers(Context context, long id,
                                   CallBack<BaseBean2<List<UserBean>>> callBack) {

        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/listMemberByBorrowId",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void loanApply(Context context, HashMap<String, Object> params,
                                 CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", 0);
            map1.put("workerCount", 0);//借工人数
            map1.put("startDate", "");//借工开始日期
            map1.put("endDate", "");//借工结束日期
            map1.put("remark", "");
            map1.put("fromGroupId", 0);//借工起始班组id
            map1.put("toGroupId", 0);//借工目标班组id
        });

        // The request body is built only from the caller's params map, so the caller must supply
        // every field this endpoint reads.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/add",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanApplyCancel(Context context, long id,
                                       CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/cancel",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanApplyRemind(Context context, long id,
                                       CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/sendAlert",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * Approving or rejecting happens in one call; only isOk selects which.
     */
    public static void loanApprove(Context context, long id, String resason, boolean isOk,
                                   List<Long> userList,
                                   CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
            // The remark is put in as given, so a null reason reaches the serializer unchanged.
            map1.put("auditRemark", resason);
            // The boolean is turned into the numeric audit code the endpoint expects. For example,
            // isOk=true sends auditStatus=2 and isOk=false sends 4. No other code can be produced
            // here.
            map1.put("auditStatus", isOk ? 2 : 4);//2通过，4拒绝
            // A null or empty user list leaves "userIdList" out of the body entirely rather than
            // sending an empty array.
            if (userList != null && !userList.isEmpty()) {
                map1.put("userIdList", userList);
            }
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/audit",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanReturn(Context context, long id,
                                  CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/back",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanDetail(Context context, long id,
                                  CallBack<BaseBean2<LoanDetailBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        // Uses the form-style post, like the other detail lookups, unlike the other borrow calls,
        // which use postJson.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/detail",
                new TypeToken<BaseBean2<LoanDetailBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * The same parameters as loanApproveList, but posted to "/list" rather than "/myAuditList".
     * auditFlag is passed through from applyOrApprover.
     */
    public static void loanApplyList(Context context, long id, boolean applyOrApprover, int page, int pageLen,
                                     CallBack<BaseBean2<TotalBean<LoanDetailBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", id);
            map1.put("auditFlag", applyOrApprover);
            map1.put("pageNum", page);
            map1.put("pageSize", pageLen);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/list",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<LoanDetailBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Only the path differs from loanApplyList; the body keys and paging are identical.
     */
    public static void loanApproveList(Context context, long id, boolean applyOrApprover, int page, int pageLen,
                                       CallBack<BaseBean2<TotalBean<LoanDetailBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", id);
            map1.put("auditFlag", applyOrApprover);
            map1.put("pageNum", page);
            map1.put("pageSize", pageLen);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/myAuditList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<LoanDetailBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Sends only the project id and reads a single rule object.
     */
    public static void ruleDetail(Context context, long projectId,
                                  CallBack<BaseBean2<ProjectSigninRuleBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/rule/detail",
                new TypeToken<BaseBean2<ProjectSigninRuleBean>>() {
                }.getType(), map, callBack);
    }

}
