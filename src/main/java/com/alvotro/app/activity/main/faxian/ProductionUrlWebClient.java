/*
 * Keeps every link the page follows inside the same WebView: shouldOverrideUrlLoading loads the
 * URL itself and returns true, so no other app handles it.
 */
package com.alvotro.app.activity.main.faxian;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductionUrlWebClient extends WebViewClient {
    final ProductionIntruductionActivity activity;

    ProductionUrlWebClient(ProductionIntruductionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
