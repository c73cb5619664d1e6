/*
 * Holds one workbench banner parsed from JSON and orders banners by their sort value. inflaterSort
 * drops disabled entries from the caller's list in place and then sorts what is left in ascending
 * sort order.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.Collections;
import java.util.List;

public class BannerWorkbenchBean implements Comparable<BannerWorkbenchBean>{

    /**
     * {
     *      "id": 1,
     *      "name": "标题",
     *      "pic": "图片路径或者链接",
     *      "androidUrl": "android.jump_detail",
     *      "sort": 1,
     *      "enabled": true
     * }
     */
    public long id;
    public String name;
    public String pic;
    public int sort;
    public String androidUrl;
    public long createUserId;
    public String createTime;
    public boolean enabled;

    /**
     * Changes the given list itself, so that list must allow removal; a null list is ignored.
     */
    public static void inflaterSort(List<BannerWorkbenchBean> list){
        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).enabled == false){
                    list.remove(i);
                    // Stepping back after a removal rechecks the element that shifted into slot i.
                    // For [off, off, on], the second off moves to index 0 after the first removal,
                    // and without the step back it would be skipped.
                    i--;
                }
            }
            Collections.sort(list);
        }
    }

    @Override
    public int compareTo(BannerWorkbenchBean bean) {

        // Gives ascending order by sort, so sort 1 comes before sort 3 (1 - 3 = -2).
        return sort - bean.sort;
    }

    public static final String INNER_JUMP_SUMMARY = "app://inner_jump_summary";
}
