/*
 * Starts NewMainActivity from the detail activity's context without finishing the detail activity.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.activity.NewMainActivity;

class MainJsRunnable implements Runnable {
    final MainJsInterface jsInterface;

    MainJsRunnable(MainJsInterface mainjsinterface) {
        jsInterface = mainjsinterface;
    }

    @Override
    public void run() {
        NewMainActivity.start(jsInterface.owner.activity);
    }
}
