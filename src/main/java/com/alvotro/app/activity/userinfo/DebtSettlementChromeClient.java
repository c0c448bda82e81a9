/*
 * Mirrors WebView load progress in the progressBar of NewDebtSettlementActivity: the bar is shown
 * and updated while a page loads and hidden at 100.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DebtSettlementChromeClient extends WebChromeClient {
  final NewDebtSettlementActivity activity;

  DebtSettlementChromeClient(NewDebtSettlementActivity activity) {
    this.activity = activity;
  }

  @Override public void onProgressChanged(WebView view, int newProgress) {
    if (newProgress == 100) {
      activity.progressBar.setVisibility(View.GONE);
    } else {
      // Shows the bar again when a new load starts after an earlier one hid it; for example,
      // progress 10 arriving after 100.
      if (View.GONE == activity.progressBar.getVisibility()) {
        activity.progressBar.setVisibility(View.VISIBLE);
      }
      activity.progressBar.setProgress(newProgress);
    }
    super.onProgressChanged(view, newProgress);
  }
}
