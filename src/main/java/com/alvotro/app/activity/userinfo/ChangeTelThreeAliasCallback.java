/*
 * Receives push-alias results for step three of the phone change: code 0 needs no action, code
 * 6002 schedules message 1002 on pushHandler, and any other code only builds a log string.
 */
package com.alvotro.app.activity.userinfo;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class ChangeTelThreeAliasCallback implements TagAliasCallback {

    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeAliasCallback(UserInfoChangeTelThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:

                break;
            case 6002:
                // 超时，6 秒后重新设置别名
                activity.pushHandler.sendMessageDelayed(activity.pushHandler.obtainMessage(1002, alias), 6000L);
                break;
            default:
                String logs = "Failed with errorCode = " + code;
        }
    }

}
