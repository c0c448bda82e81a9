package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**
 * Hands the response and the refresh-or-load-more flag to the fragment.
 */
class InvestRecordCallbackAlt extends ApiSubscriber {
	private final boolean flag;

	InvestRecordCallbackAlt(final InvestRecordFragmentAlt fragment, final Context context,
			final boolean isProgressVisible, final boolean flag) {
		super(context, isProgressVisible);
		this.owner = fragment;
		this.flag = flag;
	}

	@Override
	public void _onNext(Object result) {
		handleResult((String) result);
	}

	public void handleResult(String result) {
		owner.onRecordsLoaded(result, flag);
	}

	final InvestRecordFragmentAlt owner;
}
