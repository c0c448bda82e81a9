/*
 * Keeps every navigation inside the detail activity's WebView and stops any load that meets a
 * certificate error.
 */
package com.alvotro.app.activity.userinfo;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
    final MainLunBoTuDetailActivity owner;

    DetailWebViewClient(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书错误时取消加载
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // Loads into owner.webView rather than the view argument; returning true tells the WebView
        // the URL has been handled here.
        owner.webView.loadUrl(url);
        return true;
    }
}
