/*
 * A fragment-hosting activity base that keeps a reference to itself and a view finder, and gathers
 * RxJava subscriptions so they are all unsubscribed when the activity is destroyed.
 */
package com.alvotro.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvotro.app.utils.ViewFinder;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the pages that hold fragments; the requests it keeps end with the page.
 */
public class BaseFragmentActivity extends FragmentActivity {
	public Activity activity;
	// 查找当前页面的控件
	public ViewFinder viewFinder;
	private CompositeSubscription subscriptions = new CompositeSubscription();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		viewFinder = new ViewFinder(this);
	}

	/**
	 * Subscriptions added after onDestroy are unsubscribed at once, since the composite is already
	 * unsubscribed.
	 */
	public void addSubscription(Subscription subscription) {
		subscriptions.add(subscription);
	}

	@Override
	protected void onDestroy() {
		subscriptions.unsubscribe();
		super.onDestroy();
	}
}
