/*
 * Closes NewMainActivity's invest dialog on click; the activity's general dialog is left open.
 */
package com.alvotro.app.activity;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    DismissClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.investDialog.dismiss();
    }
}
