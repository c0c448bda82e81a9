/*
 * Click listener that calls the ClickCallback with the stored button and then dismisses the
 * dialog; DialogUtil.showConfirmDialog attaches it to the confirm button.
 */
package com.alvotro.app.utils;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

class CancelCallbackListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final Button btn_cancel;
    private final AlertDialog dialog;

    CancelCallbackListener(ClickCallback callback, Button btn_cancel, AlertDialog dialog) {
        this.callback = callback;
        this.btn_cancel = btn_cancel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        callback.onClick(btn_cancel);
        // Dismissal runs after the callback, so a callback that throws leaves the dialog showing.
        dialog.dismiss();
    }
}
