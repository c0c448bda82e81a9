/*
 * Listens for keyboard-state steps from PaymentFormView and calls BankCardPage.onBankNoChanged
 * only for step 3; every other step is ignored.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PaymentFormView;

class PayStepListener implements PaymentFormView.KbdStateListener {
    final BankCardPage owner;

    PayStepListener(BankCardPage owner) {
        this.owner = owner;
    }

    @Override
    public void onKbdStateChanged(int step) {
        switch (step) {
            case 3:
                owner.onBankNoChanged();
                break;
            default:
                break;
        }
    }
}
