/*
 * Receives the raw bank card response and passes the string to the activity's
 * isSuCommandSuccessful. The base subscriber is built with the context and the loading flag.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**
 *银行卡订阅事件
 *
 */
class UserInfoBindCardSubscriber extends ApiSubscriber {

    /**
     * activity
     */
    final UserInfoBindCardActivity activity;

    /**
     * 构造方法
     * @param userInfoBindCardActivity UserInfoBindCardActivity
     * @param context 上下文
     * @param showLoading 是否显示加载
     */
    UserInfoBindCardSubscriber(UserInfoBindCardActivity userInfoBindCardActivity,
                                      Context context, boolean showLoading){
        super(context, showLoading);
        activity = userInfoBindCardActivity;
    }


    @Override
    public void _onNext(Object result) {
        // The item is cast to String, so a non-String result throws ClassCastException.
        deliverResult((String) result);
    }

    public void deliverResult(String result) {
        // The return value of isSuCommandSuccessful is not used here.
        activity.isSuCommandSuccessful(result);
    }
}
