/*
 * Receives the result of setting the push alias on the user info screen. Code 0 and unknown codes
 * are only logged. On code 6002 the alias string is posted as message 1000 to the activity's
 * handler after 6000 ms, and UserInfoAliasHandler calls setAlias again.
 */
package com.alvotro.app.activity.userinfo;

import cn.jpush.android.api.TagAliasCallback;

import com.alvotro.app.utils.LogUtils;

import java.util.Set;

/**
 *  极光推送的设置标签或者别名的回调接口
 *
 */
class UserInfoTagAliasCallback implements TagAliasCallback {

    /**
     * activity
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity
     */
    UserInfoTagAliasCallback(UserInfoActivity userInfoActivity){
        activity = userInfoActivity;
    }



    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // Only 0 and 6002 are treated separately.
        switch (code) {
            case 0:
                LogUtils.log("UserInfoActivity", "Set tag and alias success");
                break;
            case 6002:
                // 超时后延迟再通过Handler重新设置别名
                LogUtils.log("UserInfoActivity", "Failed to set alias and tags due to timeout. Try again after 60s.");
                // The alias, not the tag set, goes in the message because UserInfoAliasHandler
                // casts msg.obj to String.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1000, alias), 6000L);
                break;

            // Other failure codes are logged and not retried.
            default:
                LogUtils.log("UserInfoActivity", "Failed with errorCode = " + code);
                break;
        }
    }
}
