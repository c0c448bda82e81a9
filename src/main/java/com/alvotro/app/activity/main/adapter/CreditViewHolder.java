package com.alvotro.app.activity.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of one debt-transfer row, so a recycled row skips findViewById.
 */
class CreditViewHolder {
	final CreditAdapter adapter;

	TextView titleView;
	TextView statusView;
	TextView badgeView;
	TextView totalLabelView;
	TextView termView;
	TextView amountView;
	TextView rateView;
	LinearLayout containerView;
	TextView unitView;
	TextView repaymentTypeView;
	TextView rateSymbolView;
	ImageView imageView;
	TextView leftLabelView;

	/**
	 * Only the adapter is set here. Every view field stays null until the adapter assigns it for
	 * its row.
	 */
	CreditViewHolder(CreditAdapter adapter) {
		this.adapter = adapter;
	}
}
