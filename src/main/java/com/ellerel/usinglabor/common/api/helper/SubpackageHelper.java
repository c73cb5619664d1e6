/*
 * Wraps each subpackage-related MYHttp request in a static method that turns the three CallBack
 * outcomes (onResultOk, onResultError, onNull) into one onResult(success, message, data) call on a
 * listener supplied by the caller. Every method returns at once, without sending anything, when
 * that listener is null. Otherwise it forwards its arguments to the MYHttp method of the same
 * name. Each override calls its super method first and only then the listener, so the base
 * CallBack handling always runs before caller code. Every failure path passes null data, with
 * either the server's msg or a fixed retry-later text.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.ShareCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.PdfPreviewBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields; each call builds its own anonymous CallBack, so no state is shared between
 * requests at this level.
 */
public class SubpackageHelper {

    /**
     * 修改工人分包信息
     */
    public static void subpackageUpdate(Context context, boolean phoneOrWeixin, HashMap<String, Object> paramMap, ShareCallback callback) {
        // A null listener means the request is never sent at all, not merely that its result is
        // dropped.
        if (callback == null) return;
        MYHttp.subpackageUpdate(context, phoneOrWeixin, paramMap, new CallBack<BaseBean2<ShareBean>>() {
            @Override
            public void onResultOk(BaseBean2<ShareBean> bean) {
                super.onResultOk(bean);
                // A success without data is still a success; the data passed on is then null.
                callback.onResult(true, "", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<ShareBean> bean) {
                super.onResultError(bean);
                // The server's msg is passed through as is, and data is always null on failure, so
                // listeners must test success before touching data.
                callback.onResult(false, bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // onNull brings no server message to forward, so the listener gets a fixed
                // retry-later text instead; the same text is used by every method here.
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * 生成分包协议简略版
     */
    public static void subpackagePreview(Context context, HashMap<String, Object> paramMap, PreviewCallback callback) {
        if (callback == null) return;
        MYHttp.subpackagePreview(context, paramMap, new CallBack<BaseBean2<PdfPreviewBean>>() {
            @Override
            public void onResultOk(BaseBean2<PdfPreviewBean> bean) {
                super.onResultOk(bean);
                // Unlike subpackageUpdate, a success whose data is null never reaches the
                // listener, so a caller waiting on this request gets no call in that case.
                if (bean.data != null) {
                    callback.onResult(true, "", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<PdfPreviewBean> bean) {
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
     * 发起分包合作检测工人是否分包提示
     */
    public static void subpackageCheck(Context context, long id, BooleanCallback callback) {
        if (callback == null) return;
        MYHttp.subpackageCheck(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                // Error code 30010 is replaced by the literal string "hint" so the caller can
                // branch on that marker; any other code forwards bean.msg. Example: code 30010
                // with any msg gives onResult(false, "hint", null), while code 500 with msg M
                // gives onResult(false, M, null).
                callback.onResult(false, bean.code == 30010 ? "hint" : bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * 点击分包申请接口
     */
    public static void subpackageApply(Context context, long id, BooleanCallback callback) {
        if (callback == null) return;
        MYHttp.subpackageApply(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                // Here the listener is called even when data is null, so a successful apply may
                // deliver a null data value; the success text is fixed by this method, not taken
                // from the server.
                callback.onResult(true, "申请成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                // Same 30010-to-"hint" mapping as subpackageCheck, so one caller branch can handle
                // both requests.
                callback.onResult(false, bean.code == 30010 ? "hint" : bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * 分包租客同意
     */
    public static void confirmSubpackage(Context context, HashMap<String, Object> paramMap, BooleanCallback callback) {
        if (callback == null) return;
        MYHttp.confirmSubpackage(context, paramMap, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    // The success text is chosen here; the server's msg is only used on failure.
                    callback.onResult(true, "同意成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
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
     * 包主取消分包申请
     */
    public static void subpackageDelete(Context context, long id, BooleanCallback callback) {
        if (callback == null) return;
        MYHttp.subpackageDelete(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "取消成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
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
     * 完成分包合作
     */
    public static void subpackageFinish(Context context, long id, BooleanCallback callback) {
        if (callback == null) return;
        // Handled exactly like subpackageSubFinish below; only the MYHttp request differs.
        MYHttp.subpackageFinish(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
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
     * 完成单个分包
     */
    public static void subpackageSubFinish(Context context, long id, BooleanCallback callback) {
        if (callback == null) return;
        MYHttp.subpackageSubFinish(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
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
     * 查询用工订单myStatus为“我是施工方、我是租客”的所有分包订单列表信息
     */
    public static void subpackageList(Context context, long id, int status, int pageNum, int pageSize, SubpackageListCallback callback) {
        if (callback == null) return;
        // pageNum and pageSize are passed straight through; nothing here checks their range, so
        // values such as 0 or a negative size reach the request as given.
        MYHttp.subpackageList(context, id, status, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<SubpackageBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<SubpackageBean>> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    // Only the rows of the page wrapper reach the listener. A success with null
                    // data skips the listener, while non-null data with null rows is passed on as
                    // success with a null list.
                    callback.onResult(true, "获取数据成功", bean.data.rows);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<SubpackageBean>> bean) {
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
     * 查询用工订单myStatus为“我是租客或分包方”的所有分包类型统计信息
     */
    public static void subpackageTypeTotal(Context context, long id, SubpackageTotalCallback callback) {
        if (callback == null) return;
        // The server's list is forwarded as is, so an empty list arrives as success with no
        // entries.
        MYHttp.subpackageTypeTotal(context, id, new CallBack<BaseBean2<List<SubpackageTotalBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<SubpackageTotalBean>> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<SubpackageTotalBean>> bean) {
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
     * 查询分包合作信息详情（包含合同搜信息）
     */
    public static void subpackageDetail(Context context, long id, SubpackageCallback callback) {
        if (callback == null) return;
        MYHttp.subpackageDetail(context, id, new CallBack<BaseBean2<SubpackageBean>>() {
            @Override
            public void onResultOk(BaseBean2<SubpackageBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SubpackageBean> bean) {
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
     * 查询工人分包信息
     */
    public static void subpackageDetailWorker(Context context, long id, SubpackageCallback callback) {
        if (callback == null) return;
        // Shares SubpackageCallback and all handling with subpackageDetail; only the MYHttp
        // request differs.
        MYHttp.subpackageDetailWorker(context, id, new CallBack<BaseBean2<SubpackageBean>>() {
            @Override
            public void onResultOk(BaseBean2<SubpackageBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SubpackageBean> bean) {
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
     * 查询与我相关的分包单列表
     * 1、工人：展示全部自己的申请和接受方分包单列表
     * 2、租客：展示全部接受的和已出租的分包列表
     * 3、查询满足不同筛选条件的订单列表
     */
    public static void mySubpackageList(Context context, int status, int pageNum, int pageSize, int type, SubpackageListCallback callback) {
        if (callback == null) return;
        // Argument order differs from subpackageList: here there is no id, and type follows the
        // page fields, giving status, pageNum, pageSize, type.
        MYHttp.mySubpackageList(context, status, pageNum, pageSize, type, new CallBack<BaseBean2<TotalBean<SubpackageBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<SubpackageBean>> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "获取数据成功", bean.data.rows);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<SubpackageBean>> bean) {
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
     * 工人查询分包协议各个状态数量
     */
    public static void mySubpackageTotal(Context context, int status, SubpackageTotalCallback callback) {
        if (callback == null) return;
        // status is forwarded unchanged; the result uses the same SubpackageTotalCallback as
        // subpackageTypeTotal.
        MYHttp.mySubpackageTotal(context, status, new CallBack<BaseBean2<List<SubpackageTotalBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<SubpackageTotalBean>> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<SubpackageTotalBean>> bean) {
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
     * 取消申请
     */
    public static void mySubpackageCancel(Context context, long id, BooleanCallback callback) {
        if (callback == null) return;
        // Same handling as subpackageDelete apart from the request and the fixed success text.
        MYHttp.mySubpackageCancel(context, id, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "取消申请成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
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
     * 租客同意或拒绝
     */
    public static void agreeSubpackage(Context context, long id, boolean agree, BooleanCallback callback) {
        if (callback == null) return;
        MYHttp.agreeSubpackage(context, id, agree, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    // The success text follows agree: true yields 同意成功 and false yields 拒绝成功.
                    // Failures ignore agree and forward bean.msg.
                    callback.onResult(true, agree ? "同意成功" : "拒绝成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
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
     * Listener for single-record queries: data is the record on success and null on every failure.
     */
    public interface SubpackageCallback {
        void onResult(boolean success, String message, SubpackageBean data);
    }

    /**
     * Receives the rows list taken out of the page wrapper. Other fields of that wrapper are not
     * forwarded.
     */
    public interface SubpackageListCallback {
        void onResult(boolean success, String message, List<SubpackageBean> data);
    }

    /**
     * Shared by subpackageTypeTotal and mySubpackageTotal; data is non-null whenever success is
     * true.
     */
    public interface SubpackageTotalCallback {
        void onResult(boolean success, String message, List<SubpackageTotalBean> data);
    }

    /**
     * data is non-null whenever success is true, since subpackagePreview only calls the listener
     * on success when data is present.
     */
    public interface PreviewCallback {
        void onResult(boolean success, String message, PdfPreviewBean data);
    }
}
