/*
 * Holds one recruitment post, along with display helpers that turn coded fields into labels and
 * read the publisher's details from `createUser`. `tags` is filled by Gson from the JSON key
 * "tagNameList", or rebuilt locally from `tagIdListDIY` by `parseTagName`. The `Selected`
 * interface exposes a private in-memory selection flag.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.bean.Selected;

import java.util.ArrayList;
import java.util.List;

public class RecruitBean implements Selected{

    public String title;
    public List<TagBean> tagIdListDIY;

    public List<String> imageList;
    public String gps;
    public String areaId;
    public String address;
    public String coverImg;

    public String city;
    public long userId;
    public String modifyTime;
    public String distance;
    public int status;
    public String createTime;
    public long relationProjectId;
    public int creditValue;
    public int workType;//类型1-包工 2-点工
    public int days;//天
    public int months;
    /**
     * Gson reads and writes this field under the JSON key "tagNameList", not "tags".
     */
    @SerializedName("tagNameList")
    public List<String> tags;
    public String tagId;
    public long workId;
    public String province;//"省份",
    public int recruitmentType;//招工类型1-招人 2-招班组
    public UserBean createUser;// 发布人

    public List<RecruitItemBean> workItemList;
    public String workNumber;// 工号


    public String titleDIY;

    public String tagName;

    public String district;
    public long createUserId;

    /**
     * Held only in memory for list selection. Being private, it is read and written only through
     * `getSelected` and `setSelected`.
     */
    private boolean selectedDIY;

    /**
     * Discards any existing `tags` and rebuilds the list from the editor tags, skipping entries
     * whose `isAdd()` is true. A null `tagIdListDIY` leaves an empty list, not null.
     */
    public void parseTagName(){
        tags = new ArrayList<>();

        if (tagIdListDIY != null) {
            for (TagBean tagBean : tagIdListDIY) {
                if(!tagBean.isAdd())
                    tags.add(tagBean.tag);
            }
        }
    }

    // 控制显示
    public boolean isClose(){
        // STATUS_CANCEL marks a closed post.
        return status == RecruitStatusBean.STATUS_CANCEL;
    }

    /**
     * Only 1 maps to the contract-work label. Every other value, including 0, gives the day-work
     * label.
     */
    public String getWorkType() {
        return workType == 1 ? "包工" : "点工";
    }

    /**
     * Only 1 maps to the individual label. Every other value gives the team label.
     */
    public String getClassType() {
        return recruitmentType == 1 ? "要个人" : "要班组";
    }

    public String getPublisherName() {
        return createUser != null ? createUser.getName() : "";
    }

    /**
     * With no publisher, this gives "" rather than null, matching `getPublisherName`.
     */
    public String getPublisherAvatar() {
        return createUser != null ? createUser.avatar : "";
    }


    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedDIY = selected;
    }
}
