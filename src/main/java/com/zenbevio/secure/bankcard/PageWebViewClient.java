/*
 * Keeps all navigation of MoreBankActivity's WebView inside this client. Links load into the same
 * view or open the dialer, and after each page finishes, its title is copied to the activity
 * through TitleUpdater.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {

	final MoreBankActivity page;

	PageWebViewClient(MoreBankActivity p) {
		super();
		page = p;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.post(new TitleUpdater(this, view));
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Any URL whose text contains "tel" at any position opens in the dialer instead of
		// loading.
		if (url.contains("tel")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			page.startActivity(intent);
		} else {
			page.webView.loadUrl(url);
		}
		// Returning true means the WebView never loads a URL on its own, so every navigation goes
		// through this method.
		return true;
	}

}
