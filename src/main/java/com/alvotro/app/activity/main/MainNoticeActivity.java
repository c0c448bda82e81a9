/*
 * Hosts a tabbed message screen with three list fragments. start opens it on the first tab, and
 * startWithThree passes an "isthree" extra that opens the third tab when true. onCreate calls
 * initView, which hides the load/error layout and shows the content. It then sets the title and
 * back icon and fills fragments2, keyed by tab-title strings. Finally it hands that map to
 * setupPages and selects page 2 or 0.
 */
package com.alvotro.app.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ScrollableActivity;
import com.alvotro.app.activity.userinfo.fragment.NewsListFragment;
import com.alvotro.app.activity.userinfo.fragment.NoticeListFragment;
import com.alvotro.app.activity.userinfo.fragment.NewsListFragment2;
import com.alvotro.app.widget.BaseFragment;

import java.util.LinkedHashMap;

public class MainNoticeActivity extends ScrollableActivity {

	private TextView titleView;
	private Button button;
	private LinearLayout contentView;
	private LinearLayout emptyView;
	private boolean isThree;
	public static String currentTitle = "";

	public static void start(Context context) {
		Intent intent = new Intent(context, MainNoticeActivity.class);
		context.startActivity(intent);
	}

	public static void startWithThree(Context context, boolean isThree) {
		Intent intent = new Intent(context, MainNoticeActivity.class);
		intent.putExtra("isthree", isThree);
		context.startActivity(intent);
	}

	private void initView() {
		// Defaults to false, so a plain start() lands on tab 0.
		isThree = getIntent().getBooleanExtra("isthree", false);

		emptyView = (LinearLayout) viewFinder.findView(R.id.loadlayout);
		button = (Button) viewFinder.findView(R.id.errorbtn);
		titleView = (TextView) viewFinder.findView(R.id.title_view);
		contentView = (LinearLayout) viewFinder.findView(R.id.content_view);
		contentView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		titleView.setTextColor(getResources().getColor(R.color.head_title_color));
		setTitle(R.string.msg_center);
		setIconResource(R.drawable.ic_left_back);

		NewsListFragment newsListFragment = NewsListFragment.newInstance("0");
		// Tab order follows these puts, so index 2 is the notice list that selectPage(2) relies
		// on. If two title strings were equal, a later put would replace the earlier fragment and
		// leave fewer tabs.
		fragments2.put(getString(R.string.tabtitle), newsListFragment);
		NewsListFragment2 newsListFragment2 = NewsListFragment2.newInstance();
		fragments2.put(getString(R.string.tabtitle1), newsListFragment2);
		NoticeListFragment noticeListFragment = NoticeListFragment.newInstance();
		fragments2.put(getString(R.string.tabtitle2), noticeListFragment);

		setupPages(fragments2);
		if (isThree) {
			selectPage(2);
		} else {
			selectPage(0);
		}

	}

	/**
	 * Initialised as a field, so the map already exists when onCreate reaches initView.
	 */
	LinkedHashMap<String, BaseFragment> fragments2 = new LinkedHashMap<String, BaseFragment>();

	@Override
	protected void initLayout() {
		setContentView(R.layout.healthconsions_tabs);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
}
