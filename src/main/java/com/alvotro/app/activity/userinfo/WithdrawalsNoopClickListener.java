/*
 * ClickCallback holding a UserInfoWithrawalsActivity reference; its onClick leaves both the view
 * and the activity unchanged.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

 class WithdrawalsNoopClickListener implements ClickCallback {
    final UserInfoWithrawalsActivity activity;

    WithdrawalsNoopClickListener(UserInfoWithrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
