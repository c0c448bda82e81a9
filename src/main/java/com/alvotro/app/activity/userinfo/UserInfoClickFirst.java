/*
 * Passes a debounced click to UserInfoActivity.click. The butterknife DebouncingOnClickListener
 * base drops rapid repeat clicks, and this class only forwards the view. The binder is kept as a
 * field next to the activity.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 防抖点击监听，转发到UserInfoActivity的click
 *
 */
class UserInfoClickFirst extends DebouncingOnClickListener {

    /**
     * 生成的ViewBinder
     */
    final UserInfoActivity$$ViewBinder binder;

    /**
     * UserInfoActivity
     */
    private final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity$$ViewBinder
     * @param userActivity
     */
    UserInfoClickFirst(UserInfoActivity$$ViewBinder userInfoActivity$$ViewBinder, UserInfoActivity userActivity){
        binder = userInfoActivity$$ViewBinder;
        activity = userActivity;
    }



    @Override
    public void doClick(View view) {

        // All debounced clicks end in the same activity method.
        activity.click(view);
    }
}
