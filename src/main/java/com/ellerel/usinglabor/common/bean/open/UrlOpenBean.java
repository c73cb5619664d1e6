/*
 * Turns an Intent's data Uri into its scheme, host, path and query parts plus a typed payload.
 * parseUrl creates an empty holder. When an intent is given, parseScheme reads intent.getData(),
 * creates a classData instance through its no-argument constructor and fills it from query
 * parameters chosen by host. haveBehavior then reports whether a payload was created.
 */
package com.ellerel.usinglabor.common.bean.open;

import android.content.Intent;
import android.net.Uri;

/**
 * 外部链接唤起的数据
 */
public class UrlOpenBean<T> {
    private static final String mTag = "UrlOpen";

    /**
     * 协议key
     */
    public String scheme;
    public String host;
    public String path;
    public String query;

    /**
     * 其他相关参数
     */
    public T data;
    private Uri uri;

    /**
     * 拆分出对象
     *
     * @param classData 结果解析
     */
    public static <T> UrlOpenBean<T> parseUrl(Intent intent, Class<T> classData) {
        // A null intent still yields a non-null holder with every field null, so haveBehavior is
        // false for it.
        UrlOpenBean<T> urlOpenBean = new UrlOpenBean<>();
        if (intent != null) {
            urlOpenBean.parseScheme(intent, classData);
        }
        return urlOpenBean;
    }

    /**
     * Each host reads only the parameters of its own payload type, so with a mismatched pair, for
     * example OpenHome with host pay.result, data stays a blank instance.
     */
    private void parseScheme(Intent intent, Class<T> classData) {
        Uri data = intent.getData();
        uri = data;
        if (uri != null) {
            scheme = uri.getScheme();
            host = uri.getHost();
            path = uri.getPath();
            query = uri.getQuery();
            try {
                // If newInstance throws, the catch leaves data null. It runs before the switch, so
                // an unmatched host, or a null host whose switch throws and is caught, still
                // leaves a blank but non-null payload.
                this.data = classData.newInstance();
                switch (host) {
                    // #1 原始启动
                    case "start.app":
                        if (this.data instanceof OpenHome) {
                            OpenHome openHome = (OpenHome) this.data;
                            openHome.pageIndex = uri.getQueryParameter("pageIndex");
                        }
                        break;
                    case "invite.result":
                        if (this.data instanceof OpenInviteResult) {
                            OpenInviteResult openHome = (OpenInviteResult) this.data;
                            openHome.inviteResult = uri.getQueryParameter("inviteResult");
                        }

                        break;
                    case "pay.result":
                        if (this.data instanceof OpenPayResult) {
                            OpenPayResult openHome = (OpenPayResult) this.data;
                            openHome.payResult = uri.getQueryParameter("payResult");
                            openHome.payRecordId = uri.getQueryParameter("payRecordId");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True whenever a Uri was present and the payload class could be instantiated, even when the
     * host matched no case.
     */
    public boolean haveBehavior() {
        if (data != null) {
            return true;
        } else {
            return false;
        }
    }

}
