/*
 * Opens the Unicorn customer-service chat screen on the UI thread after the serviceOnline bridge
 * is called.
 */
package com.alvotro.app.activity.main.faxian;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

class OpenServiceTask implements Runnable {
    final WbServiceJsBridge bridge;

    OpenServiceTask(WbServiceJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ConsultSource source = new ConsultSource(null, null, "custom information string");

        boolean isAvailable = Unicorn.isServiceAvailable();
        // When the service reports itself unavailable, nothing opens and the page gets no
        // feedback.
        if (isAvailable) {
            Unicorn.openServiceActivity(bridge.activity.activity, "在线客服", source);
        }
    }
}
