/*
 * Shows the date picker popup anchored under the activity's pickerLayout when the filter is
 * clicked.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

/**
 * 点击显示下拉弹窗
 *
 */
class UserInfoCalendarFilterClickListener implements View.OnClickListener{

    /**
     * activity
     */
    final UserInfoCalendarViewActivity activity;

    /**
     * 构造方法
     * @param userInfoCalendarViewActivity UserInfoCalendarViewActivity
     */
    UserInfoCalendarFilterClickListener(UserInfoCalendarViewActivity userInfoCalendarViewActivity){
        activity = userInfoCalendarViewActivity;
    }


    @Override
    public void onClick(View v) {
        // Both datePopup and pickerLayout must already be set up in the activity before the first
        // click.
        activity.datePopup.showAsDropDown(activity.pickerLayout);
    }
}
