/*
 * Parses an API reply as JSON and routes it by its returnCode field: "0" hands the raw reply
 * string to the owning NewClaimsDetalsActivity through onDepositResult, and any other code,
 * including a missing one, goes to onError as an ApiException built from that code.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class ClaimsResponseSubscriber extends ApiSubscriber {


    final NewClaimsDetalsActivity activity;

    ClaimsResponseSubscriber(NewClaimsDetalsActivity activity, Context context, boolean isShowLoading) {
        super(context, isShowLoading);
        this.activity = activity;

    }

    @Override
    public void _onNext(Object response) {
        // The cast assumes each item this subscriber receives is the raw JSON text of the reply.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        JSONObject object = JSON.parseObject(response);

        String returnCode = object.getString("returnCode");

        // Comparing with the constant first means a null returnCode counts as a failure instead of
        // throwing.
        if (!"0".equals(returnCode)) {
            onError(new ApiException(returnCode));
        } else {
            activity.onDepositResult(response);
        }
    }

}
