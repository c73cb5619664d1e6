package com.ellerel.usinglabor.common.api;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeDesBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderDateBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderJson;
import com.ellerel.usinglabor.common.bean.newbean.OrderLogBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderMonthBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.PdfPreviewBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.SalaryModifyRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareBean;
import com.ellerel.usinglabor.common.bean.newbean.TaskWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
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

/**
 * Static request helpers: each one builds its parameters, fixes the response type and hands both
 * to YRequest together with the caller's callback, so results arrive only through that callback.
 */
public class MYHttp {


    // 获取项目成员树（projectId 固定传 0）
    public static void getWorkerProject(Context context,long projectId, final CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",0);
        });
        // An anonymous TypeToken subclass keeps the full generic type, which a plain class literal
        // would lose to erasure. The response then parses into TotalBean<ProjectBean> and not into
        // untyped maps.
        Type type = new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {}.getType();
        // This helper uses post with the map itself, while most others serialize to JSON and call
        // postJson. The server sees a different request body for each, so keep the existing method
        // when changing an endpoint.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-member/listTree", type, map, callBack);
    }

    public static void annunciateAdd(Context context, HashMap<String, Object> map, final CallBack<BaseBean2<ShareBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("title","string");
            hashMap.put("content","string");
            hashMap.put("announcementUrlList",new String[]{"string"});
            hashMap.put("projectId",0);
        });
        // The body is built from the caller's map, so the caller decides which keys the server
        // receives.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<ShareBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/announcement/add",json, type, callBack);
    }

    /**
     * 通知详细
     */
    public static void annunciateDetail(Context context, long id, final CallBack<BaseBean2<NoticeDesBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
        });
        Type type = new TypeToken<BaseBean2<NoticeDesBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/announcement/detail", type, map, callBack);
    }

    /**
     * 通知列表
     */
    public static void annunciateList(Context context,long projectId, int pageNum,int pageSize,final CallBack<BaseBean2<TotalBean<NoticeBean>>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("keyword","");
            hashMap.put("projectId",projectId);
            hashMap.put("pageNum",pageNum);
            hashMap.put("pageSize",pageSize);
        });
        // The keyword is always sent as an empty string, so this list is never filtered by keyword
        // from here.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<NoticeBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/announcement/list",json, type, callBack);
    }

    /**
     * 新增请假
     */
    public static void holidayAdd(Context context, HashMap<String, Object> map,
                                  final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("startTime", "2020-08-28T06:41:55.148Z");
            hashMap.put("endTime","2020-08-28T06:41:55.148Z");
            hashMap.put("remark","string");
            hashMap.put("projectId",0);
        });

        // The serialized body comes from the caller's map parameter.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-leave/add",json, type, callBack);
    }

    /**
     * 查看请假详情
     */
    public static void queryHoliday(Context context, long id, final CallBack<BaseBean2<HolidayBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("id", id);
        });

        Type type = new TypeToken<BaseBean2<HolidayBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/prj/project-leave/detail",type,map,callBack);
    }

    /**
     * 获取假期列表
     */
    public static void holidayList(Context context, HashMap<String, Object> map,
                                   final CallBack<BaseBean2<TotalBean<HolidayBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("keyword", "");
            hashMap.put("pageNum",0);
            hashMap.put("pageSize",0);
            hashMap.put("projectId",0);
            hashMap.put("status",0);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<HolidayBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-leave/list",json, type, callBack);
    }

    /**
     * 审核假期
     */
    public static void approveHoliday(Context context, long id, boolean isAgree, final CallBack<BaseBean2<Integer>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("id", id);
            // Agreeing sends auditStatus 1 and rejecting sends 2. No other value can be produced
            // here.
            hashMap.put("auditStatus",isAgree?1:2);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<Integer>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-leave/confirm",json,type,callBack);
    }

    /****************************合同相关***************************/
    /**
     * 合同预览
     */
    public static void contractPreview(Context context, HashMap<String, Object> map, final CallBack<BaseBean2<PdfPreviewBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("insuranceType","CompanyBuy");
            hashMap.put("jobPosition","string");
            hashMap.put("overtimeRatio",0);
            hashMap.put("projectId",0);
            hashMap.put("templateId",0);
            hashMap.put("userId",0);
            hashMap.put("wageAmount",0);
            hashMap.put("wageType","Count");
            hashMap.put("messageId",0);
        });

        // The preview and add requests are serialized the same way from the caller's map and
        // differ only in endpoint and response type.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<PdfPreviewBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract/preview",json,type,callBack);
    }

    /**
     * 新增合同
     */
    public static void contractAdd(Context context, HashMap<String, Object> map,
                                   final CallBack<BaseBean2<ContractBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("insuranceType","CompanyBuy");
            hashMap.put("jobPosition","string");
            hashMap.put("overtimeRatio",0);
            hashMap.put("projectId",0);
            hashMap.put("templateId",0);
            hashMap.put("userId",0);
            hashMap.put("wageAmount",0);
            hashMap.put("wageType","Count");
            hashMap.put("messageId",0);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<ContractBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-contract/add",json, type, callBack);
    }

    /**
     * 合同列表
     */
    public static void contractList(Context context,HashMap<String, Object> map,
            final CallBack<BaseBean2<TotalBean<ContractBean>>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("pageNum",0);
            hashMap.put("pageSize",0);
            hashMap.put("contractStatus","Effective");
            hashMap.put("keyword","");
            hashMap.put("projectId", 0);
            hashMap.put("projectName","string");
            hashMap.put("memberType",1);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<ContractBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-contract/list", json, type, callBack);
    }

    /**
     * 根据合同ID查询合同
     */
    public static void queryContract(Context context, String contractId, final CallBack<BaseBean2<ContractBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            // The contract id is passed as a String here, unlike the long ids used by most other
            // helpers.
            hashMap.put("contractId", contractId);
        });

        Type type = new TypeToken<BaseBean2<ContractBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/prj/project-contract/detail",type,map,callBack);
    }

    /**
     * 根据人员查询信息
     */
    public static void contractQuerySalary(Context context, long projectId,long userId, final CallBack<BaseBean2<UserBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId", projectId);
            hashMap.put("userId", userId);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<UserBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract-wages-log/detailByWages",json,type,callBack);
    }

    /**
     * 修改合同薪资
     */
    public static void salaryModify(Context context, long projectId,long userId,int wageType,
                                    String effectiveDate,double wageAmount, final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId", projectId);
            hashMap.put("userId", userId);
            // The wage type goes out under the key "type", not "wageType".
            hashMap.put("type", wageType);
            hashMap.put("effectiveDate", effectiveDate);
            // The double is serialized as a JSON number, so a whole amount may appear with a
            // fraction, for example 300.0.
            hashMap.put("wageAmount", wageAmount);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract-wages-log/updateContractWages",json,type,callBack);
    }

    /**
     * 薪资修改记录
     */
    public static void salaryModifyRecord(Context context, long projectId,long userId,
                                          int pageNum,int pageSize, final CallBack<BaseBean2<TotalBean<SalaryModifyRecordBean>>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("pageNum", pageNum);
            hashMap.put("pageSize", pageSize);
            hashMap.put("projectId", projectId);
            hashMap.put("userId", userId);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<SalaryModifyRecordBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-contract-wages-log/list", json, type, callBack);
    }

    /**
     * 确认合同
     */
    public static void contractConfirm(Context context, String contractId,boolean isAgree,String userSignature,
                                       final CallBack<BaseBean2<Boolean>> callBack){

            HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
                hashMap.put("contractId",contractId);
                // Agreeing sends contractStatus 2 and declining sends 3.
                hashMap.put("contractStatus",isAgree?2:3);
                // The signature key is left out entirely when the signature is null or empty, so a
                // decline can be sent without one.
                if(!TextUtils.isEmpty(userSignature)){
                    hashMap.put("userSignature",userSignature);
                }
            });

            String json = GsonUtils.toJson(map,true,false);
            Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
            YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract/confirmContract",json,type,callBack);
    }
    /************************任务相关接口*****************/
    /**
     * 选择我的工作流程--用于发布任务
     */
    public static void processListOrder(Context context,long projectId, long processId, int orderWorkType, final CallBack<BaseBean2<OrderBean>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("processId",processId);
            hashMap.put("orderWorkType",orderWorkType);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<OrderBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/choose",json, type, callBack);
    }

    /**
     * 工序列表--用于工作流程
     */
    public static void processList(Context context, long projectId, final CallBack<BaseBean2<List<OrderProcessBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderProcessBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/list",json, type, callBack);
    }

    /**
     * 添加工序
     */
    public static void orderProcessAdd(Context context,long projectId, String name,final CallBack<BaseBean2<Long>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("name",name);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<Long>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/add",json, type, callBack);
    }

    /**
     * 修改工序
     */
    public static void orderProcessUpdate(Context context,long projectId, long workProcessId, String name,final CallBack<BaseBean2<String>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("workProcessId",workProcessId);
            hashMap.put("name",name);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/update",json, type, callBack);
    }

    /**
     * 删除工序
     */
    public static void orderProcessDelete(Context context,long projectId, long id,final CallBack<BaseBean2<String>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("id",id);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/delete",json, type, callBack);
    }

    /**
     * 工序排序
     */
    public static void orderProcessSort(Context context,long projectId, List<Long> idList,final CallBack<BaseBean2<String>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            // The order of idList is the order being submitted, so the caller must pass the ids
            // already in the wanted order.
            hashMap.put("idList",idList);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/sort",json, type, callBack);
    }

    /**
     * 发布任务
     */
    public static void orderPut(Context context, long projectId, String workDate, List<OrderBean> workTypeList,
                                long workTypeGroupId, boolean signInFlag,final CallBack<BaseBean2<ShareBean>> callBack){
        // Each chosen work type becomes one OrderJson entry that shares the same project, date,
        // group and sign-in flag. The body is a JSON array and not an object.
        List<Object> list = new ArrayList<>();
        // With an empty workTypeList the request still goes out, carrying an empty array.
        for (OrderBean workType:workTypeList) {
            list.add( OrderJson.newIntent(projectId,workDate,workType,workTypeGroupId,signInFlag));

        }
        Type type = new TypeToken<BaseBean2<ShareBean>>() {}.getType();
        // This is the v3 endpoint, while copy and delete below use v2 paths.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v3/prj/project-order/addWithList",GsonUtils.toJson(list,true,false),type,callBack);
    }

    /**
     * 批量复制
     */
    public static void orderPutCopy(Context context, String workDay, List<Long> orderIdList,
                                    final CallBack<BaseBean2<ShareBean>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("workDay",workDay);
            // The order ids are copied onto the single workDay given. For example, two ids with
            // one date ask for two orders on that date.
            hashMap.put("orderIdList",orderIdList);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<ShareBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/addByOrderId",json, type, callBack);
    }

    /**
     *  任务删除
     */
    public static void orderDel(Context context, long id,
                                final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
        });

        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        // This delete uses form-style post against the unversioned path. orderDelete below targets
        // the v2 path.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/prj/project-order/delete",type, map2,callBack);

    }

    /**
     *  任务删除(v2)
     */
    public static void orderDelete(Context context, long id, final CallBack<BaseBean2<Boolean>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
        });

        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/delete",type, map2,callBack);
    }

    /**
     *  任务 自动续派，暂停发单转换
     */
    public static void orderSwitch(Context context, long projectOrderId,boolean orderSwitch,int status,
                                      final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
            // Only one of the two keys is sent per call. True sets orderStatus, false sets
            // autoContinueStatus, and both take the same status value.
            if(orderSwitch){
                hashMap.put("orderStatus", status);
            }else{
                hashMap.put("autoContinueStatus",status);
            }

        });
        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/switchOrder",json, type,callBack);
    }

    /**
     * 项目提派人
     */
    public static void getTaskPickWorker(Context context, HashMap<String, Object> map,
                                         final CallBack<BaseBean2<TaskWorkerBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",0);
            hashMap.put("timePeriod",0);
            hashMap.put("workDayList",new String[]{"string"});
        });
        // The body comes from the caller's map.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TaskWorkerBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-task/listByTask",json,type,callBack);
    }

    /**
     * 订单详情
     */
    public static void getOrderDetail(Context context, long id, boolean isOldOrder, final CallBack<BaseBean2<OrderBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
            // isOldOrder is sent under the key signInFlag, so true means the old, sign-in style
            // order.
            hashMap.put("signInFlag",isOldOrder);
        });

        Type type = new TypeToken<BaseBean2<OrderBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/v3/prj/project-order/detail",type, map2,callBack);
    }

    /**
     * 待派工列表(老版本签到新版本待派工)
     */
    public static void getTask(Context context, long projectId, String workDay, boolean isFlag, final CallBack<BaseBean2<List<OrderBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("workDay",workDay);
            // isFlag true asks for status 2 and false asks for status 3. These are the two list
            // kinds named in the method's description.
            hashMap.put("status",isFlag?2:3);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-task/work/list",json,type,callBack);
    }

    /**
     * 价值修改(生产价值和生产价值量)
     */
    public static void orderUpdateValue(Context context, long projectOrderId,boolean isFlag,
                                        double value, final CallBack<BaseBean2<String>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
            // Exactly one of the two value fields is sent. True updates productionValueAmount and
            // false updates productionValue.
            if(isFlag) {
                hashMap.put("productionValueAmount", value);
            }else{
                hashMap.put("productionValue", value);
            }
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/updateProductionValue", json, type,callBack);
    }

    /**
     * 超额成本修改
     */
    public static void orderUpdateThreshold(Context context, long projectOrderId, int value,
                                            final CallBack<BaseBean2<String>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
            // The threshold is an int here, so fractional amounts cannot be sent.
            hashMap.put("exceedCostValue",value);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/updateExceedCostValue", json,type,callBack);
    }

    /**
     * 订单日志
     */
    public static void orderLog(Context context, long projectOrderId, final CallBack<BaseBean2<List<OrderLogBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderLogBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/order-log/list", json,type,callBack);
    }

    /**
     * 获取请假签到人员
     */
    public static void getOrderWorker(Context context, long orderId, final CallBack<BaseBean2<TotalBean<UserBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("orderId",orderId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<UserBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-task-rate/list", json,type,callBack);
    }

    /**
     * 获取订单列表
     */
    public static void orderMonth(Context context, long projectId, String workDay, int orderWorkType, final CallBack<BaseBean2<List<OrderMonthBean>>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("workDay",workDay);
            // A nonzero check is used, so any negative type is still sent.
            if(orderWorkType!=0){
                hashMap.put("orderWorkType",orderWorkType);//工种类型，0 时不传
            }

        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderMonthBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-order/signInMonthCalendarSummary", json,type,callBack);
    }

    /**
     * 获取天气预报
     */
    public static void getWeatherMonth(Context context, long projectId, final CallBack<BaseBean2<OrderDateBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            // Only the project id is sent. The week this refers to is not chosen by the client.
            hashMap.put("projectId",projectId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<OrderDateBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/work/weekOrder",json,type,callBack);
    }






}
