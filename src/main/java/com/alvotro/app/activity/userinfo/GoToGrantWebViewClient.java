/*
 * Keeps every navigation of the grant page inside the same WebView and cancels loading when
 * certificate checks fail.
 */
package com.alvotro.app.activity.userinfo;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoToGrantWebViewClient extends WebViewClient {

    final GoToGrantAuthorizationActivity activity;

    GoToGrantWebViewClient(GoToGrantAuthorizationActivity goToGrantAuthorizationActivity) {
        this.activity = goToGrantAuthorizationActivity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true handles the navigation in this WebView instead
        // of the default handling.
        view.loadUrl(url);
        return true;
    }
}
