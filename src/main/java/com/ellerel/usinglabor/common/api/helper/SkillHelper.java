/*
 * Turns each skill-related MYHttp request into a typed result callback that receives a success
 * flag, a message and the payload. Every public method first checks that the caller's callback is
 * non-null; if it is null, no request is sent at all. Each method passes an anonymous CallBack
 * over BaseBean2 to MYHttp. That callback runs the base-class handling through super before
 * reporting, so any shared behaviour in CallBack happens before the caller sees a result. Server
 * errors forward the server's msg, and an empty response (onNull) reports a fixed Chinese "try
 * again later" message, always with null data.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.LongCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.ExamDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyDateBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillAuditBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillCateBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelExamBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Stateless holder of static request wrappers and the callback interfaces they report through;
 * nothing is shared between calls except what MYHttp and CallBack keep themselves.
 */
public class SkillHelper {

    /**
     * Result contract for skillDB: success is true only from onResultOk, and bean is null whenever
     * success is false.
     */
    public interface SkillListCallback {
        void onResult(boolean success, String msg, List<SkillBean> bean);
    }

    /**
     * Fetches the SkillBean list. Note that an OK response whose data is null fires no callback at
     * all, so a caller waiting on this (for example to hide its own spinner) gets no signal in
     * that case.
     */
    public static void skillDB(Context context, final SkillListCallback callBack) {
        if (callBack != null) {
            MYHttp.skillDB(context, new CallBack<BaseBean2<List<SkillBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SkillBean>> bean) {
                    super.onResultOk(bean);
                    // The null check means callers never receive success=true with a null list,
                    // but they also get nothing back for an OK response with no data.
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SkillBean>> bean) {
                    super.onResultError(bean);
                    // The message is the server's own msg field, passed through unchanged; data is
                    // always null on failure.
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull covers a response with no body, which is reported as a failure with a
                    // fixed retry-later message rather than the server's text.
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }
    public interface SkillCateListCallback {
        void onResult(boolean success, String msg, List<SkillCateBean> bean);
    }

    /**
     * Same wrapper shape as skillDB, but it returns the caller's own skills as SkillCateBean
     * entries; an OK response with null data again produces no callback.
     */
    public static void mySkillList(Context context, final SkillCateListCallback callBack) {
        if (callBack != null) {
            MYHttp.mySkillList(context, new CallBack<BaseBean2<List<SkillCateBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SkillCateBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SkillCateBean>> bean) {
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

    public interface SkillLevelListCallback {
        void onResult(boolean success, String msg, List<SkillLevelBean> bean);
    }

    /**
     * Loads the levels for the skill whose id is passed; id goes to MYHttp untouched, so an
     * invalid id surfaces only as a server error or an empty list.
     */
    public static void skillLevelList(Context context, long id, final SkillLevelListCallback callBack) {
        if (callBack != null) {
            MYHttp.skillLevelList(context, id, new CallBack<BaseBean2<List<SkillLevelBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SkillLevelBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SkillLevelBean>> bean) {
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

    public interface SkillLevelExamListCallback {
        void onResult(boolean success, String msg, List<SkillLevelExamBean> bean);
    }

    /**
     * Loads the exam entries for one skill level by id. Success, error and empty-response handling
     * are the same as in the other list wrappers.
     */
    public static void skillLevelExamList(Context context, long id, final SkillLevelExamListCallback callBack) {
        if (callBack != null) {
            MYHttp.skillLevelExamList(context, id, new CallBack<BaseBean2<List<SkillLevelExamBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SkillLevelExamBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SkillLevelExamBean>> bean) {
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
     * Shared by skillApplyDate and skillApplyDatePlan, so both deliver List<SkillApplyDateBean> to
     * the caller.
     */
    public interface SkillApplyDateCallback {
        void onResult(boolean success, String msg, List<SkillApplyDateBean> bean);
    }

    /**
     * Requests bookable dates for the given id and date string; the list from the server is handed
     * over as received, unlike the plan variant below.
     */
    public static void skillApplyDate(Context context, long id, String date, final SkillApplyDateCallback callBack) {
        if (callBack != null) {
            MYHttp.skillApplyDate(context, id, date, new CallBack<BaseBean2<List<SkillApplyDateBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SkillApplyDateBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SkillApplyDateBean>> bean) {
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
     * Same endpoint shape as skillApplyDate, with two differences: the server list is passed
     * through SkillApplyDateBean.parse before delivery, and the CallBack is built with
     * setShowWait(false).
     */
    public static void skillApplyDatePlan(Context context, long id, String date, final SkillApplyDateCallback callBack) {
        if (callBack != null) {
            MYHttp.skillApplyDatePlan(context, id, date, new CallBack<BaseBean2<List<SkillApplyDateBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SkillApplyDateBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // The caller receives the output of parse rather than bean.data itself, so
                        // code that compares this list with skillApplyDate results must account
                        // for that transformation.
                        callBack.onResult(true, "获取数据成功", SkillApplyDateBean.parse(bean.data));
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SkillApplyDateBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(false));
        }
    }

    /**
     * Books the slot identified by timeId on the given date for skill id. On success the server's
     * Long, likely the booking id, is forwarded with a fixed "booking succeeded" message.
     */
    public static void skillApply(Context context, long id, String date, long timeId, final LongCallback callBack) {
        if (callBack != null) {
            MYHttp.skillApply(context, id, date, timeId, new CallBack<BaseBean2<Long>>() {
                @Override
                public void onResultOk(BaseBean2<Long> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "预约成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Long> bean) {
                    super.onResultError(bean);
                    // LongCallback must take a boxed Long, because null is passed here as the data
                    // for every failure.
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
     * Cancels the booking with this id. The Boolean from the server is forwarded as-is, so
     * success=true can still carry a false value that the caller must check.
     */
    public static void skillApplyCancel(Context context, long id, final BooleanCallback callBack) {
        if (callBack != null) {
            MYHttp.skillApplyCancel(context, id, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "取消预约成功", bean.data);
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
     * Single-object result for skillApplyDetail; bean may be null even when success is true.
     */
    public interface SkillApplyCallback {
        void onResult(boolean success, String msg, SkillApplyBean bean);
    }

    /**
     * Unlike the list wrappers, this reports success without checking bean.data, so an OK response
     * with null data reaches the caller as success=true with a null bean.
     */
    public static void skillApplyDetail(Context context, long id, final SkillApplyCallback callBack) {
        if (callBack != null) {
            MYHttp.skillApplyDetail(context, id, new CallBack<BaseBean2<SkillApplyBean>>() {
                @Override
                public void onResultOk(BaseBean2<SkillApplyBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<SkillApplyBean> bean) {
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
     * Submits an assessment whose request fields come entirely from the map; this helper neither
     * checks nor adds keys. On success it reports a fixed "assessment succeeded" message with the
     * server's Long.
     */
    public static void skillApprove(Context context, HashMap<String, Object> map, final LongCallback callBack) {
        if (callBack != null) {
            MYHttp.skillApprove(context, map, new CallBack<BaseBean2<Long>>() {
                @Override
                public void onResultOk(BaseBean2<Long> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "考核成功", bean.data);
                    }
                }

                // Ensures a failure is reported to the caller only once
                boolean callback = false;

                @Override
                public void onResultError(BaseBean2<Long> bean) {
                    super.onResultError(bean);
                    // The flag is an instance field of this anonymous CallBack, so it is fresh for
                    // every skillApprove call. It is shared only by the two failure paths, and
                    // onResultOk neither reads nor sets it.
                    if (!callback) {
                        callback = true;
                        callBack.onResult(false, bean.msg, null);
                    }
                }

                @Override
                public void onNull() {
                    super.onNull();
                    if (!callback) {
                        callback = true;
                        callBack.onResult(false, "请稍后再试", null);
                    }
                }
            });
        }
    }

    /**
     * Sends an audit decision: success selects approve or reject and content is the accompanying
     * text. The result is forwarded with a fixed "audit succeeded" message when data is non-null.
     */
    public static void skillAudit(Context context, long id, boolean success, String content, final BooleanCallback callBack) {
        if (callBack != null) {
            MYHttp.skillAudit(context, id, success, content, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "审核成功", bean.data);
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
     * Result contract for examDetail; as with skillApplyDetail, bean can be null even on success.
     */
    public interface ExamDetailDetailCallback {
        void onResult(boolean success, String msg, ExamDetailBean bean);
    }

    /**
     * Looks up one exam record by skillExamId and forwards bean.data without a null check, so
     * success=true does not guarantee a non-null ExamDetailBean.
     */
    public static void examDetail(Context context, long skillExamId, final ExamDetailDetailCallback callBack) {
        if (callBack != null) {
            MYHttp.examDetail(context, skillExamId, new CallBack<BaseBean2<ExamDetailBean>>() {
                @Override
                public void onResultOk(BaseBean2<ExamDetailBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<ExamDetailBean> bean) {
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
     * Receives only the rows of one page, so the caller cannot read a total count through this
     * interface.
     */
    public interface SkillAuditListCallback {
        void onResult(boolean success, String msg, List<SkillAuditBean> bean);
    }

    /**
     * Fetches one page of audit entries filtered by status. pageNum, pageSize and status are
     * passed straight to MYHttp, so paging base and status codes follow whatever the server
     * expects.
     */
    public static void skillAuditlist(Context context, int pageNum, int pageSize, int status, final SkillAuditListCallback callBack) {
        if (callBack != null) {
            MYHttp.skillAuditlist(context, pageNum, pageSize, status, new CallBack<BaseBean2<TotalBean<SkillAuditBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<SkillAuditBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // Unwraps the TotalBean and forwards only rows; if the server returns data
                        // with null rows, the caller gets success=true with a null list.
                        callBack.onResult(true, "获取数据成功", bean.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<SkillAuditBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // As in every other wrapper, an empty response is reported as a failure with
                    // null data, so callers can treat a null list together with success=false as
                    // "nothing to show".
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

}
