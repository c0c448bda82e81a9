/*
 * Receives the pool record detail reply as an ApiSubscriber and passes it on, cast to String, to
 * the owning activity's isSuCommandSuccessful.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**
 * Hands the pool record detail reply to the activity's isSuCommandSuccessful.
 */
class GroupRecordQianDetailSubscriber extends ApiSubscriber {
	final GroupRecordQianDetailActivity owner;

	GroupRecordQianDetailSubscriber(GroupRecordQianDetailActivity activity, Context context, boolean showProgress) {
		super(context, showProgress);
		this.owner = activity;
	}

	@Override
	public void _onNext(Object result) {
		// A reply that is not a String fails this cast with a ClassCastException.
		owner.isSuCommandSuccessful((String) result);
	}
}
