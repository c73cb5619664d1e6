/*
 * Home response carrying banner ads and the hot project list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class HomeBean {

    public List<HomeBannerBean> bannerList;
    public List<HomeHotBean> projectList;

}
