/*
 * Holds the views of one coupon row, found once at inflation, so HongLiAdapter can rebind a reused
 * row without searching the layout again.
 */
package com.alvotro.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HongLiViewHolder {
	final HongLiAdapter adapter;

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


	HongLiViewHolder(HongLiAdapter adapter) {
		this.adapter = adapter;
	}
}
