/*
 * Drives CardPayFragment's nextButton during the SMS countdown: each tick disables it and shows
 * whole seconds left (59400 ms shows 59), and on finish the fragment's updateNextButton runs and
 * the send-code label returns.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class SmsCountdownListener implements SendSmsTimeCount.OnTimeTick {
    final CardPayFragment owner;

    SmsCountdownListener(CardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.updateNextButton();
        owner.nextButton.setText(StringRes.SEND_CODE);
    }

    @Override
    public void onTick(long remaining) {
        owner.nextButton.setEnabled(false);
        owner.nextButton.setText(String.format(Locale.getDefault(), StringRes.COUNTDOWN_FORMAT, remaining / 1000));
    }
}
