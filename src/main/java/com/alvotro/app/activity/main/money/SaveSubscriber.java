/*
 * Checks returnCode and, on success, opens the change-password page with the full reply.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class SaveSubscriber extends ApiSubscriber<String> {
    final NewMoneyDetailActivity activity;

    SaveSubscriber(NewMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String order) {
        handleOrder(order);
    }

    public void handleOrder(String order) {
        String returnCode = JSON.parseObject(order).getString("returnCode");
        // Anything other than "0", including a missing code, is reported through onError as an
        // ApiException.
        if (!"0".equals(returnCode)) {
            onError(new ApiException(returnCode));
        } else {
            activity.openChangePasswordPage(order);
        }
    }
}
