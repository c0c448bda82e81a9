/*
 * Handler, bound to the thread that creates it, that registers a push alias: message 1000 carries
 * the alias string in obj and calls JPush with the activity's tag-alias callback.
 */
package com.alvotro.app.activity.main.money;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class GroupAliasHandler extends Handler {

    GroupAliasHandler(NewGroupMoneyDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Any message code other than 1000 is ignored.
        switch (message.what) {
            case 1000:
                JPushInterface.setAlias(activity.getApplicationContext(), (String) message.obj, activity.tagAliasCallback);
                break;
        }
    }

    final NewGroupMoneyDetailActivity activity;
}
