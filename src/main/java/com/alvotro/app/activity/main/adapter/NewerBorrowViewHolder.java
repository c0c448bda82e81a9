package com.alvotro.app.activity.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of one newcomer-loan row, so a recycled row skips findViewById.
 */
class NewerBorrowViewHolder {
	final NewerBorrowAdapter adapter;

	TextView titleView;
	TextView statusView;
	TextView badgeView;
	TextView totalLabelView;
	TextView unitView;
	TextView amountView;
	TextView rateView;
	TextView deadlineView;
	TextView termLabelView;
	TextView interestView;
	LinearLayout containerView;
	TextView rateSymbolView;
	ImageView specialView;
	TextView leftLabelView;

	/**
	 * View fields start null and are package-private. The adapter in this package must fill them
	 * before a row is drawn.
	 */
	NewerBorrowViewHolder(NewerBorrowAdapter adapter) {
		this.adapter = adapter;
	}
}
