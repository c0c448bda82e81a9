/*
 * Cancel action for the gesture login screen. It wipes gesture codes and users through the
 * activity's static DAOs, starts NewLoginActivity, then finishes the gesture screen; stored
 * messages are left in place.
 */
package com.alvotro.app.activity;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

class LoginSignalCodeCancelListener implements ClickCallback
{

    final LoginSignalCodeActivity activity;

    LoginSignalCodeCancelListener(final LoginSignalCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        LoginSignalCodeActivity.signalCodeDao.clearSignalCodes();
        LoginSignalCodeActivity.userInfoDao.clearUsers();
        NewLoginActivity.start(activity.activity);
        activity.finish();
    }
}
