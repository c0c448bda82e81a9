package com.alvotro.app.activity.main.faxian;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the shown page inside the same WebView.
 */
class WbWebViewClient extends WebViewClient {
    final WbShowActivity activity;

    WbWebViewClient(WbShowActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl keeps the link in this WebView instead of handing it to
        // another app.
        view.loadUrl(url);
        return true;
    }
}
