/*
 * Ties the loading dialog of a ClaimDetailWebFragment to WebView page events: it is shown when a
 * page starts and dismissed when the page finishes. The isShowing checks keep a repeated event
 * from acting twice.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ClaimWebViewClient extends WebViewClient {

	private final ClaimDetailWebFragment fragment;

	ClaimWebViewClient(ClaimDetailWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, final String url) {

		// Returning false hands every followed link back to the WebView to load in place.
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
