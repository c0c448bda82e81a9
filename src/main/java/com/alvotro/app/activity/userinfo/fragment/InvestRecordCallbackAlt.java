/*
 * Receives the String response of an investment record request and hands it to
 * InvestRecordFragmentAlt.onRecordsLoaded, with the refresh flag from construction choosing which
 * list indicator is ended.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class InvestRecordCallbackAlt extends ApiSubscriber {
	private final boolean refresh;

	InvestRecordCallbackAlt(final InvestRecordFragmentAlt fragment, final Context context,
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

	final InvestRecordFragmentAlt owner;
}
