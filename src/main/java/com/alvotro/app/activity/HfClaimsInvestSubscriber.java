/*
 * Checks returnCode before the activity sees the reply. Anything but "0", including a missing
 * code, hides the web view and goes to onError as an ApiException. Only "0" shows the web view and
 * passes the full reply to isSuCommandSuccessful.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class HfClaimsInvestSubscriber extends ApiSubscriber<String> {

    final HfClaimsInvestActivity activity;

    HfClaimsInvestSubscriber(HfClaimsInvestActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void _onNext(String t) {
        String returnCode = JSON.parseObject(t).getString("returnCode");
        if(!"0".equals(returnCode)){
            activity.showWebView(false);
            onError(new ApiException(returnCode));
            return;
        }
        activity.showWebView(true);
        activity.isSuCommandSuccessful(t);
    }
}
