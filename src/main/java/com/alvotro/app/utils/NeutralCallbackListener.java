/*
 * Click listener for the button in DialogUtil.showTipDialog: it calls the ClickCallback with the
 * stored button, then dismisses the dialog, so a callback that throws leaves the dialog open.
 */
package com.alvotro.app.utils;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

class NeutralCallbackListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final Button btnConfirm;
    private final AlertDialog dialog;

    NeutralCallbackListener(ClickCallback callback, Button btnConfirm, AlertDialog dialog) {
        this.callback = callback;
        this.btnConfirm = btnConfirm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        callback.onClick(btnConfirm);
        dialog.dismiss();
    }
}
