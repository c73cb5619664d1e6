/*
 * Wraps a list of banner ads as one home-page row of item type 1, so ads fit the multi-type home
 * data source, where compareTo orders rows by item type.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 为适配首页不通接口返回的广告数据，对数据进行了包裹
 */
public class HomeADWrapBean implements HomeMultiItemEntity{
    public List<HomeBannerBean> bannerADList = new ArrayList<>();

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int compareTo(HomeMultiItemEntity o) {
        return getItemType() - o.getItemType();
    }

    /**
     * Copies the list only when it is a non-empty List whose first element is a HomeBannerBean.
     * Any other input leaves the ad list empty.
     */
    public HomeADWrapBean(Object object) {
        try {
            if (object instanceof List) {
                if (((List) object).size() > 0) {
                    if (((List) object).get(0) instanceof HomeBannerBean) {
                        bannerADList.addAll(((List<HomeBannerBean>) object));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
