/*
 * Starts NewHdAwardsActivity with the invite reward activity as context, leaving that activity
 * open.
 */
package com.alvotro.app.activity.userinfo;

class HdAwardsJsRunnable implements Runnable {
    final HdAwardsJsInterface jsInterface;

    HdAwardsJsRunnable(HdAwardsJsInterface hdawardsjsinterface) {
        jsInterface = hdawardsjsinterface;
    }

    @Override
    public void run() {
        NewHdAwardsActivity.start(jsInterface.owner);
    }
}
