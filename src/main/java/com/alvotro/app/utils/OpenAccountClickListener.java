/*
 * Click listener for the button in DialogUtil.showImageDialog: it starts HfOpenAccountActivity
 * through its static start method and then dismisses the dialog.
 */
package com.alvotro.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.alvotro.app.activity.HfOpenAccountActivity;

class OpenAccountClickListener implements View.OnClickListener {
    private final Context context;
    private final AlertDialog dialog;

    OpenAccountClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        HfOpenAccountActivity.start(context);
        dialog.dismiss();
    }
}
