/*
 * Drives the loading dialog of a BorrowDetailWebFragment from WebView page events: it is shown
 * when a page starts and dismissed when the page finishes. The isShowing checks stop a repeated
 * event from showing or dismissing it twice.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BorrowWebViewClient extends WebViewClient {

	private final BorrowDetailWebFragment fragment;

	BorrowWebViewClient(BorrowDetailWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, final String url) {

		// Returning false lets the WebView itself load every link followed inside the page.
		return false;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (!fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.show();
		}
	}

}
