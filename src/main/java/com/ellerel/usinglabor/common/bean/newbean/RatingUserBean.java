/*
 * Collects the rating one user gives another and sends it as a single body. `syncRatingTag`
 * rebuilds `rateTagCategoryList` from up to four category scores and their tag pickers, keeping
 * only selected tags. The nested `RatingTagUserBean` and `RateTagBean` are the wire shapes.
 * `RatingTagUserBean.getPartTag` turns them back into selectable `RatingTagDIYBean`s for display.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RatingUserBean {
    /**
     * Category codes stored in `RatingTagUserBean.rateCategory`.
     */
    public static final int RATING_TYPE_1 = 1;
    public static final int RATING_TYPE_2 = 2;
    public static final int RATING_TYPE_3 = 3;
    public static final int RATING_TYPE_4 = 4;

    public long id;
    public int parentId;
    public int relationType;
    public long relationId;

    public long userId;
    public long toUserId;

    public int rateType;
    public List<RatingTagUserBean> rateTagCategoryList;

    public float score;
    public List<String> tagList;
    public List<String> imageUrlList;

    public float minAmount;
    public float maxAmount;
    public String remark;
    public boolean anonymousFlag;// 是否匿名评价

    /**
     * Replaces the category list on each call. A category is added only when its score is nonzero,
     * and categories appear in order 1 to 4. A null or empty tag list leaves `rateTagList` null. A
     * non-empty list with nothing selected gives an empty `rateTagList`. Example: type1rate 4 with
     * tags A (selected) and B (not), and the other scores 0, gives one entry {category 1, score 4,
     * tags [A]}.
     */
    public void syncRatingTag(int type1rate, List<RatingTagDBBean.RatingTagDIYBean> tagIdList_rate1,
                              int type2rate, List<RatingTagDBBean.RatingTagDIYBean> tagIdList_rate2,
                              int type3rate, List<RatingTagDBBean.RatingTagDIYBean> tagIdList_rate3,
                              int type4rate, List<RatingTagDBBean.RatingTagDIYBean> tagIdList_rate4){
        this.rateTagCategoryList = new ArrayList<>();
        if(type1rate != 0){
            RatingTagUserBean rateInfo1 = new RatingTagUserBean(RATING_TYPE_1, type1rate);
            if (tagIdList_rate1 != null && !tagIdList_rate1.isEmpty()) {
                rateInfo1.rateTagList = new ArrayList<>();

                for (RatingTagDBBean.RatingTagDIYBean rateTag : tagIdList_rate1) {
                    if (rateTag.getSelected()){
                        rateInfo1.rateTagList.add(RateTagBean.getInstance(rateTag));
                    }
                }
            }
            this.rateTagCategoryList.add(rateInfo1);
        }

        if(type2rate != 0){
            RatingTagUserBean rateInfo2 = new RatingTagUserBean(RATING_TYPE_2, type2rate);
            if (tagIdList_rate2 != null && !tagIdList_rate2.isEmpty()) {
                rateInfo2.rateTagList = new ArrayList<>();

                for (RatingTagDBBean.RatingTagDIYBean rateTag : tagIdList_rate2) {
                    if (rateTag.getSelected()){
                        rateInfo2.rateTagList.add(RateTagBean.getInstance(rateTag));
                    }
                }
            }
            this.rateTagCategoryList.add(rateInfo2);
        }

        if(type3rate != 0){
            RatingTagUserBean rateInfo3 = new RatingTagUserBean(RATING_TYPE_3, type3rate);
            if (tagIdList_rate3 != null && !tagIdList_rate3.isEmpty()) {
                rateInfo3.rateTagList = new ArrayList<>();

                for (RatingTagDBBean.RatingTagDIYBean rateTag : tagIdList_rate3) {
                    if (rateTag.getSelected()){
                        rateInfo3.rateTagList.add(RateTagBean.getInstance(rateTag));
                    }
                }
            }
            this.rateTagCategoryList.add(rateInfo3);
        }

        if(type4rate != 0){
            RatingTagUserBean rateInfo4 = new RatingTagUserBean(RATING_TYPE_4, type4rate);
            if (tagIdList_rate4 != null && !tagIdList_rate4.isEmpty()) {
                rateInfo4.rateTagList = new ArrayList<>();

                for (RatingTagDBBean.RatingTagDIYBean rateTag : tagIdList_rate4) {
                    if (rateTag.getSelected()){
                        rateInfo4.rateTagList.add(RateTagBean.getInstance(rateTag));
                    }
                }
            }
            this.rateTagCategoryList.add(rateInfo4);
        }
    }

    /**
     * Creates the list if needed, then returns the existing entry for the category. If there is
     * none, it appends a new entry with score 0 and returns it, so repeated calls never add
     * duplicates.
     */
    private RatingTagUserBean getTypeRatingTags(int rateType){
        if (this.rateTagCategoryList == null) {
            this.rateTagCategoryList = new ArrayList<>();
        }
        for (RatingTagUserBean bean : this.rateTagCategoryList) {
            if(rateType == bean.rateCategory){
                return bean;
            }
        }
        RatingTagUserBean bean = new RatingTagUserBean(rateType);
        this.rateTagCategoryList.add(bean);
        return bean;
    }

    /**
     * True only when there are no categories, both amounts are 0 and the remark is empty. The
     * top-level score, tags, images and anonymity are not checked.
     */
    public boolean isNull(){
        return ((this.rateTagCategoryList == null) || this.rateTagCategoryList.isEmpty())
                && this.minAmount == 0 && this.maxAmount == 0 && TextUtils.isEmpty(this.remark);
    }


    /**
     * Score and chosen tags for one rating category, with `rateCategory` holding one of the
     * `RATING_TYPE_*` codes.
     */
    public static class RatingTagUserBean {
        public int rateCategory;
        public float score;
        public List<RateTagBean> rateTagList;

        public RatingTagUserBean(int rateCategory) {
            this.rateCategory = rateCategory;
        }

        public RatingTagUserBean(int rateCategory, float score) {
            this.rateCategory = rateCategory;
            this.score = score;
        }

        // 不展开时最多取前3个
        public List<RatingTagDBBean.RatingTagDIYBean> getPartTag(boolean all){
            List<RatingTagDBBean.RatingTagDIYBean> list = new ArrayList<>();
            if(rateTagList != null){
                int size = rateTagList.size();
                if(!all && size> 3){
                    size = 3;
                }
                for (int i = 0; i < size; i++) {
                    list.add(RatingTagDBBean.RatingTagDIYBean.getInstance(rateTagList.get(i)));
                }
            }
            return list;
        }
    }

    /**
     * The id and text of one chosen tag, as sent in a category's `rateTagList`.
     */
    public static class RateTagBean {
        public long rateTagId;
        public String tag;

        /**
         * Copies only the id and text, dropping the star, category and selection.
         */
        public static RateTagBean getInstance(RatingTagDBBean.RatingTagDIYBean bean){
            RateTagBean instance = new RateTagBean();
            instance.rateTagId = bean.rateTagId;
            instance.tag = bean.tag;
            return instance;
        }
    }


}
