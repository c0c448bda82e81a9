/*
 * Mirrors the web view's load progress on the activity's progress bar. At 100 the bar is hidden.
 * At any lower value it is shown again if it was hidden and set to that value, so a new load after
 * a finished one brings the bar back.
 */
package com.alvotro.app.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HfClaimsInvestChromeClient extends WebChromeClient {

    final HfClaimsInvestActivity activity;

    HfClaimsInvestChromeClient(HfClaimsInvestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
