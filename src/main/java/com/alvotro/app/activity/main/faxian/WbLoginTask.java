/*
 * Leaves the web page for the account flow: the login screen when no user is stored, otherwise the
 * UserOldFriendPartner screen.
 */
package com.alvotro.app.activity.main.faxian;

import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.UserOldFriendPartner;
import com.alvotro.app.utils.FormatUtil;

class WbLoginTask implements Runnable {
    final WbLoginJsBridge bridge;

    WbLoginTask(WbLoginJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // userId stays null unless onCreate found a stored user with a non-blank id. Either branch
        // finishes the web activity after starting the next screen.
        if (FormatUtil.isBlank(bridge.activity.userId)) {
            NewLoginActivity.start(bridge.activity.activity);
            bridge.activity.finish();
        } else {
            UserOldFriendPartner.start(bridge.activity.activity);
            bridge.activity.finish();
        }
    }
}
