/*
 * Wraps the accident-insurance requests as static methods over MYHttp, each turning the three
 * CallBack outcomes into one onResult(isSuccess, msg, payload) call on a caller-supplied
 * interface. Each method first checks its callback and makes no MYHttp call when it is null;
 * otherwise it forwards its arguments unchanged to the MYHttp method of the same name. A success
 * with non-null data reports true, a fixed success message and the payload. An error reports false
 * with the error bean's msg and a null payload, and onNull reports false with a fixed "try again
 * later" text. The class holds no state, so the methods are independent of each other.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.AlipayUrlBean;
import com.ellerel.usinglabor.common.bean.newbean.FAQBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyDaySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderAddBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.List;

/**
 * Holds only static request methods and the nested callback interfaces they report through, so it
 * is used without an instance.
 */
public class PolicyHelper {

    /**
     * 保险计划
     *
     */
    public static void policyPlanInfo(Context context, long id, PolicyPlanInfoCallback callBack) {
        // The request is only sent when there is a callback to deliver the result to, so passing
        // null here does nothing at all.
        if (callBack != null) {
            MYHttp.policyPlanInfo(context, id, new CallBack<BaseBean2<PolicyInfoBean>>() {
                @Override
                public void onResultOk(BaseBean2<PolicyInfoBean> bean) {
                    // Calling super first lets the base CallBack's own handling run before the
                    // caller is notified; each override in this class keeps that order.
                    super.onResultOk(bean);
                    // When the reply is an OK but data is null, neither branch runs, so no
                    // onResult call is made for that case; a caller waiting for a reply gets none.
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PolicyInfoBean> bean) {
                    super.onResultError(bean);
                    // The error bean's msg becomes the caller-visible text with a null payload, so
                    // an error msg of "plan closed" reaches the caller as (false, "plan closed",
                    // null).
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull has no bean to read a message from, so a fixed retry text is reported
                    // instead, again with a null payload.
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * isSuccess is true only on the OK path with non-null data, so bean is non-null exactly when
     * isSuccess is true and null otherwise.
     */
    public interface PolicyPlanInfoCallback {
        void onResult(boolean isSuccess, String msg, PolicyInfoBean bean);
    }

    /**
     * 意外险计划官方QA列表
     *
     */
    public static void policyFaqList(Context context, FAQTotalCallback callBack) {
        if (callBack != null) {
            MYHttp.policyFaqList(context, new CallBack<BaseBean2<TotalBean<FAQBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<FAQBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // Only the rows list of the TotalBean is handed on. rows itself is not
                        // checked, so a reply whose rows is null reaches the caller as (true,
                        // message, null).
                        callBack.onResult(true, "获取数据成功", bean.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<FAQBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Receives the unwrapped rows list rather than the whole TotalBean, unlike
     * PolicyOrderTotalCallback.
     */
    public interface FAQTotalCallback {
        void onResult(boolean isSuccess, String msg, List<FAQBean> list);
    }

    /**
     * 意外险计划可用工程列表
     *
     */
    public static void policyPrjList(Context context, long id, String keyword, ProjectHelper.ProjectListCallback callBack) {
        if (callBack != null) {
            // id and keyword go to MYHttp unchanged. The result is reported through
            // ProjectHelper's list callback, which policyHistoryList also uses.
            MYHttp.policyPrjList(context, id, keyword, new CallBack<BaseBean2<List<ProjectBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ProjectBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<ProjectBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 意外险下单
     *
     */
    public static void policyOrderAdd(Context context, long id, String phoneNumber, List<Long> prjIds, PolicyOrderAddCallback callBack) {
        if (callBack != null) {
            // phoneNumber and prjIds are passed straight to MYHttp without being checked here, so
            // null or empty values are not caught in this helper.
            MYHttp.policyOrderAdd(context, id, phoneNumber, prjIds, new CallBack<BaseBean2<PolicyOrderAddBean>>() {
                @Override
                public void onResultOk(BaseBean2<PolicyOrderAddBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // On this path the success text is an order-placed message rather than the
                        // generic data-fetched text used by the read requests.
                        callBack.onResult(true, "订购成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PolicyOrderAddBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * bean is the order result from a successful OK reply and null on error or onNull.
     */
    public interface PolicyOrderAddCallback {
        void onResult(boolean isSuccess, String msg, PolicyOrderAddBean bean);
    }

    /**
     * 意外险支付确认
     *
     */
    public static void policyOrderQuery(Context context, String payNo, BooleanCallback callBack) {
        if (callBack != null) {
            // payNo is the only input. The reply is typed as a Boolean, reported through the
            // shared BooleanCallback.
            MYHttp.policyOrderQuery(context, payNo, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // isSuccess only says the request itself succeeded. The Boolean payload is
                        // carried separately and may be false even though isSuccess is true.
                        callBack.onResult(true, "订购成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 意外险在线下单&已订单添加工程
     *
     */
    public static void policyOrderAddPrj(Context context, long planId, String payNo, List<Long> prjIds, boolean isInsert, StringCallback callBack) {
        if (callBack != null) {
            // isInsert is forwarded as given. This helper treats both cases in the Javadoc the
            // same way, and the same success text is reported for either.
            MYHttp.policyOrderAddPrj(context, planId, payNo, prjIds, isInsert, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "操作成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }


    /**
     * 意外险学员工程支付的历史意外险计划
     *
     */
    public static void policyPayRecordList(Context context, long prjId, PolicyPlanListCallback callBack) {
        // prjId is the only filter passed. The list result goes through PolicyPlanListCallback
        // rather than a project-list callback.
        if (callBack != null) {
            MYHttp.policyPayRecordList(context, prjId, new CallBack<BaseBean2<List<PolicyPlanBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PolicyPlanBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PolicyPlanBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * list is the plan list from a successful reply and null on error or onNull.
     */
    public interface PolicyPlanListCallback {
        void onResult(boolean isSuccess, String msg, List<PolicyPlanBean> list);
    }

    /**
     * 意外险历史工程列表
     *
     */
    public static void policyHistoryList(Context context, long id, String keyword, ProjectHelper.ProjectListCallback callBack) {
        if (callBack != null) {
            // The same flow as policyPrjList, with the same argument types and ProjectHelper
            // callback, but calling a different MYHttp endpoint.
            MYHttp.policyHistoryList(context, id, keyword, new CallBack<BaseBean2<List<ProjectBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ProjectBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<ProjectBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 机构每日意外险汇总
     *
     */
    public static void policyOrgDaySummary(Context context, long orgId, String date, PolicyOrgDaySummaryCallback callBack) {
        if (callBack != null) {
            // date is a String forwarded without parsing or validation, so its format is whatever
            // the endpoint accepts.
            MYHttp.policyOrgDaySummary(context, orgId, date, new CallBack<BaseBean2<PolicyDaySummaryBean>>() {
                @Override
                public void onResultOk(BaseBean2<PolicyDaySummaryBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PolicyDaySummaryBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 班组意外险状态
     *
     */
    public static void policyPrjDaySummary(Context context, long prjId, String date, String workerId, PolicyOrgDaySummaryCallback callBack) {
        if (callBack != null) {
            // The reply is also a PolicyDaySummaryBean, so this method reports through the
            // org-level callback. workerId is an extra String argument forwarded unchanged.
            MYHttp.policyPrjDaySummary(context, prjId, date, workerId, new CallBack<BaseBean2<PolicyDaySummaryBean>>() {
                @Override
                public void onResultOk(BaseBean2<PolicyDaySummaryBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PolicyDaySummaryBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Shared by policyOrgDaySummary and policyPrjDaySummary, so a handler written for one also
     * fits the other.
     */
    public interface PolicyOrgDaySummaryCallback {
        void onResult(boolean isSuccess, String msg, PolicyDaySummaryBean bean);
    }

    /**
     * 意外险学员工程意外险历史
     *
     */
    public static void policyPrjHistory(Context context, long prjId, String keyword, String startDate, String endDate, boolean isInsure, PolicySummaryCallback callBack) {
        if (callBack != null) {
            // startDate and endDate are forwarded as Strings with no check that start precedes
            // end; isInsure is passed through as a plain flag.
            MYHttp.policyPrjHistory(context, prjId, keyword, startDate, endDate, isInsure, new CallBack<BaseBean2<PolicySummaryBean>>() {
                @Override
                public void onResultOk(BaseBean2<PolicySummaryBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PolicySummaryBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    public interface PolicySummaryCallback {
        void onResult(boolean isSuccess, String msg, PolicySummaryBean bean);
    }

    /**
     * 支付单Url
     *
     */
    public static void policyOrderUrl(Context context, String payNo, SignUrlCallback callBack) {
        if (callBack != null) {
            // Looks up an AlipayUrlBean by payNo and hands the whole bean to the caller, not just
            // a URL string.
            MYHttp.policyOrderUrl(context, payNo, new CallBack<BaseBean2<AlipayUrlBean>>() {
                @Override
                public void onResultOk(BaseBean2<AlipayUrlBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AlipayUrlBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    public interface SignUrlCallback {
        void onResult(boolean isSuccess, String msg, AlipayUrlBean bean);
    }

    /**
     * 意外险重新投保
     *
     */
    public static void policyWorkerRetry(Context context, long planId, String orderId, List<Long> timeBeanIds, StringCallback callBack) {
        if (callBack != null) {
            // orderId and the timeBeanIds list are forwarded unchanged. The reply is a String
            // reported through the shared StringCallback.
            MYHttp.policyWorkerRetry(context, planId, orderId, timeBeanIds, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // This path uses an insured-successfully text instead of the generic
                        // success message.
                        callBack.onResult(true, "投保成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 我的意外险订单列表
     *
     */
    public static void policyOrderMyLsit(Context context, long phoneId, int currentPage, int offset, PolicyOrderTotalCallback callback) {
        if (callback != null) {
            // currentPage and offset go to MYHttp without bounds checks, so zero or negative
            // values are not caught in this helper.
            MYHttp.policyOrderMyLsit(context, phoneId, currentPage, offset, new CallBack<BaseBean2<TotalBean<PolicyOrderBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<PolicyOrderBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // Unlike policyFaqList, the whole TotalBean is passed on, so the caller
                        // keeps the wrapper as well as its rows.
                        callback.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<PolicyOrderBean>> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    public interface PolicyOrderTotalCallback {
        void onResult(boolean isSuccess, String msg, TotalBean<PolicyOrderBean> totalBean);
    }


    /**
     * 单独保单详情
     *
     */
    public static void policyOrderDetail(Context context, String payNo, PolicyOrderCallback callback) {
        if (callback != null) {
            // payNo is the single key. The full PolicyOrderBean is reported, the same type that
            // appears inside the paged list from policyOrderMyLsit.
            MYHttp.policyOrderDetail(context, payNo, new CallBack<BaseBean2<PolicyOrderBean>>() {
                @Override
                public void onResultOk(BaseBean2<PolicyOrderBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callback.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PolicyOrderBean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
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
     * bean is non-null only when isSuccess is true.
     */
    public interface PolicyOrderCallback {
        void onResult(boolean isSuccess, String msg, PolicyOrderBean bean);
    }
}
