/*
 * Starts SignActivity from the detail activity's context without finishing it.
 */
package com.alvotro.app.activity.userinfo;

class SignJsRunnable implements Runnable {
    final SignJsInterface jsInterface;

    SignJsRunnable(SignJsInterface signjsinterface) {
        jsInterface = signjsinterface;
    }

    @Override
    public void run() {
        SignActivity.start(jsInterface.owner.activity);
    }
}
