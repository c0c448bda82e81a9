/*
 * Click listener that closes the given dialog and nothing else; the activity reference it holds is
 * not used by its click handler.
 */
package com.alvotro.app.activity.main.money;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class ClaimsDialogDismissListener
        implements android.view.View.OnClickListener {

    ClaimsDialogDismissListener(NewClaimsDetalsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onClick(View view) {
        dialog.dismiss();
    }

    final NewClaimsDetalsActivity activity;
    private final AlertDialog dialog;
}
