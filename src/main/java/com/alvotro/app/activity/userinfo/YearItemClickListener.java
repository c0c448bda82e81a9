/*
 * Records the year picked in the time popup into selectedYear, which MonthItemClickListener later
 * joins with the month. Picking a year alone loads no records. Both list adapters are then
 * refreshed.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.alvotro.app.activity.main.TextListAdapter;

class YearItemClickListener implements AdapterView.OnItemClickListener{

	final NewUserInfoLjzcActivity activity;
	private final TextListAdapter yearAdapter;
	private final TextListAdapter monthAdapter;
	YearItemClickListener(NewUserInfoLjzcActivity activity,TextListAdapter yearAdapter,TextListAdapter monthAdapter){
		this.activity = activity;
		this.yearAdapter = yearAdapter;
		this.monthAdapter = monthAdapter;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedYear = (String) activity.years.get(position);
		yearAdapter.setItems(activity.months);
		monthAdapter.notifyDataSetChanged();
		yearAdapter.notifyDataSetChanged();
	}
}
