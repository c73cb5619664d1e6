/*
 * Wraps chat-related MYHttp requests so that callers get one result callback per request instead
 * of subclassing CallBack themselves. Each public method builds an anonymous CallBack and hands it
 * to the matching MYHttp call. That CallBack maps the ok, error and null outcomes onto a small
 * per-type result interface declared at the bottom of the class. The methods share no state, need
 * no call order and differ only in the payload type and in how they treat a null callback or null
 * data.
 */
package com.ellerel.usinglabor.easeim.recruit;

import android.content.Context;

import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.gdt.bean.ConversationServerBean;
import com.hyphenate.easeui.gdt.bean.IMUserBean;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.ChatBusinessBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.List;

/**
 * Thin wrappers over MYHttp that turn each request's three outcomes (ok, error, null) into one
 * onResult(success, msg, data) call.
 */
public class ChatAPI {

    /**
     * With a null callback no request is sent at all, so callers cannot fire this for side effects
     * only.
     */
    public static void fetchUsrInfo(Context activity, long usrCode, UserCallback callback) {
        // Nothing is queued or sent when callback is null, so this method has no effect without a
        // listener.
        if (callback != null) {
            // MYHttp receives the value returned by setShowWait(false) on the anonymous CallBack,
            // so that call must stay chained onto the instance passed in.
            MYHttp.fetchUserInfo(activity, usrCode, new CallBack<BaseBean2<UserBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserBean> o) {
                    // The base CallBack handling runs first, before the caller is notified; the
                    // override order is the same in every handler in this class.
                    super.onResultOk(o);

                    // A successful reply with null data invokes no callback, so the caller never
                    // hears back for that request.
                    if (o.data != null) {
                        callback.onResult(true, "获取数据成功", o.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<UserBean> o) {
                    super.onResultError(o);
                    // On a server error the server's own msg is forwarded and the payload is
                    // always null, so callers should branch on success rather than on the payload.
                    callback.onResult(false, o.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull has no server reply to read from, so a fixed message meaning "please
                    // try again later" is reported instead.
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(false));
        }
    }

    /**
     * Unlike the other calls, no setShowWait(false) is applied here, so the CallBack default wait
     * setting is left in effect.
     */
    public static void conversationList(Context activity, ConversationServerCallback callback) {
        if (callback != null) {
            // The server list is forwarded without filtering, sorting or copying here.
            MYHttp.conversationList(activity, new CallBack<BaseBean2<List<ConversationServerBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ConversationServerBean>> o) {
                    super.onResultOk(o);

                    // Only a null list is dropped; an empty but non-null list still counts as a
                    // success and is delivered.
                    if (o.data != null) {
                        callback.onResult(true, "获取数据成功", o.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<ConversationServerBean>> o) {
                    super.onResultError(o);
                    callback.onResult(false, o.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // The same fixed retry message as in fetchUsrInfo, so callers can't tell which
                    // request got no reply from the message alone.
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }


    /**
     * usrCode, timestamp and pageSize reach MYHttp.chatList exactly as given; nothing here checks
     * them, so a zero or negative pageSize is sent unchanged.
     */
    public static void chatHistory(Context activity, long usrCode, long timestamp, int pageSize, ChatListCallback callback) {
        if (callback != null) {
            MYHttp.chatList(activity, usrCode, timestamp, pageSize, new CallBack<BaseBean2<List<ChatMessageBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ChatMessageBean>> o) {
                    super.onResultOk(o);

                    // Here the data is passed on even when null, so a success result may carry a
                    // null list.
                    callback.onResult(true, "获取数据成功", o.data);
                }

                @Override
                public void onResultError(BaseBean2<List<ChatMessageBean>> o) {
                    super.onResultError(o);
                    // Together with the success path, the list can be null on every branch, so
                    // only the success flag tells a failed fetch from an empty reply.
                    callback.onResult(false, o.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(false));
        }
    }

    /**
     * The request is sent even with a null callback; each branch checks the callback itself,
     * unlike the other methods.
     */
    public static void chatRecruitMsgRead(Context activity, List<Long> ids, BooleanCallback callback) {
        // The ids list is passed straight to the request; an empty or null list is not checked
        // here.
        MYHttp.chatRecruitMsgRead(activity, ids, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> o) {
                super.onResultOk(o);

                // A success whose Boolean data is null is dropped silently, the same as in
                // fetchUsrInfo.
                if (callback != null && o.data != null) {
                    // success reports only that the request went through, while isOk carries the
                    // server's Boolean. A call can therefore arrive as success true with isOk
                    // false.
                    callback.onResult(true, "获取数据成功", o.data);
                }

            }

            @Override
            public void onResultError(BaseBean2<Boolean> o) {
                super.onResultError(o);
                if (callback != null) {
                    // Failure paths also check the callback, since in this method a null callback
                    // does not stop the request.
                    callback.onResult(false, o.msg, null);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                if (callback != null) {
                    callback.onResult(false, "请稍后再试", null);
                }
            }
        }.setShowWait(false));
    }

    /**
     * Like fetchUsrInfo, this is skipped entirely without a callback, and it forwards a
     * ChatBusinessBean only when the reply carries one.
     */
    public static void chatRecruitCheck(Context activity, long usrCode, ChatBusinessCallback callback) {
        if (callback != null) {
            MYHttp.chatRecruitCheck(activity, usrCode, new CallBack<BaseBean2<ChatBusinessBean>>() {
                @Override
                public void onResultOk(BaseBean2<ChatBusinessBean> o) {
                    super.onResultOk(o);

                    if (o.data != null) {
                        callback.onResult(true, "获取数据成功", o.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<ChatBusinessBean> o) {
                    super.onResultError(o);
                    callback.onResult(false, o.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(false));
        }
    }

    /**
     * The request is sent even with a null callback, like chatRecruitMsgRead.
     */
    public static void chatSendCustomMsg(Context activity, long usrCode, int actionType, Object params, BooleanCallback callback) {
        // actionType and the untyped params object are forwarded unchanged; how params is encoded
        // is left to MYHttp.chatSendCustomMsg.
        MYHttp.chatSendCustomMsg(activity, usrCode, actionType, params, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> o) {
                super.onResultOk(o);

                // For a caller with a callback, a success reply with null data produces no
                // callback.
                if (callback != null && o.data != null) {
                    callback.onResult(true, "获取数据成功", o.data);
                }

            }

            @Override
            public void onResultError(BaseBean2<Boolean> o) {
                super.onResultError(o);
                if (callback != null) {
                    callback.onResult(false, o.msg, null);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                if (callback != null) {
                    callback.onResult(false, "请稍后再试", null);
                }
            }
        }.setShowWait(false));
    }

    /**
     * operation, msgId and msgType are passed through as given. The method follows the same
     * fire-even-without-callback pattern as chatRecruitMsgRead.
     */
    public static void chatOperateMsg(Context activity, int operation, String msgId, int msgType, BooleanCallback callback) {
        MYHttp.chatOperateMsg(activity, operation, msgId, msgType, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> o) {
                super.onResultOk(o);

                if (callback != null && o.data != null) {
                    callback.onResult(true, "获取数据成功", o.data);
                }

            }

            @Override
            public void onResultError(BaseBean2<Boolean> o) {
                super.onResultError(o);
                if (callback != null) {
                    callback.onResult(false, o.msg, null);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                if (callback != null) {
                    callback.onResult(false, "请稍后再试", null);
                }
            }
        }.setShowWait(false));
    }

    /**
     * Every callback here has the same three-argument shape: a success flag, a message string and
     * a payload. On the error and null paths the payload is null.
     */
    public interface ConversationServerCallback {
        void onResult(boolean success, String msg, List<ConversationServerBean> conversationList);
    }

    /**
     * No method in this class takes this callback.
     */
    public interface UserListCallback {
        void onResult(boolean success, String msg, List<IMUserBean> userList);
    }

    /**
     * Receives the UserBean from fetchUsrInfo, or null when success is false.
     */
    public interface UserCallback {
        void onResult(boolean success, String msg, UserBean userBean);
    }

    /**
     * Used by chatHistory. This is the one callback in this class whose payload may be null even
     * when success is true.
     */
    public interface ChatListCallback {
        void onResult(boolean success, String msg, List<ChatMessageBean> chatMessageBeans);
    }

    /**
     * Shared by chatRecruitMsgRead, chatSendCustomMsg and chatOperateMsg. isOk is null on failure
     * and is otherwise the server's non-null Boolean.
     */
    public interface BooleanCallback {
        void onResult(boolean success, String msg, Boolean isOk);
    }

    /**
     * Receives the ChatBusinessBean from chatRecruitCheck; it is called only when that bean is
     * present or when the request failed.
     */
    public interface ChatBusinessCallback {
        void onResult(boolean success, String msg, ChatBusinessBean businessBean);
    }

}
