package com.ellerel.usinglabor.common.bean.newbean;

/**
 * Pay result; msg explains a failure.
 */
public class VIPPayResultBean {

    /**
     * msg : 支付未完成
     * success : false
     */

    public String msg;
    public boolean success;
}
