/*
 * Turns settlement requests made through MYHttp into simple callbacks that screens can use without
 * unpacking the BaseBean2 response wrapper. Each public static method first checks that a callback
 * was supplied. It then builds an anonymous CallBack that maps the three outcomes (ok, error,
 * null) onto one onResult(isSuccess, message, payload) call, and passes that adapter, with the
 * method's own arguments unchanged, to the MYHttp method of the same name. Success messages are
 * fixed Chinese texts and error messages come from the response's msg field. The null outcome
 * always reports "请稍后再试" (please try again later). No fields exist, so calls share no state and
 * each request owns its own adapter.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementCenterBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementJsonBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementPreCheckBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and nested callback interfaces, so there is nothing to construct or
 * initialise before calling; the order in which results arrive is up to MYHttp, not this class.
 */
public class SettlementHelper {

    /**
     * Result for settlementList: entity is non-null only when isSuccess is true, because every
     * failure path passes null.
     */
    public interface SettlementCenterCallback {
        void onResult(boolean isSuccess, String errorMsg, SettlementCenterBean entity);
    }

    /**
     * Shared by settlementBefore and settlementDetailList; mList is null on both failure paths and
     * non-null whenever isSuccess is true.
     */
    public interface SettlementListCallback {
        void onResult(boolean isSuccess, String errorMsg, List<SettlementBean> mList);
    }

