/*
 * Handles pull-up on the records list. It advances the activity's shared pageIndex before testing
 * it, so pageIndex is already one past the last page once loading stops.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.zrclistview.ZrcListView;

/**
 * Load-more: moves to the next page while it does not exceed totalPage.
 */
class LjzcLoadMoreListener implements ZrcListView.OnStartListener{

	final NewUserInfoLjzcActivity activity;
	LjzcLoadMoreListener(NewUserInfoLjzcActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
		activity.pageIndex = activity.pageIndex+1;
		// Example: with totalPage "3", pageIndex 2 becomes 3 and page "3" loads, and the next pull
		// makes 4 and stops. totalPage must be numeric or parseInt throws.
		if(Integer.parseInt(activity.totalPage)>=activity.pageIndex){
			activity.loadRecords(activity.sessionId,activity.pageIndex+"",activity.pageSize,activity.queryType,true,"");
		}else{
			activity.credit_ljzc.stopLoadMore();
			activity.adapter.notifyDataSetChanged();
		}
	}
}
