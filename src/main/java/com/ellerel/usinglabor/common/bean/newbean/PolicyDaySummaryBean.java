/*
 * One row of a daily or monthly insurance summary for an expandable list, with insured users as
 * child items. The level field drives both nesting depth and adapter view type. Signing, success,
 * failure and totals counts sit beside display-ready amount texts.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicyDaySummaryBean extends AbstractExpandableItem<UserBean> implements MultiItemEntity {
    /**
     * Gson reads either "policyDate" or "policyMonth" into this field, so day and month summaries
     * share the class.
     */
    @SerializedName(value = "policyDate", alternate = {"policyMonth"})
    public String policyDate;
    public String productPlanId;
    public String productPlanName;
    public String premiumAmountText;
    public String sumInsuredAmountText;
    public int policySuccessNum;
    public boolean subscribePolicyFlag;
    public int signInNum;
    // 满足投保人数
    public int policyNum;
    public int policyFailNum;
    public int policyTotalNum;
    public String premiumTotalAmountText;
    public List<UserBean> userList;
    private OrderWeatherBean weather;
    public int level = 0;

    public List<ProjectBean> policyProjectList;

    /**
     * Builds "text temperature℃" from the private weather object, or "" when there is none.
     */
    public String getWeather() {
        if (weather != null) {
            return weather.text + " " + weather.temperature + "℃";
        }
        return "";
    }


    @Override
    public int getLevel() {
        return level;
    }

    /**
     * Reuses level as the view type, so each nesting depth gets its own layout.
     */
    @Override
    public int getItemType() {
        return level;
    }
}
