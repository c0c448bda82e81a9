/*
 * Posts message 2 to the page handler after each edit that leaves the SMS code field non-empty; an
 * emptied field posts nothing.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

class SmsTextWatcher extends SimpleTextWatcher
{
    final BankCardPage page;

    SmsTextWatcher(BankCardPage page)
    {
        super();
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if(page.smsCodeEdit.length() > 0)
        {
            page.handler.obtainMessage(2).sendToTarget();
        }
    }
}
