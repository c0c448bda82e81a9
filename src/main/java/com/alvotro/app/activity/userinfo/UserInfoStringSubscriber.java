/*
 * Passes the raw user info response string to UserInfoActivity.handleResult. The base subscriber
 * is built with the context and loading flag.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**
 * 用户信息请求的回调订阅者
 *
 */
class UserInfoStringSubscriber extends ApiSubscriber{

    /**
     * UserInfoActivity
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity UserInfoActivity
     * @param context 上下文
     * @param showLoading 是否显示加载
     */
    UserInfoStringSubscriber(UserInfoActivity userInfoActivity, Context context, boolean showLoading){
        super(context, showLoading);
        activity = userInfoActivity;
    }

    @Override
    public void _onNext(Object result) {
        deliverResult((String) result);
    }

    /**
     * This override takes no action, so an error here reaches neither handleResult nor the user.
     */
    @Override
    public void _onError(Throwable e) {

    }

    public void deliverResult(String result) {
        // Only successful items arrive here, after _onNext casts them to String.
        activity.handleResult(result);
    }
}
