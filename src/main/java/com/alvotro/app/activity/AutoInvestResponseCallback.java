/*
 * Handles the server reply to an auto-invest request from NewMainActivity. On return code "0" it
 * either opens the transfer agreement or starts the grant-authorization screen, and then closes
 * the invest dialog. On any other code it shows the server's returnMsg in the dialog title and
 * leaves the dialog open.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.view.View;

import com.alvotro.app.activity.userinfo.GoToGrantAuthorizationActivity;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.JsonParser;

class AutoInvestResponseCallback extends ApiSubscriber<String>{
    final NewMainActivity activity;
    AutoInvestResponseCallback(NewMainActivity activity,Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void _onNext(String t) {
        // Loading is dismissed before parsing, so the indicator closes even if parsing fails.
        LoadingHelper.dismissLoading();
        JsonParser parser = new JsonParser(t);

        try {
            if ("0".equals(parser.getString("returnCode"))) {
                // Auto-invest state "1" goes straight to the agreement. Any other state, null
                // included, first needs authorization using url and postData from returnData.
                if ("1".equals(activity.userInfo.getAutoInvestState())) {
                    activity.openTransferAgreement();
                } else {
                    String postData = parser.getNestedString("returnData",
                            "postData");
                    String url = parser.getNestedString("returnData", "url");
                    GoToGrantAuthorizationActivity.start(activity.activity, url,
                            postData);
                }
                activity.investDialog.dismiss();
            } else {
                String returnMsg = parser.getString("returnMsg");
                activity.dialogTitle.setVisibility(View.VISIBLE);
                activity.dialogTitle.setText(returnMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
