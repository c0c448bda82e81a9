/*
 * Handles the zipped home and banner JSON for the home page, binding each part whose returnCode is
 * "0" and then ending the pull-to-refresh.
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class NewMainHomeSubscriber extends ApiSubscriber {
    final NewFragmentMain fragment;

    NewMainHomeSubscriber(NewFragmentMain fragment, Context context, boolean cancelable) {
        super(context, cancelable);
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object object) {
        handleResult((Blender) object);
    }

    public void handleResult(Blender blender) {
        JSONObject home = JSON.parseObject(blender.getHome());
        JSONObject banner = JSON.parseObject(blender.getBanner());
        JSON.parseObject(blender.getInfo());
        String returnCode = home.getString("returnCode");
        String bannerCode = banner.getString("returnCode");
        // Each part is checked on its own; a bad home code goes to onError, yet the banner is
        // still handled.
        if ("0".equals(returnCode)) {
            this.fragment.bindHomeData(blender.getHome());
        } else {
            onError(new ApiException(returnCode));
        }
        if ("0".equals(bannerCode)) {
            this.fragment.handleHomeResponse(blender.getBanner());
        } else {
            onError(new ApiException(bannerCode));
        }
        this.fragment.ptr.refreshComplete();
    }

    /**
     * Also ends the refresh on failures, so a nonzero code ends it here and again at the end of
     * handleResult.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.ptr.refreshComplete();
    }
}
