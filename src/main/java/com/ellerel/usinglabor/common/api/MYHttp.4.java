package com.ellerel.usinglabor.common.api;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.newbean.CheckOrderPickBean;
import com.ellerel.usinglabor.common.bean.newbean.ClassThiningBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.PdfPreviewBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless set of static request helpers. Each one builds a parameter map, posts it to a path
 * under ApiUrl.BASE_ADDR and hands the parsed reply to the given callback, so none of them return
 * a value.
 */
public class MYHttp {
    /*
    订单 start
     */

    //1.1 根据工种或角色获取某天的单据列表
    public static void getDayOrder(Context context, long projectId, String workDay, int orderWorkType, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // An orderWorkType of 0 means "no filter": the key is left out of the body entirely
            // rather than sent as 0. Callers that want every type should pass 0.
            if (orderWorkType != 0) {
                map.put("orderWorkType", orderWorkType);
            }
        });
        // The anonymous TypeToken subclass keeps the full generic type, such as
        // BaseBean2<List<OrderBean>>, available to Gson at runtime. A plain class literal would
        // lose the element type of the list.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/listOrderByWorkDay"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //1.2 某天的工时概览
    public static void orderSummary(Context context, long projectId, String workDay, CallBack<BaseBean2<OrderSummaryBean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/summary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<OrderSummaryBean>>() {
                }.getType(), callBack);
    }

    //2 筛选信息
    public static void orderFilterInfo(Context context, long projectId, String workDay, CallBack<BaseBean2<OrderFilterInfoBean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getFilterInfo"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<OrderFilterInfoBean>>() {
                }.getType(), callBack);
    }


    //3 按照工序分类单据列表
    public static void orderListProcess(Context context, long projectId, String workDay, int orderWorkType, List<Long> workProcessIdList, List<OrderFilterInfoBean.UserShortBean> workerIdList,Boolean signInFlag, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // Unlike getDayOrder, orderWorkType is always sent here, even when it is 0. The two
            // lists are put in as given, so a null list is passed to the serializer unchanged.
            map.put("orderWorkType", orderWorkType);
            map.put("workProcessIdList", workProcessIdList);
            map.put("workerIdList", workerIdList);
            // signInFlag is a boxed Boolean so it can carry three states. Null leaves the key out,
            // while true or false is sent as a filter.
            if (signInFlag!=null) {
                map.put("signInFlag", signInFlag);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/listByWorkProcess"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //3.1 按照单据分类单据列表
    public static void orderListTask(Context context, long projectId, String workDay, int orderWorkType, List<Long> workProcessIdList, List<OrderFilterInfoBean.UserShortBean> workerIdList,Boolean signInFlag, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // Same body as orderListProcess, only the endpoint differs, so a change to one body
            // should be mirrored in all three list calls.
            map.put("orderWorkType", orderWorkType);
            map.put("workProcessIdList", workProcessIdList);
            map.put("workerIdList", workerIdList);
            if (signInFlag!=null) {
                map.put("signInFlag", signInFlag);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/listByOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //3.2 按照人员分类单据列表
    public static void orderListUser(Context context, long projectId, String workDay, int orderWorkType, List<Long> workProcessIdList, List<OrderFilterInfoBean.UserShortBean> workerIdList,Boolean signInFlag, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // Same body as orderListProcess and orderListTask, sent to the per-user endpoint.
            map.put("orderWorkType", orderWorkType);
            map.put("workProcessIdList", workProcessIdList);
            map.put("workerIdList", workerIdList);
            if (signInFlag!=null) {
                map.put("signInFlag", signInFlag);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/listByUser"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }


    //4接续某天的单据列表
    public static void orderListContinue(Context context, long projectId, String workDay, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getTemplateOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //5获取单据下的子工单列表
    public static void orderTaskList(Context context, long id, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        // Only the parent order id is sent, and the reply is the list of its child orders.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getChildOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //6获取父单据列表
    public static void orderThiningList(Context context, long projectId, String workDay, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getParentOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //6.1 获取可转单或分包的单据列表
    public static void operateOrderList(Context context, long projectId, String workDay,long userId,long originOrderId, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        // userId and originOrderId are sent alongside the day so that the reply lists only orders
        // the user can be moved or split into. The same ids are then used by operateOrder.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            map.put("userId", userId);
            map.put("originOrderId", originOrderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getChangeOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //2.3. 转单或分包
    public static void operateOrder(Context context, long userId, long originOrderId, long projectOrderId, CallBack<BaseBean2<ShareBean>> callBack) {
        // projectOrderId is the target order, normally one picked from the operateOrderList
        // result, and originOrderId is the order the user leaves.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("userId", userId);
            map.put("originOrderId", originOrderId);
            map.put("projectOrderId", projectOrderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/changeOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<ShareBean>>() {
                }.getType(), callBack);
    }


    //2.4从工单里移除人
    public static void orderRemoveWorker(Context context,long id,CallBack<BaseBean2<String>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        // This call uses post with the raw map instead of postJson with a JSON string. The
        // argument order also differs: the reply type comes before the body.
        YRequest.getInstance().post(context, (ApiUrl.BASE_ADDR + "/prj/project-task/delete"),
                new TypeToken<BaseBean2<String>>() {}.getType(),body,callBack);
    }

    //2.5检查是否可以移除工单内这个班组
    public static void checkClassOrder( Context context,  String workDay,long orderId,long groupId, CallBack<BaseBean2<CheckOrderPickBean>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("workDay", workDay);
            map.put("orderId", orderId);
            map.put("groupId", groupId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/checkRemoveGroupInOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<CheckOrderPickBean>>() {}.getType(), callBack);

    }

    //2.6检查 把这个工人单独提出来是否合法
    public static void checkWorkerOrder( Context context,  long projectId,String workDay,long userId ,long excludeOrderId, CallBack<BaseBean2<CheckOrderPickBean>> callBack){
        // excludeOrderId keeps the user's current order out of the check.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            map.put("userId", userId);
            map.put("excludeOrderId", excludeOrderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/checkOrderByUser"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<CheckOrderPickBean>>() {}.getType(), callBack);
    }


    //7 个人日报表
    public static void workerOrderList(Context context,long projectId,String workDay,long userId,boolean isOrder, CallBack<BaseBean2<List<OrderBean>>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId",projectId);
            map.put("workDay",workDay);
            map.put("userId",userId);
            // Exactly one of the two flags is sent, and it is always true. isOrder selects
            // orderFlag, otherwise autoOrderFlag is sent, and the other key is absent rather than
            // false.
            if (isOrder){
                map.put("orderFlag",true);
            }else {
                map.put("autoOrderFlag",true);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getSingleUserOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {}.getType(), callBack);
    }

    //8 复制单据功能
    public static void orderCopyDay(Context context, long projectId, String workDay, boolean showAll, int orderWorkType, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // showAllFlag is always sent, whether true or false. orderWorkType follows the same
            // 0-means-omit rule as getDayOrder.
            map.put("showAllFlag", showAll);
            if (orderWorkType != 0) {
                map.put("orderWorkType", orderWorkType);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/copyOrderByWorkDay"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //9 复制列表
    public static void orderCopyList(Context context, long projectId, int orderWorkType, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            // With orderWorkType 0, the only key sent is projectId.
            if (orderWorkType != 0) {
                map.put("orderWorkType", orderWorkType);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/list"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //根据订单范围设置订单角色类型或订单类型
    private static void setOrderRange(int orderRange, HashMap<String, Object> body) {
        // A null body is ignored, so nothing is thrown.
        if (body == null) {
            return;
        }
        // Ranges 1 and 3 both set orderRoleType 2, range 2 sets orderRoleType 1, and range 4 sets
        // orderType instead of a role. Any other value adds nothing to the body.
        switch (orderRange) {
            case 1:
                body.put("orderRoleType", 2);
                break;
            case 2:
                body.put("orderRoleType", 1);
                break;
            case 3:
                body.put("orderRoleType", 2);
                break;
            case 4:
                body.put("orderType", 1);
                break;
        }
    }

    //班长分班组
    public static void orderClassThining(Context context,long projectId, String workDay, CallBack<BaseBean2<List<ClassThiningBean>>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        // This path has no version prefix, unlike most order calls here.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/project-order/work/listOrderByGroup"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<ClassThiningBean>>>() {
                }.getType(), callBack);
    }


    /*
       订单 end
     */

    /*
    工序分包 start
     */

    //获取项目下工序的分包进展
    public static void prjProcess(Context context, long projectId, CallBack<BaseBean2<ProjectProcessBean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        // Only projectId is sent. The reply is a single summary bean, not a list.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/manager/projectProcessSummary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<ProjectProcessBean>>() {
                }.getType(), callBack);
    }

    //根据工序分页获取单据列表
    public static void processOrderList(Context context, long projectId, long workProcessId, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            // Paging values are sent exactly as given, and the server's TotalBean wraps the page
            // of results.
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            map.put("workProcessId", workProcessId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/manager/listPageByWorkProcessId"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<TotalBean<OrderBean>>>() {
                }.getType(), callBack);
    }


     /*
        工序分包 end
     */

    /*
    项目的分包 start
     */

    //发起分包 (修改分包）
    public static void subpackageUpdate(Context context, boolean isUpdate, HashMap<String, Object> body, CallBack<BaseBean2<ShareBean>> callBack) {
        // 参数模板，结果不使用；实际提交的是传入的 body
        HttpMap.getMap(map -> {
                    map.put("id", 0);
                    map.put("projectId", 0);
                    map.put("title", "string");
                    map.put("startDate", "2020-12-17");//开始时间
                    map.put("endDate", "2020-12-17");//结束时间
                    map.put("remark", "string");
                    map.put("enclosureList", "string[]");
                    map.put("imageList", "string[]");
                    map.put("publishType", 0);//分包的公开类型
                    map.put("certIdList", "long[]");//资质文件列表
                    map.put("nominateUserId", 0);//指定人
                    map.put("itemList", "SubpackageSubBean[]");//分包子项列表
                    map.put("contractRemark", "string");//合同备注
                }
        );
        // Add and update share the same body and callback type. Only the endpoint path changes
        // with isUpdate.
        String url = isUpdate ?
                ApiUrl.BASE_ADDR + "/prj/manager/piece-order/updateV2"
                : ApiUrl.BASE_ADDR + "/prj/manager/piece-order/addV2";
        // The caller-built body is sent as is. The map above does not add to it or check it.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<ShareBean>>() {
                }.getType(), callBack);
    }

    //分包合同预览
    public static void subpackagePreview(Context context, HashMap<String, Object> body, CallBack<BaseBean2<PdfPreviewBean>> callBack) {
        // The body is forwarded unchanged, so it must already hold every key the preview needs.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/previewContractUrl"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<PdfPreviewBean>>() {
                }.getType(), callBack);
    }

    //项目分包是否可申请
    public static void subpackageCheck(Context context, long orderId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("orderId", orderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/checkApplyFlag"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //申请分包项目
    public static void subpackageApply(Context context, long orderId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("orderId", orderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/apply"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //确认总包商分包定价
    public static void confirmSubpackage(Context context, HashMap<String, Object> body, CallBack<BaseBean2<Boolean>> callBack) {
        // 参数模板，结果不使用；实际提交的是传入的 body
        HttpMap.getMap(map -> {
            map.put("id", 0);
            map.put("startDate", "startDate");//开始时间
            map.put("endDate", "endDate");//结束时间
            map.put("itemList", "itemList");//分包子项列表
            map.put("contractRemark", "contractRemark");
        });
        // As in subpackageUpdate, only the caller's body is submitted. Its keys are the caller's
        // responsibility.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/agree"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }


    //删除分包申请
    public static void subpackageDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/delete"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //总包商完成分包
    public static void subpackageFinish(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
            // The status is fixed at 4 and is not taken from the caller.
            map.put("status", 4);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/operate"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //操作各项分包 完成分包
    public static void subpackageSubFinish(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
            // Same id and fixed status 4 as subpackageFinish, but posted to operateItem instead of
            // operate.
            map.put("status", 4);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/operateItem"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }


    //总包商获取分包列表
    public static void subpackageList(Context context, long projectId, int status, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<SubpackageBean>>> callBack) {
        // pageNum and pageSize are passed through without range checks. status is always sent,
        // with no sentinel for "all".
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            map.put("status", status);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/list"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<TotalBean<SubpackageBean>>>() {
                }.getType(), callBack);
    }

    //总包商获取项目下各包类型的汇总
    public static void subpackageTypeTotal(Context context, long projectId, CallBack<BaseBean2<List<SubpackageTotalBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/summary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<SubpackageTotalBean>>>() {
                }.getType(), callBack);
    }


    //  根据状态查询分包列表，-10000 表示不按该状态筛选
    public static void mySubpackageList(Context context, int orderStatus, int bidStatus, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<SubpackageBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            // -10000 is the "no filter" value. Each status is checked on its own, so passing
            // -10000 for both leaves only the paging keys in the body.
            if (-10000 != orderStatus) {
                map.put("orderStatus", orderStatus);
            }
            if (-10000 != bidStatus) {
                map.put("bidStatus", bidStatus);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/list"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<TotalBean<SubpackageBean>>>() {
                }.getType(), callBack);
    }

    //获取各个包类型的数量合计
    public static void mySubpackageTotal(Context context, int status, CallBack<BaseBean2<List<SubpackageTotalBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            // status is always sent here, since this call has no -10000 sentinel like
            // mySubpackageList.
            map.put("status", status);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/summary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<SubpackageTotalBean>>>() {
                }.getType(), callBack);
    }


    //取消分包申请
    public static void mySubpackageCancel(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/cancel"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);


    }

    // 是否同意分包
    public static void agreeSubpackage(Context context, long id, boolean agreed, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
            // The boolean is mapped to 1 for agree and -1 for refuse, so 0 is never sent from this
            // method.
            map.put("workerInvitedStatus", agreed ? 1 : -1);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/agree"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /*
    项目分包 end
     */


}
