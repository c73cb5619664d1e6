/*
 * Static wrappers for chat-related server calls. Each one builds a request map through
 * HttpMap.getMap, serialises it with GsonUtils.toJson, and posts the JSON through the YRequest
 * singleton to a path under MYApiUrl.BASE_ADDR. A Gson TypeToken passed with each call supplies
 * the full generic response type, and the caller's CallBack receives the result.
 */
package com.hyphenate.easeui.gdt.commom.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.gdt.bean.ConversationServerBean;
import com.hyphenate.easeui.gdt.bean.IMUserBean;
import com.elmerex.mybasiclibrary.common.net.BaseBean2;
import com.elmerex.mybasiclibrary.common.net.CallBack;
import com.elmerex.mybasiclibrary.common.net.HttpMap;
import com.elmerex.mybasiclibrary.common.net.YRequest;
import com.elmerex.mybasiclibrary.common.utils.GsonUtils;
import com.elmerex.mybasiclibrary.extra.constants.MYApiUrl;

import java.util.HashMap;
import java.util.List;

public class MYHttp {

    private static Handler mHandler = new Handler(Looper.getMainLooper());


    public static void fetchUserInfo(Context context, long usrCode, CallBack<BaseBean2<IMUserBean>>back) {
        // The user id goes into the body under the key "userId".
        final HashMap item = HttpMap.getMap(map -> map.put("userId", usrCode));

        // The anonymous TypeToken subclass keeps the generic type BaseBean2<IMUserBean> at
        // runtime, which erasure would otherwise lose, so the response can be parsed into that
        // type.
        YRequest.getInstance().postJson(context, MYApiUrl.BASE_ADDR + "/talk/msg/usr", GsonUtils.toJson(item, true, false), new TypeToken<BaseBean2<IMUserBean>>() {
        }.getType(), back);
    }

    public static void conversationList(Context context,  CallBack<BaseBean2<List<ConversationServerBean>>>back) {
        // No fields are put into the map here; the request body carries only what getMap itself
        // produces.
        final HashMap item = HttpMap.getMap();

        YRequest.getInstance().postJson(context, MYApiUrl.BASE_ADDR + "/talk/msg/summaryList", GsonUtils.toJson(item, true, false), new TypeToken<BaseBean2<List<ConversationServerBean>>>() {
        }.getType(), back);
    }

    public static void chatHistory(Context context, long usrCode, long timestamp, int pageSize,  CallBack<BaseBean2<List<ChatMessageBean>>> back) {

        final HashMap item = HttpMap.getMap(map -> {
            map.put("from", usrCode);
            // A timestamp of 0 leaves the key out. For example, (42, 0, 20) sends from=42 and
            // pageSize=20, while (42, 1700, 20) also sends timestamp=1700.
            if (timestamp != 0) {
                map.put("timestamp", timestamp);
            }
            map.put("pageSize", pageSize);
        });

        YRequest.getInstance().postJson(context, MYApiUrl.BASE_ADDR + "/talk/msg/historyMsgList", GsonUtils.toJson(item, true, false), new TypeToken<BaseBean2<List<ChatMessageBean>>>() {
        }.getType(), back);
    }

    public static void chatRecruitMsgRead(Context context, List<Long> ids,  CallBack<BaseBean2<Boolean>> back) {
        // The whole id list goes under "ids" as one JSON array; the response wraps a single
        // Boolean.
        final HashMap item = HttpMap.getMap(map -> map.put("ids", ids));

        YRequest.getInstance().postJson(context, MYApiUrl.BASE_ADDR + "/manager/talk/msg/read", GsonUtils.toJson(item, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }


}
