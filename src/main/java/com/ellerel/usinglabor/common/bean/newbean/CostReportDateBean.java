/*
 * Pairs a date string with a type code that getString turns into a label. Type 0 (day) and type 1
 * (month) format the date through StringUtils.formatDate with arguments 5 and 3. Type 2 gives a
 * fixed total label, and any other type gives an empty string.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.utils.StringUtils;

public class CostReportDateBean {

    public int type;
    public String date;

    public static CostReportDateBean newInstance(int type, String date) {
        return new CostReportDateBean(type, date);
    }

    public CostReportDateBean(int type, String date) {
        this.type = type;
        this.date = date;
    }

    public String getString() {
        switch (type) {
            case 0://日
                return StringUtils.formatDate(date, 5);
            case 1://月
                return StringUtils.formatDate(date, 3);
            case 2:
                return "合计";
            default:
                return "";
        }
    }
}
