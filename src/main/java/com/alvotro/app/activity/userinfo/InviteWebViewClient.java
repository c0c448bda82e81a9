/*
 * Ties the invite reward activity's loading dialog to page loads, shown when a page starts and
 * dismissed when it finishes, and cancels loads that meet a certificate error.
 */
package com.alvotro.app.activity.userinfo;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InviteWebViewClient extends WebViewClient {
    final InviteRewardActivity owner;

    InviteWebViewClient(InviteRewardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The isShowing checks make repeated start or finish callbacks harmless, since an already
        // shown dialog is not shown again and a hidden one is not dismissed.
        if (owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!owner.loadingDialog.isShowing()) {
            owner.loadingDialog.show();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Delegating to super keeps the WebView's default handling, so the URL loads in this same
        // WebView.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
