/*
 * Drives the activity's progress bar from WebView load progress. At 100 the bar is set to GONE.
 * Below 100 it is made visible if it was gone and set to the current value; for example, 40
 * displays 40.
 */
package com.alvotro.app.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HfInvestChromeClient extends WebChromeClient {

    final HfInvestActivity activity;

    HfInvestChromeClient(HfInvestActivity activity) {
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
