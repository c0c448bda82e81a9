/*
 * Runs on the UI thread for HfTiXianJsBridge: opens NewMainActivity from the HfTiXianActivity,
 * then finishes that activity.
 */
package com.alvotro.app.activity;

class HfTiXianCloseTask implements Runnable
{

    final HfTiXianJsBridge bridge;

    HfTiXianCloseTask(final HfTiXianJsBridge bridge)
    {
        this.bridge = bridge;
    }

    @Override
    public void run()
    {
        NewMainActivity.start(bridge.activity);
        bridge.activity.finish();
    }
}
