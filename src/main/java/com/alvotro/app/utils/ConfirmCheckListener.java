/*
 * Click listener for the web dialog's confirm button: it closes the dialog and then ticks the
 * given CheckBox.
 */
package com.alvotro.app.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class ConfirmCheckListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final CheckBox check;

    ConfirmCheckListener(AlertDialog dialog, CheckBox check) {
        this.dialog = dialog;
        this.check = check;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onClick(View v) {

        dialog.dismiss();
        // Checking the box can fire its change listener, which therefore runs after the dialog is
        // already gone.
        check.setChecked(true);
    }
}
