/*
 * Submits step two: it validates the activity's current number together with the trimmed code,
 * encrypts the number with RsaEncryptor and asks the activity to check the code through
 * checkCaptcha.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.crypto.RsaEncryptor;

class ChangeTelTwoSubmitListener implements View.OnClickListener {

    final UserInfoChangeTelTwoActivity activity;

    ChangeTelTwoSubmitListener(UserInfoChangeTelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code is trimmed, while activity.telNumber is checked as it stands and then encrypted.
        String verifyCode = activity.codeInput.getText().toString().trim();
        try {
            if (activity.validateInput(activity.telNumber, verifyCode)) {
                // Only the number is encrypted, while the code is passed as typed after trimming.
                String mobileNo = RsaEncryptor.encrypt(activity.telNumber, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaYJwLZL1UWAp2Waplz/HKIEmlKUIVDWJ5PTJsXgnuaWmzPmXHUrXOmo2kB3jOdV0uG8+7t+TQV07/qysCyqsKDkuCjQIrKXzEgE8tEl8MsF2YQ4TVk2k7EmXu93QxmruYp3XKQekLtAZA4TtVGvySpDsHqTkwWYcU2DMbbXxyVQIDAQAB");
                activity.checkCaptcha(mobileNo, verifyCode);
            }
        } catch (Exception e) {
            // Failures from validation, encryption or the check call are printed and swallowed.
            e.printStackTrace();
        }
    }

}
