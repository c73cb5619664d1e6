/*
 * Wraps recruitment requests to MYHttp and turns each CallBack outcome into one onResult call. It
 * also keeps an in-memory cache of recruit details keyed by workId, shared by all callers in the
 * process. Only recruitDetail reads that cache, and only recruitDetailImp writes to it, after a
 * detail fetch. Add, update and cancel calls leave cached entries as they are. Public methods send
 * no request when the callback is null, and recruitDetailImp relies on its caller for that check.
 * Failures report the server msg, and a missing response reports a fixed retry text.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.ShareMiniProgramBeanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitManageBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitStatusBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareMiniProgramBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecruitHelper {
    /**
     * Receives one RecruitBean, which is null on failure.
     */
    public interface RecruitCallback {
        void onResult(boolean success, String desc, RecruitBean bean);
    }

    /**
     * Receives a paged TotalBean of recruits for list and recommendation queries.
     */
    public interface RecruitTotalCallback {
        void onResult(boolean success, String desc, TotalBean<RecruitBean> beans);
    }

    /**
     * Receives the RecruitManageBean returned for a recruit's users.
     */
    public interface RecruitManageCallback {
        void onResult(boolean success, String desc, RecruitManageBean beans);
    }

    /**
     * Receives the per-status summary list.
     */
    public interface RecruitStatusListCallback {
        void onResult(boolean success, String desc, List<RecruitStatusBean> beans);

    }

    /**
     * Posts the params map as a new recruit. The returned bean goes only to the callback and is
     * not put in the cache.
     */
    public static void recruitAdd(Context context, HashMap<String, Object> params, final RecruitCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.recruitAdd(context, params, new CallBack<BaseBean2<RecruitBean>>() {
            @Override
            public void onResultOk(BaseBean2<RecruitBean> result) {
                super.onResultOk(result);

                // OK with null data produces no callback.
                if (result.data != null) {
                    callback.onResult(true, "发布成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<RecruitBean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Success is reported whenever the server answers OK, so the Boolean passed on may be null or
     * false. The cache is not updated here.
     */
    public static void recruitUpdate(Context context, HashMap<String, Object> params, final BooleanCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.recruitUpdate(context, params, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> result) {
                super.onResultOk(result);
                callback.onResult(true, "更新成功", result.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Same reporting as recruitUpdate: success only means the request returned OK. A cached entry
     * for workId stays in place.
     */
    public static void recruitCancel(Context context, long workId, final BooleanCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.recruitCancel(context, workId, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> result) {
                super.onResultOk(result);
                callback.onResult(true, "取消成功", result.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Fetches share data for workId. OK with null data produces no callback.
     */
    public static void shareMiniProgram(Context context, long workId, final ShareMiniProgramBeanCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.shareMiniProgram(context, workId, new CallBack<BaseBean2<ShareMiniProgramBean>>() {
            @Override
            public void onResultOk(BaseBean2<ShareMiniProgramBean> result) {
                super.onResultOk(result);

                if (result.data != null) {
                    callback.onResult(true, "获取数据成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<ShareMiniProgramBean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    //=========招工信息缓存===start
    private static List<RecruitBean> recruitCache = new ArrayList<>();

    /**
     * Scans recruitCache linearly and returns the first bean whose workId matches, or null on a
     * miss.
     */
    private static RecruitBean getRecruit(long workId) {
        for (RecruitBean bean : recruitCache) {
            if (workId == bean.workId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Keeps at most one entry per workId: a null bean is ignored, and an existing match is removed
     * before the new bean is appended.
     */
    private static void addRecruit(RecruitBean bean) {
        if (bean == null) {
            return;
        }
        // Because the rule holds, at most one match exists, so one removal followed by break is
        // enough, and no indexes shift later in the loop. For example, [A(1), B(2)] plus a new
        // B(2) gives [A(1), new B(2)].
        for (int i = 0; i < recruitCache.size(); i++) {
            if (recruitCache.get(i).workId == bean.workId) {
                recruitCache.remove(i);
                break;
            }
        }

        // The newest fetch always sits at the end. The list has no size limit and no shown code
        // clears it.
        recruitCache.add(bean);
    }
    //=========招工信息缓存===end

    public static void recruitDetail(Context context, long workId, boolean showWait, boolean useCache, final RecruitCallback callback) {
        // Checked here because recruitDetailImp itself does not guard against a null callback.
        if (callback == null) {
            return;
        }
        //不使用缓存
        if (!useCache) {
            // Bypassing the cache still refreshes it, since recruitDetailImp stores whatever it
            // fetches.
            recruitDetailImp(context, workId, showWait, callback);
            return;
        }
        //存在缓存
        RecruitBean bean = getRecruit(workId);
        // On a cache hit the callback runs synchronously, before recruitDetail returns, with no
        // network call, and showWait has no effect.
        if (bean != null) {
            callback.onResult(true, "获取数据成功", bean);
            return;
        }
        //不存在缓存
        recruitDetailImp(context, workId, showWait, callback);
    }

    private static void recruitDetailImp(Context context, final long workId, boolean showWait, final RecruitCallback callback) {
        // showWait reaches the CallBack only through the chained setShowWait call on it, and the
        // object that call returns is what MYHttp receives.
        MYHttp.recruitDetail(context, workId, new CallBack<BaseBean2<RecruitBean>>() {
            @Override
            public void onResultOk(BaseBean2<RecruitBean> result) {
                super.onResultOk(result);
                // Only the wrapper is null-checked. If data is null, addRecruit ignores it, but
                // the callback still reports success with null.
                if (result != null) {
                    addRecruit(result.data);
                    callback.onResult(true, "获取数据成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<RecruitBean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        }.setShowWait(showWait));
    }

    /**
     * workId and payStatus are passed through, and data is forwarded without a null check.
     */
    public static void recruitDetailUser(Context context, long workId, int payStatus, final RecruitManageCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.recruitDetailUser(context, workId, payStatus, new CallBack<BaseBean2<RecruitManageBean>>() {
            @Override
            public void onResultOk(BaseBean2<RecruitManageBean> result) {
                super.onResultOk(result);
                callback.onResult(true, "获取数据成功", result.data);
            }

            @Override
            public void onResultError(BaseBean2<RecruitManageBean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * currentPage, size and status go to the server unchanged. Success may carry null data.
     */
    public static void recruitList(Context context, int currentPage, int size, int status, final RecruitTotalCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.recruitList(context, currentPage, size, status, new CallBack<BaseBean2<TotalBean<RecruitBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<RecruitBean>> result) {
                super.onResultOk(result);
                callback.onResult(true, "获取数据成功", result.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<RecruitBean>> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Fetches the status summary list. No parameters are sent besides the context.
     */
    public static void recruitListsummary(Context context, final RecruitStatusListCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.recruitListsummary(context, new CallBack<BaseBean2<List<RecruitStatusBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<RecruitStatusBean>> result) {
                super.onResultOk(result);
                callback.onResult(true, "获取数据成功", result.data);
            }

            @Override
            public void onResultError(BaseBean2<List<RecruitStatusBean>> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Paged like recruitList but without a status filter. Data is forwarded unchecked.
     */
    public static void recruitListRecommend(Context context, int currentPage, int size, final RecruitTotalCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.recruitListRecommend(context, currentPage, size, new CallBack<BaseBean2<TotalBean<RecruitBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<RecruitBean>> result) {
                super.onResultOk(result);
                callback.onResult(true, "获取数据成功", result.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<RecruitBean>> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }
}
