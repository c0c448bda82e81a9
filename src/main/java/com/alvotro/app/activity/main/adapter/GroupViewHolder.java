package com.alvotro.app.activity.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of one pool-product row, so a recycled row skips findViewById.
 */
class GroupViewHolder {
	final GroupAdapter adapter;

	TextView titleView;
	TextView labelView;
	TextView addRateView;
	TextView backgroundView;
	TextView subtitleView;
	TextView periodTypeView;
	TextView residueView;
	TextView annualRateView;
	TextView closePeriodView;
	TextView poolBallTypeView;
	LinearLayout layout;
	TextView unitView;
	ImageView iconView;
	TextView statusView;
	TextView detailView;

	/**
	 * Takes only the adapter. The fifteen view fields start null and must be filled for each
	 * inflated row before use.
	 */
	GroupViewHolder(GroupAdapter adapter) {
		this.adapter = adapter;
	}
}
