/*
 * Controls page loading in the card binding WebView. The activity's cardManager dialog is shown
 * when a page starts and dismissed when it finishes. Links load inside the same WebView, and a
 * page with an SSL error is not loaded.
 */
package com.alvotro.app.activity.userinfo;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 绑卡页面WebView的客户端
 *
 */
class UserInfoBindCardWebViewClient extends WebViewClient {

    /**
     * UserInfoBindCardActivity
     */
    final UserInfoBindCardActivity activity;

    /**
     * 构造方法
     * @param userInfoBindCardActivity UserInfoBindCardActivity
     */
    UserInfoBindCardWebViewClient(UserInfoBindCardActivity userInfoBindCardActivity){
        activity = userInfoBindCardActivity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning false lets the WebView load every URL itself instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Calling cancel stops the load on any SSL certificate error; the page then does not
        // appear.
        handler.cancel();

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The isShowing check stops a second dismiss when several pages or frames finish.
        if (activity.cardManager.isShowing()) {
            activity.cardManager.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The check keeps a redirect chain from calling show again on a dialog already shown.
        if (!activity.cardManager.isShowing()) {
            activity.cardManager.show();
        }
    }
}
