package com.alvotro.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.TopNavigation;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's pages. A page that names its title (@ActivityConfig bgResId or @ActivityTitle)
 * gets a top navigation above its content, whose back arrow closes the page. Requests are kept so
 * that unsubscribeAll can drop them when the page goes.
 */
public class BaseActivity extends FragmentActivity {
	public Activity activity;
	public Context context;
	// 查找当前页面的控件
	public ViewFinder viewFinder;
	private TopNavigation topNavigation;
	private CompositeSubscription subscriptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		context = this;
		viewFinder = new ViewFinder(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating here sends layout ids through setContentView(View), so both forms get the top
		// navigation.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		int title = getTitleResId();
		// -1 means no title: the view is used as is, and getTopNavigation keeps returning null.
		if (title == -1) {
			super.setContentView(view);
		} else {
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			topNavigation = new TopNavigation(this);
			topNavigation.setTitle(title);
			topNavigation.setOnLeftIconClickListener(new BaseActivityBackListener(this));
			root.addView(topNavigation, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			// Height 0 with weight 1 lets the content take all the height the navigation bar
			// leaves.
			root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			super.setContentView(root);
		}
	}

	// 标题: @ActivityConfig 的 bgResId 或 @ActivityTitle 的 title, -1 表示没有
	private int getTitleResId() {
		ActivityConfig config = getClass().getAnnotation(ActivityConfig.class);
		// bgResId wins over @ActivityTitle. A bgResId of -1 falls through to the title annotation.
		if (config != null && config.bgResId() != -1) {
			return config.bgResId();
		}
		ActivityTitle title = getClass().getAnnotation(ActivityTitle.class);
		return title != null ? title.title() : -1;
	}

	public TopNavigation getTopNavigation() {
		return topNavigation;
	}

	public void closeActivity() {
		finish();
	}

	public void addSubscription(Subscription subscription) {
		// Created lazily, and again after unsubscribeAll, because an unsubscribed
		// CompositeSubscription would unsubscribe anything added later.
		if (subscriptions == null) {
			subscriptions = new CompositeSubscription();
		}
		subscriptions.add(subscription);
	}

	public void unsubscribeAll() {
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			subscriptions = null;
		}
	}
}
