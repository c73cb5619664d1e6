/*
 * Node of a city area tree used as a picker item, with code and name read from the short JSON keys
 * "c" and "n". Equality and hash use only areaCode, so two entries with the same code count as
 * equal even when their names or selection states differ.
 */
package com.ellerel.usinglabor.common.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CityBean implements Selected, IPickerViewData{

    /**
     * Builds a fixed nationwide root entry that is enabled by default.
     */
    public static CityBean getCN() {
        CityBean bean = new CityBean();
        bean.areaCode = "100000";
        bean.areaName = "全国";
        bean.enabled = true;
        return bean;
    }

    @SerializedName("c")
    public String areaCode;
    @SerializedName("n")
    public String areaName;
    public boolean enabled;

    public List<CityBean> children;

    public List<CityBean> getSubList() {
        // A null children list yields a new empty list on each call, so adding to that list does
        // not attach children to this node.
        if (children == null) {
            return new ArrayList<CityBean>();
        } else {
            return children;
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CityBean cityBean = (CityBean) o;
        return Objects.equals(areaCode, cityBean.areaCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(areaCode);
    }

    private boolean selectedDIY;// 是否选中

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean select) {
        this.selectedDIY = select;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }

    @Override
    public String toString() {
        return "城市信息{" +
                "areaCode='" + areaCode + '\'' +
                ", areaName='" + areaName + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}
