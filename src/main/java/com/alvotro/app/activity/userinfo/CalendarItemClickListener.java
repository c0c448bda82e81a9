/*
 * Handles taps on a calendar day cell. The MyCalendar stored on the cell under R.id.paydate
 * decides whether anything happens.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.alvotro.app.R;
import com.alvotro.app.entity.MyCalendar;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.PrefsUtil;

class CalendarItemClickListener implements AdapterView.OnItemClickListener{

	final CalendarPagerAdapter adapter;
	
	CalendarItemClickListener(CalendarPagerAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyCalendar myCalendar = (MyCalendar) view
				.getTag(R.id.paydate);
		String date = myCalendar.getNyr() + myCalendar.getNumber();
		// Only cells whose newold is "4" or "5" respond, and any other cell ignores the tap.
		if ("4".equals(myCalendar.getNewold())
				|| "5".equals(myCalendar.getNewold())) {
			// The invest detail opens only with a non-blank user id and date, but the time below
			// is saved either way.
			if (!FormatUtil.isBlank(adapter.activity.userId)
					&& !FormatUtil.isBlank(date)) {
				adapter.activity.showInvestInfo(adapter.activity.userId, date);
			}
			String time = adapter.activity.yearMonthPrefix + myCalendar.getNumber();
			PrefsUtil.putString(adapter.activity, "currenttime", time);
		}
	}
}
