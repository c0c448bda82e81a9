/*
 * Builds a six-week, 42-cell month grid of day numbers around a given date, with leading days from
 * the previous month and trailing days from the next. computeDays fills the days array, records
 * the grid's first and last dates and marks the index range of the current month; the index tests
 * and grid getters only hold after it has run. A single Calendar instance is shared and
 * repositioned by computeDays and getYearMonth, so getCalendar reflects whichever ran last.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.utils.LogUtils;

import java.util.Calendar;
import java.util.Date;

public class CalendarModel {
    private Date anchorDate;
    private Date baseDate;
    private Date currentDate;
    private int[] days = new int[42];
    private boolean enableOutOfMonth = false;
    private boolean enableSelection = false;
    private int firstDayOffset;
    private Date selectedDate;

    private int gridEndIndex;
    private Date gridStartDate;
    private Date gridEndDate;

    private Calendar calendar;

    public CalendarModel(Date date) {
        initDates(date);
    }

    public Date getGridEndDate() {
        return gridEndDate;
    }

    public boolean isBeforeCurrentMonth(int index) {
        return index < firstDayOffset;
    }

    public Date getGridStartDate() {
        return gridStartDate;
    }

    /**
     * Before computeDays runs, firstDayOffset and gridEndIndex are both zero, so this is true and
     * isBeforeCurrentMonth is false for any non-negative index.
     */
    public boolean isAfterCurrentMonth(int index) {
        return index >= gridEndIndex;
    }

    public int[] getDays() {
        return days;
    }

    public int getFirstDayOffset() {
        return firstDayOffset;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    private void initDates(Date date) {
        selectedDate = date;
        baseDate = date;
        anchorDate = date;
        currentDate = date;

        calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
    }

    /**
     * Worked example: for a 31-day month whose first day is a Wednesday, firstDayOffset is 3,
     * cells 0 to 2 hold the last three days of the previous month, cells 3 to 33 hold 1 to 31,
     * gridEndIndex is 34, and cells 34 to 41 hold 1 to 8 of the next month.
     */
    public void computeDays() {
        int dayOfWeek;

        calendar.setTime(currentDate);
        calendar.set(Calendar.DATE, 1);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        LogUtils.log("anCalendar", "day in week:" + dayOfWeek);
        // Columns start on Sunday; mapping Sunday to 8 gives an offset of 7, so a month beginning
        // on Sunday gets a full leading week and the offset always falls between 1 and 7.
        if (dayOfWeek == Calendar.SUNDAY) {
            dayOfWeek = 8;
        }
        firstDayOffset = dayOfWeek - 1;

        //first day of the current month
        days[firstDayOffset] = 1;

        //get the days in the grid before the current month
        if (firstDayOffset > 0) {
            // Day 0 rolls back to the previous month's last day; the leading cells are then filled
            // right to left, counting down from it.
            calendar.set(Calendar.DATE, 0); //set to last day of previous month
            int lastDay = calendar.get(Calendar.DATE);
            for (int i = (firstDayOffset - 1); i >= 0; i--) {
                days[i] = lastDay--;
            }
            // The calendar is still in the previous month here, so this lands on the date shown in
            // cell 0.
            calendar.set(Calendar.DATE, days[0]); //reset to first day in grid
        }
        gridStartDate = calendar.getTime();

        calendar.setTime(currentDate);
        calendar.add(Calendar.MONTH, 1); //next month
        // Adding a month and then setting day 0 yields the current month's last day; at most 7 +
        // 31 = 38 cells are used, so at least four trailing cells remain.
        calendar.set(Calendar.DATE, 0); //last day of current month
        int daysInMonth = calendar.get(Calendar.DATE);
        for (int i = 1; i < daysInMonth; i++) {
            days[firstDayOffset + i] = i + 1;
        }
        gridEndIndex = firstDayOffset + daysInMonth;
        for (int i = (firstDayOffset + daysInMonth); i < 42; i++) {
            days[i] = i - (firstDayOffset + daysInMonth) + 1;
        }

        // Because of that headroom this branch always runs, moving the calendar to the first of
        // the next month before cell 41's number is applied.
        if (gridEndIndex < 42) {
            calendar.add(Calendar.DATE, 1);
        }

        calendar.set(Calendar.DATE, days[41]);
        gridEndDate = calendar.getTime();
    }

    /**
     * 取得年月
     */
    public String getYearMonth() {
        // Calendar.MONTH is zero-based, hence the plus one; the month is not zero-padded, so the
        // ninth month gives the year followed by -9.
        calendar.setTime(currentDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        return String.valueOf(year) + "-" + String.valueOf(month);
    }
}
