/*
 * Posts message 1 to the page handler after every text change and does nothing else.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

class HandlerNotifyWatcher extends SimpleTextWatcher {
    final BankCardPage page;

    HandlerNotifyWatcher(BankCardPage page) {
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable s) {
        page.handler.obtainMessage(1).sendToTarget();
    }
}
