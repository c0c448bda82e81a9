/*
 * Keeps the five text views of an investment record row so getView can rebind without searching
 * the layout again.
 */
package com.alvotro.app.adapter;

import android.widget.TextView;

class InvestmentRecordHolder {
	//标题
	TextView title;
	//期限
	TextView deadline;
	//时间单位
	TextView timeUnit;
	//利率
	TextView rate;
	//金额
	TextView amount;
	
	final InvestmentRecordAdapter adapter;

	InvestmentRecordHolder(InvestmentRecordAdapter switcher) {
		adapter = switcher;
	}
	
}
