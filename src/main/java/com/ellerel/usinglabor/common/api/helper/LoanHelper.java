/*
 * Wraps each loan-related request in MYHttp and turns its three outcomes (ok, error, null
 * response) into one onResult call on a callback the caller supplies. The class holds no state.
 * Each response handler calls its super method before reporting to the caller. A success with
 * non-null data reports true with a fixed message. An error reports false with the server's msg,
 * and a null response reports false with a generic retry message. Some methods do extra work on
 * success: approval posts an event bus message, the two list calls hand over only the page rows,
 * and the worker list is sorted before it is delivered.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.LoanDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.HashMap;
import java.util.List;

/**
 * Has only static methods. The methods return nothing, so the caller learns about results only
 * through the callback, with data null on every failure path.
 */
public class LoanHelper {
    /**
     * 借调申请提交
     *
     * @param context  上下文
     * @param params   map
     * @param callback 回调
     */
    public static void loanApply(Context context, HashMap<String, Object> params, BooleanCallback callback) {
        // With a null callback the request is never sent, so passing null does not give a
        // fire-and-forget submit.
        if (callback != null)
            MYHttp.loanApply(context, params, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> params) {
                    // The super handler runs before the caller's callback, so any shared handling
                    // in CallBack comes first.
                    super.onResultOk(params);
                    // If the server answers ok but data is null, the callback is never invoked, so
                    // a caller waiting for a result gets nothing.
                    if (params.data != null) {
                        callback.onResult(true, "申请成功", params.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> clientData) {
                    super.onResultError(clientData);
                    // Failures pass the server's msg through as the cause, so the text shown to
                    // the user comes from the server, not from this class.
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // A null response counts as a failure and gets a fixed retry hint instead of a
                    // server message.
                    callback.onResult(false, "请稍后再试", null);
                }
            });
    }

