package com.alvotro.app.widget;

import android.support.v4.app.Fragment;
import android.view.View;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: keeps the fragment's requests so that unSubscribe drops them.
 */
public class BaseFragment extends Fragment {
	/** set once the fragment's page has been shown */
	public boolean isload;
	/**
	 * Created lazily by addSubscribe; null again after unSubscribe.
	 */
	private CompositeSubscription subscriptions;

	public void addSubscribe(Subscription subscription) {
		if (subscriptions == null) {
			subscriptions = new CompositeSubscription();
		}
		subscriptions.add(subscription);
	}

	public void unSubscribe() {
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			// Dropped because an unsubscribed CompositeSubscription would cancel anything added to
			// it later, so the next addSubscribe needs a fresh one.
			subscriptions = null;
		}
	}

	/** fills the fragment's view once it is made */
	public void initData(View view) {
	}
}
