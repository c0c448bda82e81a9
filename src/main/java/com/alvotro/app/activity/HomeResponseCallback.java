/*
 * Checks the return code of a single home response. When the code is "0", it hands the whole raw
 * string, not the parsed object, to NewMainActivity.handleAdvertisement.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class HomeResponseCallback extends ApiSubscriber<String>{
    final NewMainActivity activity;

    HomeResponseCallback(NewMainActivity activity,Context context,boolean showDialog){
        super(context, showDialog);
        this.activity = activity;
    }
    @Override
    public void _onNext(String t) {
        JSONObject json = JSON.parseObject(t);

        String returnCode = json.getString("returnCode");
        if (!"0".equals(returnCode)) {
            this.onError(new ApiException(returnCode));
            // The return keeps a non-zero reply from reaching the activity after onError has
            // reported it.
            return;
        }
        activity.handleAdvertisement(t);
    }
}
