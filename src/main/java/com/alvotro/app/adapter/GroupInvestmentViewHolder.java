/*
 * Caches the five text views of one group investment row, so GroupInvestmentRecordAdapter can
 * rebind a reused row without searching the layout.
 */
package com.alvotro.app.adapter;

import android.widget.TextView;

class GroupInvestmentViewHolder {
	final GroupInvestmentRecordAdapter adapter;
	
	//textView
	TextView titleView;
	TextView rateView;
	TextView amountView;
	TextView periodView;
	TextView periodLabelView;

	GroupInvestmentViewHolder(GroupInvestmentRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
