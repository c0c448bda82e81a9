/*
 * Filters the server reply by returnCode. Any value other than "0", including a missing one,
 * becomes an ApiException passed to onError, and the return stops there. Only a "0" reply reaches
 * the activity's handleResult.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class HfOpenAccountSubscriber extends ApiSubscriber<String> {

    final HfOpenAccountActivity activity;

    HfOpenAccountSubscriber(HfOpenAccountActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void _onNext(String t) {
        String returnCode = JSON.parseObject(t).getString("returnCode");
        if(!"0".equals(returnCode)){
            onError(new ApiException(returnCode));
            return;
        }
        activity.handleResult(t);
    }
}
