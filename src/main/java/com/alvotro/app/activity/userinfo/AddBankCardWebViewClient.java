/*
 * Web client for the add-bank-card page that ties a loading indicator to page loads: webViewHelper
 * is shown when a page starts and dismissed when it finishes.
 */
package com.alvotro.app.activity.userinfo;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 添加银行卡页面的web客户端
 */
class AddBankCardWebViewClient extends WebViewClient {

    final AddBankCardActivity activity;

    AddBankCardWebViewClient(AddBankCardActivity addBankCardActivity) {
        activity = addBankCardActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load each link itself rather than handing it to another
        // app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The isShowing checks make repeated start or finish callbacks harmless: the helper is
        // shown only when hidden and dismissed only when showing.
        if (activity.webViewHelper.isShowing()) {
            activity.webViewHelper.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!activity.webViewHelper.isShowing()) {
            activity.webViewHelper.show();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load on any certificate error instead of proceeding with the page.
        handler.cancel();
    }
}
