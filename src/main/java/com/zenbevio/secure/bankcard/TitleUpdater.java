package com.zenbevio.secure.bankcard;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Runnable posted after a page loads. It copies the WebView's title to the owning activity,
 * skipping a null or empty title.
 */
class TitleUpdater implements Runnable {

	final PageWebViewClient client;

	final WebView view;

	TitleUpdater(PageWebViewClient c, WebView v) {
		client = c;
		view = v;
	}

	@Override
	public void run() {
		String title = view.getTitle();
		if (!TextUtils.isEmpty(title)) {
			client.page.setTitle(title);
		}
	}

}
