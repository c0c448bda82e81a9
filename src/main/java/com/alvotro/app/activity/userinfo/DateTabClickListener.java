/*
 * Switches the calendar to the tapped month. It records currentPage, moves mViewPager, reloads
 * that month's repay dates when a session exists, and shows the year of the month's Date in
 * tv_today.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.FormatUtil;

import java.util.Calendar;
import java.util.Date;

class DateTabClickListener implements View.OnClickListener{

	final CalendarTitleAdapter adapter;
	
	private final int position;
	
	DateTabClickListener(CalendarTitleAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.currentPage = position;
		adapter.activity.mViewPager.setCurrentItem(position);
		// With a blank session id the page still changes, but no data is requested.
		if (!FormatUtil.isBlank(adapter.activity.sessionId)) {
    		adapter.activity.loadRepayDates(adapter.activity.sessionId, (Date) adapter.activity.monthDates.get(position));
    	}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime((Date) adapter.activity.monthDates.get(position));
		adapter.activity.tv_today.setText(calendar.get(Calendar.YEAR)+"");
	}
}
