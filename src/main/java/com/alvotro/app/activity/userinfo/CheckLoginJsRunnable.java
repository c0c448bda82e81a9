/*
 * On the UI thread, either shows a network-error toast and leaves the detail page open, or starts
 * the login screen and closes the detail activity.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;

class CheckLoginJsRunnable implements Runnable {
    final CheckLoginJsInterface jsInterface;

    CheckLoginJsRunnable(CheckLoginJsInterface checkloginjsinterface) {
        jsInterface = checkloginjsinterface;
    }

    @Override
    public void run() {
        // With no connection the method returns here, so the detail activity is not finished.
        if (!NetworkUtils.isNetworkAvailable(jsInterface.owner.activity)) {
            ToastUtil2.showToast(jsInterface.owner.activity, R.string.net_work_error);
            return;
        } else {
            NewLoginActivity.start(jsInterface.owner.activity);
            // Finished after starting login so the detail page does not stay behind the login
            // screen.
            jsInterface.owner.finish();
        }
    }
}
