/*
 * Forwards each result of a UserOldFriendPartner request: the emitted value is cast to String and
 * passed straight to isSuCommandSuccessful, with no returnCode check here. Errors keep
 * ApiSubscriber's inherited handling.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

 class OldFriendPartnerSubscriber extends ApiSubscriber {
    final UserOldFriendPartner partner;

    OldFriendPartnerSubscriber(UserOldFriendPartner partner, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.partner = partner;
    }

    @Override

    public void _onNext(Object value) {
        handlePartnerResult((String) value);
    }

    public void handlePartnerResult(String cr) {
        partner.isSuCommandSuccessful(cr);
    }
}
