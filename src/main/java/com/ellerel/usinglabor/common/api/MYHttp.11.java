package com.ellerel.usinglabor.common.api;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.BookkeepingBean;
import com.ellerel.usinglabor.common.bean.newbean.ExamDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.PlayAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.SealAcountsRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyDateBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillAuditBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillCateBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelExamBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendRateBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryMapBean;
import com.ellerel.usinglabor.common.bean.newbean.SummarySalaryBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadAuthBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import java.util.HashMap;
import java.util.List;

/**
 * Static wrappers, one per server endpoint. Each builds its parameter map through HttpMap.getMap
 * and hands it to YRequest with a Gson TypeToken. The anonymous TypeToken subclass keeps the full
 * generic response type, such as BaseBean2<List<X>>, so the callback gets typed data instead of
 * raw maps.
 */
public class MYHttp {


    /**
     * The lock range is posted as a JSON body. Both dates go out as the strings given, with no
     * format check.
     */
    public static void bookkeepingLockAdd(Context context, long projectId, String lockStartDate, String lockEndDate, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("lockStartDate", lockStartDate);
            params.put("lockEndDate", lockEndDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockAdd",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * Lists bookkeeping entries for the project between startDate and endDate. The dates are sent
     * as given.
     */
    public static void bookkeepingList(Context context, long projectId, String startDate, String endDate, CallBack<BaseBean2<BookkeepingBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("startDate", startDate);
            params.put("endDate", endDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<BookkeepingBean>>() {
                }.getType(), back);
    }

    /**
     * This sends the single date under the key checkDate, not lockDate. The map goes through post
     * as form parameters, not as a JSON body.
     */
    public static void bookkeepingLockCheck(Context context, long projectId, String lockDate, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("checkDate", lockDate);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingDateCheck",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, back);
    }

    /**
     * The key is spelled RoleId with a capital R, unlike the camelCase keys elsewhere, and the
     * server matches the exact spelling.
     */
    public static void bookkeepingLockFlag(Context context, long roleId, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("RoleId", roleId));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockFlag",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, back);
    }

    public static void bookkeepingLockList(Context context, long projectId, CallBack<BaseBean2<List<SealAcountsRecordBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("projectId", projectId));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/BookkeepingLockList",
                new TypeToken<BaseBean2<List<SealAcountsRecordBean>>>() {
                }.getType(), map, back);
    }

    /**
     * The detail call names the id lockId, while bookkeepingLockDelete sends the same kind of id
     * as bookkeepingLockId.
     */
    public static void bookkeepingLockDetail(Context context, String id, CallBack<BaseBean2<SealAcountsRecordBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("lockId", id));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/BookkeepingLockDetail",
                new TypeToken<BaseBean2<SealAcountsRecordBean>>() {
                }.getType(), map, back);
    }

    /**
     * The lock id travels as a String here, but projectId stays a long.
     */
    public static void bookkeepingLockDelete(Context context, long projectId, String id, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("bookkeepingLockId", id);
            params.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockDelete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, back);
    }

    /**
     * This overload takes a date range and posts JSON to bookkeepingLockCheck. The overload taking
     * one lockDate posts a form map to bookkeepingDateCheck instead, so the argument count picks
     * the endpoint.
     */
    public static void bookkeepingLockCheck(Context context, long projectId, String startTime, String endTime, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("lockStartDate", startTime);
            params.put("lockEndDate", endTime);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockCheck",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), back);
    }

    /**
     * Delete sends the category id as id, while costCategoryUpdate sends it as bookkeepingTypeId.
     * Keep each key as it is for its endpoint.
     */
    public static void costCategoryDelete(Context context, long projectId, long id, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("id", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/delete",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * inOutType is passed through unchanged, and the server decides what its values mean.
     */
    public static void costCategoryUpdate(Context context, long projectId, long id, String name, int inOutType, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("bookkeepingTypeId", id);
            params.put("name", name);
            params.put("inOutType", inOutType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/update",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * Gson writes idList as a JSON array in the list's own order, so the caller must pass the ids
     * in the order wanted.
     */
    public static void costCategorySort(Context context, long projectId, List<Long> ids, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("idList", ids);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/sort",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * workDay is always today's date from StringUtils.getToday, so this summary cannot be asked
     * for another day.
     */
    public static void summaryMap(Context context, long pid, CallBack<BaseBean2<SummaryMapBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            params.put("workDay", StringUtils.getToday());
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/parent/prj/listParentProjectSiteMapSummary",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SummaryMapBean>>() {
                }.getType(), back);
    }

    /**
     * dateStr is sent as workDay unchanged, even when it is null or empty.
     */
    public static void summaryAttendRate(Context context, long pid, String dateStr, CallBack<BaseBean2<List<SummaryAttendRateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            params.put("workDay", dateStr);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/parent/prj/listSignInRateChart",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SummaryAttendRateBean>>>() {
                }.getType(), back);
    }

    /**
     * searchDay is always sent, even when empty. summarySubPrjSalary drops it in that case.
     */
    public static void summarySubPrjAttend(Context context, long pid, String searchDay, CallBack<BaseBean2<SummaryAttendBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            params.put("workDay", searchDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/parent/prj/listDaySummaryWithUserList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SummaryAttendBean>>() {
                }.getType(), back);
    }

    /**
     * workDay is left out when searchDay is null or empty, rather than sent as an empty string.
     * The other summary calls always send it.
     */
    public static void summarySubPrjSalary(Context context, long pid, String searchDay, CallBack<BaseBean2<SummarySalaryBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            if (!TextUtils.isEmpty(searchDay)) {
                params.put("workDay", searchDay);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/summary/parentProjectMoney",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SummarySalaryBean>>() {
                }.getType(), back);
    }

    /**
     * Picks the export endpoint from type. Type 1 is the sign-in day records, 2 the monthly wages
     * by date range, 3 the pay voucher, 4 the user info and 7 the build info. The map is sent as
     * the JSON body, and the response is saved as fileName under savePath.
     */
    public static void export(Context context, int type, HashMap<String, Object> map, String fileName, String savePath, CallBack<String> back) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {

        });
        String api = ApiUrl.BASE_ADDR;
        switch (type) {
            case 1:
                api += "/report/prj/signIn/exportSignInDayRecordListByMultiSheet";
                break;
            case 2:
                api += "/report/pay/monthUserWages/exportMonthUserWagesListByDateRange";
                break;
            case 3:
                api += "/report/pay/monthUserWages/exportPayVoucher";
                break;
            case 4:
                api += "/report/pay/monthUserWages/exportUserInfo";
                break;
            case 7:
                api += "/v3/prj/project-order/exportBuildInfo";
                break;
        }
        // Unlike the other calls, this download passes 60L to getInstance.
        if (!TextUtils.isEmpty(api))
            YRequest.getInstance(60L).downloadPostJson(context, api, GsonUtils.toJson(map, true, false), fileName, savePath, back);
    }

    /**
     * The body sent is the caller's map; this endpoint takes projectId, startDate, endDate,
     * bookkeepingTypeIdList and userIdList. The default YRequest instance is used here, not the
     * 60L one that export uses.
     */
    public static void exportCost(Context context, HashMap<String, Object> map, String fileName, String savePath, CallBack<String> back) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", 0);
            p.put("startDate", "");
            p.put("endDate", "");
            p.put("bookkeepingTypeIdList", new Long[0]);
            p.put("userIdList", new Long[0]);
        });
        String api = ApiUrl.BASE_ADDR + "/report/pay/monthUserWages/exportBookkeeping";
        YRequest.getInstance().downloadPostJson(context, api, GsonUtils.toJson(map, true, false), fileName, savePath, back);
    }

    //============= 技能认证系统 =============
    //获取技能数据库
    public static void skillDB(Context context, CallBack<BaseBean2<List<SkillBean>>> back) {
        // No call-specific keys are added; only what HttpMap.getMap puts in by default goes out.
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/skill/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillBean>>>() {
                }.getType(), back);
    }

    //查找用户拥有的技能--返回技能大类：SkillCateBean
    public static void mySkillList(Context context, CallBack<BaseBean2<List<SkillCateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillCateBean>>>() {
                }.getType(), back);
    }

    //查看技能级别列表
    public static void skillLevelList(Context context, long skillId, CallBack<BaseBean2<List<SkillLevelBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("skillId", skillId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert/levelList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillLevelBean>>>() {
                }.getType(), back);
    }

    //查看级别的考试项目
    public static void skillLevelExamList(Context context, long certId, CallBack<BaseBean2<List<SkillLevelExamBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("certId", certId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-item/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillLevelExamBean>>>() {
                }.getType(), back);
    }

    //查看考试的可约日期
    public static void skillApplyDate(Context context, long certItemId, String startDate, CallBack<BaseBean2<List<SkillApplyDateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("certItemId", certItemId);
            params.put("appointmentDate", startDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/appointment-plan/dateList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillApplyDateBean>>>() {
                }.getType(), back);
    }

    //查看某日的预约计划
    public static void skillApplyDatePlan(Context context, long certItemId, String date, CallBack<BaseBean2<List<SkillApplyDateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("certItemId", certItemId);
            params.put("appointmentDate", date);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/appointment-plan/appointmentPlanList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillApplyDateBean>>>() {
                }.getType(), back);
    }

    //提交预约
    public static void skillApply(Context context, long certItemId, String appointmentDate, long placeId, CallBack<BaseBean2<Long>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("certItemId", certItemId);
            params.put("appointmentDate", appointmentDate);
            params.put("placeId", placeId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/appointment",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Long>>() {
                }.getType(), back);
    }

    //取消预约
    public static void skillApplyCancel(Context context, long profCertApplyId, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("profCertApplyId", profCertApplyId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/cancel",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), back);
    }

    //查看最后一次预约
    public static void skillApplyDetail(Context context, long certItemId, CallBack<BaseBean2<SkillApplyBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("certItemId", certItemId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/getLastAppointment",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SkillApplyBean>>() {
                }.getType(), back);
    }

    //提交技能审批资料
    public static void skillApprove(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Long>> back) {
        HashMap<String, Object> params = HttpMap.getMap(params1 -> {
            params1.put("certItemId", 0);
            params1.put("imageUrlList", new String[0]);
            params1.put("videoIdList", new String[0]);
            params1.put("profCertApplyId", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/add",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Long>>() {
                }.getType(), back);

    }

    //审核结果提交
    public static void skillAudit(Context context, long id, boolean approved, String desc, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("id", id);
            params.put("auditStatus", approved ? 1 : -1);
            if (!TextUtils.isEmpty(desc)) {
                params.put("auditContent", desc);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/operate",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), back);

    }

    //查看最后一次认证申请详情
    public static void examDetail(Context context, long certItemId, CallBack<BaseBean2<ExamDetailBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("certItemId", certItemId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/getLastCertApply",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<ExamDetailBean>>() {
                }.getType(), back);
    }


    //审核列表
    public static void skillAuditlist(Context context, int type, int page, int pageSize, CallBack<BaseBean2<TotalBean<SkillAuditBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("pageNum", page);
            params.put("pageSize", pageSize);
            params.put("mediaTypeEnum", type);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<SkillAuditBean>>>() {
                }.getType(), back);
    }

    /**
     * A task that already has a videoId refreshes that video's upload auth. A task without one
     * asks for a new auth, and sends a title only when vodInfoDIY is set.
     */
    public static void getUploadAuth(Context context, UploadTask task, CallBack<BaseBean2<UploadAuthBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap();
        String api = ApiUrl.BASE_ADDR;
        // With a null task no path is added and the map stays without videoId or title.
        if (task != null) {
            // 已有视频ID时刷新上传凭证，否则申请新的上传凭证
            if (!TextUtils.isEmpty(task.videoId)) {
                api += "/vod/refreshUploadAuth";
                map.put("videoId", task.videoId);
            } else {
                api += "/vod/getUploadAuth";
                if (task.vodInfoDIY != null)
                    map.put("title", task.vodInfoDIY.getTitle());
            }

        }
        YRequest.getInstance().post(context, api, new TypeToken<BaseBean2<UploadAuthBean>>() {
        }.getType(), map, back);
    }

    //播放鉴权
    public static void getPlayAuth(Context context, String videoId, CallBack<BaseBean2<PlayAuthBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("videoId", videoId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/vod/getPlayAuth", new TypeToken<BaseBean2<PlayAuthBean>>() {
        }.getType(), params, back);
    }

    /**
     * 新增招聘
     */
    public static void recruitAdd(Context context, HashMap<String, Object> params, CallBack<BaseBean2<RecruitBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(p -> {
            p.put("workItemList", "List");
            p.put("days", 0);
            p.put("areaId", "string");
            p.put("gps", "string");
            p.put("province", "string");
            p.put("city", "string");
            p.put("district", "string");
            p.put("recruitmentType", 0);
            p.put("workType", 0);
            p.put("tags", new int[1]);
            p.put("imageList", new String[1]);
            p.put("relationProjectId", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<RecruitBean>>() {
        }.getType(), callBack);
    }

    /**
     * Same body rules as recruitAdd, plus an id. The tag list key here is tagIdList.
     */
    public static void recruitUpdate(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(p -> {
            p.put("id", 0);
            p.put("workItemList", "List");
            p.put("days", 0);
            p.put("areaId", "string");
            p.put("gps", "string");
            p.put("recruitmentType", 0);
            p.put("workType", 0);
            p.put("tagIdList", new int[1]);
            p.put("imageList", new String[1]);
            p.put("relationProjectId", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/update", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    /**
     * Only the id goes out, posted as JSON.
     */
    public static void recruitCancel(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(p -> {
            p.put("id", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/cancel", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }
}
