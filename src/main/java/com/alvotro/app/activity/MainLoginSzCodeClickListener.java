/*
 * Opens LoginSzCodeActivity and finishes NewMainActivity, so the main screen is not left beneath
 * the login screen.
 */
package com.alvotro.app.activity;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

//关于会员登录跳转部分
class MainLoginSzCodeClickListener implements ClickCallback {
    final NewMainActivity activity;

    MainLoginSzCodeClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginSzCodeActivity.start(activity.activity);
        activity.finish();
    }
}
