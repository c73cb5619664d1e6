/*
 * Single shared helper that sends JPush alias and tag requests and matches each asynchronous
 * result back to its request. handleAction stores the request in actionCache under the caller's
 * sequence number before calling JPushInterface. Each on...Result callback removes the entry for
 * its reply's sequence. Only results of ACTION_SET requests are forwarded to JPushHelper; the rest
 * are only logged.
 */
package com.ellerel.usinglabor.function.jiguang.push;

import android.content.Context;
import android.util.SparseArray;

import com.ellerel.usinglabor.common.utils.MYLog;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送的别名/标签操作：按 sequence 记下每次请求，在 PushMessageReceiver 收到结果时取回并回报 JPushHelper。
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JPush";

    /**
     * Action codes stored in TagAliasBean.action. Aliases support SET, DELETE and GET; tags also
     * support CLEAN.
     */
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();
    /**
     * Pending requests keyed by sequence. A second request with the same sequence replaces the
     * first, and the result is then matched to the newer request.
     */
    private final SparseArray<TagAliasBean> actionCache = new SparseArray<>();

    /**
     * 一次别名或标签操作
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        //true 操作别名，false 操作标签
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + "', isAliasAction=" + isAliasAction + "}";
        }
    }

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    /**
     * A null context or bean returns without caching or sending anything. The bean is cached
     * before the JPush call so the reply can find it; an unsupported action removes it again and
     * is only logged.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (context == null || bean == null) {
            return;
        }
        actionCache.put(sequence, bean);
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                // An alias request with ACTION_CLEAN lands here.
                default:
                    actionCache.remove(sequence);
                    MYLog.i(TAG, "handleAction 不支持的别名操作 " + bean);
                    break;
            }
        } else {
            switch (bean.action) {
                case ACTION_SET:
                    JPushInterface.setTags(context, sequence, bean.tags);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteTags(context, sequence, bean.tags);
                    break;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAllTags(context, sequence);
                    break;
                default:
                    actionCache.remove(sequence);
                    MYLog.i(TAG, "handleAction 不支持的标签操作 " + bean);
                    break;
            }
        }
    }

    /**
     * 取出并移除这次结果对应的请求
     */
    private TagAliasBean takeBean(JPushMessage message) {
        // A sequence with no cached request, either unknown or already taken, yields null, and the
        // callers below then forward nothing.
        int sequence = message.getSequence();
        TagAliasBean bean = actionCache.get(sequence);
        actionCache.remove(sequence);
        return bean;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasBean bean = takeBean(jPushMessage);
        // An error code of 0 counts as success.
        boolean success = jPushMessage.getErrorCode() == 0;
        MYLog.i(TAG, "onTagOperatorResult " + success + " " + jPushMessage + " " + bean);
        // Reports the tags from the reply, not the tags from the cached bean.
        if (bean != null && bean.action == ACTION_SET) {
            JPushHelper.updateTagsComplete(jPushMessage.getTags(), success);
        }
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasBean bean = takeBean(jPushMessage);
        MYLog.i(TAG, "onCheckTagOperatorResult " + jPushMessage.getCheckTag() + " " + jPushMessage.getTagCheckStateResult() + " " + bean);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasBean bean = takeBean(jPushMessage);
        boolean success = jPushMessage.getErrorCode() == 0;
        MYLog.i(TAG, "onAliasOperatorResult " + success + " " + jPushMessage + " " + bean);
        // 设置别名失败时由 JPushHelper 让服务器重置别名
        if (bean != null && bean.action == ACTION_SET) {
            // Passes the alias from the cached request, since that is the alias that was asked to
            // be set.
            JPushHelper.updateAliasComplete(bean.alias, success);
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Called only to drop the cached entry, if there is one.
        takeBean(jPushMessage);
        MYLog.i(TAG, "onMobileNumberOperatorResult " + jPushMessage);
    }
}
