/*
 * Click listener that only dismisses its dialog; DialogUtil.showActionDialog uses it for cancel,
 * so cancelling never reaches the ClickCallback.
 */
package com.alvotro.app.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DismissTouchListener implements View.OnClickListener {
    private final AlertDialog dialog;

    DismissTouchListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onClick(View v) {

        dialog.dismiss();

    }
}
