package com.ellerel.usinglabor.common.net;

import android.text.TextUtils;

/**
 * 接口返回的统一结构：code、msg、data，另带提示级别和解决办法
 */
public class BaseBean2<T> {

    /**
     * 状态码，200 为成功
     */
    public int code;
    public String msg;
    public T data;
    /**
     * 提示级别，大于 0 时错误以弹框提示
     */
    public int level;
    /**
     * 服务端给出的解决办法，可能为空
     */
    public Solution solution;

    /**
     * Only 200 counts as success; any other code, including other 2xx values, is handled as an
     * error.
     */
    public static boolean verifyStatus(int code) {
        return code == 200;
    }

    /**
     * A level of 0 or below means the error is shown without a dialog.
     */
    public static boolean needDialog(int level) {
        return level > 0;
    }

    /**
     * A solution the app handles itself (needSelf) is not offered as a "查看解决办法" link; only one
     * with a text or a url counts.
     */
    public boolean haveSolution() {
        return solution != null && !solution.needSelf()
                && (!TextUtils.isEmpty(solution.url) || !TextUtils.isEmpty(solution.text));
    }

    /**
     * Null both when no solution came and when it has no url. Unlike haveSolution, this ignores
     * needSelf.
     */
    public String getSolutionUrl() {
        return solution == null ? null : solution.url;
    }

    /**
     * 解决办法
     */
    public static class Solution {
        /**
         * 说明文字
         */
        public String text;
        /**
         * 说明页面地址
         */
        public String url;
        /**
         * 为 true 时由 App 自己按 code 处理，extData 带处理所需的数据
         */
        public boolean needSelf;
        public ExtData extData;

        public boolean needSelf() {
            return needSelf;
        }
    }

    public static class ExtData {
        /**
         * 关联的手机号（10050 用它重新登录）
         */
        public String relatedPhone;
        /**
         * 当前手机号
         */
        public String currPhone;
        public String title;
        public String content;
        public long projectId;
        public long orgId;
    }
}
