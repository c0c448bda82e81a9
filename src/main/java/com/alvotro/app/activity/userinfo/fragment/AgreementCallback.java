/*
 * Delivers a String API result to the owning AgreementListActivity through handleResponse, along
 * with the refresh flag fixed when this callback was built.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class AgreementCallback extends ApiSubscriber {
	private final boolean refresh;

	AgreementCallback(final AgreementListActivity activity, final Context context,
			final boolean isProgressVisible, final boolean refresh) {
		super(context, isProgressVisible);
		this.owner = activity;
		this.refresh = refresh;
	}

	@Override
	public void _onNext(Object result) {
		// A result that is not a String fails this cast with a ClassCastException.
		showAgreement((String) result);
	}

	public void showAgreement(String result) {
		owner.handleResponse(result, refresh);
	}

	final AgreementListActivity owner;
}
