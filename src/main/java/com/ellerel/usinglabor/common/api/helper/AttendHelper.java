/*
 * Wraps the attendance-apply requests in MYHttp: modify check, apply, cancel, remind, approve,
 * detail, the own list and the pending-approval list. Each method returns early on a null callback
 * and otherwise forwards its arguments to MYHttp with a CallBack over BaseBean2. Requests whose
 * only outcome is whether they worked report through ResultCallback. That callback gets a code (1
 * for success, -1 for a server error with the server message, -2 for no response) and a message.
 * Requests that return data use the nested interfaces, which carry success, a message and a bean
 * or list. Approve also posts APPROVAL_FINISH_EVENT on the event bus.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.HashMap;
import java.util.List;

public class AttendHelper {

    /***
     * 修改打卡申请校验 */
    public static void attendApplyCheck(Context context, long id, long attendApplyId, String remark, int status, boolean forceCheck, final AttendApplyCheckCallback callback) {
        // No callback means no request is sent, the same guard every method in this class uses.
        if (callback == null) {
            return;
        }
        // The request goes through MYHttp.attendModifyCheck. id, attendApplyId, remark, status and
        // forceCheck are passed through in that order, without change.
        MYHttp.attendModifyCheck(context, id, attendApplyId, remark, status, forceCheck, new CallBack<BaseBean2<AttendApplyCheckBean>>() {
            @Override
            public void onResultOk(BaseBean2<AttendApplyCheckBean> data) {
                super.onResultOk(data);
                // The check result is passed on only when present. A null body on an OK reply
                // gives no callback call.
                if (data.data != null) {
                    callback.onResult(true, "获取数据成功", data.data);
                }

            }

            @Override
            public void onResultError(BaseBean2<AttendApplyCheckBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /***
     * 打卡申请 */
    public static void attendApply(Context context, HashMap<String, Object> hashMap, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        // The Boolean in the reply is never read. Reaching onResultOk alone counts as success, so
        // a reply carrying false would still report code 1.
        MYHttp.attendApply(context, hashMap, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> data) {
                super.onResultOk(data);
                callback.onResult(true, 1, "申请成功");
            }

            @Override
            public void onResultError(BaseBean2<Boolean> data) {
                super.onResultError(data);
                // -1 marks a reply the server reported as failed, with its own msg. -2 below marks
                // onNull with a fixed retry text, so callers can branch on the code instead of the
                // message.
                callback.onResult(false, -1, data.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -2, "请稍后再试");
            }
        });
    }

    /***
     * 撤销打卡申请 */
    public static void attendApplyCancel(Context context, long id, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        // Cancel, remind and approve use the same 1, -1 and -2 code scheme as apply; only the
        // success message differs.
        MYHttp.attendApplyCancel(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> data) {
                super.onResultOk(data);
                callback.onResult(true, 1, "撤销成功");
            }

            @Override
            public void onResultError(BaseBean2<Boolean> data) {
                super.onResultError(data);
                callback.onResult(false, -1, data.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -2, "请稍后再试");
            }
        });
    }

    /***
     * 提醒审核打卡申请 */
    public static void attendApplyRemind(Context context, long id, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.attendApplyRemind(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> data) {
                super.onResultOk(data);
                callback.onResult(true, 1, "提醒成功");
            }

            @Override
            public void onResultError(BaseBean2<Boolean> data) {
                super.onResultError(data);
                callback.onResult(false, -1, data.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -2, "请稍后再试");
            }
        });
    }

    /***
     * 审核打卡申请 */
    public static void attendApplyApprove(Context context, long id, String remark, boolean agree, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.attendApplyApprove(context, id, remark, agree, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> data) {
                super.onResultOk(data);
                // The approval-finished event is posted before the caller's callback. Other
                // listeners are told as well as the caller, and only when the approval succeeded.
                EventBusUtils.post(new EventMessage<>(EventMessage.APPROVAL_FINISH_EVENT));
                callback.onResult(true, 1, "审核成功");
            }

            @Override
            public void onResultError(BaseBean2<Boolean> data) {
                super.onResultError(data);
                callback.onResult(false, -1, data.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -2, "请稍后再试");
            }
        });
    }

    /***
     * 打卡申请详情 */
    public static void attendApplyDetail(Context context, long id, final AttendApplyDetailCallback callback) {
        if (callback == null) {
            return;
        }
        // The detail bean is handed on only when non-null.
        MYHttp.attendApplyDetail(context, id, new CallBack<BaseBean2<AttendApplyBean>>() {
            @Override
            public void onResultOk(BaseBean2<AttendApplyBean> data) {
                super.onResultOk(data);
                if (data.data != null) {
                    callback.onResult(true, "获取数据成功", data.data);
                }

            }

            @Override
            public void onResultError(BaseBean2<AttendApplyBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /***
     * 打卡申请列表 */
    public static void attendApplyList(Context context,long id, boolean type, int pageNum, int pageSize,final AttendApplyDetailListCallback callback) {
        if (callback == null) {
            return;
        }
        // Paging arguments and the boolean type flag are forwarded unchanged. Only the rows of the
        // returned page reach the callback, and only when both the reply and its page are
        // non-null.
        MYHttp.attendApplyList(context,id, type,pageNum,pageSize, new CallBack<BaseBean2<TotalBean<AttendApplyBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<AttendApplyBean>> data) {
                super.onResultOk(data);
                if (data != null && data.data != null) {
                    callback.onResult(true, "获取数据成功", data.data.rows);
                }

            }

            @Override
            public void onResultError(BaseBean2<TotalBean<AttendApplyBean>> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /***
     * 待审批打卡申请列表 */
    public static void approveAttendList(Context context, long id, boolean type, int pageNum, int pageSize,final AttendApplyDetailListCallback callback) {
        if (callback == null) {
            return;
        }
        // Same shape as attendApplyList but sent to MYHttp.approveAttendList; its results use the
        // same list callback.
        MYHttp.approveAttendList(context,id, type,pageNum,pageSize, new CallBack<BaseBean2<TotalBean<AttendApplyBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<AttendApplyBean>> data) {
                super.onResultOk(data);
                if (data != null && data.data != null) {
                    callback.onResult(true, "获取数据成功", data.data.rows);
                }

            }

            @Override
            public void onResultError(BaseBean2<TotalBean<AttendApplyBean>> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Receives the result of the modify check, or null with the server or retry message on
     * failure.
     */
    public interface AttendApplyCheckCallback {
        void onResult(boolean success, String msg, AttendApplyCheckBean bean);
    }

    /**
     * Receives one attendance application, or null when the request failed.
     */
    public interface AttendApplyDetailCallback {
        void onResult(boolean success, String msg, AttendApplyBean bean);
    }

    /**
     * Shared by both attendance list requests. The list is the rows of one page, or null on
     * failure.
     */
    public interface AttendApplyDetailListCallback {
        void onResult(boolean success, String msg, List<AttendApplyBean> bean);
    }
}
