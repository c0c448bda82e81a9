/*
 * ClickCallback for the tip that shows the server's returnMsg on code 20019. Its onClick adds no
 * action.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

class ServerMessageTipListener implements ClickCallback {
    final InvestSubscriber owner;

    ServerMessageTipListener(InvestSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
