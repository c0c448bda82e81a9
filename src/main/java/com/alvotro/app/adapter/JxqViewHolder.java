/*
 * Holds the views of one interest coupon row, found once at inflation, so JxqAdapter can rebind a
 * reused row without searching the layout.
 */
package com.alvotro.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class JxqViewHolder {
	final JxqAdapter adapter;

	//RelativeLayout
	RelativeLayout containerLayout;
	//ImageView
	ImageView checkImage;
	//TextView

	TextView amountView;
	TextView titleView;
	TextView expiryView ;
	TextView typeView ;
	TextView ruleView ;
	TextView labelView ;


	JxqViewHolder(JxqAdapter adapter) {
		this.adapter = adapter;
	}
}
