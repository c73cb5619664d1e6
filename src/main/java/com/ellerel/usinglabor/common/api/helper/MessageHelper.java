/*
 * Wraps the message-center requests in MYHttp, maps their ok, error and null outcomes onto caller
 * callbacks, and posts read notifications on the event bus. Requests that return a Boolean or
 * Object report through ResultCallback with a numeric code: 1 on success, the server code or -1 on
 * error, and -2 on a null response. Confirm and type-list requests build their parameters with
 * HttpMap.getMap. The read overloads never call the server themselves; they only post an event,
 * and only for messages not yet read.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageListBean;
import com.ellerel.usinglabor.common.bean.newbean.ReadMessageBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.HashMap;
import java.util.List;

/**
 * Has only static methods and keeps no state; every result reaches the caller through the
 * callback.
 */
public class MessageHelper {

    /**
     * 消息中心左侧列表
     */
    public interface MessageListCallBack {
        void onResult(boolean result, String cause, List<MessageBean> data);
    }

    /**
     * The callBack is called without a null check, so a caller must pass a non-null callback.
     */
    public static void messageList(Context context, final MessageListCallBack callBack) {
        // The CallBack is created with setShowWait(false), just like the type-list and messageRead
        // requests.
        MYHttp.messageList(context, new CallBack<BaseBean2<List<MessageBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<MessageBean>> params) {
                super.onResultOk(params);
                if (params.data != null)
                    callBack.onResult(true, "获取数据成功", params.data);
            }

            @Override
            public void onResultError(BaseBean2<List<MessageBean>> clientData) {
                super.onResultError(clientData);
                callBack.onResult(false, clientData.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后重试", null);
            }
        }.setShowWait(false));
    }


    /**
     * 左侧列表指定消息类型列表
     */
    public interface MessageTypeCallBack {
        void onResult(boolean result, String cause, MessageListBean data);
    }

    public static void messageTypeList(Context context, long projectId, int type, int pageNum, int pageSize, final MessageTypeCallBack callBack) {
        MYHttp.messageTypeList(context, HttpMap.getMap(map -> {
            // A projectId of 0 is left out of the request. For example, projectId 0, type 2,
            // pageNum 1 and pageSize 20 produce a map holding only type, pageNum and pageSize.
            if (projectId != 0) map.put("projectId", projectId);
            map.put("type", type);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
        }), new CallBack<BaseBean2<MessageListBean>>() {
            @Override
            public void onResultOk(BaseBean2<MessageListBean> params) {
                super.onResultOk(params);
                // An ok response with null data sends no callback at all.
                if (params.data != null)
                    callBack.onResult(true, "处理成功", params.data);
            }

            @Override
            public void onResultError(BaseBean2<MessageListBean> clientData) {
                super.onResultError(clientData);
                callBack.onResult(false, clientData.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后重试", null);
            }
        }.setShowWait(false));
    }

    /**
     * 消息详情列表回调
     */
    public interface MessageDesCallback {
        void onResult(boolean result, String cause, MessageDesBean data);
    }

    /**
     * 获取消息详情列表
     *
     * @param context   上下文
     * @param messageId messageId
     * @param callback  callback
     */
    public static void messageDetail(Context context, long messageId, MessageDesCallback callback) {
        // Only this request in the class is skipped when the callback is null; the others send
        // anyway.
        if (callback != null) {
            MYHttp.messageDetail(context, messageId, new CallBack<BaseBean2<MessageDesBean>>() {
                @Override
                public void onResultOk(BaseBean2<MessageDesBean> params) {
                    super.onResultOk(params);
                    if (params.data != null)
                        callback.onResult(true, "获取消息成功", params.data);
                }

                @Override
                public void onResultError(BaseBean2<MessageDesBean> clientData) {
                    super.onResultError(clientData);
                    callback.onResult(false, clientData.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            });
        }
    }


    /**
     * The success text is built from the action: 1 uses the agree prefix, and any other value,
     * such as 2 or 0, uses the refuse prefix.
     */
    public static void messageConfirm(Context context, long messageId, int action, final ResultCallback callBack) {
        String hintStr = action == 1 ? "同意" : "拒绝";
        MYHttp.messageConfirm(context, HttpMap.getMap(map -> {
            map.put("id", messageId);
            map.put("action", action);
        }), new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> params) {
                super.onResultOk(params);
                if (params.data != null) {
                    // Success always carries code 1 and the locally built text, never the server's
                    // msg.
                    callBack.onResult(true, 1, hintStr + "成功");
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> clientData) {
                super.onResultError(clientData);
                // Unlike messageRead, the error path forwards the server's own code, so callers
                // can branch on it.
                callBack.onResult(false, clientData.code, clientData.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                // A code of -2 marks a null response, which keeps it apart from server error
                // codes.
                callBack.onResult(false, -2, "请稍后重试");
            }
        });
    }

    /**
     * Sends the same request as messageConfirm, adding bizData as a nested value under the key
     * "bizData"; the map is stored as given, even if null.
     */
    public static void messageConfirm2(Context context, long messageId, int action, HashMap<String, Object> bizData, final ResultCallback callBack) {
        String hintStr = action == 1 ? "同意" : "拒绝";
        MYHttp.messageConfirm(context, HttpMap.getMap(map -> {
            map.put("id", messageId);
            map.put("action", action);
            map.put("bizData", bizData);
        }), new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> params) {
                super.onResultOk(params);
                if (params.data != null) {
                    callBack.onResult(true, 1, hintStr + "成功");
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> clientData) {
                super.onResultError(clientData);
                callBack.onResult(false, clientData.code, clientData.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, -2, "请稍后重试");
            }
        });
    }

    /**
     * 消息删除
     */
    public static void messageDelete(Context context, long messageId, BooleanCallback callBack) {
        MYHttp.messageDelete(context, messageId, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> params) {
                super.onResultOk(params);
                // This handler has no null-data check, so deletion reports true even when data is
                // null, and callBack must be non-null.
                callBack.onResult(true, "消息删除成功", params.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> clientData) {
                super.onResultError(clientData);
                callBack.onResult(false, clientData.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });

    }

    /**
     * 消息设置已读
     */
    public static void messageRead(Context context, List<Long> list, final ResultCallback callBack) {
        // Here callBack is optional: every branch checks it for null, so the read request is still
        // sent without one.
        MYHttp.messageRead(context, list, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> params) {
                super.onResultOk(params);
                // Success needs non-null data, so an ok response with null data produces no
                // callback.
                if (params.data != null && callBack != null)
                    callBack.onResult(true, 1, "消息已读成功");
            }

            @Override
            public void onResultError(BaseBean2<Object> clientData) {
                super.onResultError(clientData);
                // Errors always report -1 instead of the server code, so callers cannot tell
                // server error codes apart here.
                if (callBack != null)
                    callBack.onResult(false, -1, clientData.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                if (callBack != null)
                    callBack.onResult(false, -2, "请稍后重试");
            }
        }.setShowWait(false));
    }

    /**
     * 所有消息设置为已读
     *
     * @param context  context
     * @param type     类型 1.处理中,2.已处理,3.我发出的
     * @param callBack callBack
     */
    public static void allRead(Context context, int type, final ResultCallback callBack) {
        // This uses the same null-safe callback handling as messageRead, but without
        // setShowWait(false).
        MYHttp.allRead(context, type, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> params) {
                super.onResultOk(params);
                if (params.data != null && callBack != null)
                    callBack.onResult(true, 1, "一键已读成功");
            }

            @Override
            public void onResultError(BaseBean2<Object> clientData) {
                super.onResultError(clientData);
                if (callBack != null)
                    callBack.onResult(false, -1, clientData.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                if (callBack != null)
                    callBack.onResult(false, -2, "请稍后重试");
            }
        });
    }

    /**
     * 消息已读放至eventbus
     */
    public static void read(MessageDesBean b, boolean view) {
        // Messages already marked as read post no event, which avoids duplicate read
        // notifications.
        if (b.isRead()) {
            return;
        }
        // Delegates to the id overload, which applies the zero-id check.
        read(b.messageId, view);
    }

    public static void read(long messageId, boolean view) {
        // A messageId of 0 counts as absent, and nothing is posted.
        if (messageId != 0) {
            // Posts event code 5002 carrying the id and the view flag. Subscribers to that code do
            // the actual read handling.
            EventBusUtils.post(new EventMessage<>(5002, new ReadMessageBean(messageId, view)));
        }
    }

}