    //预生成结算单
    public static void settlementBefore(Context context, long organizaId, List<Long> ids, String settlementCycle,
                                        String groupName, SettlementListCallback callBack) {
        // A null callBack makes the method return before MYHttp is called, so no request is sent
        // at all; every other method in this class follows the same rule.
        if (callBack != null) {
            // The anonymous adapter captures callBack from the enclosing parameter, which is why
            // that parameter must stay effectively final.
            CallBack<BaseBean2<List<SettlementBean>>> baseCallback = new CallBack<BaseBean2<List<SettlementBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SettlementBean>> back) {
                    // The base CallBack handling runs before the result is forwarded, in every
                    // override here.
                    super.onResultOk(back);
                    // A successful response whose data is null produces no onResult call, so a
                    // caller waiting on this callback receives nothing for that response.
                    if (back.data != null) {
                        callBack.onResult(true, "获取数据成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SettlementBean>> back) {
                    super.onResultError(back);
                    // The server's msg becomes errorMsg as it stands; if the response has no msg
                    // the caller receives null as the message.
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // The null outcome has no response body to read, so a fixed retry-later text
                    // is reported instead of a server message.
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            // The adapter is registered on the same call that starts the request, so results can
            // only reach callBack after this line runs.
            MYHttp.settlementBefore(context,organizaId,ids,settlementCycle,groupName,baseCallback);
        }
    }

    /**
     * Result of settlementPreCheck, carrying one SettlementPreCheckBean per item the server
     * returns.
     */
    public interface SettlementPreCheckListCallback {
        void onResult(boolean isSuccess, String errorMsg, List<SettlementPreCheckBean> mList);
    }

    //预生成结算单
    public static void settlementPreCheck(Context context, long organizaId, String name, String users, List<SettlementJsonBean> ids, SettlementPreCheckListCallback callBack) {
        // Same null-callback guard as the other methods: without a callback nothing is sent.
        if (callBack != null) {
            CallBack<BaseBean2<List<SettlementPreCheckBean>>> baseCallback = new CallBack<BaseBean2<List<SettlementPreCheckBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SettlementPreCheckBean>> back) {
                    super.onResultOk(back);
                    // Unlike most methods here, success is forwarded without checking data, so
                    // isSuccess can be true while mList is null; callers must null-check the list.
                    callBack.onResult(true, "生成成功", back.data);
                }

                @Override
                public void onResultError(BaseBean2<List<SettlementPreCheckBean>> back) {
                    super.onResultError(back);
                    // Error path: the server message is passed through and the list is null.
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementPreCheck(context,organizaId,name,users,ids,baseCallback);
        }
    }

    /**
     * Takes the same arguments as settlementPreCheck but reports a plain String payload through
     * StringCallback; the success text "生成成功" means generated successfully.
     */
    public static void settlement(Context context, long organizaId, String name, String users, List<SettlementJsonBean> ids, StringCallback callBack) {
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    // An ok response with null data gives the caller no onResult at all, as in
                    // settlementBefore.
                    if (back.data != null) {
                        callBack.onResult(true, "生成成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            // The organisation id, name, users text and item list are passed to MYHttp.settlement
            // unchanged.
            MYHttp.settlement(context,organizaId,name,users,ids,baseCallback);
        }
    }

    //结算单中心
    public static void settlementList(Context context, boolean mine, long organizaId, String date, int status, SettlementCenterCallback callBack) {
        // The mine flag, date text and status code are not checked or converted here; their
        // meaning is left to MYHttp.settlement List and the server.
        if (callBack != null) {
            CallBack<BaseBean2<SettlementCenterBean>> baseCallback = new CallBack<BaseBean2<SettlementCenterBean>>() {
                @Override
                public void onResultOk(BaseBean2<SettlementCenterBean> back) {
                    super.onResultOk(back);
                    // A non-null SettlementCenterBean is forwarded as it stands; a null one
                    // produces no callback.
                    if (back.data != null) {
                        callBack.onResult(true, "获取数据成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<SettlementCenterBean> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementList(context,mine,organizaId,date,status,baseCallback);
        }
    }

    //结算单详情
    public interface SettlementCallback {
        /**
         * entity is the bean returned by init() on success and null on each failure path.
         */
        void onResult(boolean isSuccess, String errorMsg, SettlementBean entity);
    }

    public static void settlementDetail(Context context, long id, SettlementCallback callBack) {
        // Nothing is sent when callBack is null, even though the id may be valid.
        if (callBack != null) {
            CallBack<BaseBean2<SettlementBean>> baseCallback = new CallBack<BaseBean2<SettlementBean>>() {
                @Override
                public void onResultOk(BaseBean2<SettlementBean> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // The caller receives the value returned by back.data.init(), not
                        // back.data directly, so whatever init() returns is what the screen sees.
                        callBack.onResult(true, "获取数据成功", back.data.init());
                    }
                }

                @Override
                public void onResultError(BaseBean2<SettlementBean> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementDetail(context,id,baseCallback);
        }
    }

    //获取子结算单
    public static void settlementDetailList(Context context, long id, SettlementListCallback callBack) {
        // Reuses SettlementListCallback, so list screens can share one handler between this method
        // and settlementBefore.
        if (callBack != null) {
            CallBack<BaseBean2<List<SettlementBean>>> baseCallback = new CallBack<BaseBean2<List<SettlementBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SettlementBean>> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        callBack.onResult(true, "获取数据成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SettlementBean>> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            // Only the id is sent; results arrive through the adapter above.
            MYHttp.settlementDetailList(context,id,baseCallback);
        }
    }

    //上传对账单
    public static void settlementUploadBill(Context context, HashMap<String, Object> map, StringCallback callBack) {
        // The map is handed to MYHttp unchanged, so its keys and values must already match what
        // MYHttp.settlementUploadBill expects.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // Success still reports "获取数据成功" (data fetched), the same text the fetch
                        // methods use.
                        callBack.onResult(true, "获取数据成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementUploadBill(context,map,baseCallback);
        }
    }

    //通知结算
    public static void settlementNotice(Context context, List<Long> ids, StringCallback callBack) {
        // Takes a list of ids for one request; an empty or null list is passed on without any
        // check here.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // The success text "通知成功" means notified successfully; the server string
                        // is the payload.
                        callBack.onResult(true, "通知成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementNotice(context,ids,baseCallback);
        }
    }

    //删除结算单
    public static void settlementDelete(Context context, List<Long> ids, StringCallback callBack) {
        // Delete by a list of ids; like the other list methods, the list is not checked before
        // sending.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // Reports "删除成功" (deleted) only when the response carries data.
                        callBack.onResult(true, "删除成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementDelete(context,ids,baseCallback);
        }
    }
    //删除支付信息
    public static void settlementPayDelete(Context context, long id, StringCallback callBack) {
        // Takes a single id, unlike settlementDelete, and shares its success text.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        callBack.onResult(true, "删除成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementPayDelete(context,id,baseCallback);
        }
    }

    //结算处理中
    public static void settlementDispose(Context context, long id, StringCallback callBack) {
        // Single-id request whose success text "处理成功" means processed successfully.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        callBack.onResult(true, "处理成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementDispose(context,id,baseCallback);
        }
    }

    //结算成功
    public static void settlementCleared(Context context, long id, StringCallback callBack) {
        // Overload taking a long id; Java picks this version or the HashMap version at compile
        // time from the second argument's type.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // Both settlementCleared overloads report the same "结清成功" text, so a
                        // caller cannot tell which one ran from the message.
                        callBack.onResult(true, "结清成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementCleared(context,id,baseCallback);
        }
    }
    /**
     * Map-based overload: the map is forwarded unchanged to the matching MYHttp.settlementCleared
     * overload.
     */
    public static void settlementCleared(Context context, HashMap<String, Object> map, StringCallback callBack) {
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        callBack.onResult(true, "结清成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementCleared(context,map,baseCallback);
        }
    }


    //结清通知
    public static void settlementClearedNotice(Context context, long id, StringCallback callBack) {
        // Single-id notice; the success text says a clearing notice was sent to the workers.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // That text is fixed here and shown whenever data is non-null; it does not
                        // come from the server.
                        callBack.onResult(true, "已向工人发送结清通知", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementClearedNotice(context,id,baseCallback);
        }
    }
    //结清通知
    public static void settlementClearedNoticeBatch(Context context, List<Long> ids, StringCallback callBack) {
        // Batch form of settlementClearedNotice: one request for all ids, with one result for the
        // whole list rather than one per id.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        callBack.onResult(true, "已向工人发送结清通知", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementClearedNoticeBatch(context,ids,baseCallback);
        }
    }

    //确认结算单
    public static void settlementConfirm(Context context, HashMap<String, Object> map, boolean isConfirm, StringCallback callBack) {
        // isConfirm is only passed on to MYHttp; this method reports the same "成功" text whether it
        // is true or false.
        if (callBack != null) {
            CallBack<BaseBean2<String>> baseCallback = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // The generic success text gives no hint of which action took place, so
                        // callers needing that must use their own isConfirm value.
                        callBack.onResult(true, "成功", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> back) {
                    super.onResultError(back);
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.settlementConfirm(context,map,isConfirm,baseCallback);
        }
    }

    /**
     * Uses the callback type from PayHelper, so this method's result shape follows that interface
     * rather than one declared here.
     */
    public static void payOrderBindSettlementList(Context context, HashMap<String, Object> map, PayHelper.PayOrderBindSettlementListCallback callBack) {
        if (callBack != null) {
            CallBack<BaseBean2<List<SettlementBean>>> baseCallback = new CallBack<BaseBean2<List<SettlementBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<SettlementBean>> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // Success carries an empty message, unlike the other methods, so callers
                        // showing errorMsg on success show nothing.
                        callBack.onResult(true, "", back.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<SettlementBean>> back) {
                    super.onResultError(back);
                    // Failure carries the server message and a null list.
                    callBack.onResult(false, back.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.payOrderBindSettlementList(context,map,baseCallback);
        }
    }

    /**
     * The result is reported through PayHelper.BooleanCallBack, whose third argument here is a
     * literal rather than the response data.
     */
    public static void association(Context context, HashMap<String, Object> map, PayHelper.BooleanCallBack callBack) {
        if (callBack != null) {
            CallBack<BaseBean2<Boolean>> baseCallback = new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> back) {
                    super.onResultOk(back);
                    if (back.data != null) {
                        // true is reported whenever data is non-null, whatever its Boolean value;
                        // for example data false still gives onResult(true, "关联成功", true).
                        callBack.onResult(true, "关联成功", true);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> back) {
                    super.onResultError(back);
                    // Error and null outcomes both pass false as the third argument, so callers
                    // can read it alongside isSuccess.
                    callBack.onResult(false, back.msg, false);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", false);
                }
            };
            // map goes to MYHttp.association unchanged, and the adapter's result is the only
            // feedback the caller gets.
            MYHttp.association(context, map,baseCallback);
        }
    }
}
