/*
 * Wraps one unit string. The one-argument constructor marks the unit as custom through unitDIY,
 * and toString returns the bare unit.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UnitBean {

    public String unit;
    public boolean unitDIY;

    public UnitBean() {
    }

    public UnitBean(String unit) {
        this.unit = unit;
        this.unitDIY = true;
    }

    @Override
    public String toString() {
        return unit;
    }

    public static List<UnitBean> formStringList(String customUnitString) {
        List<UnitBean> list = new ArrayList<>();
        // Splits on commas, so "kg,box" gives two custom units; null or empty input gives an empty
        // list.
        if (!TextUtils.isEmpty(customUnitString)) {
            String[] split = customUnitString.split(",");
            if (split != null) {
                for (String s : split) {
                    list.add(new UnitBean(s));
                }
            }
        }
        return list;
    }
}
