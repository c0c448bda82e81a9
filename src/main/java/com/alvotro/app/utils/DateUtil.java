/*
 * Converts between Date objects and several fixed text patterns. Most methods share one static
 * SimpleDateFormat and switch its pattern before each use. All but formatDate and parseDateStrict
 * catch every Throwable and return null instead.
 */
package com.alvotro.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * 日期帮助类
 * 
 * 
 */
public class DateUtil {

    /**
     * Shared by every method except parseDateStrict; its pattern is whatever the last caller
     * applied, which is why each method reapplies its own first.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    // 格式化
    /**
     * 将给定的Date日期转化成  yyyy-MM-dd格式的字符串
     * 
     * @param date
     *            日期对象
     * @return 格式化后的字符串
     */
    public static String formatDate(Date date) {
        formatter.applyPattern("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 将给定的字符串转换成yyyy-MM-dd 格式的Date对象
     * 
     * @param date
     *            日期字符串
     * @return 格式化后的日期对象
     */
    public static Date parseDate(String date) {
        Date newdate = null;
        try {
            formatter.applyPattern("yyyy-MM-dd");
            // A null or unparsable string makes parse throw; the catch turns that into a null
            // return.
            newdate = formatter.parse(date);
        } catch (Throwable t) {

        }
        return newdate;

    }

    /**
     * 将给定的Date对象转换为yyyy.MM.dd格式的字符串
     * 
     * @param date
     *            Date日期对象
     * @return 格式化后的字符串
     */
    public static String formatDateWithDots(Date date) {
        String str = null;
        try {
            formatter.applyPattern("yyyy.MM.dd");
            str = formatter.format(date);
        } catch (Throwable t) {

        }
        return str;
    }

    /**
     * 将给定的字符串转换为yyyy-MM-dd格式的Date对象
     * 
     * @param date
     *            日期字符串
     * @return 格式化后的Date对象
     * @throws ParseException
     *             解析异常
     */
    public static Date parseDateStrict(String date) throws ParseException {
        // Uses its own formatter, so the shared one's pattern is left alone, and lets
        // ParseException reach the caller.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    /**
     * 将给定的日期转换为yyyy年MM月格式的字符串
     * 
     * @param date
     *            日期对象
     * @return 格式化后的字符串
     */
    public static String formatDateChinese(Date date) {
        String str = null;
        try {
            // Characters outside A-Z and a-z are copied literally, so the result is a four-digit
            // year followed by 年 and a two-digit month followed by 月.
            formatter.applyPattern("yyyy年MM月");
            str = formatter.format(date);
        } catch (Throwable t) {
        }
        return str;
    }

    /**
     * 取得给定日期的年与月
     * 
     * @param date
     *            日期
     * @return 按照"yyyy-MM"的格式返回
     */
    public static String formatYearMonth(Date date) {
        String str = null;

        try {
            formatter.applyPattern("yyyy-MM");
            str = formatter.format(date);
        } catch (Throwable t) {

        }

        return str;

    }

}
