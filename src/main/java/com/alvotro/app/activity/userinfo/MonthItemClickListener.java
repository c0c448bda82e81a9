package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.alvotro.app.activity.main.TextListAdapter;

/**
 * Builds the chosen year and month, reloads page 1 of records and closes the picker.
 */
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
		activity.secondText = (String) activity.months.get(position);
		// Pads single-digit months, for example "3" to "03", so currentYearMonth reads "2023-03".
		activity.secondText = activity.secondText.length()>1?activity.secondText:("0"+activity.secondText);
		activity.currentYearMonth = activity.firstText+"-"+activity.secondText;
		// secondText is already padded here, so this only appends the month suffix, for example
		// "03" plus the suffix.
		activity.secondText = activity.secondText.length()>1?(activity.secondText+"\u6708"):("0"+activity.secondText+"\u6708");
		// The display label is year, year suffix and month, which is different from the query key
		// built above.
		activity.extraText = activity.firstText+"\u5e74"+activity.secondText;
		activity.records.clear();
		activity.loadRecords(activity.sessionId, "1", activity.totalNum, activity.queryType, true,activity.currentYearMonth);
		activity.ljzc_time_tv.setText(activity.extraText);
		yearAdapter.notifyDataSetChanged();
		monthAdapter.notifyDataSetChanged();
		activity.timePopWindow.dismiss();
	}
}
