/*
 * Click listener that closes one specific AlertDialog.
 */
package com.alvotro.app.activity.main.money;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final NewGroupMoneyDetailActivity activity;

    DialogDismissListener(NewGroupMoneyDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        // Closes the dialog captured at construction rather than activity.dialog, so it still
        // targets the right dialog if the activity's field is later reassigned.
        dialog.dismiss();
    }
}
