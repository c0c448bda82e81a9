/*
 * Retries the push alias: on message 1002 it passes msg.obj, which must be a String alias, to
 * JPushInterface.setAlias with the activity's tagAliasCallback, so a timeout reported there can
 * schedule another retry.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class ChangeTelThreeAliasHandler extends Handler {
    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeAliasHandler(UserInfoChangeTelThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1002:
                JPushInterface.setAlias(activity.getApplicationContext(), (String) msg.obj, activity.tagAliasCallback);
                break;
            // Messages other than 1002 are ignored.
            default:
        }
    }
}
