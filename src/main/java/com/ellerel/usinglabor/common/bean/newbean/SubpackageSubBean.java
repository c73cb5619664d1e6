/*
 * Describes one line item of a piece-work order and formats its price, unit and total.
 * unitPriceType selects the pricing mode: a fixed price per unit, a min-max range, or negotiated.
 * The backup fields hold a snapshot filled by SubpackageBean.getBackupSubpackages, and
 * getBackupPrice formats that snapshot with the same rules getPrice uses for the live values.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.utils.StringUtils;

public class SubpackageSubBean {
    public long id;
    public long orderId;
    public String title;
    public String unit;
    public float workAmount;
    public boolean completed;
    /*单价*/
    public float unitPrice;
    /*计价方式1计件2计量  4面议*/
    public int unitPriceType = ISTYPE_WORK_NUM;
    public float unitPriceMin;
    public float unitPriceMax;
    public float actualUnitPrice;

    /*程序内部使用*/
    public boolean unitDIY;
    public int backupUnitPriceTypeDIY;
    public float backupUnitPriceDIY;
    public float backupUnitPriceMinDIY;
    public float backupUnitPriceMaxDIY;


    public static final int ISTYPE_WORK_NUM = 1;
    public static final int ISTYPE_WORK_MIN = 2;
    public static final int ISTYPE_NEGOTIATE = 4;

    public String getAmount() {
        return StringUtils.formatNum2(workAmount) + unit;
    }

    /**
     * real true always formats actualUnitPrice, whatever the pricing mode.
     */
    public String getPrice(boolean real) {
        if (real) {
            return StringUtils.formatNum2(actualUnitPrice);
        }
        switch (unitPriceType) {
            case ISTYPE_WORK_NUM:
                return StringUtils.formatNum2(unitPrice);
            case ISTYPE_WORK_MIN:
                // Only when both ends are at least 10000 is the range shown in units of ten
                // thousand: 15000 and 30000 become formatNum2(1.5)-formatNum2(3.0). With 8000 and
                // 30000, both stay in yuan; getUnit applies the same test so the unit matches.
                if (unitPriceMin >= 10000 && unitPriceMax >= 10000) {
                    float min = unitPriceMin / 10000;
                    float max = unitPriceMax / 10000;
                    return StringUtils.formatNum2(min) + "-" + StringUtils.formatNum2(max);
                } else {
                    return StringUtils.formatNum2(unitPriceMin) + "-" + StringUtils.formatNum2(unitPriceMax);
                }
            case ISTYPE_NEGOTIATE:
                return "面议";
            default:
                return "";
        }
    }

    public String getBackupPrice() {
        switch (backupUnitPriceTypeDIY) {
            case ISTYPE_WORK_NUM:
                return StringUtils.formatNum2(backupUnitPriceDIY);
            case ISTYPE_WORK_MIN:
                if (backupUnitPriceMinDIY >= 10000 && backupUnitPriceMaxDIY >= 10000) {
                    float min = backupUnitPriceMinDIY / 10000;
                    float max = backupUnitPriceMaxDIY / 10000;
                    return StringUtils.formatNum2(min) + "-" + StringUtils.formatNum2(max);
                } else {
                    return StringUtils.formatNum2(backupUnitPriceMinDIY) + "-" + StringUtils.formatNum2(backupUnitPriceMaxDIY);
                }
            case ISTYPE_NEGOTIATE:
                return "面议";
            default:
                return "";
        }
    }

    /**
     * Negotiated and unknown modes return an empty unit unless real is true.
     */
    public String getUnit(boolean real) {
        if (real) {
            return "元" + "/" + unit;
        }

        switch (unitPriceType) {
            case ISTYPE_WORK_NUM:
                return "元" + "/" + unit;
            case ISTYPE_WORK_MIN:
                if (unitPriceMin >= 10000 && unitPriceMax >= 10000) {
                    return "万元" + "/" + unit;
                } else {
                    return "元" + "/" + unit;
                }
            default:
                return "";
        }
    }

    /**
     * Only fixed pricing yields a total, for example 12.5 × 4 = 50; range and negotiated pricing
     * return 0, which calTotal treats as making the sum 0.
     */
    public float getTotal() {
        switch (unitPriceType) {
            case ISTYPE_WORK_NUM:
                return unitPrice * workAmount;
            case ISTYPE_WORK_MIN:
            case ISTYPE_NEGOTIATE:
                return 0;
            default:
                return 0;
        }
    }
}
