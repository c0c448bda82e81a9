/*
 * Consumes every long press on the views it is attached to.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

/**
 *长按监听，直接消费长按事件
 *
 */
class UserInfoBindCardLongClickListener implements View.OnLongClickListener {

    /**
     * activity
     */
    final UserInfoBindCardActivity activity;

    /**
     * 构造方法
     * @param userInfoBindCardActivity
     */
    UserInfoBindCardLongClickListener(UserInfoBindCardActivity userInfoBindCardActivity){
        activity = userInfoBindCardActivity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Returning true marks the long press as handled, so the view's default long-press
        // handling, such as a context menu, does not run.
        return true;
    }
}
