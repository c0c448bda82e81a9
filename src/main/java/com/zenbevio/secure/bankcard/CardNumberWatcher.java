/*
 * Reformats the page's phone edit through CardFormatter.formatPhone on each change and keeps the
 * cursor where the formatter puts it. Once the text reaches 13 characters, it moves focus on and
 * then notifies the page handler.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.CardFormatter.FormatResult;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.EditTextUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

class CardNumberWatcher extends SimpleTextWatcher {
    final BankCardPage page;

    CardNumberWatcher(BankCardPage page) {
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detaching first keeps the setText below from re-entering this method; the watcher is
        // attached again after the cursor is placed.
        page.phoneEdit.removeTextChangedListener(this);
        FormatResult result = new FormatResult(s.toString(),
                page.phoneEdit.getSelectionStart());
        CardFormatter.formatPhone(result);
        page.phoneEdit.setText(result.text);
        page.phoneEdit.setSelection(result.selection);
        page.phoneEdit.addTextChangedListener(this);
        
        String cardNumber = s.toString();
        if (!CommonUtils.isEmpty(cardNumber)
        		&& cardNumber.length() == 13) {
        	if (page.isFlagSet(5)) {
        		EditTextUtils.focus(page.cvvEdit);
        	} else {
        		if (page.isFlagSet(1)) {
        			EditTextUtils.focus(page.accountNameEdit);
        		} else {
        			EditTextUtils.focus(page.smsCodeEdit);
        		}
        	}
        }
        

        // Message 1 is posted on every change, whether or not focus moved.
        page.handler.obtainMessage(1).sendToTarget();
    }
}
