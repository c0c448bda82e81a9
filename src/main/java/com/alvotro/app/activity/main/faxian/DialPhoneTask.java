/*
 * Opens the phone dialer prefilled with a fixed number, without placing the call, once
 * WbDialJsBridge posts this task to the UI thread.
 */
package com.alvotro.app.activity.main.faxian;

import android.content.Intent;
import android.net.Uri;

class DialPhoneTask implements Runnable {
    final WbDialJsBridge bridge;

    DialPhoneTask(WbDialJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        bridge.activity.startActivity(intent);
    }
}
