/*
 * Runs on the UI thread for HfRechargeJsBridge: starts NewMainActivity from the recharge activity,
 * then finishes that activity.
 */
package com.alvotro.app.activity;

class HfRechargeCloseTask implements Runnable {
    final HfRechargeJsBridge bridge;

    HfRechargeCloseTask(HfRechargeJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        NewMainActivity.start(this.bridge.activity);
        this.bridge.activity.finish();
    }
}
