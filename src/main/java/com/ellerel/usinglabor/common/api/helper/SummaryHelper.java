/*
 * Sends four statistics requests for one id through MYHttp, three of them with a date string, and
 * reduces each CallBack outcome to one onResult(success, message, data) call on the caller's
 * listener. Each method returns at once, without a request, when the listener is null. Each
 * override calls super before the listener. Every failure passes null data with either the
 * server's msg or a fixed retry-later text.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendRateBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryMapBean;
import com.ellerel.usinglabor.common.bean.newbean.SummarySalaryBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.List;

/**
 * Holds no fields; every request gets its own anonymous CallBack.
 */
public class SummaryHelper {
    /**
     * 业主统计
     */
    public static void summaryMap(Context context, long id, SummaryMapCallback callback) {
        if (callback == null) return;
        MYHttp.summaryMap(context, id, new CallBack<BaseBean2<SummaryMapBean>>() {
            @Override
            public void onResultOk(BaseBean2<SummaryMapBean> bean) {
                super.onResultOk(bean);
                // A success with null data never reaches the listener, so the caller gets no call
                // for that case.
                if (bean.data != null) {
                    callback.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SummaryMapBean> bean) {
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

    /**
     * 出勤率统计
     */
    public static void summaryAttendRate(Context context, long id, String date, SummaryAttendRateListCallback callback) {
        if (callback == null) return;
        // date is forwarded as given; it is not parsed or checked here, so its format is whatever
        // the request and the server accept.
        MYHttp.summaryAttendRate(context, id, date, new CallBack<BaseBean2<List<SummaryAttendRateBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<SummaryAttendRateBean>> bean) {
                super.onResultOk(bean);
                // Unlike the other three methods, success is reported even when data is null, so
                // the list may be null while success is true.
                callback.onResult(true, "获取数据成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<List<SummaryAttendRateBean>> bean) {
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

    /**
     * 出勤统计
     */
    public static void summarySubPrjAttend(Context context, long id, String date, SummaryAttendCallback callback) {
        if (callback == null) return;
        MYHttp.summarySubPrjAttend(context, id, date, new CallBack<BaseBean2<SummaryAttendBean>>() {
            @Override
            public void onResultOk(BaseBean2<SummaryAttendBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    // As in summaryMap, a success with null data is dropped without calling the
                    // listener.
                    callback.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SummaryAttendBean> bean) {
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

    /**
     * 薪酬统计
     */
    public static void summarySubPrjSalary(Context context, long id, String date, SummarySalaryCallback callback) {
        if (callback == null) return;
        // Same flow as summarySubPrjAttend; only the request and the payload type differ.
        MYHttp.summarySubPrjSalary(context, id, date, new CallBack<BaseBean2<SummarySalaryBean>>() {
            @Override
            public void onResultOk(BaseBean2<SummarySalaryBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SummarySalaryBean> bean) {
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

    /**
     * data is the summary on success and null on every failure.
     */
    public interface SummaryMapCallback {
        void onResult(boolean success, String message, SummaryMapBean data);
    }

    /**
     * On success the list may still be null, because summaryAttendRate forwards data unchecked.
     */
    public interface SummaryAttendRateListCallback {
        void onResult(boolean success, String message, List<SummaryAttendRateBean> data);
    }

    public interface SummaryAttendCallback {
        void onResult(boolean success, String message, SummaryAttendBean data);
    }

    /**
     * data is non-null whenever success is true, since summarySubPrjSalary skips null data.
     */
    public interface SummarySalaryCallback {
        void onResult(boolean success, String message, SummarySalaryBean data);
    }

}
