/*
 * Holds a payment launch target sent by the server, an app scheme link and an HTTP link, plus bank
 * direct-pay session data, and opens it. gotoAlipay and goPay both prefer schemeUrl and fall back
 * to url. They differ when the app is missing: gotoAlipay stops with a toast, while goPay opens
 * url in a browser or in H5PayActivity. goPay reports which path it took as a code that isOpenApp
 * and isOpenWeb decode.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.activity.H5PayActivity;
import com.ellerel.usinglabor.function.other.alipay.AliPayHelper;

import java.util.List;

/**
 * 支付API数据
 */
public class AlipayBean {
    /**
     * Return codes of goPay; 0 is the third code, returned for the browser path.
     */
    public static final int OPEN_APP = 1701;
    public static final int OPEN_WEB = 1801;
    /**
     * 支付宝app的scheme
     */
    public String schemeUrl;
    /**
     * H5 http://
     * 这种http协议的数据都需求打开支付app
     */
    @SerializedName(value = "httpUrl", alternate = "url")
    public String url;

    ////////////////银企直连数据/////////////////////
    /**
     * 发放记录有可能是秒发放，如果存在则会带有sessionId
     */
    public String paySessionId;
    /**
     * 支付记录
     */
    public String payRecordId;
    /**
     * 代发工资记录ID
     */
    public String payUserWagesPayRecordId;
    /***
     * 证件刷脸数据
     */
    public List<String> imgList;
    /**
     * 是否需要刷脸 true需要跳转H5页面
     */
    public boolean redirectUrlFlag;

    /**
     * 是否需要发送短信
     */
    public boolean smsCodeFlag;

    /**
     * 获取跳转的URL，优先使用scheme
     */
    public String getGotoURL() {
        // An empty or null schemeUrl falls back to url, which may itself be null.
        return TextUtils.isEmpty(schemeUrl) ? url : schemeUrl;
    }

    /**
     * 启动支付宝
     */
    public boolean gotoAlipay(Context context) {
        // A scheme link is only usable with the app installed, so a missing app ends here with
        // false rather than falling through to url.
        if (!TextUtils.isEmpty(schemeUrl)) {
            if (!AliPayHelper.isAliPayInstalled(context)) {
                ToastUtil.shortToast("请先安装[支付宝]");
                return false;
            }
            TencentUtils.openURL(context, this.schemeUrl);
            return true;
        } else if (!TextUtils.isEmpty(url)) {
            TencentUtils.openURL(context, this.url);
            return true;
        }
        ToastUtil.shortToast("无效指令");
        return false;
    }

    public static boolean isOpenApp(int code) {
        return code == OPEN_APP;
    }

    public static boolean isOpenWeb(int code) {
        return code == OPEN_WEB;
    }

    /**
     * 返回值 0 表示用浏览器打开
     *
     * @return 1701 表示支付宝 ， 1801表示打开H5
     */
    public int goPay(Activity activity, int requestCode, boolean openBrowser) {
        // Example: schemeUrl is set but the app is absent and openBrowser is false, so the first
        // branch fails and H5PayActivity opens url with requestCode, returning 1801.
        if (!TextUtils.isEmpty(schemeUrl) && AliPayHelper.isAliPayInstalled(activity)) {
            TencentUtils.openURL(activity, this.schemeUrl);
            return OPEN_APP;
        } else if (openBrowser) {
            TencentUtils.openURL(activity, this.url);
            return 0;
        } else {
            H5PayActivity.start(activity, this.url, requestCode);
            return OPEN_WEB;
        }
    }
}
