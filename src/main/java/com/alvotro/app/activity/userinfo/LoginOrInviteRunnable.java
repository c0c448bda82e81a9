/*
 * Sends a user with no id to the login screen and a user with an id to UserInfoInviteYlActivity;
 * both paths finish the detail activity.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.utils.FormatUtil;

class LoginOrInviteRunnable implements Runnable {
    final LoginOrInviteJsInterface jsInterface;

    LoginOrInviteRunnable(LoginOrInviteJsInterface loginorinvitejsinterface) {
        jsInterface = loginorinvitejsinterface;
    }

    @Override
    public void run() {
        // A userId that FormatUtil.isBlank rejects is treated as logged out; the field is read
        // when the page calls in.
        if (FormatUtil.isBlank(jsInterface.owner.userId)) {
            NewLoginActivity.start(jsInterface.owner.activity);
            jsInterface.owner.finish();
        } else {
            UserInfoInviteYlActivity.launch(jsInterface.owner);
            jsInterface.owner.finish();
        }
    }
}
