package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * The days in a date range that have album photos (marked in the calendar).
 */
public class CloudsDateBean {

    private List<DateBean> dateList;

    public List<DateBean> getDateList() {
        return dateList;
    }

    public static class DateBean {
        /**
         * yyyy-MM-dd
         */
        private String displayDate;

        public String getDisplayDate() {
            return displayDate;
        }
    }
}
