/*
 * A per-project row used by the attendance, wage and map summaries. dateDIY is set through
 * setDate, which SummaryAttendBean.setDate calls for each row.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;

public class SummarySubPrjBean {

    public String projectName;
    public long projectId;
    public int exceptionSignInNum;
    public int beArriveNum;
    public int actualArrivalNum;
    public int leaveNum;
    public float signInRate;
    public int payUserCount;
    public float totalPayAmount;

    public int siteNum;
    public float userWagesRate;
    /**
     * Gson reads memberCount and also accepts memberNum as an alternate key when parsing.
     */
    @SerializedName(alternate = {"memberNum"},value = "memberCount")
    public int memberCount;


    /**
     * widthDIY, colorDIY, startAngleDIY and sweepAngleDIY are not assigned in this class and keep
     * their defaults until other code sets them.
     */
    public int widthDIY;
    public int colorDIY;
    public float startAngleDIY;
    public float sweepAngleDIY;
    public String dateDIY;

    public void setDate(String d) {
        dateDIY = d;
    }
}
