/*
 * Receives the step-three API result as a String and passes it to the activity's
 * isSuCommandSuccessful; a value of any other type fails the cast in _onNext.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

//更换手机号之三
class ChangeTelThreeSubscriber extends ApiSubscriber {
    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeSubscriber(UserInfoChangeTelThreeActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object t) {
        handleNewTel((String) t);
    }

    public void handleNewTel(String newTel) {
        this.activity.isSuCommandSuccessful(newTel);
    }

}
