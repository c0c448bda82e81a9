/*
 * Calls JPush setAlias when it receives message 1000 carrying a String alias as obj, which is the
 * same form TagAliasResultCallback sends after a timeout.
 */
package com.alvotro.app.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

// 设置极光推送别名
class AliasHandler extends Handler {
    final NewLoginTwoActivity activity;
    AliasHandler(NewLoginTwoActivity activity){
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                // The activity's aliasCallback receives the outcome of this call, and any code
                // other than 1000 is ignored.
                JPushInterface.setAlias(activity.getApplicationContext(),(String) msg.obj,activity.aliasCallback);
                break;
            default:
                break;
        }

    }
}
