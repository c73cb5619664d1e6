/*
 * Wraps MYHttp requests for work orders and their processes: listing, dispatching, copying,
 * filtering, status changes and conflict checks. Each reply becomes one call on a small result
 * interface. Every public method returns at once if its callback is null; otherwise it gives
 * MYHttp an anonymous CallBack whose onResultOk, onResultError and onNull call their super
 * versions first. onResultOk maps to ok=true with a fixed hint and the data, onResultError to
 * ok=false with the server msg, and onNull to ok=false with a retry hint. Some success handlers
 * also prepare the beans, post EventBus messages or open the share screen through orderShare.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.LongCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.Callback.ShareCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.CheckOrderPickBean;
import com.ellerel.usinglabor.common.bean.newbean.ClassThiningBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderDateBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderLogBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderMonthBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.order.activity.ShareActivity;

import java.util.List;

/**
 * Holds only static methods and nested callback interfaces, with no fields, so requests share no
 * state and need no instance. Every method returns void, so results are passed only through the
 * callbacks.
 */
public class TaskHelper {

    //工序对应的任务
    public static void processListOrder(final Context context, long projectId, long processId, int type, final OrderSingleCallback callback) {
        // Without a callback there is nowhere to deliver the result, so the request is not sent at
        // all; the same guard opens every public method in this class. The reply is a single
        // OrderBean, delivered through OrderSingleCallback, which is declared further down next to
        // the order detail request.
        if (callback == null) return;
        MYHttp.processListOrder(context, projectId, processId, type, new CallBack<BaseBean2<OrderBean>>() {
            @Override
            public void onResultOk(final BaseBean2<OrderBean> response) {
                super.onResultOk(response);
                // response.data is passed on exactly as received; this handler has no null check,
                // so a success can still carry a null order.
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<OrderBean> response) {
                super.onResultError(response);
                // Errors use the server's own msg as the hint and always pass null data, so
                // callers must test ok before touching the payload.
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // onNull has no server message, so a fixed retry hint is used instead; the process
                // and dispatch methods use this wording, and the methods from orderDel onward use
                // a slightly different one.
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    //工序列表
    public interface OrderProcessListCallback {
        /**
         * processes holds the server list on success and is null on both failure paths.
         */
        void onResult(boolean ok, String hintStr, List<OrderProcessBean> processes);
    }

    /**
     * Fetches every process of one project; the list is forwarded without a null check and without
     * any bean preparation.
     */
    public static void processList(final Context context, long projectId, final OrderProcessListCallback callback) {
        if (callback == null) return;
        MYHttp.processList(context, projectId, new CallBack<BaseBean2<List<OrderProcessBean>>>() {
            @Override
            public void onResultOk(final BaseBean2<List<OrderProcessBean>> response) {
                super.onResultOk(response);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<OrderProcessBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }


    //工序添加
    public static void orderProcessAdd(final Context context, long projectId, String name, final LongCallback callback) {
        // On success the Long in response.data, the value the server returns for the added
        // process, goes to the LongCallback with the add-success hint. No EventBus message is
        // posted, so other screens are not told about the new process.
        if (callback == null) return;
        MYHttp.orderProcessAdd(context, projectId, name, new CallBack<BaseBean2<Long>>() {
            @Override
            public void onResultOk(final BaseBean2<Long> response) {
                super.onResultOk(response);
                callback.onResult(true, "添加工序成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<Long> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }


    //工序变更
    public static void orderProcessUpdate(final Context context, long projectId, long processId, String name, final BooleanCallback callback) {
        // The String payload of the reply is ignored: success always reports null data, so the
        // caller learns only ok and the hint, and any refreshed name has to be fetched again.
        if (callback == null) return;
        MYHttp.orderProcessUpdate(context, projectId, processId, name, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(final BaseBean2<String> response) {
                super.onResultOk(response);
                callback.onResult(true, "修改工序成功", null);
            }

            @Override
            public void onResultError(BaseBean2<String> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    //工序删除
    public static void orderProcessDelete(final Context context, long projectId, long processId, final BooleanCallback callback) {
        // Like the update, success reports null data and posts no event; errors and onNull follow
        // the same mapping as the other process methods.
        if (callback == null) return;
        MYHttp.orderProcessDelete(context, projectId, processId, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(final BaseBean2<String> response) {
                super.onResultOk(response);
                callback.onResult(true, "刪除工序成功", null);
            }

            @Override
            public void onResultError(BaseBean2<String> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }


    //工序排序
    public static void orderProcessSort(final Context context, long projectId, List<Long> ids, final BooleanCallback callback) {
        // ids goes to MYHttp exactly as passed, with no check here for an empty list or repeated
        // ids; success reports null data with the sort hint.
        if (callback == null) return;
        MYHttp.orderProcessSort(context, projectId, ids, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(final BaseBean2<String> response) {
                super.onResultOk(response);
                callback.onResult(true, "排序成功", null);
            }

            @Override
            public void onResultError(BaseBean2<String> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    //派工
    public static void orderPut(Context context, boolean isAdd, long projectId, String workday, List<OrderBean> orders,
                                long notifyClass, boolean isNotifyWorker, final ShareCallback callback) {
        if (callback == null) return;
        // The hint is chosen from isAdd before the request is sent: true gives the
        // dispatch-success text, false the edit-success text. It is declared final so the
        // anonymous CallBack can capture it.
        final String hintStr = isAdd ? "派工成功" : "修改派工成功";
        // projectId and workday are sent with the request and reused by orderShare after success.
        // context is not declared final but is never reassigned, so it is effectively final and
        // the inner class may capture it.
        MYHttp.orderPut(context, projectId, workday, orders, notifyClass, isNotifyWorker, new CallBack<BaseBean2<ShareBean>>() {
            @Override
            public void onResultOk(final BaseBean2<ShareBean> response) {
                super.onResultOk(response);
                // Both events are posted before the share screen opens and before the caller's
                // callback runs, so they still go out if the caller's handler throws.
                // DISPATCH_SUCCEED is posted only by this method, not by orderPutCopy.
                EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_UPDATE_EVENT));
                EventBusUtils.post(new EventMessage<>(EventMessage.DISPATCH_SUCCEED));
                // A reply without a ShareBean skips the share screen, but the caller still
                // receives ok=true, with null data.
                if (response.data != null) {
                    orderShare(context, projectId, workday, response.data);
                }
                // The caller's callback runs after ShareActivity.start has been called, so its own
                // UI work follows the share screen being launched.
                callback.onResult(true, hintStr, response.data);
            }

            @Override
            public void onResultError(BaseBean2<ShareBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Copies existing orders, given by id, onto workday. projectId is not sent to MYHttp; it is
     * kept only so orderShare can look up the project name for the share text. Success posts only
     * ORDER_UPDATE_EVENT and always uses the dispatch-success hint, since there is no add/edit
     * choice here.
     */
    public static void orderPutCopy(Context context, long projectId, String workday, List<Long> orderIds,
                                    final ShareCallback callback) {
        if (callback == null) return;
        MYHttp.orderPutCopy(context, workday, orderIds, new CallBack<BaseBean2<ShareBean>>() {
            @Override
            public void onResultOk(final BaseBean2<ShareBean> response) {
                super.onResultOk(response);
                EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_UPDATE_EVENT));
                if (response.data != null) {
                    orderShare(context, projectId, workday, response.data);
                }
                // Same order as in orderPut: event first, then the optional share screen, then the
                // caller's callback.
                callback.onResult(true, "派工成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<ShareBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Looks up the project through ProjectHelper by id and opens ShareActivity with the order
     * share type, a fixed title, a message that embeds the project name and
     * StringUtils.formatDate(workday, 4), and the server's ShareBean. It is reached only from the
     * success handlers of orderPut and orderPutCopy, and only when the ShareBean is non-null.
     */
    private static void orderShare(Context context, long projectId, String workday, ShareBean shareBean) {
        String projectName = ProjectHelper.getProject(projectId).name;
        ShareActivity.start(context, ShareActivity.TYPE_ORDER, "派工信息", "我刚刚发布了[" + projectName + "]项目" + StringUtils.formatDate(workday, 4) +
                "的派工任务，快来看看吧！", shareBean);
    }


    //任务-修改时间中重新
    public static void orderDel(Context context, long orderId, final ResultCallback callback) {
        // Reports through ResultCallback, which adds an int code: 1 for success, -2 for an error
        // reply and -1 for onNull, so callers can tell the failure kinds apart without comparing
        // message text.
        if (callback == null) return;
        MYHttp.orderDel(context, orderId, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> response) {
                super.onResultOk(response);
                // Only a non-null Boolean counts as success here, true and false alike; a success
                // reply whose data is null produces neither an event nor a callback.
                if (response.data != null) {
                    // The event goes out before the callback, so subscribers hear of the change
                    // before the caller does. This method posts ORDER_UPDATE_EVENT, whereas
                    // orderDelete posts ORDER_DELETE_EVENT.
                    EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_UPDATE_EVENT));
                    callback.onResult(true, 1, "删除成功");
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> response) {
                super.onResultError(response);
                // The -2 code marks a reply the server rejected, with its msg; -1 below is
                // reserved for onNull.
                callback.onResult(false, -2, response.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -1, "请稍后重试");
            }
        });
    }

    //任务-修改几天前的任务
    public static void orderDelete(Context context, long orderId, final ResultCallback callback) {
        // Same parameters, result codes and null rule as orderDel, but it calls MYHttp.orderDelete
        // and its success posts ORDER_DELETE_EVENT, so subscribers can tell the two kinds of
        // removal apart.
        if (callback == null) return;
        MYHttp.orderDelete(context, orderId, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_DELETE_EVENT));
                    callback.onResult(true, 1, "删除成功");
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> response) {
                super.onResultError(response);
                callback.onResult(false, -2, response.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -1, "请稍后重试");
            }
        });
    }

    //修改暂停或者删除的任务状态
    public static void orderSwitch(Context context, long orderId, boolean force, final int type, final ResultCallback callback) {
        // OrderBean.TYPE_START starts the order, TYPE_STOP pauses it, and every other value is
        // reported as ending it. The value is also sent to the server unchanged.
        if (callback == null) return;

        // hintStr is assigned exactly once on every branch, which makes it effectively final so
        // the success handler can capture it. For example, type equal to OrderBean.TYPE_STOP
        // selects the pause text, while a value matching neither constant falls through to the end
        // text.
        String hintStr;
        if (type == OrderBean.TYPE_START) {
            hintStr = "开启成功";
        } else if (type == OrderBean.TYPE_STOP) {
            hintStr = "暂停成功";
        } else {
            hintStr = "结束成功";
        }
        MYHttp.orderSwitch(context, orderId, force, type, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> response) {
                super.onResultOk(response);
                // As in the delete methods, a null Boolean in a success reply leaves the callback
                // uncalled; a non-null one posts ORDER_UPDATE_EVENT and returns code 1 with the
                // hint chosen above.
                if (response.data != null) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_UPDATE_EVENT));
                    callback.onResult(true, 1, hintStr);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> response) {
                super.onResultError(response);
                callback.onResult(false, -2, response.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -1, "请稍后重试");
            }
        });
    }


    //月历接口
    public interface OrderDateCallback {
        /**
         * dateBean is non-null whenever ok is true, because the success handler below checks it;
         * on failure it is null.
         */
        void onResult(boolean ok, String hintStr, OrderDateBean dateBean);
    }

    /**
     * Takes only projectId, so which month the OrderDateBean covers is decided by MYHttp or the
     * server, not by the caller. A success with null data produces no callback.
     */
    public static void getWeatherMonth(Context context, long projectId, final OrderDateCallback callback) {
        if (callback == null) return;
        MYHttp.getWeatherMonth(context, projectId, new CallBack<BaseBean2<OrderDateBean>>() {
            @Override
            public void onResultOk(BaseBean2<OrderDateBean> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<OrderDateBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //工作交代
    public interface OrderMonthCallback {
        /**
         * data is non-null when ok is true, since orderMonth checks it before calling back.
         */
        void onResult(boolean ok, String hintStr, List<OrderMonthBean> data);
    }

    /**
     * month and type go to MYHttp unchanged. A success reply with a null list is dropped without
     * calling back, so the caller sees an empty result only when the server sends an actual empty
     * list.
     */
    public static void orderMonth(Context context, long projectId, String month, int type, final OrderMonthCallback callback) {
        if (callback == null) return;
        MYHttp.orderMonth(context, projectId, month, type, new CallBack<BaseBean2<List<OrderMonthBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderMonthBean>> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<OrderMonthBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //获取日期任务
    public interface OrderListCallback {
        void onResult(boolean ok, String hintStr, List<OrderBean> data);
    }

    /**
     * workday and type go to MYHttp unchanged; on success the returned orders are prepared before
     * the caller sees them.
     */
    public static void getDayOrder(Context context, long projectId, String workday, int type, final OrderListCallback callback) {
        if (callback == null) return;
        MYHttp.getDayOrder(context, projectId, workday, type, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    // copyData runs on every order before the callback, so the caller receives the
                    // same list object with each element already processed by it; a null list
                    // skips both the loop and the callback.
                    for (OrderBean orderBean : response.data) {
                        orderBean.copyData();
                    }
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //某天某一条工单信息
    public interface OrderSummaryCallback {
        /**
         * summary is non-null when ok is true, because orderSummary checks it before calling back.
         */
        void onResult(boolean ok, String hintStr, OrderSummaryBean summary);
    }

    public static void orderSummary(Context context, long projectId, String workday, final OrderSummaryCallback callback) {
        if (callback == null) return;
        MYHttp.orderSummary(context, projectId, workday, new CallBack<BaseBean2<OrderSummaryBean>>() {
            @Override
            public void onResultOk(BaseBean2<OrderSummaryBean> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<OrderSummaryBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //某一天任务过滤信息
    public interface OrderFilterInfoCallback {
        /**
         * OrderFilterInfoBean also declares the nested UserShortBean type that the three filtered
         * list requests below take as groupUsers.
         */
        void onResult(boolean ok, String hintStr, OrderFilterInfoBean summary);
    }

    /**
     * Fetches the filter options for one day of one project; a success with null data produces no
     * callback.
     */
    public static void orderFilterInfo(Context context, long projectId, String workday, final OrderFilterInfoCallback callback) {
        if (callback == null) return;
        MYHttp.orderFilterInfo(context, projectId, workday, new CallBack<BaseBean2<OrderFilterInfoBean>>() {
            @Override
            public void onResultOk(BaseBean2<OrderFilterInfoBean> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<OrderFilterInfoBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //按工序过滤任务
    public static void orderListProcess(Context context, long projectId, String workday, int type, List<Long> processIds,
                                        List<OrderFilterInfoBean.UserShortBean> groupUsers, Boolean assistant,
                                        final OrderListCallback callback) {
        // The three filtered list requests share one shape: workday, type, a list of ids for the
        // filter dimension, groupUsers and a boxed Boolean assistant, so null can be passed. All
        // are handed to MYHttp unchanged, and the success handler forwards response.data with no
        // null check and without the copyData step that getDayOrder applies.
        if (callback == null) return;
        MYHttp.orderListProcess(context, projectId, workday, type, processIds, groupUsers, assistant,
                new CallBack<BaseBean2<List<OrderBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<List<OrderBean>> response) {
                        super.onResultOk(response);
                        callback.onResult(true, "获取数据成功", response.data);
                    }

                    @Override
                    public void onResultError(BaseBean2<List<OrderBean>> response) {
                        super.onResultError(response);
                        callback.onResult(false, response.msg, null);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        callback.onResult(false, "请稍后重试", null);
                    }
                });
    }

    //按任务分类过滤任务
    public static void orderListTask(Context context, long projectId, String workday, int type, List<Long> taskIds,
                                     List<OrderFilterInfoBean.UserShortBean> groupUsers, Boolean assistant,
                                     final OrderListCallback callback) {
        // Differs from orderListProcess only in filtering by task ids and calling
        // MYHttp.orderListTask.
        if (callback == null) return;
        MYHttp.orderListTask(context, projectId, workday, type, taskIds, groupUsers, assistant,
                new CallBack<BaseBean2<List<OrderBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<List<OrderBean>> response) {
                        super.onResultOk(response);
                        callback.onResult(true, "获取数据成功", response.data);
                    }

                    @Override
                    public void onResultError(BaseBean2<List<OrderBean>> response) {
                        super.onResultError(response);
                        callback.onResult(false, response.msg, null);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        callback.onResult(false, "请稍后重试", null);
                    }
                });
    }


    //按人员过滤任务
    public static void orderListUser(Context context, long projectId, String workday, int type, List<Long> userIds,
                                     List<OrderFilterInfoBean.UserShortBean> groupUsers, Boolean assistant,
                                     final OrderListCallback callback) {
        // Filters by user ids; otherwise the same as the process and task filters, including
        // forwarding the list on success without a null check.
        if (callback == null) return;
        MYHttp.orderListUser(context, projectId, workday, type, userIds, groupUsers, assistant,
                new CallBack<BaseBean2<List<OrderBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<List<OrderBean>> response) {
                        super.onResultOk(response);
                        callback.onResult(true, "获取数据成功", response.data);
                    }

                    @Override
                    public void onResultError(BaseBean2<List<OrderBean>> response) {
                        super.onResultError(response);
                        callback.onResult(false, response.msg, null);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        callback.onResult(false, "请稍后重试", null);
                    }
                });
    }

    //连工
    public static void orderListContinue(Context context, long taskId, String workday, final OrderListCallback callback) {
        // Requests orders for one task and workday, with no projectId parameter.
        if (callback == null) return;
        MYHttp.orderListContinue(context, taskId, workday, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                // OrderBean.init runs on the list before the callback with null as the second
                // argument and the flags false, true; workerOrderList uses the same arguments,
                // while orderThiningList and operateOrderList pass false, false.
                OrderBean.init(response.data, null, false, true);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //任务列表
    public static void orderTaskList(Context context, long taskId, final OrderListCallback callback) {
        // Keyed by taskId alone; the list is forwarded as received, with neither init nor copyData
        // applied.
        if (callback == null) return;
        MYHttp.orderTaskList(context, taskId, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //暂停任务
    public static void orderThiningList(Context context, long projectId, String workday, final OrderListCallback callback) {
        if (callback == null) return;
        MYHttp.orderThiningList(context, projectId, workday, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                // This is the only list request here that combines a null check with init: a
                // success with null data is dropped, otherwise init runs with false, false before
                // the callback.
                if (response.data != null) {
                    OrderBean.init(response.data, null, false, false);
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //某个工序的某一天的任务列表
    public static void operateOrderList(Context context, long projectId, String workday, long processId, long taskId,
                                        final OrderListCallback callback) {
        // Narrows to one process and one task on a given day; init with false, false runs on the
        // reply, without a null check, before it is forwarded.
        if (callback == null) return;
        MYHttp.operateOrderList(context, projectId, workday, processId, taskId, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                OrderBean.init(response.data, null, false, false);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //插工操作
    public static void operateOrder(final Context context, long taskId, long orderId, long aboveOrderId, final ShareCallback callback) {
        if (callback == null) return;
        MYHttp.operateOrder(context, taskId, orderId, aboveOrderId, new CallBack<BaseBean2<ShareBean>>() {
            @Override
            public void onResultOk(BaseBean2<ShareBean> response) {
                super.onResultOk(response);
                // The hint depends on orderId: a non-zero id selects the change text and zero
                // selects the insert text, so orderId 0 reports an insert and orderId 42 a change.
                // No event is posted and no share screen opens, even though a ShareBean may come
                // back in response.data.
                String hintStr = orderId != 0 ? "变更成功" : "插入成功";
                callback.onResult(true, hintStr, response.data);
            }

            @Override
            public void onResultError(BaseBean2<ShareBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //删除操作,人员离场处理
    public static void orderRemoveWorker(Context context, long orderId, final StringCallback callback) {
        // Only orderId is sent; the String returned by the server is handed to the StringCallback
        // unchanged, and no EventBus message is posted.
        if (callback == null) return;
        MYHttp.orderRemoveWorker(context, orderId, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> response) {
                super.onResultOk(response);
                callback.onResult(true, "移除成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<String> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //分组计工的冲突校验
    public interface CheckWorkerOrderCallback {
        /**
         * Used by both conflict checks below; pick is the server's CheckOrderPickBean on success
         * and null on failure.
         */
        void onResult(boolean ok, String hintStr, CheckOrderPickBean pick);
    }

    /**
     * Sends workDate, taskId and workerId without a projectId. A success with null data reaches no
     * callback, whereas checkWorkerOrder forwards null data.
     */
    public static void checkClassOrder(Context context, String workDate, long taskId, long workerId,
                                       final CheckWorkerOrderCallback callback) {
        if (callback == null) return;
        MYHttp.checkClassOrder(context, workDate, taskId, workerId, new CallBack<BaseBean2<CheckOrderPickBean>>() {
            @Override
            public void onResultOk(BaseBean2<CheckOrderPickBean> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CheckOrderPickBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //人员任务的冲突校验
    public static void checkWorkerOrder(Context context, final long projectId, String workDate, long toTaskId, long workerId,
                                        final CheckWorkerOrderCallback callback) {
        // Unlike checkClassOrder, this sends projectId and a target task id, and forwards
        // response.data even when it is null, so ok=true with a null pick can occur here.
        if (callback == null) return;
        MYHttp.checkWorkerOrder(context, projectId, workDate, toTaskId, workerId, new CallBack<BaseBean2<CheckOrderPickBean>>() {
            @Override
            public void onResultOk(BaseBean2<CheckOrderPickBean> response) {
                super.onResultOk(response);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<CheckOrderPickBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //人员当前过期的任务
    public static void workerOrderList(Context context, long projectId, String workDate, long workerId, boolean checkState,
                                       final OrderListCallback callback) {
        // checkState is passed to MYHttp unchanged; the returned orders go through init with
        // false, true, the same preparation orderListContinue applies, before being forwarded.
        if (callback == null) return;
        MYHttp.workerOrderList(context, projectId, workDate, workerId, checkState, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                OrderBean.init(response.data, null, false, true);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //轮体复制
    public static void orderCopyDay(Context context, long projectId, String workDate, boolean isCopy, int weekday,
                                    final OrderListCallback callback) {
        // isCopy and weekday go to MYHttp as given. The returned orders are forwarded without
        // copyData, unlike orderCopyList, and a success with null data is dropped without a
        // callback.
        if (callback == null) return;
        MYHttp.orderCopyDay(context, projectId, workDate, isCopy, weekday, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    public static void orderCopyList(Context context, long projectId, int weekDay, final OrderListCallback callback) {
        if (callback == null) return;
        MYHttp.orderCopyList(context, projectId, weekDay, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    // As in getDayOrder, copyData runs on each order before the list is handed
                    // over; here the list is chosen by project and weekDay instead of by workday.
                    for (OrderBean orderBean : response.data) {
                        orderBean.copyData();
                    }
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //工作详情
    public interface OrderSingleCallback {
        /**
         * order is null on failure; on success it may still be null from processListOrder, but not
         * from getOrderDetail, which checks it.
         */
        void onResult(boolean ok, String hintStr, OrderBean order);
    }

    public static void getOrderDetail(Context context, long orderId, boolean isMyWork, final OrderSingleCallback callback) {
        if (callback == null) return;
        MYHttp.getOrderDetail(context, orderId, isMyWork, new CallBack<BaseBean2<OrderBean>>() {
            @Override
            public void onResultOk(BaseBean2<OrderBean> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    // filterClass is called on the object initTime returns, and the caller
                    // receives whatever filterClass returns, not necessarily the raw response.data
                    // reference.
                    callback.onResult(true, "获取数据成功", response.data.initTime().filterClass());
                }
            }

            @Override
            public void onResultError(BaseBean2<OrderBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });

    }

    //工序报量
    public static void orderUpdateValue(Context context, long orderId, boolean addValue, double value, final StringCallback callback) {
        // addValue and value go to the server unchanged, with no range or sign check here, so a
        // zero or negative value is sent as given. The success hint reaches the caller only when
        // the reply carries non-null String data.
        if (callback == null) return;
        MYHttp.orderUpdateValue(context, orderId, addValue, value, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "报量成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //工序时间调整
    public static void orderUpdateThreshold(Context context, long orderId, int addMinute, final StringCallback callback) {
        // addMinute is sent unchanged with no bounds check; as with orderUpdateValue, a success
        // with null data produces no callback.
        if (callback == null) return;
        MYHttp.orderUpdateThreshold(context, orderId, addMinute, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "调整成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //任务动态
    public interface OrderLogListCallback {
        void onResult(boolean ok, String hintStr, List<OrderLogBean> list);
    }

    /**
     * Loads the log entries of one order; the list reaches the caller only when it is non-null.
     */
    public static void orderLog(Context context, long orderId, final OrderLogListCallback callback) {
        if (callback == null) return;
        MYHttp.orderLog(context, orderId, new CallBack<BaseBean2<List<OrderLogBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderLogBean>> response) {
                super.onResultOk(response);
                if (response.data != null) {
                    callback.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<OrderLogBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    //分组插人
    public interface ClassThiningListCallback {
        void onResult(boolean ok, String hintStr, List<ClassThiningBean> list);
    }

    /**
     * Forwards the ClassThiningBean list for one project day without a null check, so a success
     * may hand over null.
     */
    public static void orderClassThining(Context context, long projectId, String workday, final ClassThiningListCallback callback) {
        if (callback == null) return;
        MYHttp.orderClassThining(context, projectId, workday, new CallBack<BaseBean2<List<ClassThiningBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<ClassThiningBean>> response) {
                super.onResultOk(response);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<ClassThiningBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    public static void getTask(Context context, final long projectId, String workDay, boolean isMonth, final OrderListCallback callback) {
        if (callback == null) return;
        // setShowWait(false) is applied to the CallBack before it goes to MYHttp, the opposite of
        // processOrderList's setShowWait(true); every other request leaves the setting at
        // CallBack's default.
        MYHttp.getTask(context, projectId, workDay, isMonth, new CallBack<BaseBean2<List<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<OrderBean>> response) {
                super.onResultOk(response);
                // The null check guards only the parse loop; the callback below still runs with
                // ok=true when the list is null.
                if (response.data != null) {
                    for (OrderBean orderBean : response.data) {
                        // parse uses projectId from the outer call, which is why that parameter is
                        // declared final.
                        orderBean.parse(projectId);
                    }
                }
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<OrderBean>> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        }.setShowWait(false));
    }

    public interface ProjectProcessCallback {
        void onResult(boolean ok, String hintStr, ProjectProcessBean processBean);
    }

    /**
     * Returns the project's ProjectProcessBean as received, null included, with no preparation
     * step.
     */
    public static void prjProcess(Context context, long projectId, final ProjectProcessCallback callback) {
        if (callback == null) return;
        MYHttp.prjProcess(context, projectId, new CallBack<BaseBean2<ProjectProcessBean>>() {
            @Override
            public void onResultOk(BaseBean2<ProjectProcessBean> response) {
                super.onResultOk(response);
                callback.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<ProjectProcessBean> response) {
                super.onResultError(response);
                callback.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    //指定工序下全项目的任务
    public static void processOrderList(Context context, long projectId, long processId, int begin, int amount,
                                        final OrderListCallback callback) {
        if (callback == null) return;
        // begin and amount are passed to MYHttp as given; the reply is a TotalBean rather than a
        // plain list.
        MYHttp.processOrderList(context, projectId, processId, begin, amount,
                new CallBack<BaseBean2<TotalBean<OrderBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<TotalBean<OrderBean>> response) {
                        super.onResultOk(response);
                        if (response.data != null) {
                            // Only the rows list of the TotalBean is passed on, so its other
                            // fields never reach the caller; a success with null data produces no
                            // callback.
                            callback.onResult(true, "获取数据成功", response.data.rows);
                        }
                    }

                    @Override
                    public void onResultError(BaseBean2<TotalBean<OrderBean>> response) {
                        super.onResultError(response);
                        callback.onResult(false, response.msg, null);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        callback.onResult(false, "请稍后重试", null);
                    }
                }.setShowWait(true));
    }

    public interface UserListCallback {
        void onResult(boolean ok, String hintStr, List<UserBean> users);
    }
}
