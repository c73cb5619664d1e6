/*
 * Checks DateUtil.secondToTime's hh:mm:ss output, e.g. 3725 s = 3600 + 120 + 5 → 01:02:05, and its
 * cap at 99:59:59.
 */
package com.ellerel.usinglabor.common.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void secondToTimeFormatsAndClampsDurations() {
        assertEquals("00:00:00", DateUtil.secondToTime(0));
        assertEquals("00:01:40", DateUtil.secondToTime(100));
        assertEquals("01:02:05", DateUtil.secondToTime(3725));
        assertEquals("99:59:59", DateUtil.secondToTime(100 * 3600));
    }
}
