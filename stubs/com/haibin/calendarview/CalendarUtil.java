// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Date arithmetic on Calendar days. */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** Number of days from calendar2 to calendar1 (positive when calendar1 is later). */
    public static int differ(Calendar calendar1, Calendar calendar2) {
        return (int) (epochDay(calendar1) - epochDay(calendar2));
    }

    static long epochDay(Calendar c) {
        return epochDay(c.getYear(), c.getMonth(), c.getDay());
    }

    static long epochDay(int year, int month, int day) {
        GregorianCalendar g = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        g.clear();
        g.set(year, month - 1, day);
        return Math.floorDiv(g.getTimeInMillis(), 86400000L);
    }

    /** The day epochDay days after 1970-01-01. */
    static Calendar fromEpochDay(long epochDay) {
        GregorianCalendar g = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        g.setTimeInMillis(epochDay * 86400000L);
        return of(g.get(GregorianCalendar.YEAR), g.get(GregorianCalendar.MONTH) + 1,
                g.get(GregorianCalendar.DAY_OF_MONTH));
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** 0 = Sunday ... 6 = Saturday. */
    static int getWeek(Calendar c) {
        return (int) Math.floorMod(epochDay(c) + 4, 7L);
    }

    static int getMonthDaysCount(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
    }

    /** How far the day sits from the start of its week, for weekStart 1 (Sunday), 2 (Monday) or 7 (Saturday). */
    static int getWeekIndex(Calendar c, int weekStart) {
        int week = getWeek(c);
        if (weekStart == 2) return week == 0 ? 6 : week - 1;
        if (weekStart == 7) return week == 6 ? 0 : week + 1;
        return week;
    }
}
