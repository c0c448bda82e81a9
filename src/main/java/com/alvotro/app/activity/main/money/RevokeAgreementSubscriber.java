/*
 * Handles the reply to an agreement request on the group money screen: only returnCode "0" changes
 * anything, setting fxqStateText to "1" and showing a success toast, and any other code is silent.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.ToastUtil2;

class RevokeAgreementSubscriber extends ApiSubscriber {

    RevokeAgreementSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object obj) {
        handleRevokeResult((String) obj);
    }

    public void handleRevokeResult(String s) {
        if ("0".equals(JSON.parseObject(s).getString("returnCode"))) {
            // fxqStateText is updated before the toast, so the activity's state already reflects
            // the accepted agreement while the message is showing.
            activity.fxqStateText = "1";
            ToastUtil2.showToast(activity.activity, R.drawable.m_right, "已经同意反洗钱协议");
        }
    }

    final NewGroupMoneyDetailActivity activity;
}
