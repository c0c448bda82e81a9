/*
 * Receives the boolean that WebView's CookieManager reports once cookie removal finishes, and
 * forwards it to onCookiesRemoved. UserInfoLogoutListener creates it for each logout click.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.ValueCallback;

class CookieRemovalCallback implements ValueCallback<Boolean> {

    /**
     * 取得点击监听器
     */
    final UserInfoLogoutListener listener;

    /**
     * <p>
     * 带参数的构造函数
     * </p>
     * 
     * @param userInfoLogoutListener UserInfoLogoutListener
     */
    CookieRemovalCallback(UserInfoLogoutListener userInfoLogoutListener) {
        listener = userInfoLogoutListener;
    }

    @Override
    public void onReceiveValue(Boolean o) {
        // Forwarding keeps the platform callback and the handling step apart, so the handling can
        // change without touching the ValueCallback signature.
        onCookiesRemoved(o);
    }

    public void onCookiesRemoved(Boolean value) {

    }
}
