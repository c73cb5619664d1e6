/*
 * Holds one hot search keyword and turns a list of them into tag items.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

public class HotSearchBean {
    public String keyword;

    /**
     * A null source gives an empty list. Each keyword, null ones included, becomes one TagBean, in
     * order.
     */
    public static List<TagBean> transformTagList(List<HotSearchBean> sources) {
        List<TagBean> target = new ArrayList<>();
        if (sources != null) {
            for (HotSearchBean source : sources) {
                target.add(new TagBean(source.keyword));
            }
        }
        return target;
    }
}
