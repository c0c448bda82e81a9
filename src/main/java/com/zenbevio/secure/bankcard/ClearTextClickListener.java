/*
 * Dismisses the owning BankCardPage's messageDialog on click and does nothing else; the clicked
 * view is ignored.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class ClearTextClickListener implements View.OnClickListener {

    final BankCardPage owner;

    ClearTextClickListener(final BankCardPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.dismissDialog(owner.messageDialog);
    }

}
