/*
 * Builds the investment record screen from two tabs keyed by title, hands them to the scrolling
 * base activity, and picks the starting tab from the intent.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvotro.app.R;
import com.alvotro.app.activity.ScrollableActivity;
import com.alvotro.app.activity.userinfo.fragment.InvestRecordFragment2;
import com.alvotro.app.activity.userinfo.fragment.InvestRecordFragmentAlt;
import com.alvotro.app.widget.BaseFragment;

import java.util.LinkedHashMap;

/**
 * 投资记录: the user's investments in two tabs, 还款中 (borrowStatus 4) and 已还完 (5); it opens on
 * 还款中, where a new investment is, unless "to_repaid" is true.
 */
public class InvestmentRecordActivity extends ScrollableActivity {
	/**
	 * Insertion order is the tab order, so 还款中 is index 0 and 已还完 is index 1, which matches the
	 * indexes chosen by selectPage below.
	 */
	LinkedHashMap<String, BaseFragment> tabFragments = new LinkedHashMap<>();

	public static void start(Context context, boolean repaid) {
		Intent intent = new Intent(context, InvestmentRecordActivity.class);
		intent.putExtra("to_repaid", repaid);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.my_invest_record_its);
		tabFragments.put(getString(R.string.is_refunding), InvestRecordFragmentAlt.newInstance(null));
		tabFragments.put(getString(R.string.is_recover), InvestRecordFragment2.newInstance(null));
		setupPages(tabFragments);
		// A missing extra reads as false. For example, start(ctx, true) opens index 1, and any
		// other launch opens index 0.
		selectPage(getIntent().getBooleanExtra("to_repaid", false) ? 1 : 0);
	}
}
