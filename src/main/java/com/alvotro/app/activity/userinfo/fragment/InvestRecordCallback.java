/*
 * Receives the String response of an investment record request and hands it to
 * InvestRecordFragment2.onRecordsLoaded, together with the refresh flag from construction that
 * picks which list indicator is ended.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class InvestRecordCallback extends ApiSubscriber {
	private final boolean refresh;

	InvestRecordCallback(final InvestRecordFragment2 fragment, final Context context,
			final boolean isProgressVisible, final boolean refresh) {
		super(context, isProgressVisible);
		this.owner = fragment;
		this.refresh = refresh;
	}

	@Override
	public void _onNext(Object result) {
		handleResult((String) result);
	}

	public void handleResult(String result) {
		owner.onRecordsLoaded(result, refresh);
	}

	final InvestRecordFragment2 owner;
}
