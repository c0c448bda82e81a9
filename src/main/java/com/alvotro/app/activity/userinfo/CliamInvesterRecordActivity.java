/*
 * Builds the pool-investment record screen from three status tabs and hands them to the scrolling
 * base activity. onCreate creates one fragment per status code ("1", "3", "5"), keys it by its tab
 * title, sets up the pages and then selects the first tab.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvotro.app.R;
import com.alvotro.app.activity.ScrollableActivity;
import com.alvotro.app.activity.userinfo.fragment.PoolRecordFragment;
import com.alvotro.app.activity.userinfo.fragment.PoolRecordStatusFiveFragment;
import com.alvotro.app.activity.userinfo.fragment.PoolRecordStatusOneFragment;
import com.alvotro.app.widget.BaseFragment;

import java.util.LinkedHashMap;

/**
 * 债权投资记录: the user's pool investments in tabs by status: 持有中 (1, where a record can be
 * left), 退出中 (3) and 已退出 (5).
 */
public class CliamInvesterRecordActivity extends ScrollableActivity {
	/**
	 * LinkedHashMap keeps insertion order, so the tabs appear in the order of the put calls in
	 * onCreate; two titles that resolve to the same string would collapse into one tab.
	 */
	LinkedHashMap<String, BaseFragment> tabFragments = new LinkedHashMap<>();

	public static void start(Context context) {
		context.startActivity(new Intent(context, CliamInvesterRecordActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.cliam_invest_record_title);
		tabFragments.put(getString(R.string.pool_record_holding), PoolRecordStatusOneFragment.newInstance("1"));
		tabFragments.put(getString(R.string.pool_record_leaving), PoolRecordFragment.newInstance("3"));
		tabFragments.put(getString(R.string.pool_record_left), PoolRecordStatusFiveFragment.newInstance("5"));
		setupPages(tabFragments);
		selectPage(0);
	}
}
