/*
 * Plain data holder for a face certification start: user id, certify id and page URL.
 */
package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 获取认证地址 data
 */
public class AlipayFaceInitBean {
    public long userId;
    public String certifyId;
    public String pageUrl;
}
