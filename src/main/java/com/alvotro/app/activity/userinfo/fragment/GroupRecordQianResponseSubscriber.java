/*
 * Receives the leave-pool reply as an ApiSubscriber and passes it on, cast to String, to the
 * owning activity's runAsSu.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**
 * Hands the leave-pool reply to the activity's runAsSu.
 */
class GroupRecordQianResponseSubscriber extends ApiSubscriber {
	final GroupRecordQianDetailActivity owner;

	GroupRecordQianResponseSubscriber(GroupRecordQianDetailActivity activity, Context context, boolean showProgress) {
		super(context, showProgress);
		this.owner = activity;
	}

	@Override
	public void _onNext(Object result) {
		// The reply must be a String; any other type fails this cast.
		owner.runAsSu((String) result);
	}
}
