/*
 * Carries a region found by location lookup and converts it to a CityBean, using the city name and
 * falling back to the province.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.CityBean;

/**
 * 通过定位获取城市信息
 */
public class LocalBean {

    /**
     * city :
     * adcode : 513400
     * province : 四川省
     * rectangle : 101.5515394,26.9776993,102.539139,29.17103099
     */

    public String city; //城市
    public String adcode;
    public String province; //省
    public String rectangle;   //边界坐标点

    /**
     * A null or empty city falls back to the province. If both are empty, the result is "" rather
     * than null.
     */
    public String getName() {
        if (!TextUtils.isEmpty(city)) {
            return city;
        } else if (!TextUtils.isEmpty(province)) {
            return province;
        } else {
            return "";
        }
    }

    /**
     * The area code comes from adcode, and the area name follows the same city-then-province
     * fallback as getName.
     */
    public CityBean toCity() {
        CityBean city = new CityBean();
        city.areaCode = adcode;
        city.areaName = getName();
        return city;
    }

}
