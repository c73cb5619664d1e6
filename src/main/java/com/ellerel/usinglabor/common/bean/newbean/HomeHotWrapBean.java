/*
 * Wraps the hot project list as one home-page row of item type 2, so it fits the multi-type home
 * data source, where compareTo orders rows by item type.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类在首页接口返回的热门项目包裹了一层，使得该数据能放进数据源
 */
public class HomeHotWrapBean implements HomeMultiItemEntity {
    public List<HomeHotBean> bannerHotList = new ArrayList<>();

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int compareTo(HomeMultiItemEntity o) {
        return getItemType() - o.getItemType();
    }

    /**
     * Copies the list only when it is a non-empty List whose first element is a HomeHotBean. Any
     * other input leaves bannerHotList empty.
     */
    public HomeHotWrapBean(Object object) {
        try {
            if (object instanceof List) {
                if (((List) object).size() > 0) {
                    if (((List) object).get(0) instanceof HomeHotBean) {
                        bannerHotList.addAll((List<HomeHotBean>) object);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
