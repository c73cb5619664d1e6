/*
 * Weather for one work day. getDay returns the third dash-separated part of workDay, and an empty
 * string when workDay is empty or has fewer than three parts.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

public class OrderWeatherBean implements Comparable<OrderWeatherBean> {

    public double temperature;

    public String text;

    public String imageUrl;

    public String workDay;

    public String tips;

    public boolean haveOrderDIY;

    public String getDay() {
        String s = "";

        if (!TextUtils.isEmpty(workDay)) {
            String[] ge = workDay.split("-");
            if (ge.length > 2) {
                s = ge[2];
            }
        }

        return s;
    }

    /**
     * Plain string comparison of workDay, so both values must be non-null.
     */
    @Override
    public int compareTo(OrderWeatherBean o) {
        return workDay.compareTo(o.workDay);
    }
}
