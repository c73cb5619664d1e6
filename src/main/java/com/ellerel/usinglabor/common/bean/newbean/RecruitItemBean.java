/*
 * Holds one recruitment item's pricing and turns it into display text. getPrice and getUnit switch
 * on unitPriceType in parallel and use the same 10000 thresholds, so the scaled number always
 * matches its unit. getTotal computes a cost only for type 1.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.utils.StringUtils;

public class RecruitItemBean {

    public String title;
    public double workAmount;//工作量
    public long workId;

    /**
     * Defaults to 1. All three methods handle only types 1, 2 and 4; any other value yields empty
     * text or zero.
     */
    public int unitPriceType = 1;

    public String unitPriceText;//单位名称

    public double unitPrice;//unitPriceType为01 日工
    public double unitPriceMin;//unitPriceType为02 计件
    public double unitPriceMax;//unitPriceType为02 计件

    public String unit;
    public boolean unitDIY;
    public double finalPriceDIY;


    //获取价格
    public String getPrice() {
        String result = "";
        switch (unitPriceType) {
            case 1:
                // Example: a unitPrice of 25000 is passed as 2.5, and getUnit picks the 万元 unit
                // for the same value.
                result = unitPrice >= 10000 ? StringUtils.formatNum2(unitPrice / 10000) : StringUtils.formatNum2(unitPrice);
                break;
            case 2:
                // Both bounds must reach 10000 to scale. A min of 8000 with a max of 12000 stays
                // in plain yuan, so both ends share one unit.
                if (unitPriceMin >= 10000 && unitPriceMax >= 10000) {
                    result = StringUtils.formatNum2(unitPriceMin / 10000) + "-" + StringUtils.formatNum2(unitPriceMax / 10000);
                } else {
                    result = StringUtils.formatNum2(unitPriceMin) + "-" + StringUtils.formatNum2(unitPriceMax);
                }

                break;
            case 4:
                result = "面议";
                break;

        }
        return result;
    }


    public String getUnit() {
        String u = "";
        switch (unitPriceType) {
            case 1:
                // These conditions mirror getPrice, so a scaled number never pairs with the
                // plain-yuan unit.
                u = unitPrice >= 10000 ? "万元/" + unit : "元/" + unit;
                break;
            case 2:
                if (unitPriceMin >= 10000 && unitPriceMax >= 10000) {
                    u = "万元/" + unit;
                } else {
                    u = "元/" + unit;
                }
                break;
            case 4:
                u = "";
                break;

        }
        return u;
    }

    public double getTotal(int recruitType/*0 综合岗位 1计件*/) {
        double total = 0;
        try {
            // Types 2 and 4 give 0 because they have no single price.
            if (unitPriceType == 1) {
                if (recruitType == 1) {
                    // Example: a price of 200 with workAmount 3 gives 600; any other recruitType
                    // gives 200.
                    total = unitPrice * workAmount;
                } else {
                    total = unitPrice;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }
}
