/*
 * Holds an address and its coordinates, filled from an AMap reverse geocode result plus a LatLng.
 * Either constructor argument may be null, which leaves its fields at null or 0.0. The short
 * display name is picked by getName from the richest source available.
 */
package com.ellerel.usinglabor.common.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeRoad;

import java.io.Serializable;
import java.util.List;

public class AddressInfoBean implements Serializable {
    public String formatAddress;

    public double longitude;

    public String shortAddress;

    public double latitude;

    public String province;

    public String city;

    public String cityCode;

    public String district;

    public String districtCode;

    /**
     * Neither constructor sets this field.
     */
    public String mapPathDIY;

    public String neighborhood;
    public String township;// 乡镇
    public String towncode;
    public String building;

    public String getGPS() {
        // Latitude comes first: latitude 30.5 and longitude 114.3 give "30.5,114.3".
        return latitude + "," + longitude;
    }

    public void setGPS(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static String getGPS(LatLng mLatLng) {
        if (mLatLng != null) {
            return mLatLng.latitude + "," + mLatLng.longitude;
        }
        // A null LatLng yields an empty string rather than null.
        return "";
    }

    public AddressInfoBean() {}

    public AddressInfoBean(RegeocodeAddress regeocodeAddress, LatLng latLng) {
        if (regeocodeAddress != null) {
            this.formatAddress = regeocodeAddress.getFormatAddress();
            this.shortAddress = getName(regeocodeAddress);
            this.province = regeocodeAddress.getProvince();
            this.city = regeocodeAddress.getCity();
            this.cityCode = regeocodeAddress.getCityCode();
            this.district = regeocodeAddress.getDistrict();
            // The district code is taken from the geocoder's ad code.
            this.districtCode = regeocodeAddress.getAdCode();
            this.neighborhood = regeocodeAddress.getNeighborhood();
            this.township = regeocodeAddress.getTownship();
            this.towncode = regeocodeAddress.getTowncode();
            this.building = regeocodeAddress.getBuilding();
        }
        if (latLng != null) {
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
        }
    }

    /**
     * Takes the first entry of the first non-empty source, in order: AOIs, business areas, then
     * roads. If none of these exist, it falls back through township, neighborhood and district,
     * skipping empty text, and ends with an empty string. A first entry's own name is returned
     * even when it is null.
     */
    private String getName(RegeocodeAddress regeocodeAddress) {
        String name = "";
        //1.aoi
        List<AoiItem> list = regeocodeAddress.getAois();
        if (list != null && list.size() > 0) {
            name = list.get(0).getAoiName();
        } else {

            //2.商圈
            List<BusinessArea> businessAreas = regeocodeAddress.getBusinessAreas();
            if (businessAreas != null && businessAreas.size() > 0) {
                name = businessAreas.get(0).getName();
            } else {

                //3.道路
                List<RegeocodeRoad> roads = regeocodeAddress.getRoads();
                if (roads != null && roads.size() > 0) {
                    name = roads.get(0).getName();
                } else {

                    //4.乡镇街道
                    name = regeocodeAddress.getTownship();
                    if (TextUtils.isEmpty(name)) {
                        name = regeocodeAddress.getNeighborhood();
                        if (TextUtils.isEmpty(name)) {
                            name = regeocodeAddress.getDistrict();
                            if (TextUtils.isEmpty(name)) {
                                name = "";
                            }
                        }
                    }

                }
            }
        }
        return name;
    }
}
