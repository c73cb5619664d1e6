/*
 * Opens an Alipay link, choosing between the app scheme and the web address.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.text.TextUtils;

import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.alipay.AliPayHelper;

public class AlipayUrlBean {
    public String httpUrl;
    public String schemeUrl;

    public void goAliPay(Activity context) {
        // The scheme URL is used only when it is non-empty and Alipay is installed; otherwise
        // httpUrl is opened as is.
        if (!TextUtils.isEmpty(schemeUrl) && AliPayHelper.isAliPayInstalled(context)) {
            TencentUtils.openURL(context, schemeUrl);
        } else {
            TencentUtils.openURL(context, httpUrl);
        }
    }
}
