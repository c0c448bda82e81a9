/*
 * Opens the recharge page with the claims activity's user info, and does nothing on a click while
 * that info is still null.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import com.alvotro.app.activity.userinfo.UserInfoRechargeActivity;
import com.alvotro.app.utils.ClickCallback;

class ClaimsRechargeListener
        implements ClickCallback {

    ClaimsRechargeListener(NewClaimsDetalsActivity girClaims) {
        activity = girClaims;
    }

    @Override
    public void onClick(View view) {
        if (activity.userInfo != null)
            UserInfoRechargeActivity.open(activity, activity.userInfo);
    }

    final NewClaimsDetalsActivity activity;
}
