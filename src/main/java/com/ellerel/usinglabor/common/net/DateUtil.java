/*
 * Formats dates as fixed text patterns, parses such text back into a Date, and derives clock
 * values, weekday names, day offsets and month lists from the device clock. Each method builds its
 * own SimpleDateFormat or Calendar on every call, so calls share no formatter state. Formatting
 * and weekday names follow the default locale and time zone. The parsers return null instead of
 * throwing when the text does not match, and getWeek takes its date from strToDate.
 */
package com.ellerel.usinglabor.common.net;

import android.util.Log;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    /**
     * The pattern is applied to the current instant, so a pattern such as "yyyy" yields only the
     * year.
     */
    public static String getNowDateStr(String pattern) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String dateNowStr = sdf.format(d);
        return dateNowStr;
    }

    public static String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }

    public static String dateToStrLong_HMS(java.util.Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }

    public static String dateToStrLongYMD(java.util.Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not match
     * "yyyy-MM-dd HH:mm", and any text after a match is ignored.
     */
    public static Date stringToDate(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strTime, pos);
        return strtodate;
    }

    /**
     * Expects "yyyy-MM-dd" text, because the date comes from strToDate, and returns the full
     * weekday name in the default locale.
     */
    public static String getWeek(String pTime) {

        String Week = "";
        Date date = strToDate(pTime);

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        SimpleDateFormat format = new SimpleDateFormat("EEEE");
        Week = format.format(c.getTime());

        return Week;
    }


    public static Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        ParsePosition pos = new ParsePosition(0);

        Date strtodate = formatter.parse(strDate, pos);

        return strtodate;

    }


    /**
     * Formats a duration as HH:mm:ss and caps it at "99:59:59" once hours exceed 99, which happens
     * from 360000 seconds up; zero or a negative value gives "00:00:00".
     */
    public static String secondToTime(int second) {
        if (second <= 0)
            return "00:00:00";
        int hours, minutes, seconds;
        int minute = second / 60;//分钟
        // Under an hour the hour part is always "00": 125 seconds gives minute 2 and seconds 5, so
        // "00:02:05".
        if (minute < 60) {
            seconds = second % 60;
            return unitTimeFormat(0) + ":" + unitTimeFormat(minute) + ":" + unitTimeFormat(seconds);
        }

        hours = minute / 60;
        if (hours > 99)
            return "99:59:59";
        minutes = minute % 60;
        // Seconds are what remains after whole hours and minutes: 3725 gives hours 1, minutes 2
        // and 3725 - 3600 - 120 = 5, so "01:02:05".
        seconds = second - hours * 3600 - minutes * 60;
        return unitTimeFormat(hours) + ":" + unitTimeFormat(minutes) + ":" + unitTimeFormat(seconds);
    }

    /**
     * Pads 1 to 9 with a leading zero; values of 10 and above, such as hour 42, are printed as
     * they are.
     */
    private static String unitTimeFormat(int time) {
        String result;
        if (time == 0) {
            result = "00";
        } else if (time > 0 && time < 10) {
            result = "0" + Integer.toString(time);
        } else {
            result = time + "";
        }
        return result;
    }

    /**
     * The pattern uses underscores and hyphens, so the result contains no spaces or colons.
     */
    public static String getDatetime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        Date date = new Date();
        String strDate = sdf.format(date);
        return strDate;
    }


    public static int getCurrentYear() {
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        c.setTime(new Date());
        int year = c.get(Calendar.YEAR);
        return year;
    }

    public static int getCurrentMonth() {
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        c.setTime(new Date());
        // Calendar.MONTH is zero-based, so January is 0 and the +1 gives a value from 1 to 12.
        int month = c.get(Calendar.MONTH);
        return month + 1;
    }

    public static int getCurrentDay() {
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        c.setTime(new Date());
        int day = c.get(Calendar.DATE);
        return day;
    }

    public static Calendar getCalendar(int intervalDay) {
        Calendar calendar = Calendar.getInstance();
        // The 24L makes the product a long, so large offsets do not overflow an int; an
        // intervalDay of -1 moves back exactly 86400000 ms from now.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + intervalDay * 24L * 3600 * 1000);
        return calendar;
    }

    /**
     * 获取当前年中从一月至当前月的所有月份
     */
    public static List<Calendar> getDateYearMonth(int currentYear) {

        List<Calendar> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        // The current month is zero-based, so the loop runs inclusively: in March to is 2 and
        // three entries are built.
        int to = calendar.get(Calendar.MONTH);

        for (int i = 0; i <= to; i++) {
            Calendar calendar1 = Calendar.getInstance();
            Log.e("getDateYearMonth1", "year:" + calendar1.get(Calendar.YEAR) + "month:" + calendar1.get(Calendar.MONTH) + "day:"
                    + calendar1.get(Calendar.DAY_OF_MONTH));
            // Only year, month and day are set, so hour, minute and second keep the current time
            // of day; the year comes from the current calendar.
            calendar1.set(calendar1.get(Calendar.YEAR), i, 1);
            Log.e("getDateYearMonth2", "year:" + calendar1.get(Calendar.YEAR) + "month:" + calendar1.get(Calendar.MONTH) + "day:" + calendar1.get(Calendar.DAY_OF_MONTH));
            list.add(calendar1);
        }
        return list;
    }

}
