/*
 * Mirrors the load progress of the introduction activity's WebView onto that activity's progress
 * bar.
 */
package com.alvotro.app.activity.main.faxian;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProductionChromeClient extends WebChromeClient {
    final ProductionIntruductionActivity activity;

    ProductionChromeClient(ProductionIntruductionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress runs from 0 to 100. A value of 30 shows the bar at 30, and 100 removes it from
        // the layout.
        if(progress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            // Only a GONE bar is reshown, so a bar left INVISIBLE elsewhere stays invisible while
            // its value still updates.
            if(this.activity.progressBar.getVisibility() == View.GONE) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
            }

            this.activity.progressBar.setProgress(progress);
        }

        super.onProgressChanged(view, progress);
    }
}
