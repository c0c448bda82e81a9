/*
 * Handles the zipped home and banner responses. Each part is parsed and its return code checked on
 * its own, so a failing banner still lets the home data reach parseUserInfo, and a failing home
 * reply still lets the banner reach handleAdvertisement.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class HomeBannerResponseCallback extends ApiSubscriber<Blender>{
    final NewMainActivity activity;
    HomeBannerResponseCallback(NewMainActivity activity,Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void _onNext(Blender t) {
        // Both strings are parsed before either code is checked.
        JSONObject json = JSON.parseObject(t.getHome());
        JSONObject jsonBanner = JSON.parseObject(t.getBanner());

        String returnCode = jsonBanner.getString("returnCode");
        if (!"0".equals(returnCode)) {
            // onError is called but execution continues to the home check. A reply where both
            // codes fail reports onError twice.
            this.onError(new ApiException(returnCode));
        } else {
            activity.handleAdvertisement(t.getBanner());
        }


        String returnCode2 = json.getString("returnCode");
        if (!"0".equals(returnCode2)) {
            this.onError(new ApiException(returnCode2));
        } else {
            activity.parseUserInfo(t.getHome());
        }
    }
}
