/*
 * Carries one piece-work order for list and detail screens, together with the display values
 * derived from it. getItemType returns status, so the status code picks the list row layout, and
 * getTilte supplies the planned date range used as a group title. The total price is summed from
 * itemList through each sub item's getTotal. Share data is built from title, city and district.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.function.other.AppShareBean;

import java.util.ArrayList;
import java.util.List;

public class SubpackageBean implements GroupSimpleCallback.ShowTile, MultiItemEntity {
    public long projectPieceOrderId;
    public long projectPieceOrderApplyId;
    public String projectName;
    public String title;

    public String avatar;
    public long createUserId;/*发布人*/
    public long acceptApplyUserId;
    public long nominateUserId;
    public int status;
    public String startDate;
    public String endDate;
    public String actualStartDate;
    public String actualEndDate;
    public List<String> imageList = new ArrayList<>();
    public String remark;
    /*今日新增*/
    public int newCount;
    /*浏览量*/
    public int viewCount;
    public int totalCount;
    public List<SubpackageSubBean> itemList;
    /*工期*/
    public int planDays;
    public int actualDays;
    /*进度百分比*/
    public int progress;
    public String addressMap;
    public String city;
    public String district;
    public double longitude;
    public double latitude;
    public int bidStatus;


    public String pinyin;
    public String realName;
    public String nickname;
    public long projectId;
    public long userId;
    public String phoneNumber;
    public String shareUrl;
    public String previewImage;

    public int durationPredictDIY;
    public float actualUnitPriceDIY;
    public long userApplyIdDIY;
    public boolean applyFlag;/*已申请*/
    public boolean publisherFlag;/*发布者*/
    public List<UserBean> userList;
    public PdfPreviewBean contractPdfUrl;
    public String contractRemark;
    public List<String> contractUrlList;
    public boolean appUserFlag;
    public int publishType=1;


    /**
     * Copies each item's current price type and prices into its backup fields, then returns the
     * same list rather than a copy. Once the live fields change, getBackupPrice still shows the
     * values as they were at this call; a null itemList is returned as null.
     */
    public List<SubpackageSubBean> getBackupSubpackages() {
        if (itemList != null) {
            for (SubpackageSubBean bean : itemList) {
                bean.backupUnitPriceTypeDIY = bean.unitPriceType;
                bean.backupUnitPriceDIY = bean.unitPrice;
                bean.backupUnitPriceMinDIY = bean.unitPriceMin;
                bean.backupUnitPriceMaxDIY = bean.unitPriceMax;
            }
        }
        return itemList;
    }

    public List<SkillBean> certList = new ArrayList<>();

    @Override
    public int getItemType() {
        // The status code is used directly as the adapter view type.
        return status;
    }


    @Override
    public String getTilte() {
        return startDate + " 至 " + endDate;
    }

    public String getTimeReal() {
        return actualStartDate + " 至 " + actualEndDate;
    }

    public float getProgress() {
        // Values above 100 are capped: progress 150 gives 1.0 and 45 gives 0.45; values below 0
        // are not clamped.
        return 1.0f * Math.min(progress, 100) / 100;
    }

    /**
     * Any item whose total is 0 (range or negotiated pricing, or a zero amount) makes the whole
     * result 0. For example, items worth 10×3 and a price range give 0, not 30; a null itemList
     * also gives 0.
     */
    public float calTotal() {
        float ret = 0;
        if (itemList != null) {
            for (SubpackageSubBean bean : itemList) {
                if (bean.getTotal() == 0.0f) {
                    return 0.0f;
                }
                ret += bean.getTotal();
            }
        }
        return ret;
    }

    public int getOverTimeDay() {
        // A positive result is days beyond plan: actual 12 with plan 10 gives 2.
        return actualDays - planDays;
    }

    /*超时结束*/
    public boolean isTimeout() {
        return status == 16;
    }

    public AppShareBean getShareBena() {
        return getShareBena(shareUrl, previewImage);
    }

    /**
     * The share title is the order title with a fixed prefix, and the summary is the address from
     * getAddress.
     */
    public AppShareBean getShareBena(String url, String icon) {
        AppShareBean ase = new AppShareBean();
        ase.title = "计件：" + title;
        ase.summary = getAddress();
        ase.thumbUrl = icon;
        ase.url = url;
        return ase;
    }

    /**
     * City and district are joined with " | ". With only a district, the result begins with " | ";
     * with neither, it is empty.
     */
    public String getAddress() {
        String ret = "";
        if (!TextUtils.isEmpty(city)) {
            ret += city;
        }
        if (!TextUtils.isEmpty(district)) {
            ret += " | ";
            ret += district;
        }
        return ret;
    }
}
