/*
 * Closes the page dialog through CommonUtils and finishes the SMS countdown, so one tap hides the
 * dialog and stops the timer.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class CloseClickListener implements View.OnClickListener {
    final BankCardPage page;

    CloseClickListener(BankCardPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.dismissDialog(page.dialog);
        page.smsTimer.finish();
    }
}
