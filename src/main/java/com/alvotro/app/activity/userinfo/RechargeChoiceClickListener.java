/*
 * ClickCallback holding a UserInfoRechargeChoiseActivity reference; its onClick leaves both the
 * view and the activity unchanged.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

 class RechargeChoiceClickListener implements ClickCallback {
    final UserInfoRechargeChoiseActivity activity;

    RechargeChoiceClickListener(UserInfoRechargeChoiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
