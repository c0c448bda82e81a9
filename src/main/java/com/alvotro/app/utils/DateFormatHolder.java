/*
 * Exposes one shared SimpleDateFormat for the year-month-day hour-minute-second pattern.
 */
package com.alvotro.app.utils;

import java.text.SimpleDateFormat;

public class DateFormatHolder {
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
