/*
 * One home banner ad: either server data with a pic address, or, through the int constructor, a
 * bundled drawable held in picLocalDIY.
 */
package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 首页Banner广告
 */
public class HomeBannerBean {

    public String createTime;
    public long createUserId;
    public boolean enabled;
    public long id;
    public String name;
    public String pic;
    public int sort;
    public String url;
    public int picLocalDIY;

    public HomeBannerBean(){}

    public HomeBannerBean(int drawable) {
        this.picLocalDIY = drawable;
    }
}
