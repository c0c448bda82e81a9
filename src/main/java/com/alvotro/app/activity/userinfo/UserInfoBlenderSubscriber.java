/*
 * Handles the combined Blender result on the user info screen. It parses the home and banner JSON
 * strings and checks returnCode "0" in each. Each part that succeeds goes to its own activity
 * handler, and each part that fails goes to onError with an ApiException carrying its code. The
 * loading indicator is dismissed at the end in every case.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.http.LoadingHelper;

/**
 * userinfo的blender订阅
 *
 */
class UserInfoBlenderSubscriber extends ApiSubscriber{

    /**
     * activity
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity UserInfoActivity
     * @param context 上下文
     * @param showLoading 是否显示加载
     */
    UserInfoBlenderSubscriber(UserInfoActivity userInfoActivity, Context context, boolean showLoading){
        super(context, showLoading);
        activity = userInfoActivity;
    }

    @Override
    public void _onNext(Object result) {
        handleBlenders((Blender) result);
    }

    public void handleBlenders(Blender blender){
        // Both strings are parsed before any check, so an exception here skips both handlers and
        // the dismissLoading call below.
        JSONObject homeJson = JSON.parseObject(blender.getHome());
        JSONObject bannerJson = JSON.parseObject(blender.getBanner());

        // A missing returnCode gives null, which fails the "0" test and reaches onError.
        String homeReturnCode = homeJson.getString("returnCode");
        String bannerReturnCode = bannerJson.getString("returnCode");
        // The home and banner checks run independently; for example, home "0" with banner "5"
        // calls handleHomeData and then onError with code "5".
        if(!"0".equals(homeReturnCode)){
            onError(new ApiException(homeReturnCode));
        }else{
            activity.handleHomeData(blender);
        }

        // When both parts fail, onError is called twice, once for each code.
        if(!"0".equals(bannerReturnCode)){
            onError(new ApiException(bannerReturnCode));
        }else{
            activity.handleUserInfoResponse(blender);
        }

        // 关闭进度条
        LoadingHelper.dismissLoading();
    }
}
