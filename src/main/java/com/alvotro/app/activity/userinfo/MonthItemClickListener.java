/*
 * Applies a month picked from the time popup. It builds the zero-padded year-month filter, sets
 * the label text, clears records and reloads page one for that month. It then refreshes both lists
 * and closes the popup.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.alvotro.app.activity.main.TextListAdapter;

class MonthItemClickListener implements AdapterView.OnItemClickListener{

	final NewUserInfoLjzcActivity activity;
	private final TextListAdapter yearAdapter;
	private final TextListAdapter monthAdapter;
	MonthItemClickListener(NewUserInfoLjzcActivity activity,TextListAdapter yearAdapter,TextListAdapter monthAdapter){
		this.activity = activity;
		this.yearAdapter = yearAdapter;
		this.monthAdapter = monthAdapter;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedMonth = (String) activity.months.get(position);
		// Pads single-digit months, so "3" becomes "03" and currentYearMonth becomes selectedYear
		// followed by "-03".
		activity.selectedMonth = activity.selectedMonth.length()>1?activity.selectedMonth:("0"+activity.selectedMonth);
		activity.currentYearMonth = activity.selectedYear+"-"+activity.selectedMonth;
		// selectedMonth is reused as display text: the padded month plus an escaped suffix, joined
		// after the year in extraText.
		activity.selectedMonth = activity.selectedMonth.length()>1?(activity.selectedMonth+"\u6708"):("0"+activity.selectedMonth+"\u6708");
		activity.extraText = activity.selectedYear+"\u5e74"+activity.selectedMonth;
		activity.records.clear();
		activity.loadRecords(activity.sessionId, "1", activity.totalNum, activity.queryType, true,activity.currentYearMonth);
		activity.ljzc_time_tv.setText(activity.extraText);
		yearAdapter.notifyDataSetChanged();
		monthAdapter.notifyDataSetChanged();
		activity.timePopWindow.dismiss();
	}
}
