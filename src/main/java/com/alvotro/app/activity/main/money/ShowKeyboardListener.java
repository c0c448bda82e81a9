/*
 * Opens the soft keyboard for the dialog's edit field once the dialog is on screen.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener implements DialogInterface.OnShowListener {
        final NewGroupMoneyDetailActivity activity;

    ShowKeyboardListener(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onShow(DialogInterface dialog) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Requested in onShow because the edit field must be showing for the request to take
            // effect. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            imm.showSoftInput(activity.dialogEdit, 1);
        }
    }
