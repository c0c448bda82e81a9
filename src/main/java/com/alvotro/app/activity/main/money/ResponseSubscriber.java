/*
 * Handles the invest reply inside the password dialog. Success closes the dialog, an expired login
 * returns to the login screen, and other failures show a message in the dialog title.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.api.ApiSubscriber;

class ResponseSubscriber extends ApiSubscriber<String> {
    final NewGroupMoneyDetailActivity activity;

    ResponseSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String result) {
        handleResult(result);
    }

    public void handleResult(String result) {
        JSONObject tmpJson = JSON.parseObject(result);
        // The code is stored on the activity, so other activity code can read the last reply's
        // code.
        activity.returnCode = tmpJson.getString("returnCode");
        // Success here is "1", not "0" as in the other subscribers of this package.
        if (!"1".equals(activity.returnCode)) {
            String returnMsg = tmpJson.getString("returnMsg");
            if ("13".equals(activity.returnCode)) {
                // login state expired: clear the session and go back to login
                activity.sessionManager.clearSignalCodes();
                activity.userManager.clearUsers();
                activity.setToken("");
                // Session, users and token are all cleared before leaving. This screen is then
                // finished, so Back does not return to it.
                NewLoginActivity.start(activity.activity);
                activity.activity.finish();
            } else if ("-1".equals(activity.returnCode)) {
                // On any failure the dialog stays open, so the user can correct the entry and
                // submit again.
                activity.dialogTitle.setVisibility(View.VISIBLE);
                activity.dialogTitle.setText("网络错误");
            } else {
                activity.dialogTitle.setVisibility(View.VISIBLE);
                activity.dialogTitle.setText(returnMsg);
            }
        } else {
            activity.handleInvestResult(result);
            activity.dialog.dismiss();
        }
    }
}
