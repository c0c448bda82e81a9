/*
 * Caches the four text views of one product record row, so ProductRecordAdapter can rebind it
 * without lookups.
 */
package com.alvotro.app.adapter;

import android.widget.TextView;

class ProductRecordViewHolder {
	final ProductRecordAdapter adapter;
	
	//textView
	TextView usernameView;
	TextView investAmountView;
	TextView investTimeView;
	TextView channelView;

	ProductRecordViewHolder(ProductRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
