/*
 * Button callback for the dialog shown when gesture chances run out. It clears messages through
 * the MessageDao singleton, then gesture codes and users, starts NewLoginActivity, and finishes
 * through the activity reference held on LoginSignalCodeActivity.
 */
package com.alvotro.app.activity;

import android.view.View;

import com.alvotro.app.data.MessageDao;
import com.alvotro.app.utils.ClickCallback;

class LoginSignalCodeResetListener implements ClickCallback{


    final LoginSignalCodeListener listener;

    LoginSignalCodeResetListener(final LoginSignalCodeListener listener) {
        this.listener=listener;
    }

    @Override
    public void onClick(View view) {
        MessageDao.getInstance(listener.activity.activity).clearMessages();
        LoginSignalCodeActivity.signalCodeDao.clearSignalCodes();
        LoginSignalCodeActivity.userInfoDao.clearUsers();
        NewLoginActivity.start(listener.activity.activity);
        listener.activity.activity.finish();
    }

}
