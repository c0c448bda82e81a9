/*
 * Receives the result of setting the push alias. Code 0 is logged as success. Code 6002 is logged
 * as a timeout, and the alias is re-posted to the activity's handler as message 1000 after 6000
 * ms. Any other code is only logged.
 */
package com.alvotro.app.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.alvotro.app.utils.LogUtils;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
    final NewLoginTwoActivity activity;
    TagAliasResultCallback(NewLoginTwoActivity activity){
        this.activity = activity;
    }
    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {

        switch (responseCode) {
            case 0:
                LogUtils.log("NewLoginTwoActivity",
                        "Set tag and alias success");
                break;
            case 6002:
                LogUtils.log(
                        "NewLoginTwoActivity",
                        "Failed to set alias and tags due to timeout. Try again after 60s.");
                // Message 1000 with the alias as obj is the form AliasHandler turns back into a
                // setAlias call.
                activity.handler.sendMessageDelayed(
                        activity.handler.obtainMessage(1000, alias), 6000L);
                break;
            default:
                LogUtils.log("NewLoginTwoActivity",
                        "Failed with errorCode = " + responseCode);
                break;
        }

    }
}
