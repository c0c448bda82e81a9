/*
 * Handles the JSON reply to an authorization request, either moving on after success or showing
 * the server message inside the still-open input dialog.
 */
package com.alvotro.app.activity.main;

import android.content.Context;
import android.view.View;

import com.alvotro.app.activity.userinfo.GoToGrantAuthorizationActivity;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.JsonParser;

class GrantAuthSubscriber extends ApiSubscriber {
    final MineFragment fragment;

    GrantAuthSubscriber(MineFragment fragment, Context context, boolean cancelable) {
        super(context, cancelable);
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object object) {
        handleGrantResult((String) object);
    }

    public void handleGrantResult(String json) {
        // Dismissed before parsing so the indicator closes even if parsing throws below.
        LoadingHelper.dismissLoading();
        JsonParser jsonParser = new JsonParser(json);
        try {
            // On returnCode "0", an auto-invest state of "1" opens auto-invest directly; any other
            // state sends returnData's url and postData to the authorization screen.
            if ("0".equals(jsonParser.getString("returnCode"))) {
                if ("1".equals(this.fragment.userInfo.getAutoInvestState())) {
                    this.fragment.openAutoInvest();
                } else {
                    GoToGrantAuthorizationActivity.start(this.fragment.activity, jsonParser.getNestedString("returnData", "url"), jsonParser.getNestedString("returnData", "postData"));
                }
                this.fragment.inputDialog.dismiss();
                return;
            }
            // On any other code the dialog stays open and shows returnMsg.
            String msg = jsonParser.getString("returnMsg");
            this.fragment.dialogTextView.setVisibility(View.VISIBLE);
            this.fragment.dialogTextView.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
