/*
 * Wraps the full list of work types for the home page. The list stays null until it is set.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class HomePageTypeDataBean {
    private List<HomePageTypeBean> typeInfoList;//工种总列表

    public List<HomePageTypeBean> getTypeInfoList() {
        return typeInfoList;
    }

    public void setTypeInfoList(List<HomePageTypeBean> typeInfoList) {
        this.typeInfoList = typeInfoList;
    }
}
