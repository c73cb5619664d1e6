/*
 * Holds a skill-certificate application with its time range, place and appointment. parse derives
 * numeric latitude and longitude from the comma-separated gps text and returns the same bean so it
 * can be chained.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

public class SkillApplyBean {


    /**
     * monthStart : 2020.08
     * monthEnd : 2023.08
     * timePeriod : 1
     * appointmentDate : 2021-01-11
     */

    public String monthStart;
    public String monthEnd;
    public String address;
    public String place;
    public String gps;
    public int timePeriod;
    public long profCertApplyId;
    public long appointmentPlanId;
    public long placeId;
    public String appointmentDate;

    public double latitude;
    public double longitude;

    /**
     * With gps "lat,lng", the first part becomes latitude and the second longitude. Empty text, or
     * text without a comma, leaves both at 0. A part that is not a number throws
     * NumberFormatException to the caller.
     */
    public SkillApplyBean parse() {
        if (!TextUtils.isEmpty(gps)) {
            String[] split = gps.split(",");
            if (split.length > 1) {

                // 转为double类型
                this.latitude = Double.parseDouble(split[0]);
                this.longitude = Double.parseDouble(split[1]);
            }
        }
        return this;
    }
}
