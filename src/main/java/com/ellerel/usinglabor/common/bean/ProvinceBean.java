/*
 * Builds the three-level province, city and district lists shown by a picker. Each level returns
 * its name as the picker text and orders itself by comparing adcode strings. sort sorts only one
 * level, so each level's sort must be called for a full ordering. Getters hand back a new empty
 * list in place of null, and the append methods create the backing list on first use.
 */
package com.ellerel.usinglabor.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProvinceBean implements IPickerViewData,
        Comparable<ProvinceBean> {
    public String adcode;
    private String name;
    private List<CityBean> city;


    /**
     * 全国选项
     */
    public static ProvinceBean getCN() {
        // Builds a single country-wide choice: one province holding one city of the same name,
        // whose adcode is empty.
        ProvinceBean ret = new ProvinceBean();
        ret.adcode = "100000";
        ret.name = "全国";

        CityBean cityBean = new CityBean();
        cityBean.adcode = "";
        cityBean.name = "全国";
        ret.appendCity(cityBean);

        return ret;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void sort() {
        if (city != null) {
            // Sorts only the cities; the districts inside each city stay in their current order
            // until that city's sort is called.
            Collections.sort(city);
        }
    }

    @Override
    public int compareTo(ProvinceBean o) {
        // Compares codes as strings, so the order follows the characters, e.g. "110000" comes
        // before "120000"; for codes of equal length this matches numeric order.
        return adcode.compareTo(o.adcode);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        // When no list is set yet, the result is a new empty list that is not stored, so items
        // added to it are lost. Use appendCity instead.
        return city == null ? new ArrayList<>() : city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void appendCity(CityBean cityBean) {
        if (city == null) {
            city = new ArrayList<>();
        }
        city.add(cityBean);
    }

    public static class CityBean
            implements IPickerViewData,
            Comparable<CityBean> {
        public String adcode;
        private String name;
        private List<DistrictBean> area;

        @Override
        public int compareTo(CityBean o) {
            return adcode.compareTo(o.adcode);
        }

        public void sort() {
            if (area != null) {
                Collections.sort(area);
            }
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DistrictBean> getArea() {
            // Same rule as getCityList: when no list is set, adding to the returned list does not
            // reach the city, so use appendDistrict.
            return area == null ? new ArrayList<>() : area;
        }

        public void setArea(List<DistrictBean> areaList) {
            this.area = areaList;
        }

        public void appendDistrict(DistrictBean districtBean) {
            if (area == null) {
                area = new ArrayList<>();
            }
            area.add(districtBean);
        }

        public static class DistrictBean implements IPickerViewData,
                Comparable<DistrictBean> {

            public String adcode;
            public String name;

            public DistrictBean(String adcode, String name) {
                this.adcode = adcode;
                this.name = name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            @Override
            public int compareTo(DistrictBean o) {
                return adcode.compareTo(o.adcode);
            }
        }
    }
}
