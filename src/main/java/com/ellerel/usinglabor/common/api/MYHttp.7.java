package com.ellerel.usinglabor.common.api;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.AlipayFaceInitBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendChartWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendManageBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendModifyBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendStatisticsWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckBeforeSigninBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyResultBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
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

/**
 * Attendance, repair-apply, face-verification and GPS calls; each method builds a parameter map
 * and posts it to ApiUrl.BASE_ADDR plus a fixed path, and the result goes to callBack typed by the
 * TypeToken.
 */
public class MYHttp {

    // 考勤-电子围栏获取
    public static void prjFence(Context context,long prjId, CallBack<BaseBean2<SignInConfigBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("projectId", prjId));
        // Form-style post with the map as parameters, not a JSON body.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/info",
                new TypeToken<BaseBean2<SignInConfigBean>>() {
                }.getType(), map, callBack);
    }


    // 考勤-获取某天的统计列表
    public static void attendDay(Context context, long prjId, String date, int status, CallBack<BaseBean2<AttendManageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
            // Status 0 leaves signInStatus out, so the list is not filtered by status.
            if (status != 0) {
                map1.put("signInStatus", status);
            }
            // Always sent as true for this summary list.
            map1.put("withOutDaytimeSignInFlag", true);
        });
        // The map goes out as JSON through GsonUtils.toJson with the same flags used by every JSON
        // call in this class.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listDaySummaryWithUserList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendManageBean>>() {
                }.getType(), callBack);
    }


    // 考勤-获取本月的统计列表
    public static void attendMonth(Context context, long prjId, String date, int status, CallBack<BaseBean2<AttendManageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
            // As in attendDay, status 0 sends no signInStatus filter.
            if (status != 0) {
                map1.put("signInStatus", status);
            }
            map1.put("withOutDaytimeSignInFlag", true);
        });
        // Same body as attendDay; only the endpoint changes to the monthly summary.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listProjectSignInMonthSummaryList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendManageBean>>() {
                }.getType(), callBack);
    }

    // 考勤-获取全部考勤统计列表
    public static void attendAll(Context context, long prjId, String dateStart, String dateEnd, CallBack<BaseBean2<AttendManageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("withOutDaytimeSignInFlag", true);
            map1.put("startDate", dateStart);
            map1.put("endDate", dateEnd);
        });
        // Range query: startDate and endDate replace workDay, and no status filter is sent.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listProjectSignInAllSummaryList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendManageBean>>() {
                }.getType(), callBack);
    }


    // 考勤-签到统计记录
    public static void attendTotal(Context context, long prjId, String date, CallBack<BaseBean2<SigninTotalBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
        });
        // Daily summary counts, keyed by project and day only.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/listDaySummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<SigninTotalBean>>() {
                }.getType(), callBack);
    }

    // 考勤-某天的列表
    public static void attendTypeList(Context context, long prjId, String date, int type, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            // Unlike attendDay, the status is always sent here, including 0.
            map1.put("signInStatus", type);
            map1.put("workDay", date);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/listDayUserList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    // 行事历
    public static void attendMonthlyInfo(Context context, long prjId, long userId, String date, CallBack<BaseBean2<SigninMonthlyBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("userId", userId);
            map1.put("workDay", date);
        });
        // Calendar summary for one user in the month containing date.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/monthCalendarSummaryV3",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<SigninMonthlyBean>>() {
                }.getType(), callBack);
    }

    // 考勤-项目组人员全部记录
    public static void attendPrjTime(Context context, long prjId, String date, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
        });
        // Every worker's records for the given project day.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/listDayUserAllList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    // 我的考勤-汇总
    public static void myAttend(Context context, long userId, String month, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<AttendBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("userId", userId);
            // A null or empty month leaves workDay out of the request.
            if(!TextUtils.isEmpty(month)){
                map1.put("workDay", month);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/projectWorkValueSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<AttendBean>>>() {
                }.getType(), callBack);
    }

    // 考勤补签-试算
    public static void attendApplyCalc(Context context, long projectId, String day, List<UserBean> workers, CallBack<BaseBean2<List<AttendModifyBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The correction mode decides the body shape: unified sends one time list plus a user
            // id list, while independent sends a per-worker list.
            boolean unify = AttendModifyCauseActivity.isUnify(workers);

            map1.put("projectId", projectId);
            map1.put("workDay", day);
            map1.put("correctionMode", unify ? 2 : 1);
            //1独立  2统一
            if (unify) {
                UserBean temp = AttendModifyCauseActivity.getUnifyData(workers);
                // If no unified data is found, neither correctionTimeList nor userIdList is added,
                // so the body carries only project, day and mode.
                if (temp != null) {
                    // The third argument is true here for the trial calculation and false in
                    // attendAdjust; the remark is empty because a trial carries no content.
                    map1.put("correctionTimeList", AttendModifyBean.AttendModifyTimeBean.formatTime(false, temp, true, ""));
                    map1.put("userIdList", UserBean.extractId(temp.unifyModifyWorkerListDIY));
                }
            } else {
                map1.put("workerList", AttendModifyBean.formatWorker(workers, true, ""));
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/calc",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<AttendModifyBean>>>() {
                }.getType(), callBack);
    }

    // 考勤补签-调整
    public static void attendAdjust(Context context, long projectId, String day, List<UserBean> workers, String content, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            boolean unify = AttendModifyCauseActivity.isUnify(workers);
            map1.put("projectId",projectId);
            map1.put("workDay",day);
            map1.put("correctionMode",unify?2:1);  //1独立  2统一
            if(unify){
                UserBean temp = AttendModifyCauseActivity.getUnifyData(workers);
                if(temp!=null){
                    // The same builder as in the trial calculation, but with the flag false and
                    // the manager's content attached.
                    map1.put("correctionTimeList", AttendModifyBean.AttendModifyTimeBean.formatTime(false,temp,false,content));
                    map1.put("userIdList", UserBean.extractId(temp.unifyModifyWorkerListDIY));
                }
            }else{
                // Per-worker payload carrying the content; the flag is false, unlike the calc
                // request, which passes true.
                map1.put("workerList", AttendModifyBean.formatWorker(workers,false,content));
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/addByManager",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 考勤-工人汇总
    public static void attendStatisticsWorker(Context context, long prjId, long userId, CallBack<BaseBean2<AttendStatisticsWorkerBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("userId", userId);
        });
        // Work-value summary for one worker within one project.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/listWorkValueSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendStatisticsWorkerBean>>() {
                }.getType(), callBack);
    }

    // 考勤-工人折线数据
    public static void attendChartWorker(Context context, long prjId, long userId, String date, CallBack<BaseBean2<AttendChartWorkerBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("userId", userId);
            map1.put("workDay", date);
        });
        // Chart data for one worker, scoped to the period given by date.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/manager/projectWorkValueSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendChartWorkerBean>>() {
                }.getType(), callBack);
    }

    // 补签-申请列表
    public static void attendApplyList(Context context, long projectId, boolean myAudit, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<AttendApplyBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("projectId", projectId);

            // The boolean is sent as auditFlag, the same key approveAttendList uses for its
            // history flag.
            map1.put("auditFlag", myAudit);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/list",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<AttendApplyBean>>>() {
                }.getType(), callBack);
    }

    // 补签-审批列表
    public static void approveAttendList(Context context, long projectId, boolean historyApprove, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<AttendApplyBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("projectId", projectId);
            map1.put("auditFlag", historyApprove);
        });
        // The flag selects history versus pending approvals under the auditFlag key.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/myAuditList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<AttendApplyBean>>>() {
                }.getType(), callBack);
    }

    // 补签-申请前检查
    public static void attendModifyCheck(Context context, long prjId, long signId, String date, int repairType, boolean startFlag, CallBack<BaseBean2<AttendApplyCheckBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("projectSignInRecordId", signId);
            map1.put("workDay", date);
            map1.put("ruleMode", repairType);
            map1.put("startFlag", startFlag);
        });
        // ruleMode takes the repair type, and startFlag distinguishes start from end time.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/checkBeforeRepairApply",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendApplyCheckBean>>() {
                }.getType(), callBack);
    }

    // 补签-申请
    public static void attendApply(Context context, HashMap<String, Object> applyMap, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("projectId", 0);

            map1.put("userId", 0);
            map1.put("workDay", "");
            map1.put("projectSignInRecordId", 0);
            map1.put("correctionType", 0);

            map1.put("auditUserId", 0);
            map1.put("applyRemark", "");

            map1.put("ruleMode", 1);
            map1.put("startTime", "");
            map1.put("endTime", "");

            map1.put("enclosureList", new ArrayList<>());
        });
        // The body is serialized from the caller's applyMap only, so the caller must fill every
        // key the endpoint expects before calling.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/add",
                GsonUtils.toJson(applyMap, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请撤销
    public static void attendApplyCancel(Context context,long applyId,  CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectSignInRepairApplyId", applyId);
        });
        // Cancels one repair application, identified by its id.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/cancel",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请提醒
    public static void attendApplyRemind(Context context,long applyId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectSignInRepairApplyId", applyId);
        });
        // Sends a reminder for one pending repair application.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/sendAlert",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请审批
    public static void attendApplyApprove(Context context, long applyId, String reason, boolean approve, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", applyId);
            // A null or empty reason leaves auditRemark out.
            if (!TextUtils.isEmpty(reason)) {
                map1.put("auditRemark", reason);
            }
            // Approval is sent as 2 and rejection as 4.
            map1.put("auditResult", approve ? 2 : 4);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/audit",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请详情
    public static void attendApplyDetail(Context context, long applyId,  CallBack<BaseBean2<AttendApplyBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectSignInRepairApplyId", applyId);
        });
        // Form-style post, unlike the JSON posts used for the other repair-apply calls.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/detail",
                new TypeToken<BaseBean2<AttendApplyBean>>() {
                }.getType(), map, callBack);
    }

    // 人脸识别 -初始化
    public static void faceInit(Context context, String faceBizCode, CallBack<BaseBean2<AlipayFaceInitBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("bizCode", faceBizCode);
        });
        // Form post; the response carries the initialization data for the face flow.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/user/face/alipay/init",
                new TypeToken<BaseBean2<AlipayFaceInitBean>>() {
                }.getType(), map, callBack);
    }

    // 人脸识别 -查询
    public static void faceQuery(Context context,  String certifyId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("certifyId", certifyId);
        });
        // Form post; the result comes back as a plain string inside BaseBean2.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/user/face/alipay/check",
                new TypeToken<BaseBean2<String>>() {
                }.getType(), map, callBack);
    }

    // 腾讯云 - 初始化
    public static void getFaceVerifyInfo(Context context,  HashMap<String, Object> map, CallBack<BaseBean2<FaceVerifyInfoBean>> callBack) {
        HttpMap.getMap(map2 -> {
            map2.put("idCardImageIsRequired", false);
            map2.put("idcard", "");
            map2.put("realName", "");

            map2.put("idcardImage1", "");
            map2.put("idcardImage2", "");

            map2.put("realNameFlag", true);
        });
        // The JSON body is the caller's map as passed in, so it must already carry the
        // verification fields.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/tencentCloud/getClientSdkParam",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<FaceVerifyInfoBean>>() {
                }.getType(), callBack);
    }

    // 腾讯云 -查询结果
    public static void faceVerifyResult(Context context, HashMap<String, Object> map, CallBack<BaseBean2<FaceVerifyResultBean>> callBack) {
        HttpMap.getMap(map2 -> {
            map2.put("orderNo", "");
            map2.put("accountHandleIfIdCardUsed",0);
        });
        // Only the caller's map is sent, so it must already hold the order number and
        // account-handling field.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/tencentCloud/verify",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<FaceVerifyResultBean>>() {
                }.getType(), callBack);
    }

    // 根据人脸照片查询人名
    public static void faceMatch(Context context, String faceBase64, CallBack<BaseBean2<FaceMatchBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("faceUrl", faceBase64);
        });
        // The base64 face image is sent under the key faceUrl as a form parameter.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/user/face/match",
                new TypeToken<BaseBean2<FaceMatchBean>>() {
                }.getType(), map, callBack);
    }

    // 查人名并补签
    public static void faceMatchHelp(Context context, String faceBase64, long userId, CallBack<BaseBean2<FaceMatchBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("faceUrl", faceBase64);
            // A user id of 0 leaves userId out of the match request.
            if(userId != 0){
                map1.put("userId", userId);
            }
        });
        // Same faceUrl key as faceMatch, but sent as a JSON body.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/user/face/helpMatch",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<FaceMatchBean>>() {
                }.getType(), callBack);
    }

    // 考勤-查询我的考勤详情
    public static void signinInfo(Context context, long prjId, long userId, CallBack<BaseBean2<SigninInfoBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // Zero or negative project ids are left out; only positive ids are sent.
            if(prjId > 0){
                map1.put("projectId", prjId);
            }
            // Always sent as true with this view request.
            map1.put("ignoreCheckSignInFlag", true);
            // A user id of 0 is left out, while negative ids are still sent.
            if(userId != 0){
                map1.put("userId", userId);
            }
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/viewInfo",
                new TypeToken<BaseBean2<SigninInfoBean>>() {
                }.getType(), map, callBack);
    }

    // 考勤-签到前检查
    public static void signinVerify(Context context, HashMap<String,Object> req, CallBack<BaseBean2<CheckBeforeSigninBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("userId", 0);
            map1.put("projectId", 0);
            map1.put("address", "string");
            map1.put("gps", "string");
            map1.put("checkInFlag", true);
            map1.put("overtimeFlag", true);
        });
        // The request is serialized from req alone, so the caller supplies user, project, location
        // and flag values.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/v2/checkBeforeDoSignIn",
                GsonUtils.toJson(req,true,false),
                new TypeToken<BaseBean2<CheckBeforeSigninBean>>() {
                }.getType(), callBack);
    }

    // 考勤-签到
    public static void signin(Context context, HashMap<String,Object> signinMap, CallBack<BaseBean2<SigninInfoBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("userId", 0);
            map1.put("projectId", 0);
            map1.put("address", "string");
            map1.put("gps", "string");
            map1.put("checkInFlag", true);
            map1.put("overtimeFlag", true);

            map1.put("faceSessionId", "string");
            map1.put("handSignatureUrl", "string");
            map1.put("qrcode", "string");
            map1.put("elapsedTime", 0);
        });
        // Only signinMap is sent; any face session, signature, QR code or elapsed-time value must
        // already be in it.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/doSignIn",
                GsonUtils.toJson(signinMap,true,false),
                new TypeToken<BaseBean2<SigninInfoBean>>() {
                }.getType(), callBack);
    }

    // 考勤-上传GPS
    public static void uploadGPS(Context context, HashMap<String,Object> map, CallBack<BaseBean2<Object>> callBack) {
        HttpMap.getMap(map2 -> {
            map2.put("height", 0);
            map2.put("address", "string");
            map2.put("gps", "string");
        });
        // The body comes from the caller's map, which must already hold height, address and gps.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-location/upload",
                GsonUtils.toJson(map,true,false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);
    }

}
