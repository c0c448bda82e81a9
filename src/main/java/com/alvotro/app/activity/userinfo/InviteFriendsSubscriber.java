/*
 * Delivers invite-friend results to UserinfoInviteFriendsActivity. A value is cast to String,
 * showEmptyView(true) runs, and then parseFriends receives the value with this subscriber's
 * refresh flag; an error calls showEmptyView(false) instead.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

 class InviteFriendsSubscriber extends ApiSubscriber {
    final UserinfoInviteFriendsActivity activity;
    /**
     * Set once per request and passed unchanged to parseFriends with each delivered value.
     */
    private final boolean refresh;

    InviteFriendsSubscriber(UserinfoInviteFriendsActivity activity, Context context, boolean indeterminate, boolean refresh) {
        super(context, indeterminate);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void _onError(Throwable e) {

        activity.showEmptyView(false);
    }

    @Override
    public void _onNext(Object value) {
        handleInviteResult((String) value);
    }

    public void handleInviteResult(String parseFriends) {
        activity.showEmptyView(true);
        activity.parseFriends(parseFriends, refresh);
    }
}
