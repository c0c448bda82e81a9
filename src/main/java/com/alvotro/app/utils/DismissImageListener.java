/*
 * Click listener that only dismisses its dialog; DialogUtil.showImageDialog attaches it to the
 * close image, so closing calls no callback.
 */
package com.alvotro.app.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DismissImageListener implements View.OnClickListener {
    private final AlertDialog dialog;

    DismissImageListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onClick(View v) {

        dialog.dismiss();

    }
}
