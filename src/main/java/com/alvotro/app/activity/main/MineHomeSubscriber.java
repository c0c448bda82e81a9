/*
 * Receives the zipped home and banner JSON for the mine page and hands each part to the fragment
 * when its returnCode is "0".
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class MineHomeSubscriber extends ApiSubscriber {
    final MineFragment fragment;

    MineHomeSubscriber(MineFragment fragment, Context context, boolean cancelable) {
        super(context, cancelable);
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object object) {
        handleHomeAndBanner((Blender) object);
    }

    public void handleHomeAndBanner(Blender blender) {
        // The pull-to-refresh ends first, before any parsing, so it stops even if a part fails.
        this.fragment.mPtrFrame.refreshComplete();
        JSONObject home = JSON.parseObject(blender.getHome());
        JSONObject banner = JSON.parseObject(blender.getBanner());
        String returnCode1 = home.getString("returnCode");
        String returnCode2 = banner.getString("returnCode");
        // Both parts are checked independently: a failing home code goes to onError with that
        // code, and the banner is still handled.
        if ("0".equals(returnCode1)) {
            this.fragment.onHomeLoaded(blender);
        } else {
            onError(new ApiException(returnCode1));
        }
        if ("0".equals(returnCode2)) {
            this.fragment.onBannerLoaded(blender);
        } else {
            onError(new ApiException(returnCode2));
        }
    }
}
