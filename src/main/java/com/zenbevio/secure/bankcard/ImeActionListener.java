/*
 * Treats the keyboard's Done and Next actions as the end of bank number entry by calling
 * onBankNoChanged. Done returns true to consume the action, while Next returns false so the
 * default focus move still runs.
 */
package com.zenbevio.secure.bankcard;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ImeActionListener implements TextView.OnEditorActionListener {
    final BankCardPage page;

    ImeActionListener(BankCardPage page) {
        this.page = page;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            page.onBankNoChanged();
            return true;
        } else if (EditorInfo.IME_ACTION_NEXT == actionId) {
            page.onBankNoChanged();
        }
        return false;
    }
}
