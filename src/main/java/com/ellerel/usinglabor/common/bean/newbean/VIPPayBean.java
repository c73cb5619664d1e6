/*
 * Payment order reply whose payChannel, 1 or 2, tells which payload applies: the alipayOrderInfo
 * string or the wxPayOrderInfo fields. isWechat and isAlipay test this value.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class VIPPayBean {

    public static final int PAY_CHANNEL_WECHAT = 1;//	1：微信支付
    public static final int PAY_CHANNEL_ALIPAY = 2;//	2：支付宝支付

    public String orderId;
    public int payChannel;
    public String alipayOrderInfo;
    public VIPPayBean.WechatOrderInfoBean wxPayOrderInfo;

    public boolean isWechat() {
        return payChannel == PAY_CHANNEL_WECHAT;
    }

    public boolean isAlipay() {
        return payChannel == PAY_CHANNEL_ALIPAY;
    }

    /**
     * Payment request fields for the WeChat channel, all kept as strings.
     */
    public static class WechatOrderInfoBean {

        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public String timeStamp;
        public String packageValue;
        public String sign;
        public String appId;


    }
}
