/*
 * Closes the product introduction activity when FinishJsBridge posts this task to the UI thread at
 * the page's request.
 */
package com.alvotro.app.activity.main.faxian;

class FinishActivityTask implements Runnable {
    final FinishJsBridge bridge;

    FinishActivityTask(FinishJsBridge bridge) {
        this.bridge = bridge;
    }
    @Override
    public void run() {
        bridge.activity.finish();
    }
}
