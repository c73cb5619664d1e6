/*
 * Plain request holder with action, name and untyped data, plus a SUBSCRIBE constant.
 */
package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 微信公众号 关注入参
 */
public class WechatSubscribeBean {

    public String action;
    public String name;
    public Object data;


    public static final String SUBSCRIBE = "wx-mp";
}
