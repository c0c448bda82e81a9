/*
 * Checks returnCode on the reply and hands successful replies to runAsSu.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class RecordSubscriber extends ApiSubscriber<String> {
    final NewGroupMoneyDetailActivity activity;

    RecordSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String result) {
        handleRecord(result);
    }

    public void handleRecord(String result) {
        String returnCode = JSON.parseObject(result).getString("returnCode");
        // Success here is "0". Any other code, including null when the key is absent, goes to
        // onError as an ApiException.
        if (!"0".equals(returnCode)) {
            onError(new ApiException(returnCode));
        } else {
            activity.runAsSu(result);
        }
    }
}
