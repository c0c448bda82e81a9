/*
 * When the dialog appears, asks the input method service to show the keyboard for the fragment's
 * dialogEditText, flag 1 being SHOW_IMPLICIT.
 */
package com.alvotro.app.activity.main;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputListener implements DialogInterface.OnShowListener {
    final MineFragment fragment;

    ShowSoftInputListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ((InputMethodManager) this.fragment.activity.getSystemService("input_method")).showSoftInput(this.fragment.dialogEditText, 1);
    }
}
