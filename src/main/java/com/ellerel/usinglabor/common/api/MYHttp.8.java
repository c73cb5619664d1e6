package com.ellerel.usinglabor.common.api;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageListBean;
import com.ellerel.usinglabor.common.bean.newbean.PayOtherDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkerSalaryFlowBean;
import com.ellerel.usinglabor.common.bean.salary.AlipayBean;
import com.ellerel.usinglabor.common.bean.salary.LoansHomeBean;
import com.ellerel.usinglabor.common.bean.salary.LoansQueryBean;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryBean;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryPrjBean;
import com.ellerel.usinglabor.common.bean.salary.MySalaryBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.bean.salary.PayManageBean;
import com.ellerel.usinglabor.common.bean.salary.PayProjectBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean;
import com.ellerel.usinglabor.common.bean.salary.PayWorkersBean;
import com.ellerel.usinglabor.common.bean.salary.PaymentRecordBean;
import com.ellerel.usinglabor.common.bean.salary.ProjectSalaryBean;
import com.ellerel.usinglabor.common.bean.salary.SalaryListcBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.crash.NetworkUtil;
import com.ellerel.usinglabor.function.pay.UserWagesAmountDataBean;
import java.util.HashMap;
import java.util.List;

/**
 * Static request helpers for the message, salary, payout and log endpoints. Every method builds a
 * URL on ApiUrl.BASE_ADDR, sends one request through the YRequest singleton and reports to the
 * given callBack. None of them returns a value or blocks the caller.
 */
