/*
 * Static date helpers that format a Date with a given pattern, parse one fixed date-time pattern,
 * and cut a time range into one-month steps.
 */
package com.alvotro.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtil2 {

	public static String getCurrentDate() {
		return formatDate(new Date(), "yyyy-MM-dd");
	}

	public static String formatDate(Date date, String formatStr) {
		String dateStr = null;

		try {
			SimpleDateFormat sdateFormat = new SimpleDateFormat(formatStr);
			dateStr = sdateFormat.format(date);
		} catch (Exception e) {
		}
		// Null when the pattern is invalid or the date is null, since the exception is swallowed.
		return dateStr;
	}

	/**
	 * Returns start, then each one-month step strictly before endTime, then endTime; e.g. Jan 15
	 * to Mar 1 gives Jan 15, Feb 15, Mar 1. If endTime is not after the first step, the list is
	 * just start and endTime. Each step builds on the previous one, so Jan 31 becomes Feb 28 and
	 * then Mar 28.
	 */
	public static ArrayList<Date> splitByMonth(Date startTime, Date endTime) {
		ArrayList<Date> timePoints = new ArrayList<Date>();
		timePoints.add(startTime);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startTime);
		while (true) {
			calendar.add(Calendar.MONTH, 1);
			if (endTime.after(calendar.getTime())) {
				timePoints.add(calendar.getTime());
			} else {
				timePoints.add(endTime);
				break;
			}
		}
		return timePoints;
	}
	

	public static Date parseDateTime(String dateTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dateRtn = null;
		try {
			dateRtn = format.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Null when the text does not match the pattern.
		return dateRtn;
	}
}
