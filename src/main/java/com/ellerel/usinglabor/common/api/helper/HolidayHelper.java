/*
 * Wraps the leave-request endpoints: submitting a request, loading one, approving or rejecting it,
 * and paging through a project's requests. Submit and approve report through ResultCallback with a
 * numeric code: 1 for success, -2 for a server error with its msg, and -1 for no response. Query
 * and list report through the local interfaces with the data bean, or null on failure. A
 * successful approval also posts APPROVAL_FINISH_EVENT on the event bus before the caller is told.
 * None of the methods checks its callback for null.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.HashMap;

public class HolidayHelper {

    /**
     * @param context  Context
     * @param map      HashMap<String, Object>
     * @param callback ResultCallback
     */
    public static void holidayAdd(Context context, HashMap<String, Object> map, ResultCallback callback) {
        // The map is passed to MYHttp unchanged. The Boolean in the response is not read, so
        // success depends only on which outcome method runs.
        MYHttp.holidayAdd(context, map, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                // Code 1 with a fixed success text. The codes let callers tell a server rejection
                // (-2) from a missing response (-1).
                callback.onResult(true, 1, "请假成功");
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                callback.onResult(false, -2, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -1, "请稍后再试");
            }
        });
    }

    /**
     * 查询请假详情
     *
     * @param context  Context
     * @param callBack HolidayCallback
     */
    public static void queryHoliday(Context context, long id, HolidayCallback callBack) {
        // id selects the record; on success bean.data is passed on without a null check.
        MYHttp.queryHoliday(context, id, new CallBack<BaseBean2<HolidayBean>>() {
            @Override
            public void onResultOk(BaseBean2<HolidayBean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "获取数据成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<HolidayBean> bean) {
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

    /**
     * 审批请假
     *
     * @param context       Context
     * @param id            long
     * @param isAgree       boolean
     * @param resultCallback ResultCallback
     */
    public static void approveHoliday(Context context, long id, boolean isAgree, ResultCallback resultCallback) {
        // isAgree is sent as the decision. The Integer in the response is not read.
        MYHttp.approveHoliday(context, id, isAgree, new CallBack<BaseBean2<Integer>>() {
            @Override
            public void onResultOk(BaseBean2<Integer> bean) {
                super.onResultOk(bean);
                // Posted only on success, and before resultCallback runs, so subscribers have
                // already received the event when the caller reacts.
                EventBusUtils.post(new EventMessage<>(EventMessage.APPROVAL_FINISH_EVENT));
                resultCallback.onResult(true, 1, "请假审批成功");
            }

            @Override
            public void onResultError(BaseBean2<Integer> bean) {
                super.onResultError(bean);
                resultCallback.onResult(false, -2, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                resultCallback.onResult(false, -1, "请稍后再试");
            }
        });
    }


    /**
     * pageNum, pageSize and projectId are always sent. status is an optional filter where -1 means
     * no filter: for example, status -1 sends three keys, while status 0 sends four including
     * status=0.
     */
    public static void getHolidayList(Context context, long projectId, int status, int pageNum, int pageSize, HolidayListCallback holidayListCallback) {
        MYHttp.holidayList(context, HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            if (status != -1) {
                map.put("status", status);
            }
        }), new CallBack<BaseBean2<TotalBean<HolidayBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<HolidayBean>> bean) {
                super.onResultOk(bean);
                holidayListCallback.onResult(true, "获取数据成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<HolidayBean>> bean) {
                super.onResultError(bean);
                holidayListCallback.onResult(false, bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                holidayListCallback.onResult(false, "请稍后再试", null);
            }
        }.setShowWait(false));
    }

    /**
     * holidayBeanTotal is null whenever result is false.
     */
    public interface HolidayListCallback {
        void onResult(boolean result, String msg, TotalBean<HolidayBean> holidayBeanTotal);
    }


    /**
     * holidayInfoBean is the response data on success and null otherwise.
     */
    public interface HolidayCallback {
        void onResult(boolean result, String msg, HolidayBean holidayInfoBean);
    }


}
