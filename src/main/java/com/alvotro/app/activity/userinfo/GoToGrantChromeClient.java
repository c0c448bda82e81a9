/*
 * Mirrors the page load progress of the grant authorization WebView on the activity's progressBar.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GoToGrantChromeClient extends WebChromeClient {

    final GoToGrantAuthorizationActivity activity;

    GoToGrantChromeClient(GoToGrantAuthorizationActivity goToGrantAuthorizationActivity) {
        activity = goToGrantAuthorizationActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // At 100 the bar is hidden; any lower value re-shows it if hidden, so a later navigation
        // brings the bar back, and then sets its position.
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
