/*
 * Caches the three text views of a calendar row so recycled rows skip findViewById, and keeps the
 * adapter that created it.
 */
package com.alvotro.app.adapter;

import android.widget.TextView;

/**
 * 回款日历listview的对应显示的adapter的holder
 */
class CalendarDayHolder {
	//项目名称
	TextView title;
	
	//日期
	TextView date;
	
	//回款金额
	TextView sum;
	
	final CalendarDayAdapter adapter;
	
	CalendarDayHolder(CalendarDayAdapter switcher) {
		adapter = switcher;
	}
		
}
