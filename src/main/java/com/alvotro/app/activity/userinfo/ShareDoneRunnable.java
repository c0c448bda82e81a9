/*
 * Sets the bridge activity's status to "0", posts that status on the default EventBus, then
 * finishes the activity.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.EventMessage;

import org.greenrobot.eventbus.EventBus;

class ShareDoneRunnable implements Runnable {
    final GoToGrantSecondJsBridge bridge;

    ShareDoneRunnable(GoToGrantSecondJsBridge jsbridge) {
        bridge = jsbridge;
    }

    @Override
    public void run() {
        // Set before posting so the EventMessage carries "0".
        bridge.activity.status = "0";
        EventBus.getDefault().post(new EventMessage(bridge.activity.status));
        bridge.activity.activity.finish();
    }
}
