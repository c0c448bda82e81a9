/*
 * WebView client for the settlement page. Any SSL error cancels the load, and every link
 * navigation is loaded in the same WebView rather than handed to another app.
 */
package com.alvotro.app.activity.userinfo;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DebtSettlementSslClient extends WebViewClient {
  final NewDebtSettlementActivity activity;

  DebtSettlementSslClient(NewDebtSettlementActivity activity) {
    this.activity = activity;
  }

  @Override public void onReceivedSslError(WebView view, SslErrorHandler handler,
      SslError error) {
    handler.cancel();    // Android默认的处理方式
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    // Returning true tells WebView that the URL was handled here.
    return true;
  }
}
