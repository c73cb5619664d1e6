/*
 * Wraps the contract and salary requests of MYHttp. For the preview and list calls it builds the
 * request parameters itself, and it forwards each reply to the caller as one callback call. Each
 * method sends nothing when its callback is null. Otherwise it starts an MYHttp request with an
 * anonymous CallBack, whose success, error and empty-reply overrides run the superclass handler
 * first and then call the caller's callback. contractPreview and myContractList build their
 * parameter map through HttpMap.getMap and leave out optional values that are zero or empty.
 * contractAdd and contractConfirm also post EventBus messages on success, before the callback
 * runs.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.PdfPreviewBean;
import com.ellerel.usinglabor.common.bean.newbean.SalaryModifyRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.HashMap;
import java.util.List;

/**
 * 合同相关请求
 */
public class ContractHelper {
    /**
     * 合同预览
     */
    public static void contractPreview(Context mContext, ContractBean contract, HashMap<String, Object> addMap,
                                       long messageId,
                                       SubpackageHelper.PreviewCallback callback) {
        // Both callback and contract must be non-null. A null contract sends no request and
        // produces no callback call, so the caller gets no result at all.
        if (callback != null && contract != null) {
            // Contract fields are put into the map without null or range checks. The CallBack is
            // passed through setShowWait(true, ...) with a progress text, while myContractList
            // passes setShowWait(false) and the other methods call neither.
            MYHttp.contractPreview(mContext, HttpMap.getMap(map -> {
                map.put("contractId", contract.contractId);
                map.put("projectId", contract.projectId);
                map.put("userId", contract.userId);
                // 1：固定金额，2：按确认工时
                map.put("wageType", 1);
                // 工作岗位
                map.put("jobPosition", contract.jobPosition);
                // 金额
                map.put("wageAmount", contract.wageAmount);
                // DIY 保险序列号
                map.put("insuranceType", contract.insuranceDIY);
                // 试用期 天
                map.put("probationDay", contract.probationDay);
                // 发薪日
                map.put("payDay", contract.payDay);
                // A messageId of 0 means there is none, so the key is left out rather than sent as
                // 0.
                if (messageId != 0) {
                    map.put("messageId", messageId);
                }
                // addMap is merged last, so any key it shares with the ones above replaces that
                // value. For example, an addMap holding wageType 2 overrides the fixed wageType of
                // 1.
                if (addMap != null) {
                    map.putAll(addMap);
                }
            }), new CallBack<BaseBean2<PdfPreviewBean>>() {
                @Override
                public void onResultOk(BaseBean2<PdfPreviewBean> needBean) {
                    super.onResultOk(needBean);
                    // Success is reported only with a non-null PdfPreviewBean, and with an empty
                    // message.
                    if (needBean.data != null) {
                        callback.onResult(true, "", needBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PdfPreviewBean> needBean) {
                    super.onResultError(needBean);
                    callback.onResult(false, needBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(true, "生成合同中..."));
        }
    }


    /**
     * 合同创建或重新编辑
     */
    public static void contractAdd(Context mContext, HashMap<String, Object> map, ContractCallback callback) {
        if (callback != null) {
            MYHttp.contractAdd(mContext, map, new CallBack<BaseBean2<ContractBean>>() {
                @Override
                public void onResultOk(BaseBean2<ContractBean> needBean) {
                    super.onResultOk(needBean);
                    // 合同列表刷新
                    EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_MESSAGE_LIST));
                    // REFRESH_MESSAGE_LIST is posted before the callback. Success is reported even
                    // if the returned ContractBean is null.
                    callback.onResult(true, "创建合同成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<ContractBean> needBean) {
                    super.onResultError(needBean);
                    callback.onResult(false, needBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 合同列表
     *
     * @param keyword        关键字搜索
     * @param projectId      项目Id
     * @param pageNum        分页
     * @param pageSize       分页
     * @param contractStatus 合同状态   1、待签署，2、已签署，3、已终止，4、已被拒，5、取消的    0不传
     * @param memberType     0：查询工人合同，1查询老板合同
     */
    public static void myContractList(Context mContext, String keyword, long projectId, int pageNum, int pageSize,
                                      int contractStatus, int memberType,
                                      ContractListCallback callback) {
        // pageNum and pageSize are always sent, while keyword, projectId and contractStatus are
        // optional filters.
        if (callback != null) {
            MYHttp.contractList(mContext, HttpMap.getMap(map -> {
                // TextUtils.isEmpty treats null and empty alike, so both leave the keyword out.
                if (!TextUtils.isEmpty(keyword)) {
                    // 关键字搜索
                    map.put("keyword", keyword);
                }
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                // 项目Id
                if (projectId != 0) {
                    map.put("projectId", projectId);
                }
                // contractStatus 0 is the no-filter value and is left out. For example,
                // contractStatus 2 with projectId 0 sends contractStatus but no projectId.
                if (contractStatus != 0) {
                    // 1、待签署，2、已签署，3、已终止，4、已被拒，5、取消的
                    map.put("contractStatus", contractStatus);
                }
                // memberType is always sent, so 0 selects worker contracts rather than meaning no
                // filter.
                map.put("memberType", memberType);
            }), new CallBack<BaseBean2<TotalBean<ContractBean>>>() {
                // This CallBack is passed through setShowWait(false), unlike contractPreview,
                // which passes true with a progress text.
                @Override
                public void onResultOk(BaseBean2<TotalBean<ContractBean>> needBean) {
                    super.onResultOk(needBean);
                    // The whole TotalBean is forwarded, not its rows, and without a null check, so
                    // callers have to handle a null page themselves.
                    callback.onResult(true, "获取数据成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<ContractBean>> needBean) {
                    super.onResultError(needBean);
                    callback.onResult(false, needBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(false));
        }
    }

    /**
     * 合同同意、拒绝
     *
     * @param contractId  合同id
     * @param agree       同意、拒绝
     * @param refuseTitle 合同拒绝理由
     */
    public static void contractConfirm(Context mContext, String contractId, boolean agree, String refuseTitle, ResultCallback callback) {
        if (callback != null) {
            // agree and refuseTitle are handed to MYHttp.contractConfirm as they are. The helper
            // does not require a reason when agree is false.
            MYHttp.contractConfirm(mContext, contractId, agree, refuseTitle, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> needBean) {
                    super.onResultOk(needBean);
                    // 合同处理数量--
                    EventBusUtils.post(new EventMessage<>(EventMessage.CONTRACT_UPDATE_EVENT));
                    // 合同列表刷新
                    EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_MESSAGE_LIST));
                    // Both events are posted before onResult, and the Boolean data of the reply is
                    // not read. ResultCallback takes a numeric code with the flag: 1 for success,
                    // -1 for a server error with its msg, and -2 for an empty reply.
                    callback.onResult(true, 1, "处理成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> needBean) {
                    super.onResultError(needBean);
                    callback.onResult(false, -1, needBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, -2, "请稍后再试");
                }
            });
        }
    }

    /**
     * 查询合同信息
     */
    public static void queryContract(Context mContext, String contractId, ContractCallback callback) {
        if (callback != null) {
            MYHttp.queryContract(mContext, contractId, new CallBack<BaseBean2<ContractBean>>() {
                @Override
                public void onResultOk(BaseBean2<ContractBean> needBean) {
                    super.onResultOk(needBean);
                    // The callback fires only when a ContractBean came back.
                    if (needBean.data != null) {
                        callback.onResult(true, "查询合同成功", needBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<ContractBean> needBean) {
                    super.onResultError(needBean);
                    callback.onResult(false, needBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 合同查询薪资
     *
     * @param contractId 合同id
     * @param userId     成员id
     */
    public static void contractQuerySalary(Context mContext, long contractId, long userId,
                                           BookHelper.UserCallback callback) {
        if (callback != null) {
            // The salary reply comes back as a UserBean, delivered through
            // BookHelper.UserCallback.
            MYHttp.contractQuerySalary(mContext, contractId, userId, new CallBack<BaseBean2<UserBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserBean> needBean) {
                    super.onResultOk(needBean);
                    if (needBean.data != null) {
                        callback.onResult(true, "获取数据成功", needBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<UserBean> needBean) {
                    super.onResultError(needBean);
                    callback.onResult(false, needBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 薪资修改
     *
     * @param contractId 合同id
     * @param userId     成员id
     * @param wageType   1：固定金额，2：按确认工时
     * @param jobPosition 工作岗位
     */
    public static void salaryModify(Context mContext, long contractId, long userId, int wageType,
                                    String jobPosition, double wageAmount,
                                    BooleanCallback callback) {
        if (callback != null) {
            MYHttp.salaryModify(mContext, contractId, userId, wageType, jobPosition, wageAmount, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> needBean) {
                    super.onResultOk(needBean);
                    // successful is true whenever data is non-null, even if the Boolean itself is
                    // false. Callers that want the server's verdict should read data too.
                    if (needBean.data != null) {
                        callback.onResult(true, "薪资修改成功", needBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> needBean) {
                    super.onResultError(needBean);
                    // Failures pass false instead of null as data, so data is never null on the
                    // failure paths. On success the check above makes it non-null, so unboxing it
                    // does not throw.
                    callback.onResult(false, needBean.msg, false);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", false);
                }
            });
        }
    }

    /**
     * 薪资修改记录
     *
     * @param contractId 合同id
     * @param userId     成员id
     * @param pageNum    页码
     * @param pageSize   每页几条
     */
    public static void salaryModifyRecord(Context mContext, long contractId, long userId, int pageNum, int pageSize,
                                          SalaryModifyRecordListCallback callback) {
        if (callback != null) {
            MYHttp.salaryModifyRecord(mContext, contractId, userId, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<SalaryModifyRecordBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<SalaryModifyRecordBean>> needBean) {
                    super.onResultOk(needBean);
                    // Only the rows of the page are forwarded, so the other TotalBean fields are
                    // not passed on. The callback fires only when data is non-null.
                    if (needBean.data != null) {
                        callback.onResult(true, "薪资修改成功", needBean.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<SalaryModifyRecordBean>> needBean) {
                    super.onResultError(needBean);
                    callback.onResult(false, needBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Receives the whole TotalBean page from myContractList, with data null on failure.
     */
    public interface ContractListCallback {
        void onResult(boolean successful, String msg, TotalBean<ContractBean> data);
    }

    /**
     * Single-contract callback shared by contractAdd and queryContract. Data is null on error and
     * on empty replies.
     */
    public interface ContractCallback {
        void onResult(boolean successful, String msg, ContractBean data);
    }

    /**
     * Receives only the rows list from salaryModifyRecord, with data null on failure.
     */
    public interface SalaryModifyRecordListCallback {
        void onResult(boolean successful, String msg, List<SalaryModifyRecordBean> data);
    }
}
