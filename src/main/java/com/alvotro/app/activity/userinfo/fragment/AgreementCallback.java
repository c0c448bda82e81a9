package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**
 * Passes the agreement response, with the flag given at construction, on to the owning activity.
 */
class AgreementCallback extends ApiSubscriber {
	private final boolean flag;

	AgreementCallback(final AgreementListActivity activity, final Context context,
			final boolean isProgressVisible, final boolean flag) {
		super(context, isProgressVisible);
		this.owner = activity;
		this.flag = flag;
	}

	@Override
	public void _onNext(Object result) {
		showAgreement((String) result);
	}

	public void showAgreement(String result) {
		owner.handleResponse(result, flag);
	}

	final AgreementListActivity owner;
}
