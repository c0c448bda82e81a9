/*
 * Runs when the success dialog after rebinding a phone number is confirmed, calling updateAppUser
 * on the step-three activity with the first stored user's id, the value "0" and the device id.
 */
package com.alvotro.app.activity.userinfo;

import android.telephony.TelephonyManager;
import android.view.View;

import com.alvotro.app.utils.ClickCallback;
import com.alvotro.app.utils.FormatUtil;

class ChangeTelSuccessDialogListener implements ClickCallback {
    final ChangeTelThreeRebindCallback fragment;

    ChangeTelSuccessDialogListener(ChangeTelThreeRebindCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // "phone" is the telephony system service name, and getDeviceId needs the phone-state
        // permission at runtime.
        TelephonyManager managerTel = (TelephonyManager) this.fragment.activity.getSystemService("phone");
        // Nothing happens unless a stored user list exists, is non-empty and its first entry has a
        // non-blank id.
        if (this.fragment.activity.userDataManager.queryUsers() != null && this.fragment.activity.userDataManager.queryUsers().size() > 0 && !FormatUtil.isBlank(this.fragment.activity.userDataManager.queryUsers().get(0).getId())) {
            this.fragment.activity.updateAppUser(this.fragment.activity.userDataManager.queryUsers().get(0).getId(), "0", managerTel.getDeviceId());
        }
    }
}
