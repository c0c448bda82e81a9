/*
 * Passes the String result of a request made for RecordQianDetailActivity back to its
 * isSuCommandSuccessful method; unlike the record callbacks, it carries no refresh flag.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class QianDetailCallback extends ApiSubscriber {
	QianDetailCallback(final RecordQianDetailActivity activity, final Context context,
			final boolean isProgressVisible) {
		super(context, isProgressVisible);
		this.owner = activity;
	}

	@Override
	public void _onNext(Object result) {
		handleResult((String) result);
	}

	public void handleResult(String result) {
		owner.isSuCommandSuccessful(result);
	}

	final RecordQianDetailActivity owner;
}
