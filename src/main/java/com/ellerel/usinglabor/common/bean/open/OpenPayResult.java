package com.ellerel.usinglabor.common.bean.open;

/**
 * 支付结果
 */
public class OpenPayResult {
    /**
     * 支付结果，取自链接参数payResult
     */
    public String payResult;
    /**
     * 支付记录id
     */
    public String payRecordId;

}
