/*
 * Static helpers format the current local time and date as padded strings and compute today's
 * start and end in epoch milliseconds, alongside shared mutable settings for the storage folder
 * name, screen size and an accumulating log buffer. The day-end value is built from the day-start
 * value plus a fixed offset.
 */
package com.sdk.network;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class StoragePath {

	public static String STORAGE_PATH = "data";
	public static int m_iScreenWidth = 0;
	public static int m_iScreenHeight = 0;
	
	public static StringBuffer m_strLogInfo = new StringBuffer("\n");
	public static final String CAPTURE = "capture";
	public static final String CAPTURE_JPG = "jpg";
	public static final int ONE_DAY_SECOND = 86399;
	
	/**
	 * Calendar.HOUR runs 0–11, so 12 is added for PM; 3 PM gives 15. Each field is zero-padded, so
	 * the tag ":" yields "15:04:09". Noon reads as 12 and midnight as 00.
	 */
	public static final String getCurrentTime(String time_tag) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTime(new Date());
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
			hour += 12;
		}
		StringBuffer time = new StringBuffer();
		time.append((hour < 10) ? "0" : "").append(hour).append(time_tag);
		time.append((minute < 10) ? "0" : "").append(minute).append(time_tag);
		time.append((second < 10) ? "0" : "").append(second);
		return time.toString();
	}
	
	public static final  String getCurrentDate(String date_tag) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTime(new Date());
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 maps January from 0 to 1. Padding then gives
		// "2-digit" months such as "03".
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		StringBuffer date = new StringBuffer();
		date.append(year).append(date_tag);
		date.append((month < 10) ? "0" : "").append(month).append(date_tag);
		date.append((day < 10) ? "0" : "").append(day);
		return date.toString();
	}
	
	/**
	 * Hour, minute, second and millisecond are zeroed in the default time zone, giving today's start
	 * in epoch milliseconds.
	 */
	public static long GetCurrentDayStartTime()
	{
		Calendar currentDate = new GregorianCalendar();
		currentDate.set(Calendar.HOUR_OF_DAY, 0);
		currentDate.set(Calendar.MINUTE, 0);
		currentDate.set(Calendar.SECOND, 0);
		currentDate.set(Calendar.MILLISECOND, 0);
		Date date=currentDate.getTime(); 
		return date.getTime();
	}
	
	public static long getCurrentDayEndTime()
	{
		// 86399 × 1000 = 86,399,000 ms, so the result is 23:59:59.000 today rather than the next
		// midnight; the 1000L keeps the product in long arithmetic.
		return GetCurrentDayStartTime() + ONE_DAY_SECOND * 1000L;
	}
	
	public static long getOneDaySeconds()
	{
		return ONE_DAY_SECOND;
	}
}
