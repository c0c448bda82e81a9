package com.alvotro.app.activity.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of one loan row, so a recycled row skips findViewById.
 */
class BorrowItemHolder {
	final BorrowListAdapter adapter;

	TextView titleText;
	TextView tenderTimeText;
	TextView typeText;
	TextView investPercentText;
	TextView dayUnitText;
	TextView amountText;
	TextView rateText;
	TextView deadlineText;
	TextView repayTypeText;
	LinearLayout headLayout;
	TextView specialText;
	TextView investTypeText;
	ImageView iconView;
	TextView amountLabel;

	/**
	 * All view fields start null and are package-private. The adapter in this package must fill
	 * them before a row is drawn.
	 */
	BorrowItemHolder(BorrowListAdapter adapter) {
		this.adapter = adapter;
	}
}
