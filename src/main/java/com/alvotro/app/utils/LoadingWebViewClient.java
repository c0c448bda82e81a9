/*
 * WebViewClient that keeps link loading inside the WebView, shows the given LoadingDialog when a
 * page starts and hides it when a page finishes.
 */
package com.alvotro.app.utils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvotro.app.http.LoadingDialog;

class LoadingWebViewClient extends WebViewClient {
    private final LoadingDialog down_dialog;

    LoadingWebViewClient(LoadingDialog down_dialog) {

        this.down_dialog = down_dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The isShowing checks keep repeated start and finish events from showing or dismissing
        // the dialog twice.
        if (down_dialog.isShowing()) {
            down_dialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!down_dialog.isShowing()) {
            down_dialog.show();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops any load whose certificate fails validation.
        handler.cancel();
    }

}
