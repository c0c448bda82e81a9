/*
 * Click listener for the button in showTextDialog: it calls the ClickCallback with the stored
 * confirm button and then dismisses the dialog, so the callback runs while the dialog still shows.
 */
package com.alvotro.app.utils;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

class PositiveCallbackListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final Button btn_confirm;
    private final AlertDialog dialog;

    PositiveCallbackListener(ClickCallback callback, Button btn_confirm, AlertDialog dialog) {

        this.callback = callback;
        this.btn_confirm = btn_confirm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        callback.onClick(btn_confirm);
        dialog.dismiss();
    }
}
