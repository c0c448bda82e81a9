/*
 * Subscriber for a recharge request that reads returnCode from the JSON reply and records the
 * outcome with setRequestSuccess, then either forwards the raw reply to handleResponse or reports
 * it through onError.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class HfRechargeCallback extends ApiSubscriber<String> {
    final HfRechargeNormalActivity activity;

    HfRechargeCallback(HfRechargeNormalActivity activity, Context context, boolean isRefreshActivity) {
        super(context, isRefreshActivity);
        this.activity = activity;
    }

    @Override
    public void _onNext(String response) {
        String returnCode = JSON.parseObject(response).getString("returnCode");
        // Only the exact string "0" succeeds; a missing returnCode gives null and also fails,
        // producing an ApiException built with null.
        if(!"0".equals(returnCode)) {
            this.activity.setRequestSuccess(false);
            this.onError(new ApiException(returnCode));
        } else {
            this.activity.setRequestSuccess(true);
            this.activity.handleResponse(response);
        }

    }
}
