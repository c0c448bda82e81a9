/*
 * Closes NewMainActivity's general dialog on click; the invest dialog is closed by
 * DismissClickListener instead.
 */
package com.alvotro.app.activity;

import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    DismissDialogClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
