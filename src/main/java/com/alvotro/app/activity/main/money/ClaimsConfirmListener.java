/*
 * Confirm button for a claims dialog that hands the string captured at construction to the
 * activity's confirm handler and then dismisses the dialog.
 */
package com.alvotro.app.activity.main.money;

import android.app.AlertDialog;
import android.view.View;

class ClaimsConfirmListener
        implements android.view.View.OnClickListener {

    ClaimsConfirmListener(NewClaimsDetalsActivity activity, String s, AlertDialog dialog) {
        this.activity = activity;
        value = s;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The handler runs before dismiss, so it still sees the dialog on screen.
        activity.handleDialogConfirm(value);
        dialog.dismiss();
    }

    final NewClaimsDetalsActivity activity;
    private final AlertDialog dialog;
    private final String value;
}
