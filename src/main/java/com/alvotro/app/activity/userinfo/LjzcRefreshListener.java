/*
 * Pull-down refresh resets pageIndex to 1, empties records and reloads the first page filtered by
 * currentYearMonth. It passes totalNum in the slot where load-more passes pageSize.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class LjzcRefreshListener implements ZrcListView.OnStartListener{
	final NewUserInfoLjzcActivity activity;
	LjzcRefreshListener(NewUserInfoLjzcActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
		activity.pageIndex = 1;
		activity.records.clear();
		activity.loadRecords(activity.sessionId,"1",activity.totalNum,activity.queryType,true,activity.currentYearMonth);
		activity.adapter.notifyDataSetChanged();
	}
}
