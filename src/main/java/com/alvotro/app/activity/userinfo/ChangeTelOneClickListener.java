/*
 * Moves from the first to the second phone-change step by opening the step-two screen with the
 * activity's current number, then finishes step one so Back does not return to it.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

class ChangeTelOneClickListener implements View.OnClickListener {

    final UserInfoChangeTelOneActivity activity;

    ChangeTelOneClickListener(UserInfoChangeTelOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfoChangeTelTwoActivity.launch(activity, activity.telNumber);
        activity.finish();
    }

}
