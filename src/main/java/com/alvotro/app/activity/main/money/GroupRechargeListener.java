/*
 * Opens the recharge page with the group money activity's user info, and does nothing on a click
 * while that info is still null.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import com.alvotro.app.activity.userinfo.UserInfoRechargeActivity;
import com.alvotro.app.utils.ClickCallback;

class GroupRechargeListener
        implements ClickCallback {

    GroupRechargeListener(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.userInfo != null)
            UserInfoRechargeActivity.open(activity, activity.userInfo);
    }

    final NewGroupMoneyDetailActivity activity;
}
