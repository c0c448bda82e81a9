/*
 * Holds the views of one cash coupon row, found once at inflation, so XjqAdapter can rebind a
 * reused row without searching the layout.
 */
package com.alvotro.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class XjqViewHolder {
	final XjqAdapter adapter;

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


	XjqViewHolder(XjqAdapter adapter) {
		this.adapter = adapter;
	}
}
