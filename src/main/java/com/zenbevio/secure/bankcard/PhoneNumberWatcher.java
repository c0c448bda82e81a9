/*
 * Formats the bank number edit through CardFormatter.formatBankNo on each change, keeps the
 * formatter's cursor position, then asks the page to refresh its bank info.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.CardFormatter.FormatResult;
import com.zenbevio.secure.util.SimpleTextWatcher;

class PhoneNumberWatcher extends SimpleTextWatcher {
    final BankCardPage page;

    PhoneNumberWatcher(BankCardPage page) {
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing itself first stops the setText below from calling this watcher again.
        page.bankNoEdit.removeTextChangedListener(this);
        FormatResult result = new FormatResult(s.toString(), page.bankNoEdit.getSelectionStart());
        CardFormatter.formatBankNo(result);
        page.bankNoEdit.setText(result.text);
        page.bankNoEdit.setSelection(result.selection);
        page.bankNoEdit.addTextChangedListener(this);

        page.refreshBankInfo();
    }
}
