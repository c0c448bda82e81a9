/*
 * Raises the soft keyboard for NewMainActivity's editText as soon as a dialog is shown.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class DialogShowKeyboardListener implements DialogInterface.OnShowListener {
    final NewMainActivity activity;

    DialogShowKeyboardListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it. Asking in onShow means the
        // dialog is already on screen.
        inputManager.showSoftInput(activity.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
