/*
 * JPush callback for setting tags and alias. It logs the outcome and, on timeout code 6002,
 * schedules a retry through the activity's handler.
 */
package com.alvotro.app.activity.main.money;

import cn.jpush.android.api.TagAliasCallback;

import com.alvotro.app.utils.LogUtils;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
    final NewGroupMoneyDetailActivity activity;

    TagAliasResultCallback(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String s, Set<String> set) {

        // Code 0 is success, and only 6002 triggers a retry.
        switch (code) {
            case 0:
                LogUtils.log("NewGroupMoneyDetailActivity", "Set tag and alias success");
                break;
            case 6002:
                LogUtils.log("NewGroupMoneyDetailActivity", "Failed to set alias and tags due to timeout. Try again after 60s.");
                // Retries through the handler with message 1000 carrying the alias; the delay is
                // 6000 ms.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1000, s), 6000L);
                break;
            // Every other failure code is logged and not retried.
            default:
                LogUtils.log("NewGroupMoneyDetailActivity", "Failed with errorCode = " + code);
                break;
        }
    }
}
