package com.ellerel.usinglabor.common.bean.newbean;

/**
 * One bookkeeping type with its total in a date range.
 */
public class BookBookkeepingListBean {

    private String typeName;

    private float typeSummaryMoney;

    public String getTypeName() {
        return typeName;
    }

    public float getTypeSummaryMoney() {
        return typeSummaryMoney;
    }
}
