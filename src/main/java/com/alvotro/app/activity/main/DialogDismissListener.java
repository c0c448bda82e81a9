/*
 * Click listener that closes the AlertDialog handed to its constructor; the fragment reference is
 * stored but not used by the click.
 */
package com.alvotro.app.activity.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MineFragment fragment;
    private final AlertDialog dialog;

    DialogDismissListener(MineFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
