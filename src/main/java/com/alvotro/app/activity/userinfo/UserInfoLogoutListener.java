/*
 * Runs logout on click. It asks the WebView CookieManager to remove all cookies, passing a
 * CookieRemovalCallback that receives the outcome, and then calls the activity's logout.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.webkit.CookieManager;

import com.alvotro.app.utils.ClickCallback;

/**
 * 登出监听器
 *
 */
class UserInfoLogoutListener implements ClickCallback{

    /**
     * 取得当前的活动
     */
    final UserInfoActivity activity;

    /**
     * <p>
     * 带参数的构造函数
     * </p>
     *
     * @param userInfoActivity UserInfoActivity
     */
    UserInfoLogoutListener(UserInfoActivity userInfoActivity){
        activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        //清除Cookie
        CookieManager cookieManager= CookieManager.getInstance();
        // removeAllCookies finishes asynchronously and reports through the callback later.
        cookieManager.removeAllCookies(new CookieRemovalCallback(this));
        // logout runs right away and does not wait for cookie removal to finish.
        activity.logout();
    }
}
