/*
 * Opens a salary-code link, preferring the Alipay app. The outer gotoAlipay delegates to
 * SalaryCodeUrlBean, or shows a toast and returns false when that bean is null.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.alipay.AliPayHelper;

public class EBankBean {

    public SalaryCodeUrlBean salaryCodeUrl;
    public String outTradeNo;

    public boolean gotoAlipay(Context context) {
        if (null != salaryCodeUrl) {
            return salaryCodeUrl.gotoAlipay(context);
        }
        ToastUtil.shortToast("数据异常，请稍后再试");
        return false;
    }

    public static class SalaryCodeUrlBean {

        public String httpUrl;
        public String schemeUrl;

        /**
         * Prefers schemeUrl and opens it only when Alipay is installed. If schemeUrl is set but
         * the app is missing, it toasts and returns false without trying httpUrl. httpUrl is used
         * only when schemeUrl is empty. The result is true only when a URL was passed to openURL.
         */
        public boolean gotoAlipay(Context context) {
            if (!TextUtils.isEmpty(schemeUrl)) {
                if (AliPayHelper.isAliPayInstalled(context)) {
                    TencentUtils.openURL(context, schemeUrl);
                    return true;
                } else {
                    ToastUtil.shortToast("请先安装[支付宝]");
                }
            } else if (!TextUtils.isEmpty(httpUrl)) {
                TencentUtils.openURL(context, httpUrl);
                return true;
            } else {
                ToastUtil.shortToast("无效指令");
            }
            return false;
        }
    }
}
