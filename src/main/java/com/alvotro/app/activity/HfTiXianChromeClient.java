/*
 * Mirrors WebView load progress on HfTiXianActivity's progressBar: the bar is hidden at 100 and
 * otherwise made visible and set to the current value.
 */
package com.alvotro.app.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HfTiXianChromeClient extends WebChromeClient {

    final HfTiXianActivity activity;

    HfTiXianChromeClient(final HfTiXianActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            // A load that starts after a finished one finds the bar GONE. For example, progress 10
            // after 100 shows the bar again before setting it to 10.
            if (this.activity.progressBar.getVisibility() == View.GONE) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
            }
            this.activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
