package com.ellerel.usinglabor.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.AlipayUrlBean;
import com.ellerel.usinglabor.common.bean.newbean.BillUpdateRecordDataBean;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostReportBean;
import com.ellerel.usinglabor.common.bean.newbean.FAQBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyDaySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderAddBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPCheckExportBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayRecordBean;
import com.ellerel.usinglabor.common.bean.salary.AlipayBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import java.util.HashMap;
import java.util.List;

// Static wrappers for remote API calls. Each method builds a parameter map and posts
// or gets it to a fixed endpoint, with a typed response callback.
public class MYHttp {

    public static void vipPayRecord(Context context, CallBack<BaseBean2<List<VIPPayRecordBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {

        });
        // The lambda adds no fields, so the request body carries only what HttpMap.getMap builds
        // by itself.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/purchase/record/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<VIPPayRecordBean>>>() {
        }.getType(), callBack);
    }

    public static void vipCheckExport(Context context, long projectId, int exportType, String workDay, String orderId, CallBack<BaseBean2<VIPCheckExportBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("exportType", exportType);
            map.put("workDay", workDay);
            // A null or empty orderId leaves the key out of the body altogether rather than
            // sending an empty string. projectId, exportType and workDay are always sent, even
            // when null or zero.
            if (!TextUtils.isEmpty(orderId)) {
                map.put("orderId", orderId);
            }
        });
        // The anonymous TypeToken subclass keeps the full generic type, such as
        // BaseBean2<VIPCheckExportBean>, at runtime so Gson can parse the nested response type.
        // Erasure would lose it with a plain class literal.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/report/prj/signIn/checkExportPay", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<VIPCheckExportBean>>() {
        }.getType(), callBack);
    }

    public static void policyPlanInfo(Context context, long orgId, CallBack<BaseBean2<PolicyInfoBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
        });
        // Only orgId is sent, and the response is parsed as a single PolicyInfoBean.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-plan/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyInfoBean>>() {
        }.getType(), callBack);
    }

    public static void policyFaqList(Context context, CallBack<BaseBean2<TotalBean<FAQBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // Paging is fixed at page 1 with a size of 100, so at most 100 FAQ entries come back.
            // Any entries past that are never fetched by this call.
            map.put("categoryId", 10);
            map.put("includeContent", true);
            map.put("pageNum", 1);
            map.put("pageSize", 100);
        });
        // This is a GET request. The params map is handed to YRequest rather than serialized to a
        // JSON body as the postJson calls do.
        YRequest.getInstance().get(context, ApiUrl.BASE_ADDR + "/faq/list", new TypeToken<BaseBean2<TotalBean<FAQBean>>>() {
        }.getType(), params, back);
    }

    public static void policyPrjList(Context context, long orgId, String productPlanId, CallBack<BaseBean2<List<ProjectBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            // productPlanId is sent even when null. No emptiness check is made here.
            map.put("productPlanId", productPlanId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/beChooseProjectTree", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<ProjectBean>>>() {
        }.getType(), back);

    }

    // 创建订单
    public static void policyOrderAdd(Context context, long orgId, String productPlanId, List<Long> projectIdList, CallBack<BaseBean2<PolicyOrderAddBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            map.put("productPlanId", productPlanId);
            // projectIdList is placed into the map as it is passed, with no null or empty check.
            map.put("projectIdList", projectIdList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-order/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyOrderAddBean>>() {
        }.getType(), back);
    }

    public static void policyOrderQuery(Context context, String outBizNo, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // outBizNo is sent as given. The Boolean response is read here as the combined
            // order-and-sign status.
            map.put("outBizNo", outBizNo);
        });
        // The params map is passed to post() as a map, not as a JSON string, so the body encoding
        // differs from the postJson endpoints.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/lgb/product-order/queryOrderAndSignStatus", new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), params, back);
    }

    public static void policyOrderAddPrj(Context context, long orgId, String productPlanId, List<Long> projectIdList, boolean flag, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            map.put("productPlanId", productPlanId);
            map.put("projectIdList", projectIdList);
            // The flag is inverted before sending. A caller passing flag=true sends
            // subscribePolicyFlag=false, and flag=false sends true.
            map.put("subscribePolicyFlag", !flag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-order/subscribeProject", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    public static void policyPayRecordList(Context context, long orgId, CallBack<BaseBean2<List<PolicyPlanBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-order/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<PolicyPlanBean>>>() {
        }.getType(), back);
    }

    public static void policyHistoryList(Context context, long orgId, String productPlantId, CallBack<BaseBean2<List<ProjectBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            // The parameter is named productPlantId, but it is sent under the key productPlanId,
            // the same key the other policy calls use.
            map.put("productPlanId", productPlantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/historyProjectList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<ProjectBean>>>() {
        }.getType(), back);
    }

    public static void policyOrgDaySummary(Context context, long orgId, String productPlantId, CallBack<BaseBean2<PolicyDaySummaryBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            map.put("productPlanId", productPlantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/todayAllSummaryList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyDaySummaryBean>>() {
        }.getType(), back);
    }

    public static void policyPrjDaySummary(Context context, long projectId, String productPlantId, String date, CallBack<BaseBean2<PolicyDaySummaryBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("productPlanId", productPlantId);
            // The one date is sent as both startDate and endDate, so the range covers exactly that
            // single day.
            map.put("startDate", date);
            map.put("endDate", date);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/todayProjectSummaryList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyDaySummaryBean>>() {
        }.getType(), back);
    }

    public static void policyPrjHistory(Context context, long projectId, String productPlantId, String startDate, String endDate, boolean year, CallBack<BaseBean2<PolicySummaryBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("productPlanId", productPlantId);
            map.put("startDate", startDate);
            map.put("endDate", endDate);
        });
        // The year flag only chooses the endpoint, yearly or monthly. The same projectId, plan and
        // date-range fields are sent either way.
        String url = year ? ApiUrl.BASE_ADDR + "/lgb/policy/manager/historyYearSummaryList" : ApiUrl.BASE_ADDR + "/lgb/policy/manager/historyMonthSummaryList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicySummaryBean>>() {
        }.getType(), back);
    }

    public static void policyOrderUrl(Context context, String policyNo, CallBack<BaseBean2<AlipayUrlBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("policyNo", policyNo);
        });
        // This sends a map-based post, not JSON. The result type is AlipayUrlBean, read here as
        // the policy file URL.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/getPolicyFileUrl", new TypeToken<BaseBean2<AlipayUrlBean>>() {
        }.getType(), params, back);
    }

    public static void policyWorkerRetry(Context context, long projectId, String productPlantId, List<Long> userIds, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("productPlanId", productPlantId);
            // userIds is sent under the key userIdList, with no check for null or an empty list.
            map.put("userIdList", userIds);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/rePolicy", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    // 我的保单列表
    public static void policyOrderMyLsit(Context context, long projectId, int startIndex, int pageSize, CallBack<BaseBean2<TotalBean<PolicyOrderBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // startIndex is sent unchanged as pageNum, so callers must pass a page number, not an
            // item offset.
            map.put("pageNum", startIndex);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/worker/myList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<PolicyOrderBean>>>() {
        }.getType(), back);
    }

    public static void policyOrderDetail(Context context, String policyId, CallBack<BaseBean2<PolicyOrderBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // policyId is a String here, posted by map-based post rather than in a JSON body.
            map.put("policyId", policyId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/detail", new TypeToken<BaseBean2<PolicyOrderBean>>() {
        }.getType(), params, back);
    }

    public static void payInvite(Context context, String aliasName, CallBack<BaseBean2<AlipayBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // aliasName is sent without any empty check.
            map.put("aliasName", aliasName);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/invite", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<AlipayBean>>() {
        }.getType(), back);
    }

    // 修改别名
    public static void payEditAlias(Context context, String name, long paymentId, int type, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("name", name);
            // paymentId and type go with the new name. Nothing here checks whether the name is
            // empty.
            map.put("paymentId", paymentId);
            map.put("type", type);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/editPaymentName", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    // 是否已经绑定账号
    public static void queryInvite(Context context, CallBack<BaseBean2<Boolean>> back) {
        // This uses the no-argument getMap. The body holds no caller-supplied fields.
        HashMap<String, Object> params = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/queryInvite", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    // 解绑
    public static void unbindInvite(Context context, long paymentId, int paymentType, String relatedId, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("paymentId", paymentId);
            map.put("paymentType", paymentType);
            // The three fields are always sent, and relatedId may be null.
            map.put("relatedId", relatedId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/unbind", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    // 更新收款账户
    public static void updateReceiptAccount(Context context, String alipayLoginId, String faceSessionId, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("alipayLoginId", alipayLoginId);
            // Both values are always sent, and neither is checked for null or empty here.
            map.put("faceSessionId", faceSessionId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/updateReceiptAccount", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    public static void costProject(Context context, long projectId, int type, String start, String end, int pageNum, int pageSize, CallBack<BaseBean2<CostProjectBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            // A type of 0 means the key is left out. Any other value, including negatives, is sent
            // as given.
            if (type != 0)
                map.put("type", type);
            // The dates are sent only as a pair. If either start or end is null or empty, both are
            // dropped and the request is unfiltered by date.
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                map.put("startDate", start);
                map.put("endDate", end);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/index", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<CostProjectBean>>() {
        }.getType(), back);
    }

    public static void costPreCheck(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> back) {
        // 字段示例，结果未使用；提交的是传入的 param
        HttpMap.getMap(map -> {
            map.put("projectId", 0);
            map.put("bookkeepingId", 0);
            map.put("inOutType", 0);
            map.put("amount", 0);
            map.put("markDate", "2020-12-24");
            map.put("payType", 0);
            map.put("type", 0);
            map.put("remark", "");
            map.put("enclosureList", new String[]{});
        });
        // The caller's param map is serialized as it is. The field set and types depend entirely
        // on the caller.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/preCheck", GsonUtils.toJson(param, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    public static void costAdd(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Long>> back) {
        // 字段示例，结果未使用；提交的是传入的 param
        HttpMap.getMap(map -> {
            map.put("projectId", 0);
            map.put("bookkeepingId", 0);
            map.put("inOutType", 0);
            map.put("amount", 0);
            map.put("markDate", "2020-12-24");
            map.put("payType", 0);
            map.put("type", 0);
            map.put("confirmUserIdList", new Long[]{});
            map.put("remark", "");
            map.put("enclosureList", new String[]{});
        });
        // The response is a Long, read here as the id of the new bookkeeping entry. The body is
        // the caller's param map.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/add", GsonUtils.toJson(param, true, false), new TypeToken<BaseBean2<Long>>() {
        }.getType(), back);
    }

    public static void costUpdate(Context context, HashMap<String, Object> params, CallBack<BaseBean2<CostBean>> back) {
        // 字段示例，结果未使用；提交的是传入的 params
        HttpMap.getMap(map -> {
            map.put("projectId", 0);
            map.put("bookkeepingId", 0);
            map.put("inOutType", 0);
            map.put("amount", 0);
            map.put("markDate", "2020-12-24");
            map.put("remark", "string");
            map.put("type", 1);
        });
        // The body is the caller-built params map. The response returns the entry as a CostBean.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/update", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<CostBean>>() {
        }.getType(), back);
    }

    // 查询更新记录
    public static void costUpdateRecord(Context context, HashMap<String, Object> params, CallBack<BaseBean2<BillUpdateRecordDataBean>> back) {
        // No map is built through HttpMap here. The caller's params are posted directly.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/modifyLog/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<BillUpdateRecordDataBean>>() {
        }.getType(), back);
    }

    public static void costDelete(Context context, long id, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // The entry is identified by the key "id", while costDetail and costConfirm use
            // "bookkeepingId".
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/delete", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    public static void costConfirm(Context context, long bookkeepingId, int confirmStatus, String confirmRemark, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("bookkeepingId", bookkeepingId);
            map.put("confirmStatus", confirmStatus);
            // confirmRemark is put into the map even when it is null or empty. No check is made
            // here.
            map.put("confirmRemark", confirmRemark);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/confirm", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    public static void costSummary(Context context, long projectId, String startDate, String endDate, int inOutType, List<Long> bookkeepingTypeIdList, List<Long> userIdList, Boolean includedBillFlag, CallBack<BaseBean2<CostReportBean>> back) {
        HashMap<String, Object> param = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            map.put("inOutType", inOutType);
            // The list arguments are put into the map as they are passed, with no null or empty
            // check. An empty list is sent as given.
            map.put("bookkeepingTypeIdList", bookkeepingTypeIdList);
            map.put("userIdList", userIdList);
            // includedBillFlag is a boxed Boolean, so a caller may pass null. Null is put into the
            // map like any other value.
            map.put("includedBillFlag", includedBillFlag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/summaryV2", GsonUtils.toJson(param, true, false), new TypeToken<BaseBean2<CostReportBean>>() {
        }.getType(), back);
    }

    public static void costDetail(Context context, long bookkeepingId, CallBack<BaseBean2<CostBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("bookkeepingId", bookkeepingId);
        });
        // The detail call uses map-based post rather than postJson, so bookkeepingId is not sent
        // in a JSON body.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/detail", new TypeToken<BaseBean2<CostBean>>() {
        }.getType(), params, back);
    }

    public static void costList(Context context, long projectId, int type, String startDate, String endDate, int inOutType, List<Long> bookkeepingTypeIdList, List<Long> userIdList, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<CostBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            // Unlike costProject, type is always sent here, including 0.
            map.put("type", type);
            // As in costProject, the date range is added only when both ends are non-empty.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                map.put("startDate", startDate);
                map.put("endDate", endDate);
            }
            // inOutType and both id lists are always included, whatever their value.
            map.put("inOutType", inOutType);
            map.put("bookkeepingTypeIdList", bookkeepingTypeIdList);
            map.put("userIdList", userIdList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<CostBean>>>() {
        }.getType(), back);
    }

    // 分类
    public static void costCategoryList(Context context, long projectId, CallBack<BaseBean2<List<CostCategoryBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<CostCategoryBean>>>() {
        }.getType(), back);
    }

    // 分类 V2
    public static void costCategoryListV2(Context context, long projectId, CallBack<BaseBean2<CostCategoryProjectBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        // The V2 list returns one CostCategoryProjectBean, where the first version returns a
        // List<CostCategoryBean>. Callers of one cannot switch to the other without changing the
        // callback type.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/listV2", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<CostCategoryProjectBean>>() {
        }.getType(), back);
    }

    public static void costCategoryAdd(Context context, long projectId, String name, int inOutType, CallBack<BaseBean2<Long>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("name", name);
            map.put("inOutType", inOutType);
        });
        // The response is a Long, read here as the id of the new category.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Long>>() {
        }.getType(), back);
    }


}
