package com.ellerel.usinglabor.common.api;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.BankInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.EBankApplyResultBean;
import com.ellerel.usinglabor.common.bean.newbean.EBankBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgEBankInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ReceiptAccountBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementCenterBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementJsonBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementPreCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayResultBean;
import com.ellerel.usinglabor.common.bean.newbean.VipPackageBean;
import com.ellerel.usinglabor.common.bean.salary.AlipayBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean2;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers over the app's HTTP endpoints. Each method builds a parameter map, sends it to
 * ApiUrl.BASE_ADDR plus a fixed path, and delivers the parsed BaseBean2 result to the caller's
 * CallBack. The TypeToken in each call must match the CallBack's generic type, or the response
 * will be parsed into the wrong shape.
 */
public class MYHttp {

    // 选择性获取流水

    public static void workerSalaryFlowList(Context context, long projectId,long userId, String workDay
            , int page, int rows, CallBack<BaseBean2<TotalBean<PayRecordBean2>>> callBack) {
        // Paging goes to "pageNum" and "pageSize", taken from page and rows.
        Map<String, Object> hashMap = HttpMap.getMap(it->{
            it.put("pageNum", page);
            it.put("pageSize", rows);
            it.put("projectId", projectId);
            it.put("userId", userId);
            it.put("workDay", workDay);
        });
        String url = ApiUrl.BASE_ADDR + "/pay/manager/workerPayAmountList";
        // The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson can
        // build TotalBean<PayRecordBean2> rather than raw maps.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<TotalBean<PayRecordBean2>>>() {
        }.getType(), callBack);
    }


    public static void pay(Context context, PayDetailBean detailBean,
                           CallBack<BaseBean2<AlipayBean>> callBack) {

        // The whole PayDetailBean is serialized as the body. Its field names become the JSON keys
        // the server reads.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/add";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(detailBean, true, false), new TypeToken<BaseBean2<AlipayBean>>() {
        }.getType(), callBack);
    }

    /**
     * 验证码验证
     */
    public static void payVerifyCode(Context context, String payRecordId, String paySessionId,
                                     String code, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->{
            it.put("payRecordId", payRecordId);
            it.put("paySessionId", paySessionId);
            it.put("code", code);
        });

        // The verification code is tied to both payRecordId and paySessionId, so both must come
        // from the same earlier pay response.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/confirmPay";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    /**
     * 获取用户的支付账户列表
     */
    public static void payAccountList(Context context, int addMode, long projectId,
                                      CallBack<BaseBean2<List<PayAccountBean>>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->{
            it.put("addMode", addMode);
            it.put("projectId",projectId);
        });

        String url = ApiUrl.BASE_ADDR + "/pay/account/payList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<PayAccountBean>>>() {
        }.getType(), callBack);
    }


    /**
     * 获取用户的支付账户列表
     */
    public static void payAccountList(Context context, CallBack<BaseBean2<List<PayAccountBean>>> callBack) {
        // This overload always asks for payAccountType 1 and uses /list; the other overload uses
        // /payList with addMode and projectId.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("payAccountType", 1));
        String url = ApiUrl.BASE_ADDR + "/pay/account/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<PayAccountBean>>>() {
        }.getType(), callBack);
    }

    public static void payDetail(Context context, String id, CallBack<BaseBean2<PayDetailBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(it->it.put("id", id));
        // This endpoint uses post with the map passed directly, not postJson with a serialized
        // string like most methods here. Keep that form when the request is changed.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/manager/detail", new TypeToken<BaseBean2<PayDetailBean>>() {
        }.getType(), map, callBack);
    }

    /**
     * 删除记录
     */
    public static void payDelete(Context context, String id, CallBack<BaseBean2<Boolean>> callBack) {
        // The delete endpoint expects the record id under "payRecordId", while payDetail sends the
        // same kind of id under "id".
        Map<String, Object> map = HttpMap.getMap(it->it.put("payRecordId", id));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/manager/delete", new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), map, callBack);
    }

    public static void payEvidenceList(Context context, String id,
                                       CallBack<BaseBean2<List<UserBean>>> callBack) {
        // Both evidence calls below use the same "orderId" key; only the path and result type
        // differ.
        Map<String, Object> map = HttpMap.getMap(it->it.put("orderId", id));
        String url = ApiUrl.BASE_ADDR + "/pay/manager/listUserBillEreceipt";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
        }.getType(), callBack);
    }


    public static void getPayEvidence(Context context, String id,
                                      CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(it->it.put("orderId", id));
        String url = ApiUrl.BASE_ADDR + "/pay/manager/getBillEreceiptUrl";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    public static void getAllEvidence(Context context, String id, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(it->it.put("orderId", id));
        // Returns a string, with the zip endpoint, not the single-receipt one.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/getBillEreceiptZipUrl";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    public static void queryBankInfo(Context context, String cardNo,
                                     CallBack<BaseBean2<List<BankInfoBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(it->it.put("cardNo", cardNo));
        // Sent with post and a map rather than a JSON body; the card number goes under "cardNo".
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/receiver-account/getBankList", new TypeToken<BaseBean2<List<BankInfoBean>>>() {
        }.getType(), map, callBack);
    }

    public static void addReceiptAccount(Context context, HashMap<String, Object> hashMap,
                                         CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("id", 0);
            it.put("bankType", 0);
            it.put("bankName","");
            it.put("cardNo","");
            it.put("realName","");
            it.put("faceSessionId","");
        });

        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/addOrUpdate";
        // The caller's hashMap is what goes out as the request body.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void deleteReceiptAccount(Context context, long id, CallBack<BaseBean2<String>> callBack) {
        // The id is a long here.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("id", id));
        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/delete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void setDefaultEBank(Context context, long id, CallBack<BaseBean2<String>> callBack) {
        // Same body shape as delete; only the path differs.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("id", id));
        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/setDefault";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void receiptAccountList(Context context, CallBack<BaseBean2<List<ReceiptAccountBean>>> callBack) {
        // No fields are added, but the map is still serialized and posted as a JSON body.
        Map<String, Object> hashMap = HttpMap.getMap();

        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/myList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<ReceiptAccountBean>>>() {
        }.getType(), callBack);
    }

    public static void applyEBank(Context context, boolean receiverAccountFlag,
                                  CallBack<BaseBean2<EBankBean>> callBack) {
        // The flag is sent as a JSON boolean.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("receiverAccountFlag", receiverAccountFlag));

        String url = ApiUrl.BASE_ADDR + "/mybank/salary/apply";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<EBankBean>>() {
        }.getType(), callBack);
    }

    public static void applyEBankQuery(Context context, String outTradeNo,
                                       CallBack<BaseBean2<EBankApplyResultBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("outTradeNo", outTradeNo));

        // Sent with post and the map directly. The outTradeNo is the key used to look up the
        // result of an earlier applyEBank call.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/mybank/salary/queryResult", new TypeToken<BaseBean2<EBankApplyResultBean>>() {
        }.getType(), hashMap, callBack);
    }

    public static void orgEBankInfo(Context context, long orgId,
                                    CallBack<BaseBean2<OrgEBankInfoBean>> callBack) {
        // The org id goes under "orgId".
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("orgId", orgId));
        String url = ApiUrl.BASE_ADDR + "/pay/mybank/orgAccount";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<OrgEBankInfoBean>>() {
        }.getType(), callBack);
    }

    /**
     * settlement
     */
    //结算前的列表
    public static void settlementBefore(Context context, long projectId,
                                        List<Long> userIdList,
                                        String startDate, String endDate,
                                        CallBack<BaseBean2<List<SettlementBean>>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            // The list is put into the map as a list and serialized into a JSON array in the body.
            it.put("userIdList", userIdList);
            it.put("startDate", startDate);
            it.put("endDate", endDate);
        });
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/listBefore";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<SettlementBean>>>() {
        }.getType(), callBack);

    }


    public static void settlementPreCheck(Context context, long projectId, String startDate, String endDate,
                                          List<SettlementJsonBean> jsonBeanList,
                                          CallBack<BaseBean2<List<SettlementPreCheckBean>>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("startDate", startDate);
            it.put("endDate", endDate);
            // The beans are serialized field by field into the "settlementList" array. The same
            // body shape is reused by settlement() below.
            it.put("settlementList", jsonBeanList);
        });
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/addBefore";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<SettlementPreCheckBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 新增或更新结算单
     */
    public static void settlement(Context context, long projectId, String startDate, String endDate,
                                  List<SettlementJsonBean> jsonBeanList, CallBack<BaseBean2<String>> callBack) {
        // Same body as settlementPreCheck, so a list that passed the pre-check can be submitted
        // unchanged.
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("startDate", startDate);
            it.put("endDate", endDate);
            it.put("settlementList", jsonBeanList);
        });

        String baseUrl = ApiUrl.BASE_ADDR;
        String url;
        // Only the first entry's id decides the endpoint. A non-zero id there sends the whole list
        // to update, even if later entries have id 0. A null or empty list always goes to add.
        if (jsonBeanList != null && jsonBeanList.size() > 0 && jsonBeanList.get(0).id != 0) {
            //更新
            url = baseUrl + "/settlement/manager/update";
        } else {
            //新增
            url = baseUrl + "/settlement/manager/add";
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    public static void settlementList(Context context, boolean isWorker, long projectId,
                                      String keyword, int status,
                                      CallBack<BaseBean2<SettlementCenterBean>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("keyword", keyword);
            // A negative status leaves confirmStatus out of the body entirely, so the list comes
            // back without that filter. Zero and above are sent as given, so 0 is a real filter
            // value here, not "all".
            if (status >= 0) {
                it.put("confirmStatus", status);
            }

        });
        String baseUrl = ApiUrl.BASE_ADDR;
        String url;
        // Both roles send the same body. Only the path differs, so a new filter field added above
        // reaches both lists.
        if (isWorker) {
            //劳务人员
            url = baseUrl + "/settlement/worker/list";
        } else {
            //非劳务人员
            url = baseUrl + "/settlement/manager/list";
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<SettlementCenterBean>>() {
        }.getType(), callBack);
    }

    public static void settlementDetail(Context context, long id,
                                        CallBack<BaseBean2<SettlementBean>> callBack) {
        // The settlement's id is sent as "settlementId", not "id".
        Map<String, Object> map = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/detail";
        // Same settlementId key as editList below, and also sent with post rather than postJson.
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<SettlementBean>>() {
        }.getType(), map, callBack);
    }

    public static void settlementDetailList(Context context, long id,
                                            CallBack<BaseBean2<List<SettlementBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/editList";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<List<SettlementBean>>>() {
        }.getType(), map, callBack);
    }

    public static void settlementUploadBill(Context context, HashMap<String, Object> hashMap,
                                            CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("settlementId", 0);
            it.put("amount", 0);
            it.put("payDate", "");
            it.put("attachmentList", "[]");
            it.put("remark", "");
            it.put("completeFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/uploadBillEreceipt";
        // The request body is the caller's hashMap.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void settlementNotice(Context context, List<Long> ids, CallBack<BaseBean2<String>> callBack) {
        // Notices use the key "settlementIdList"; settlementDelete below uses "idList" for the
        // same kind of id list. Keep each key as it is.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementIdList", ids));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/sendAlert";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    public static void settlementDelete(Context context, List<Long> ids, CallBack<BaseBean2<String>> callBack) {
        // The delete endpoint takes its id list under "idList".
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("idList", ids));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/delete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    public static void settlementPayDelete(Context context, long id,
                                           CallBack<BaseBean2<String>> callBack) {
        // Deletes one payment entry of a settlement, keyed "settlementPayId", not a whole
        // settlement.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementPayId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/deleteSettlementPay";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //处理完结
    public static void settlementDispose(Context context, long id,
                                         CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementId", id));

        // The path is resetComplete, reached through the settlementDispose method name.
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/resetComplete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清
    public static void settlementCleared(Context context, long id,
                                         CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/complete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清
    public static void settlementCleared(Context context, HashMap<String, Object> params,
                                         CallBack<BaseBean2<String>> callBack) {
        // This overload posts the caller's map as is. Unlike the long-id overload, it adds no
        // "settlementId" key of its own.
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/complete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清-发送通知
    public static void settlementClearedNotice(Context context, long id,
                                               CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/completeSendAlert";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清-批量发送通知
    public static void settlementClearedNoticeBatch(Context context, List<Long> settlementIdList,
                                                    CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementIdList", settlementIdList));
        // Batch form of the single-id notice above; ids go under "settlementIdList".
        String baseUrl = ApiUrl.BASE_ADDR + "/settlement/manager/batchCompleteSendAlert";
        YRequest.getInstance().postJson(context, baseUrl, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    public static void settlementConfirm(Context context, HashMap<String, Object> hashMap,
                                         boolean isSettlement, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("settlementId", 0);
            it.put("confirmStatus", 0);
            it.put("signatureImg", "");
            it.put("refuseReason", "");
            it.put("refuseReasonAttachmentList", "[]");
            //清结算
            it.put("settlementId", 0);
            it.put("confirmStatus", 0);
            it.put("refuseReason", "");
            it.put("refuseReasonAttachmentList", "[]");
        });
        String baseUrl = ApiUrl.BASE_ADDR;
        String url;
        // isSettlement picks the confirm path for a settlement sheet; otherwise it picks the
        // confirm-complete path. The body is the caller's hashMap in both cases.
        if (isSettlement) {
            //结算单
            url = baseUrl + "/settlement/worker/confirm";
        } else {
            //结清
            url = baseUrl + "/settlement/worker/confirmComplete";
        }
        // The caller's hashMap is what gets sent.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    //获取结算单列表，用于支付单绑定结算单
    public static void payOrderBindSettlementList(Context context, HashMap<String, Object> hashMap,
                                                  CallBack<BaseBean2<List<SettlementBean>>> callBack) {
        String baseUrl = ApiUrl.BASE_ADDR + "/settlement/manager/payOrderBindSettlementList";
        // The caller's map is sent as the whole body; this method adds no keys of its own.
        YRequest.getInstance().postJson(context, baseUrl, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<SettlementBean>>>() {
        }.getType(), callBack);
    }

    //支付单绑定结算单
    public static void association(Context context, HashMap<String, Object> hashMap,
                                   CallBack<BaseBean2<Boolean>> callBack) {
        String baseUrl = ApiUrl.BASE_ADDR + "/settlement/manager/association";
        // The body is entirely the caller's map.
        YRequest.getInstance().postJson(context, baseUrl, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void vipCheck(Context context, long id, CallBack<BaseBean2<PrjBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("id", id));
        String url = ApiUrl.BASE_ADDR + "/prj/checkPurchaseTypeByProjectId";
        // The project id goes under "id" here, while vipPackage sends the same value under
        // "projectId".
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<PrjBean>>() {
        }.getType(), hashMap, callBack);
    }

    public static void vipPackage(Context context, long id,
                                  CallBack<BaseBean2<VipPackageBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("projectId", id));
        // The id goes in under "projectId".
        String url = ApiUrl.BASE_ADDR + "/purchase/package/getByProjectId";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<VipPackageBean>>() {
        }.getType(), callBack);
    }

    public static void vipPay(Context context, long projectId, long packageId, int payChannel,
                              int count, int exportType, String workDay,
                              CallBack<BaseBean2<VIPPayBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("packageId", packageId);
            // A count of 0 is not sent at all, rather than sent as 0.
            if (count != 0) {
                it.put("count", count);
            }
            // exportType 0 drops both exportType and workDay, so workDay only reaches the server
            // together with a non-zero exportType. For example, exportType=2 with workDay
            // "2024-05" sends both fields; exportType=0 sends neither, whatever workDay holds.
            if (exportType != 0) {
                it.put("exportType", exportType);
                it.put("workDay", workDay);
            }
            // payChannel, projectId and packageId are always sent, whatever the optional fields
            // above contain.
            it.put("payChannel", payChannel);
        });
        String url = ApiUrl.BASE_ADDR + "/purchase/pay/createOrder";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<VIPPayBean>>() {
        }.getType(), callBack);
    }

    public static void vipPayComplete(Context context, String orderId,
                                      CallBack<BaseBean2<VIPPayResultBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("orderId", orderId));
        // orderId is the id of an order from createOrder.
        String url = ApiUrl.BASE_ADDR + "/purchase/pay/payComplete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<VIPPayResultBean>>() {
        }.getType(), callBack);
    }


}
