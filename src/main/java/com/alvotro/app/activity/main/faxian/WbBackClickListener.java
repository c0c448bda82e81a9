/*
 * Handles the header back button. It steps back through the WebView history and finishes the
 * activity only once there is no earlier page.
 */
package com.alvotro.app.activity.main.faxian;

import android.view.View;

class WbBackClickListener implements View.OnClickListener {
    final WbShowActivity activity;

    WbBackClickListener(WbShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canGoBack()) {
            activity.goBack();
        } else {
            activity.finish();
        }
    }
}