    /**
     * 借调申请撤销
     *
     * @param context  上下文
     * @param applyId  借调申请id
     * @param callback 回调
     */
    public static void loanApplyCancel(Context context, long applyId, BooleanCallback callback) {
        // The same null-callback guard applies: no callback means no cancel request.
        if (callback != null)
            MYHttp.loanApplyCancel(context, applyId, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> params) {
                    super.onResultOk(params);
                    // The cancel is reported only when data is present; an ok response with null
                    // data stays silent.
                    if (params.data != null) {
                        callback.onResult(true, "撤销成功", params.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
    }

    /**
     * 借调提醒
     *
     * @param context  上下文
     * @param applyId  借调申请id
     * @param callback 回调
     */
    public static void loanApplyRemind(Context context, long applyId, BooleanCallback callback) {
        // Follows the same pattern as loanApply, with only the endpoint and the success text
        // changed.
        if (callback != null)
            MYHttp.loanApplyRemind(context, applyId, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> params) {
                    super.onResultOk(params);
                    if (params.data != null) {
                        callback.onResult(true, "提醒成功", params.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
    }

    /**
     * 借调审核
     *
     * @param context  上下文
     * @param applyId  借调申请id
     * @param remark   审批备注
     * @param pass     true 通过，false 拒绝
     * @param ids      借调人员id列表(可不填)
     * @param callback 回调
     */
    public static void loanApprove(Context context, long applyId, String remark, boolean pass, List<Long> ids, BooleanCallback callback) {
        // The remark, the pass flag and ids, which may be left empty, go to MYHttp unchanged; this
        // method does no validation.
        if (callback != null)
            MYHttp.loanApprove(context, applyId, remark, pass, ids, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> params) {
                    super.onResultOk(params);
                    if (params.data != null) {
                        // The approval-finished event is posted before the callback runs, and only
                        // on success with data. Error and null responses post nothing, so
                        // listeners react only to completed approvals.
                        EventBusUtils.post(new EventMessage<>(EventMessage.APPROVAL_FINISH_EVENT));
                        callback.onResult(true, "审核成功", params.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
    }

    /**
     * 借调归还
     *
     * @param context  上下文
     * @param applyId  借调申请id
     * @param callback 回调
     */
    public static void loanReturn(Context context, long applyId, BooleanCallback callback) {
        // Uses the same guard and the same three-way result mapping as the other Boolean
        // endpoints.
        if (callback != null)
            MYHttp.loanReturn(context, applyId, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> params) {
                    super.onResultOk(params);
                    if (params.data != null) {
                        callback.onResult(true, "归还成功", params.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
    }

    /**
     * 获取借调详情
     *
     * @param context  上下文
     * @param applyId  借调申请id
     * @param callback 回调
     */
    public static void loanDetail(Context context, long applyId, LoanDetailCallback callback) {
        // Delivers a LoanDetailBean through LoanDetailCallback instead of a Boolean through
        // BooleanCallback.
        if (callback != null)
            MYHttp.loanDetail(context, applyId, new CallBack<BaseBean2<LoanDetailBean>>() {
                @Override
                public void onResultOk(BaseBean2<LoanDetailBean> params) {
                    super.onResultOk(params);
                    if (params.data != null) {
                        // The detail bean is passed on as received; no fields are checked or
                        // changed here.
                        callback.onResult(true, "获取数据成功", params.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<LoanDetailBean> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
    }

    /**
     * 获取借调详情列表
     *
     * @param cotext      cotext
     * @param projectId   项目id
     * @param contentType contentType false：借入项目列表，true：借出项目列表
     * @param pageNum     pageNum
     * @param pageSize    pageSize
     * @param callback    callback
     */
    public static void loanApplyList(Context cotext, long projectId, boolean contentType, int pageNum, int pageSize, LoanDetailListCallback callback) {
        // The paging values go through untouched, so page numbering (starting at 0 or 1) follows
        // whatever MYHttp and the server expect.
        if (callback != null) {
            MYHttp.loanApplyList(cotext, projectId, contentType, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<LoanDetailBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<LoanDetailBean>> params) {
                    super.onResultOk(params);
                    if (params.data != null) {
                        // Only rows is passed on and every other TotalBean field is dropped. If
                        // data is present but rows is null, the caller gets true with a null list.
                        callback.onResult(true, "获取数据成功", params.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<LoanDetailBean>> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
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
     * 获取借调审核列表
     *
     * @param cotext      cotext
     * @param projectId   项目id
     * @param contentType contentType false：借入项目列表，true：借出项目列表
     * @param pageNum     pageNum
     * @param pageSize    pageSize
     * @param callback    callback
     */
    public static void loanApproveList(Context cotext, long projectId, boolean contentType, int pageNum, int pageSize, LoanDetailListCallback callback) {
        if (callback != null) {
            // This mirrors loanApplyList line for line but calls the approval-list endpoint.
            MYHttp.loanApproveList(cotext, projectId, contentType, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<LoanDetailBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<LoanDetailBean>> params) {
                    super.onResultOk(params);
                    if (params.data != null) {
                        // As in loanApplyList, the caller receives only the rows of this page.
                        callback.onResult(true, "获取数据成功", params.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<LoanDetailBean>> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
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
     * 借调人员列表
     *
     * @param context   上下文
     * @param applyId   借调申请id
     * @param projectId 项目id
     * @param workCode  工号(可不填)
     * @param common    判断借入还是借出人员
     * @param callback  回调
     */
    public static void loanMembers(Context context, long applyId, long projectId, String workCode, String common, ClassListCallback callback) {
        // The workCode and common values are passed through as given, and null is allowed for
        // workCode.
        if (callback != null)
            MYHttp.loanMembers(context, applyId, projectId, workCode, common, new CallBack<BaseBean2<List<ClassBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ClassBean>> params) {
                    super.onResultOk(params);
                    // Unlike the other handlers, this one has no null check: an ok response
                    // reports true even when data is null, so callers must handle a null list.
                    callback.onResult(true, "获取数据成功", params.data);
                }

                @Override
                public void onResultError(BaseBean2<List<ClassBean>> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
    }


    /**
     * In all three callback interfaces, result tells success from failure, cause carries display
     * text, and data is null whenever result is false.
     */
    public interface LoanDetailCallback {
        void onResult(boolean result, String cause, LoanDetailBean data);
    }

    /**
     * This callback is shared by loanApplyList and loanApproveList and receives just the rows of
     * one page.
     */
    public interface LoanDetailListCallback {
        void onResult(boolean result, String cause, List<LoanDetailBean> data);
    }

    /**
     * This callback carries the ClassBean list from loanMembers, which may be null even when
     * result is true.
     */
    public interface ClassListCallback {
        void onResult(boolean result, String cause, List<ClassBean> data);
    }

    /**
     * 借调可选员工
     *
     * @param context   上下文
     * @param projectId 项目就id
     * @param callback  回调
     */
    public static void loanWorkers(Context context, long projectId, BookHelper.UserListCallback callback) {
        // This method reuses BookHelper's UserListCallback because it returns UserBean lists
        // rather than loan beans.
        if (callback != null) {
            MYHttp.loanWorkers(context, projectId, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> params) {
                    super.onResultOk(params);
                    if (params.data != null) {
                        // The list goes through BookHelper.sortClassMember, and that same list
                        // object is then passed to the caller, so the order the caller sees is the
                        // one set by that call.
                        BookHelper.sortClassMember(params.data);
                        callback.onResult(true, "获取数据成功", params.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }
}
