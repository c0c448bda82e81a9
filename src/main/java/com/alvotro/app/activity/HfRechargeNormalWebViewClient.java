/*
 * Ties the activity's progress dialog to page loading and keeps all navigation inside the web
 * view. onPageStarted shows the dialog and onPageFinished dismisses it. Both check isShowing
 * first, so repeated start or finish callbacks, as a redirect chain can produce, never show the
 * dialog twice or dismiss a closed one.
 */
package com.alvotro.app.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HfRechargeNormalWebViewClient extends WebViewClient{

    final HfRechargeNormalActivity activity;

    HfRechargeNormalWebViewClient(HfRechargeNormalActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every link itself instead of passing it to another
        // app.
        return false;
    }

    // Pages with certificate errors are not loaded
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
