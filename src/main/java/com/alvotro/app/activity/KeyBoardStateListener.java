/*
 * Receives keyboard state changes for NewLoginTwoActivity; the handler takes the state and the
 * edit text but does nothing with them.
 */
package com.alvotro.app.activity;

import android.widget.EditText;

import com.alvotro.app.widget.keyboardview.KeyboardUtil;

class KeyBoardStateListener implements KeyboardUtil.KeyBoardStateChangeListener {
    final NewLoginTwoActivity activity;
    KeyBoardStateListener(NewLoginTwoActivity activity){
        this.activity = activity;
    }
    @Override
    public void KeyBoardStateChange(int state, EditText editText) {
    }
}
