/*
 * Message handler for the startup screen: a message whose what is 1 calls navigateNext on the
 * activity, and every other code is ignored.
 */
package com.alvotro.app.activity;

import android.os.Handler;
import android.os.Message;

class StartupHandler extends Handler {

    final StartupActivity activity;

    StartupHandler(StartupActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.navigateNext();
                break;
        }
    }
}
