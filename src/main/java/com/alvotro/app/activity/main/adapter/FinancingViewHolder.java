/*
 * Holds the widgets of one ljzc_list_item row, plus the FinancingAdapter that built it, and is
 * kept as that row's tag.
 */
package com.alvotro.app.activity.main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class FinancingViewHolder {
	final FinancingAdapter	owner;
	TextView titleView;
	TextView amountView;
	TextView dateView;
	TextView statusView;
	LinearLayout layout;
	
	FinancingViewHolder(FinancingAdapter owner) {
		this.owner = owner;
	}
}
