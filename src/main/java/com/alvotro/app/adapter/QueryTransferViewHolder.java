/*
 * Caches the four text views of one transfer row, so QueryTransferRecordAdapter can rebind it
 * without searching the layout.
 */
package com.alvotro.app.adapter;

import android.widget.TextView;

class QueryTransferViewHolder {
	final QueryTransferRecordAdapter adapter;
	
	//textView
	TextView usernameView1;
	TextView investAmountView;
	TextView usernameView2;
	TextView investTimeView;

	QueryTransferViewHolder(QueryTransferRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
