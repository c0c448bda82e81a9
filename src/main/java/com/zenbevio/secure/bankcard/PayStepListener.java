package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PayFormView;

class PayStepListener implements PayFormView.FocusListener {
    final BankCardPage owner;

    PayStepListener(BankCardPage owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(int step) {
        switch (step) {
            // Only step 3 re-checks the bank number; other focus steps are ignored.
            case 3:
                owner.onBankNoChanged();
                break;
            default:
                break;
        }
    }
}
