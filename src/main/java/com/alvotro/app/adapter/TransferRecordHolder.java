/*
 * Caches the four text views of a transfer record row for reuse when the list recycles it.
 */
package com.alvotro.app.adapter;

import android.widget.TextView;

class TransferRecordHolder {
	//标题
	TextView title;
	//期限
	TextView dateCount;
	//金额
	TextView amount;
	//年利率
	TextView apr;
	
	final TransferRecordAdapter adapter;
	
	TransferRecordHolder(TransferRecordAdapter switcher) {
		adapter = switcher;
	}
}
