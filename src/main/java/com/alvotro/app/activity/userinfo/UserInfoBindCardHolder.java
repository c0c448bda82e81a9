/*
 * Keeps a reference to UserInfoBindCardActivity so that code holding this object can reach the
 * activity's members.
 */
package com.alvotro.app.activity.userinfo;

/**
 *持有UserInfoBindCardActivity的引用
 *
 */
class UserInfoBindCardHolder {

    /**
     * activity
     */
    final UserInfoBindCardActivity activity;

    /**
     * 构造方法
     * @param userInfoBindCardActivity UserInfoBindCardActivity
     */
    UserInfoBindCardHolder(UserInfoBindCardActivity userInfoBindCardActivity){
        activity = userInfoBindCardActivity;
    }


}
