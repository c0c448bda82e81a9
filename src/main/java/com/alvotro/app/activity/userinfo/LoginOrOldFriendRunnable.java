/*
 * Routes to the login screen when the detail activity has no user id, otherwise to
 * UserOldFriendPartner; the detail activity is finished either way.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.utils.FormatUtil;

class LoginOrOldFriendRunnable implements Runnable {
    final LoginOrOldFriendJsInterface jsInterface;

    LoginOrOldFriendRunnable(LoginOrOldFriendJsInterface loginorlodfriendjsinterface) {
        jsInterface = loginorlodfriendjsinterface;
    }

    @Override
    public void run() {
        // A userId that FormatUtil.isBlank rejects counts as logged out; it is read at the moment
        // the page calls in.
        if (FormatUtil.isBlank(jsInterface.owner.userId)) {
            NewLoginActivity.start(jsInterface.owner.activity);
            jsInterface.owner.finish();
        } else {
            UserOldFriendPartner.start(jsInterface.owner);
            jsInterface.owner.finish();
        }
    }
}
