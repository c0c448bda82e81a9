/*
 * Receives finish events from the custom keyboard for NewLoginTwoActivity; the callback ignores
 * both the click type and the edit text.
 */
package com.alvotro.app.activity;

import android.widget.EditText;

import com.alvotro.app.widget.keyboardview.KeyboardUtil;

class InputFinishedListener implements KeyboardUtil.InputFinishListener {
    final NewLoginTwoActivity activity;
    InputFinishedListener(NewLoginTwoActivity activity){
        this.activity = activity;
    }
    @Override
    public void inputHasOver(int onclickType, EditText editText) {
    }
}
