/*
 * Static helpers that convert between Date and text with SimpleDateFormat patterns, derive a
 * weekday name, and turn a second count into an hh:mm:ss string. Each call builds its own
 * formatter in the default locale. The parse methods use a ParsePosition, so unreadable text gives
 * null instead of an exception.
 */
package com.elmerex.mybasiclibrary.common.net;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	// 当前时间按指定格式转为字符串
	public static String getNowDateStr(String format) {
		// Formatted in the default locale and time zone, so the result depends on device settings.
		Date date = new Date();// 取时间
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		String dateString = formatter.format(date);
		return dateString;
	}

	// 日期格式转为字符串
	public static String dateToStrLong(Date dateDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dateString = sdf.format(dateDate);
		return dateString;
	}

	// 日期格式转为字符串
	public static String dateToStrLong_HMS(Date dateDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = sdf.format(dateDate);
		return dateString;
	}

	// 日期格式转为字符串
	public static String dateToStrLongYMD(Date dateDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = sdf.format(dateDate);
		return dateString;
	}

	// 字符串转为时间格式
	public static Date stringToDate(String dateString) {
		ParsePosition pos = new ParsePosition(0);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		// Parsing starts at index 0 and only needs a matching prefix, so text after the minutes is
		// ignored.
		Date strtodate = simpleDateFormat.parse(dateString, pos);
		return strtodate;
	}

	public static String getWeek(String sDate) {
		Date date = strToDate(sDate);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// "EEEE" gives the full weekday name in the default locale.
		String week = new SimpleDateFormat("EEEE").format(c.getTime());
		return week;
	}

	// 字符串转为时间格式
	public static Date strToDate(String strDate) {
		String str = strDate;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		// Only the date part is read, so the returned Date is at midnight local time.
		Date strtodate = format.parse(str, pos);
		return strtodate;
	}

	public static String secondToTime(int second) {
		String timeH = "00";
		String timeM = "00";
		String timeS = "00";
		// Zero and negative inputs share this early result.
		if (second <= 0) {
			return "00:00:00";
		} else {
			timeS = unitTimeFormat(second % 60);
			int mins = second / 60;
			// Under an hour, timeH stays "00"; for example 125 gives mins 2 and "00:02:05".
			if (mins < 60) {
				timeM = unitTimeFormat(mins % 60);
			} else {
				int hour = mins / 60;
				// Caps at 100 hours (360000 s or more) so the hour field stays two digits.
				if (hour > 99) {
					return "99:59:59";
				} else {
					timeH = unitTimeFormat(hour);
					// Same as mins % 60; for example 3725 s gives hour 1 and 62 - 60 = 2, so the
					// result is "01:02:05".
					timeM = unitTimeFormat(second / 60 - hour * 60);
				}
			}
		}
		return timeH + ":" + timeM + ":" + timeS;
	}

	/**
	 * 时间单位格式化，当这个值小于10的时候时间补零
	 * 
	 * @param time
	 *            时/分/秒
	 * */
	private static String unitTimeFormat(int time) {
		if (time == 0) {
			return "00";
		} else if (time > 0 && time < 10) {
			// Pads 1 to 9 to two digits; 10 and above are returned as they are.
			return "0" + Integer.toString(time);
		} else {
			return time + "";
		}
	}
	/**
	 * 获取日期时间/格式
	 *  yyyy-MM-dd_HH-mm-ss
	 */
	public static String getDatetime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
		return sdf.format(new Date());
	}

}
