/*
 * Subscriber for HfTiXianActivity's request that parses the JSON reply, records success or failure
 * on the activity, and passes only successful replies to handleResponse.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class HfTiXianCallback extends ApiSubscriber<String>
{

    final HfTiXianActivity activity;

    HfTiXianCallback(final HfTiXianActivity activity, final Context context, final boolean isRefreshActivity)
    {
        super(context, isRefreshActivity);
        this.activity = activity;
    }

    @Override
    public void _onNext(String response)
    {
        JSONObject object = JSON.parseObject(response);
        String returnCode = object.getString("returnCode");
        // Any returnCode other than "0", null included, marks the request failed and goes to
        // onError as an ApiException holding that code; the activity then never sees the raw
        // string.
        if (!"0".equals(returnCode))
        {
            activity.setRequestSuccess(false);
            this.onError(new ApiException(returnCode));
        }
        else
        {
            activity.setRequestSuccess(true);
            activity.handleResponse(response);
        }
    }
}
