/*
 * Starts UserOldFriendPartner from the invite reward activity's context, leaving that activity
 * open.
 */
package com.alvotro.app.activity.userinfo;

class OldFriendJsRunnable implements Runnable {
    final OldFriendJsInterface jsInterface;

    OldFriendJsRunnable(OldFriendJsInterface oldfriendjsinterface) {
        jsInterface = oldfriendjsinterface;
    }

    @Override
    public void run() {
        UserOldFriendPartner.start(jsInterface.owner.activity);
    }
}
