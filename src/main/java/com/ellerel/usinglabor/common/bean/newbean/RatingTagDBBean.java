/*
 * Regroups flat rating-tag rows into lookup maps. `parse` keys tags by star value, and
 * `parse2User` keys them first by rating category, then by star. The `star` field holds a
 * comma-separated list, so one row turns into one `RatingTagDIYBean` per listed star. Each copy
 * carries its own selection state.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.Selected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 评价标签控制类
public class RatingTagDBBean {

    public long rateTagId;
    public String tag;
    /**
     * A comma-separated list of star values, for example "3,4,5", read by `parseStar`.
     */
    public String star;
    public int rateCategory;
    public int rateType;


    /**
     * Example: a row with tag "T" and star "4,5", followed by a row with tag "U" and star "5",
     * gives {4:[T], 5:[T,U]}. A new list is put into the map before the tag is added, so the map
     * sees the addition. An exception stops the loop but keeps what was already grouped.
     */
    public static Map<Integer, List<RatingTagDIYBean>> parse(List<RatingTagDBBean> tagList){
        // 转成Map结构
        Map<Integer, List<RatingTagDIYBean>> tagMap = new HashMap<>();
        if(tagList!= null){
            try {
                for (RatingTagDBBean bean : tagList) {
                    for (Integer star : bean.parseStar()) {
                        List<RatingTagDIYBean> starTagList = new ArrayList<>();
                        if(tagMap.containsKey(star)){
                            starTagList = tagMap.get(star);
                        }else{
                            tagMap.put(star, starTagList);
                        }
                        starTagList.add(new RatingTagDIYBean(star, bean));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tagMap;
    }

    // rateCategory - star - tags
    public static Map<Integer, Map<Integer, List<RatingTagDIYBean>>> parse2User(List<RatingTagDBBean> tagList){
        // Same grouping as `parse`, nested one level under `rateCategory`. For example, category 1
        // with star "5" and category 2 with star "5" end up under separate inner maps.
        Map<Integer, Map<Integer, List<RatingTagDIYBean>>> allTagMap = new HashMap<>();
        if(tagList != null){
            try {
                for (RatingTagDBBean bean : tagList) {
                    Map<Integer, List<RatingTagDIYBean>> typeTagMap = new HashMap<>();
                    if(allTagMap.containsKey(bean.rateCategory)){
                        typeTagMap = allTagMap.get(bean.rateCategory);
                    }else{
                        allTagMap.put(bean.rateCategory, typeTagMap);
                    }

                    for (Integer star : bean.parseStar()) {
                        List<RatingTagDIYBean> starTagList = new ArrayList<>();
                        if(typeTagMap.containsKey(star)){
                            starTagList = typeTagMap.get(star);
                        }else{
                            typeTagMap.put(star, starTagList);
                        }
                        starTagList.add(new RatingTagDIYBean(star, bean));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allTagMap;
    }

    /**
     * Splits on commas and parses each piece with `Integer.parseInt`, which does not trim. A bad
     * piece stops the loop and keeps the values parsed before it: "3,x,5" gives [3], and "3, 4"
     * also gives [3]. A null or empty string gives [].
     */
    private List<Integer> parseStar(){
        List<Integer> starIntList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(star)) {
                String[] starArr = star.split(",");
                for (String star1 : starArr) {
                    starIntList.add(Integer.parseInt(star1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return starIntList;
    }

    /**
     * A selectable tag for the rating screen. `selectedDIY` backs the `Selected` interface.
     */
    public static class RatingTagDIYBean implements Selected {

        public int star;
        public String tag;
        public long rateTagId;
        public int rateCategory;

        public boolean selectedDIY;

        public RatingTagDIYBean() {
        }

        /**
         * Copies the category, text and id from the database row and takes the single star passed
         * in, not the row's whole star list.
         */
        public RatingTagDIYBean(int star, RatingTagDBBean db) {
            this.star = star;

            this.rateCategory = db.rateCategory;
            this.tag = db.tag;
            this.rateTagId = db.rateTagId;
        }

        /**
         * Copies only the id and text. The star and category stay 0 and the tag starts unselected.
         */
        public static RatingTagDIYBean getInstance(RatingUserBean.RateTagBean bean){
            RatingTagDIYBean instance = new RatingTagDIYBean();
            instance.rateTagId = bean.rateTagId;
            instance.tag = bean.tag;
            return instance;
        }

        @Override
        public boolean getSelected() {
            return selectedDIY;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selectedDIY = selected;
        }

        /**
         * Clears the selection and returns `this`, so a cached tag can be reused inline.
         */
        public RatingTagDIYBean reset(){
            this.selectedDIY = false;
            return this;
        }
    }

}
