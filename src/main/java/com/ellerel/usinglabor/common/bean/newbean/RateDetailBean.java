/*
 * Holds one rating as shown to the reader: the rater's identity, scores, tags, images, remark and
 * blacklist flags. It adds display rules on top. Anonymous ratings hide the real avatar and name,
 * and per-category results are looked up in `rateTagCategoryList` by category code.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.List;

public class RateDetailBean {
    //评价详情

    public long id;
    public String pinyin;
    public long userId;
    public long toUserId;
    public String nickname;
    public String avatar;
    public String realName;
    public String sex;
    public int roleType;
    public int realNameAuthState;
    public String idCard;
    public String phoneNumber;

    public int relationType;
    public long relationId;
    public long parentId;

    public int rateType;
    public int rateCategory;
    public float score;
    public List<String> tagList;
    public List<String> imageUrlList;
    public String remark;
    public int blackCount;
    public String projectName;
    public String roleName;
    public boolean anonymousFlag;
    public boolean offJobFlag;
    /**
     * A flag the client sets in memory to track expand or collapse state. It is not derived from
     * any other field.
     */
    public boolean unfoldDIY;// 临时展开
    public String createTime;
    public long blackId;// 评价人是否在被评价人的黑名单
    public boolean myBlacklistFlag;// 被评价人是否在评价人的黑名单

    public List<RatingUserBean.RatingTagUserBean> rateTagCategoryList;


    /**
     * An anonymous rating always shows the fixed default head image, whatever `avatar` holds.
     */
    public String getAvatar() {
        return anonymousFlag ? "http://files.example/logo/head_normal.png" : avatar;
    }

    /**
     * Picks the name in this order: the anonymous label if `anonymousFlag` is set, then
     * `realName`, then `nickname`, then "". For example, an empty realName with nickname "Li"
     * gives "Li".
     */
    public String getName() {
        return anonymousFlag ? "匿名用户" : !TextUtils.isEmpty(realName) ? realName : (!TextUtils.isEmpty(nickname) ? nickname : "");
    }

    /**
     * True when there is a non-empty remark or at least one image. Tags and score are not
     * considered.
     */
    public boolean haveMove() {
        return !TextUtils.isEmpty(remark) || haveImage();
    }

    public boolean haveImage() {
        return imageUrlList != null && imageUrlList.size() > 0;
    }


    /**
     * Does a linear search on `rateCategory`, even though the parameter is named `rateType`. It
     * returns the first match, or null when the list is null or has no match.
     */
    public RatingUserBean.RatingTagUserBean getRatingInfo(int rateType) {
        if (rateTagCategoryList != null) {
            for (RatingUserBean.RatingTagUserBean rateInfo : rateTagCategoryList) {
                if (rateType == rateInfo.rateCategory)
                    return rateInfo;
            }
        }
        return null;
    }
}
