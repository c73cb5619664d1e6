/*
 * Holds one worker's site log for a day: time outside the fence, total time inside it, the
 * individual out-of-fence records and the current GPS state. The three state checks compare
 * curGpsDurationType with the constants 1, 2 and 4. At most one of them is true, and any other
 * value, such as 3, makes all three false.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class SiteWorkerLogBean {
    private static final int GPS_DURATION_TYPE_INSIDE = 1; //1在岗
    private static final int GPS_DURATION_TYPE_OUTSIDE = 2; //2离岗
    private static final int GPS_DURATION_TYPE_UNKNOW = 4; //4未知

    public int totalOutFenceCount;
    public int totalOutFenceDurationMinute;
    public int inFenceDurationMinute;
    public int curGpsDurationType;

    public List<RecordsBean> records;

    public String workDay;

    public boolean onsite() {
        return curGpsDurationType == GPS_DURATION_TYPE_INSIDE;
    }

    public boolean offsite() {
        return curGpsDurationType == GPS_DURATION_TYPE_OUTSIDE;
    }

    public boolean offline() {
        return curGpsDurationType == GPS_DURATION_TYPE_UNKNOW;
    }


    public static class RecordsBean {
        public String startTime;
        public int outFenceDurationMinute;

        /**
         * Marked deprecated; outFenceDurationMinute holds the record's length in minutes.
         */
        @Deprecated
        public DurationBean duration;

        /**
         * Mirrors the fields of a serialized duration object.
         */
        public static class DurationBean {

            public boolean zero;
            public int seconds;
            public int nano;
            public boolean negative;
            public List<UnitsBean> units;

            public static class UnitsBean {
                public boolean dateBased;
                public boolean timeBased;
                public boolean durationEstimated;


            }
        }
    }
}
