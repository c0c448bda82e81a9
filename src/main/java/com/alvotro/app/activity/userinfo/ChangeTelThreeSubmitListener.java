/*
 * Submits step three of the phone change: it reads the new number and code, checks that a stored
 * user exists and that validateInput passes, encrypts the number with RsaEncryptor and calls
 * updatePhone with the user's session id.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.crypto.RsaEncryptor;
import com.alvotro.app.utils.FormatUtil;

class ChangeTelThreeSubmitListener implements View.OnClickListener {

    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeSubmitListener(UserInfoChangeTelThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Neither input is trimmed here, so surrounding spaces reach validateInput.
        String mobileNo = activity.telInput.getText().toString();
        String code = activity.codeInput.getText().toString();

        // The guard tests the first user's id, but the request uses its session id; with no stored
        // user the click does nothing.
        if (activity.userDataManager.queryUsers() != null && activity.userDataManager.queryUsers().size() > 0 && !FormatUtil.isBlank(activity.userDataManager.queryUsers().get(0).getId())) {
            if (activity.validateInput(mobileNo, code)) {

                try {
                    mobileNo = RsaEncryptor.encrypt(mobileNo, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaYJwLZL1UWAp2Waplz/HKIEmlKUIVDWJ5PTJsXgnuaWmzPmXHUrXOmo2kB3jOdV0uG8+7t+TQV07/qysCyqsKDkuCjQIrKXzEgE8tEl8MsF2YQ4TVk2k7EmXu93QxmruYp3XKQekLtAZA4TtVGvySpDsHqTkwWYcU2DMbbXxyVQIDAQAB");
                    activity.updatePhone(activity.userDataManager.queryUsers().get(0).getSessionId(), mobileNo, code);
                } catch (Exception e) {
                    // An encryption or request failure is only printed, with no message to the
                    // user.
                    e.printStackTrace();
                }

            }
        }

    }

}
