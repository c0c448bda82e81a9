/*
 * Receives the zipped home and banner JSON for the home page, binds each part whose returnCode is
 * "0" and ends the pull-to-refresh afterwards.
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class NewMainBannerSubscriber extends ApiSubscriber {
    final NewFragmentMain fragment;

    NewMainBannerSubscriber(NewFragmentMain fragment, Context context, boolean cancelable) {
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
        String returnCode = home.getString("returnCode");
        String bannerCode = banner.getString("returnCode");
        // Home and banner are judged separately, so one failing code reports an error while the
        // other part is still bound.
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
     * Ends the refresh on errors too; a nonzero code reaches here first, then the end of
     * handleResult ends it again.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.ptr.refreshComplete();
    }
}
