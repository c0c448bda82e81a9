/*
 * Drives the loading dialog of a PoolBorrowInfoMixedContentFragment from WebView callbacks. It
 * shows the dialog when a page starts and dismisses it when the page finishes. It lets every link
 * load inside the same WebView and cancels any load that reports an SSL error.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PoolBorrowInfoMixedContentWebClient extends WebViewClient {

    final PoolBorrowInfoMixedContentFragment fragment;

    PoolBorrowInfoMixedContentWebClient(PoolBorrowInfoMixedContentFragment manageFragment) {
        fragment = manageFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The isShowing checks mean that a repeated finish or start callback neither dismisses nor
        // shows the dialog a second time.
        if (fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!fragment.loadingDialog.isShowing())
            fragment.loadingDialog.show();
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel(); // Android默认的处理方式
    }
}
