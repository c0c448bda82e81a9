/*
 * Works like the cancel listener but also clears stored messages through the activity's
 * messageDao. It then wipes gesture codes and users, opens NewLoginActivity and finishes the
 * gesture screen.
 */
package com.alvotro.app.activity;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

class LoginSignalCodeClearListener implements ClickCallback
{

    final LoginSignalCodeActivity activity;

    LoginSignalCodeClearListener(final LoginSignalCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.messageDao.clearMessages();
        LoginSignalCodeActivity.signalCodeDao.clearSignalCodes();
        LoginSignalCodeActivity.userInfoDao.clearUsers();
        NewLoginActivity.start(activity.activity);
        activity.finish();

    }
}
