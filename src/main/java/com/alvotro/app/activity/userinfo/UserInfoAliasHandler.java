/*
 * Retries setting the push alias on the main looper. UserInfoTagAliasCallback posts message 1000
 * with the alias string after a timeout, and this handler calls JPushInterface.setAlias again with
 * the same callback, so each further timeout schedules another retry.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

/**
 *  极光推送的处理程序
 *
 */
class UserInfoAliasHandler extends Handler {

    /**
     * activity
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity
     */
    UserInfoAliasHandler(UserInfoActivity userInfoActivity){
        activity = userInfoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base call runs first; the switch then handles the one known code.
        super.handleMessage(msg);

        switch (msg.what) {
            case 1000:
                // msg.obj is cast to String, so any sender of what 1000 must put the alias string
                // there. The application context is used rather than the activity.
                JPushInterface.setAlias(activity.getApplicationContext(),
                        (String) msg.obj, activity.tagAliasCallback);
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