public class MYHttp {
    public static void messageList(Context context, CallBack<BaseBean2<List<MessageBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message-summary/list";
        HashMap<String, Object> params = HttpMap.getMap();
        // The anonymous TypeToken subclass keeps the full generic type, such as
        // BaseBean2<List<MessageBean>>, at runtime so Gson can parse the nested payload. A plain
        // Class object would lose the type arguments to erasure. Each method here repeats this
        // pattern, and the token must match the callBack's type parameter.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<List<MessageBean>>>() {
                }.getType(), callBack);
    }


    public static void messageTypeList(Context context, HashMap<String, Object> params, CallBack<BaseBean2<MessageListBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/list";
        HttpMap.getMap(temp -> {
            temp.put("pageNum", 0);
            temp.put("pageSize", 0);
            temp.put("projectId", 0);
            temp.put("type", 0);
        });

        // Only the caller's params map is serialized and sent, so the caller must supply every
        // field the endpoint expects.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<MessageListBean>>() {
                }.getType(), callBack);
    }


    /**
     * This uses post, which takes the map itself, not postJson, which takes a JSON string built
     * from the map. Keep the id under the "id" key.
     */
    public static void messageDetail(Context context, long id, CallBack<BaseBean2<MessageDesBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/detail";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("id", id);
        });
        // The TypeToken comes before the params here, unlike postJson, where the JSON body comes
        // before the type.
        YRequest.getInstance().post(context, url,
                new TypeToken<BaseBean2<MessageDesBean>>() {
                }.getType(), params, callBack);

    }

    public static void messageConfirm(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/action";
        HttpMap.getMap(temp -> {
            temp.put("id", 0);
            temp.put("action", 0);
        });

        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void messageDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/delete";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("id", id);
        });

        YRequest.getInstance().post(context, url,
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), params, callBack);
    }


    /**
     * The id list goes out as a JSON array under "ids". An empty list sends an empty array, and
     * the request is still made.
     */
    public static void messageRead(Context context, List<Long> params, CallBack<BaseBean2<Object>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/read";
        // Lambdas can only capture effectively final locals, which is why the values are passed in
        // as parameters and put inside the callback.
        HashMap<String, Object> temp = HttpMap.getMap(map -> {
            map.put("ids", params);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(temp, true, false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);
    }

    /**
     * messageType is sent as given. Which messages it covers is up to the server.
     */
    public static void allRead(Context context, int messageType, CallBack<BaseBean2<Object>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/readByType";
        HashMap<String, Object> param = HttpMap.getMap(temp -> {
            temp.put("messageType", messageType);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);
    }

    /**
     * As in messageTypeList, only the caller's params are serialized into the body.
     */
    public static void prjChange(Context context, HashMap<String, Object> params, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        HttpMap.getMap(temp -> {
            temp.put("unReadCountFlag", true);
            temp.put("messageType", 0);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/messageProjectList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<List<PrjBean>>>() {
                }.getType(), callBack);
    }

    public static void workerSalaryHome(Context context, String date, CallBack<BaseBean2<MySalaryBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/index";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("workDay", date);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new com.google.gson.reflect.TypeToken<BaseBean2<MySalaryBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工资明细列表
     */
    public static void salaryMonthList(Context context, HashMap<String, Object> params, CallBack<BaseBean2<TotalBean<SalaryListcBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/list";
        HttpMap.getMap(temp -> {
            temp.put("workDay", "string");
            temp.put("pageNum", 0);
            temp.put("pageSize", 0);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<TotalBean<SalaryListcBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 单月项目工资明细
     */
    public static void salaryMonthPrj(Context context, long userId, String workDay, CallBack<BaseBean2<List<MonthSalaryPrjBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/monthPayAmountSummary";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("userId", userId);
            temp.put("workDay", workDay);
        });

        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<List<MonthSalaryPrjBean>>>() {
                }.getType(), callBack);
    }
    /**
     * 在某个项目下的工资单列表
     */
    public static void projectSalaryList(Context context, HashMap<String, Object> params,
                                         CallBack<BaseBean2<TotalBean<ProjectSalaryBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/myProjectWageList";
        HttpMap.getMap(temp -> {
            temp.put("pageNum", 0);
            temp.put("pageSize", 0);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<TotalBean<ProjectSalaryBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 增加和修改自定义账户共用此方法
     */
    public static void accountCustomAdd(Context context, boolean isAdd, HashMap<String, Object> params,
                                        CallBack<BaseBean2<String>> callBack) {
        HttpMap.getMap(temp -> {
            temp.put("aliasName", "");
            temp.put("accountNo", "");
            temp.put("bankName", "");
            temp.put("paymentType", 0);
            temp.put("manualPaymentType", 0);
            temp.put("payerAccountId", 0);
        });
        String baseUrl = ApiUrl.BASE_ADDR;
        // The same body goes to either endpoint, and only the path depends on isAdd. For an
        // update, the params must therefore carry whatever identifies the account being changed.
        String url = isAdd ? (baseUrl + "/pay/account/add") : (baseUrl + "/pay/account/update");
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 删除自定义 账户
     */
    public static void accountCustomDelete(Context context, long payerAccountId,
                                           CallBack<BaseBean2<String>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/account/delete";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("payerAccountId", payerAccountId);
        });


        // The long id is written as a JSON number. Gson writes a long as an integer literal, so
        // large ids are not rounded the way a double would be.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 管理员手动录入
     */
    public static void payOtherInput(Context context, PayDetailBean params,
                                     CallBack<BaseBean2<UserWagesAmountDataBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/manager/addByCustom";
        // A whole PayDetailBean is serialized as the body, so its field names become the JSON
        // keys. Renaming a field in that bean changes the request.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<UserWagesAmountDataBean>>() {
                }.getType(), callBack);
    }

    /**
     * 编辑工资单
     */
    public static void updateByCustom(Context context, PayDetailBean params,
                                      CallBack<BaseBean2<UserWagesAmountDataBean>> callBack) {
        // The body has the same shape as payOtherInput, and only the path decides between creating
        // and editing.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/updateByCustom";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<UserWagesAmountDataBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工资打款告知详情
     */
    public static void payOtherDetail(Context context, String itemId, CallBack<BaseBean2<PayOtherDetailBean>> callBack) {
        // The raw HashMap type lets the lambda put values without generic checks. The map is then
        // passed as a map through post, not as a JSON body.
        HashMap map = HttpMap.getMap(params -> params.put("itemId", itemId));
        YRequest.getInstance().post(context,
                ApiUrl.BASE_ADDR + "/pay/worker/detail",
                new TypeToken<BaseBean2<PayOtherDetailBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * 工资打款告知确认
     */
    public static void payOtherConfirm(Context context, String itemId, CallBack<BaseBean2<String>> callBack) {
        // The confirmation always sends confirmStatus 1. The same item id used by payOtherDetail
        // goes under the key payUserWagesPayRecordListId here, not itemId.
        HashMap map = HttpMap.getMap(params -> {
            params.put("confirmStatus", 1);
            params.put("payUserWagesPayRecordListId", itemId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/worker/confirm", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 管理端放款首页
     */
    public static void payHome(Context context, long projectId, CallBack<BaseBean2<PayManageBean>> callBack) {
        // workDay is computed from StringUtils.getToday() when the request is built, so repeated
        // calls on different days ask for different data.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("workDay", StringUtils.getToday());
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/pay/manager/index"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayManageBean>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝放款台账
     */
    public static void loansHome(Context context, long projectId, CallBack<BaseBean2<LoansHomeBean>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/fund-account-book/index"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<LoansHomeBean>>() {
                }.getType(), callBack);
    }
    /**
     * 支付宝申请还款
     */
    public static void alipayRepayment(Context context, long projectId, CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/fund-account-book/repayment"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝还款列表
     */
    public static void paymentRecordList(Context context, long projectId, int pageNum, int pageSize,
                                         CallBack<BaseBean2<TotalBean<PaymentRecordBean>>> callBack) {
        // paymentType is fixed at 2 for this list. Paging comes from the caller's pageNum and
        // pageSize, which are sent unchanged.
        HashMap map = HttpMap.getMap(params -> {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("projectId", projectId);
            params.put("paymentType", 2);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/listByPaymentType"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<PaymentRecordBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 自定义工资打款单
     */
    public static void getLastPayDetail(Context context, HashMap<String, Object> map,
                                        CallBack<BaseBean2<PayDetailBean>> callBack) {
        // The caller's map is serialized as it is, with no extra keys added.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/getLastPayDetail",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayDetailBean>>() {
                }.getType(), callBack);
    }

    /**
     * 申请支付宝
     */
    public static void loansApply(Context context, long projectId, String orgName, String legalPerson, String orgAlipayLoginId,
                                  CallBack<BaseBean2<AlipayBean>> callBack) {
        // The string arguments are put in as they are. Any null value is written or dropped
        // according to GsonUtils settings, not checked here.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("orgName", orgName);
            params.put("legalPerson", legalPerson);
            params.put("orgAlipayLoginId", orgAlipayLoginId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/org/add",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<AlipayBean>>() {
                }.getType(), callBack);
    }

    /**
     * 确认事项
     */
    public static void loansApplyConfirm(Context context, long projectId, boolean signFlag, CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            // signFlag is sent as a JSON boolean.
            params.put("signFlag", signFlag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/org/confirm",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 贷款机构信息是否存在
     */
    public static void loansQuery(Context context, long projectId, CallBack<BaseBean2<LoansQueryBean>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/org/checkBeforeApply",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<LoansQueryBean>>() {
                }.getType(), callBack);
    }

    /**
     * 放款记录
     */
    public static void payRecord(Context context, long projectId, String workDay, CallBack<BaseBean2<List<PayRecordBean>>> callBack) {
        // This is the unpaged variant, which returns a plain List, not a TotalBean.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/list"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<PayRecordBean>>>() {
                }.getType(), callBack);
    }


    /**
     * 放款记录 (分页)
     */
    public static void payRecordPage(Context context, long projectId, String workDay, int pageNum, int pageSize,
                                     CallBack<BaseBean2<TotalBean<PayRecordBean>>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("projectId", projectId);
            // TextUtils.isEmpty is true for both null and "", so in either case the workDay key is
            // left out of the body entirely rather than sent as empty or null.
            if (!TextUtils.isEmpty(workDay)) {
                params.put("workDay", workDay);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/listByPage",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<PayRecordBean>>>() {
                }.getType(), callBack);
    }


    /**
     * 支付宝放款
     */
    public static void payWorkers(Context context, long projectId, String workDay, long payerAccountId,
                                  CallBack<BaseBean2<PayWorkersBean>> callBack) {
        // payAmountType is fixed at 3 for this payout call. The other fields come from the caller.
        HashMap map = HttpMap.getMap(params -> {
            params.put("payAmountType", 3);
            params.put("projectId", projectId);
            params.put("workDay", workDay);
            params.put("payerAccountId", payerAccountId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/payMoney",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayWorkersBean>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝发放账户ID
     */
    public static void paySendAlert(Context context, long projectId, long userId, int paymentType,
                                    CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("paymentType", paymentType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/sendAlert",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝发放账户ID（批量）
     */
    public static void paySendAlertBatch(Context context, long projectId, List<Long> userIdList, int paymentType,
                                         CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            // The userIdList becomes a JSON array. An empty list still sends the request.
            params.put("userIdList", userIdList);
            params.put("paymentType", paymentType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/batchSendAlert",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 首页
     */
    public static void payProject(Context context, long projectId, CallBack<BaseBean2<PayProjectBean>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/userProjectMoney",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayProjectBean>>() {
                }.getType(), callBack);
    }

    /**
     * 管理端工人月度工资明细
     */
    public static void workerMonthSalary(Context context, long projectId, long userId, String payYear,
                                         CallBack<BaseBean2<List<MonthSalaryBean>>> callBack) {
        // payYear is a String and is sent unchanged, so its format must match what the endpoint
        // expects.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("payYear", payYear);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/userMonthMoney",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<MonthSalaryBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 单月工人明细（管理端）
     */
    public static void workerSalarySheetDetails(Context context, long projectId, long userId, String workDay,
                                                CallBack<BaseBean2<MonthSalaryPrjBean>> callBack) {
        // This is the single-month counterpart of workerSalarySheetMonthDetails. It returns one
        // MonthSalaryPrjBean where that method returns a list.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/monthPayAmountSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<MonthSalaryPrjBean>>() {
                }.getType(), callBack);
    }

    public static void workerSalarySheetMonthDetails(Context context, long projectId, long userId,
                                                     CallBack<BaseBean2<List<MonthSalaryPrjBean>>> callBack) {
        // No date is sent here, so the month range is chosen by the server.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/listMonthPayAmountSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<MonthSalaryPrjBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 工人流水汇总表
     */
    public static void workerSalaryFlowSummary(Context context, long projectId, long userId, String workDay,
                                               CallBack<BaseBean2<WorkerSalaryFlowBean>> callBack) {
        // This takes the same three keys as workerSalarySheetDetails but uses a different endpoint
        // and response type.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/workerPayAmountSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<WorkerSalaryFlowBean>>() {
                }.getType(), callBack);

    }


    /**
     * 上报应用日志
     */
    public static void uploadLog(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Object>> callBack) {
        HttpMap.getMap(temp -> {
            temp.put("deviceId", NetworkUtil.getDeviceId());
            temp.put("errorType", 0);
            temp.put("errorReason", "string");
            temp.put("startTime", "string");
            temp.put("duration", 0);
            temp.put("success", "boolean");
        });
        // Only the caller's params are serialized into the report body.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/log/app/report", GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);

    }

    /**
     * /user/workStatus
     * 首页
     */
    public static void getWorkstatus(Context context, CallBack<BaseBean2<WorkbenchWorkerBean>> callBack) {
        // The map from HttpMap.getMap() is the entire body. It is serialized even when it holds no
        // keys, so the request always carries a JSON object.
        HashMap map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/user/workStatus",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<WorkbenchWorkerBean>>() {
                }.getType(), callBack);
    }
}
