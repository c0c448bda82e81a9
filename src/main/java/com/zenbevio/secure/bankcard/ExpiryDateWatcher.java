/*
 * When the expiry text reaches three characters, opens the date picker if flag 6 is set, or else
 * moves focus to the phone edit. Each change then posts message 1 to the page handler.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.EditTextUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

class ExpiryDateWatcher extends SimpleTextWatcher {
    final BankCardPage page;

    ExpiryDateWatcher(BankCardPage page) {
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String strExp = s.toString();
		if (!CommonUtils.isEmpty(strExp) && strExp.length() == 3) {
			if (page.isFlagSet(6)) {
				page.validTimeView.selectDate(); 
			}else {
				EditTextUtils.focus(page.phoneEdit);
			}
		}
        page.handler.obtainMessage(1).sendToTarget();
    }
}
