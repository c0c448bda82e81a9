/*
 * Runs on the UI thread after the grant page's JavaScript callback: it marks the result in
 * extraUrl, broadcasts it through EventBus and closes the page.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * JS回调后发送事件并关闭页面
 */
class JsFinishRunnable implements Runnable {
    final GoToGrantJsBridge bridge;

    JsFinishRunnable(GoToGrantJsBridge goToGrantJsBridge) {
        this.bridge = goToGrantJsBridge;
    }

    @Override
    public void run() {
        // Set before posting because the EventMessage carries this value.
        bridge.activity.extraUrl = "1";
        EventBus.getDefault().post(new EventMessage(bridge.activity.extraUrl));
        bridge.activity.activity.finish();
    }
}
