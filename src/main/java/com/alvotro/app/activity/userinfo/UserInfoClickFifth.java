/*
 * Forwards a debounced click on a user info view to UserInfoActivity.click. The butterknife base
 * class ignores repeat clicks until it re-enables itself. The binder reference is stored but not
 * read by doClick.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 防抖点击监听，转发到UserInfoActivity的click
 *
 */
class UserInfoClickFifth extends DebouncingOnClickListener {

    /**
     * 生成的ViewBinder
     */
    final UserInfoActivity$$ViewBinder binder;

    /**
     * activity
     */
    private final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity$$ViewBinder
     * @param userInfoActivity
     */
    UserInfoClickFifth(UserInfoActivity$$ViewBinder userInfoActivity$$ViewBinder,
                              UserInfoActivity userInfoActivity){
        binder = userInfoActivity$$ViewBinder;
        activity = userInfoActivity;
    }



    @Override
    public void doClick(View view) {

        // click receives the pressed view and picks its action from it.
        activity.click(view);
    }
}
